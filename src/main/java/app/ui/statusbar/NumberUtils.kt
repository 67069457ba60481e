/*
 * Stateless helpers that format numbers in the US locale, build keys, read a month and check a
 * granted permission.
 */
package app.ui.statusbar

import android.content.Context
import android.content.pm.PackageManager
import java.util.Calendar
import java.util.Locale

/** Number, key and permission helpers used beside the app's screens. */
object NumberUtils {
    @JvmField
    val instance = this

    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    fun buildKey(id: Long): String = "key_$id"

    /**
     * digits is held to 0..10 before it goes into the pattern: (3.14159, 2) gives "3.14", and 12
     * digits acts as 10.
     */
    fun formatDecimal(value: Number, digits: Int): String =
        String.format(Locale.US, "%.${digits.coerceIn(0, 10)}f", value.toDouble())

    /**
     * Groups thousands with commas: 1234567 gives "1,234,567".
     */
    fun formatNumber(value: Long): String = String.format(Locale.US, "%,d", value)

    /**
     * Calendar months count from 0, hence the +1: a January time gives 1, read in the default time
     * zone.
     */
    fun getMonth(millis: Long): Int =
        Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.MONTH) + 1

    /**
     * Change of base through natural logs: (2, 8) gives about 3; a value of 0 or below gives
     * -Infinity or NaN.
     */
    fun logBase(base: Float, value: Float): Float =
        (Math.log(value.toDouble()) / Math.log(base.toDouble())).toFloat()

    fun isEnabled(flag: String): Boolean = flag.isNotEmpty()
}
