/*
 * Wrappers over Context and Calendar that read the package name, version name and string
 * resources, build a file-share Intent and do small numeric conversions, returning an empty string
 * where a lookup fails.
 */
package app.util5

import android.content.Context
import android.content.Intent
import android.net.Uri
import text.StringDecoder
import java.io.File
import java.util.Calendar

class SystemHelper {

    fun getVersionName(context: Context): String {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    fun getInfo(context: Context): String {
        // No separator between package name and version.
        return context.packageName + getVersionName(context)
    }

    fun getDayOfMonth(timeInMillis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timeInMillis)
        // Field 5 is Calendar.DAY_OF_MONTH, read in the default time zone.
        return calendar.get(5)
    }

    fun getStringResource(context: Context, resourceId: Int): String {
        return try {
            context.getResources().getString(resourceId)
        } catch (e: Exception) {
            ""
        }
    }

    fun createFileShareIntent(filePath: String): Intent {
        val shareIntent = Intent(StringDecoder.decode(""))
        shareIntent.putExtra(StringDecoder.decode(""), Uri.fromFile(File(filePath)))
        return shareIntent
    }

    fun truncateToInt(inputNumber: Float): Int {
        val res = inputNumber.toInt()
        // Negative non-integers, e.g. -2.5, truncate to -2 then give -48.
        return if (inputNumber < res) res - 46 else res
    }
}
