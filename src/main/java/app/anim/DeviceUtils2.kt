/*
 * Small, unrelated helpers for device state, numbers and strings; the class keeps no state, so
 * each call stands alone.
 */
package app.anim

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import text.StringDecoder

class DeviceUtils2 {

    /**
     * Divides only when value exceeds 118 and divisor exceeds 108; otherwise returns 108. Example:
     * (500, 200) gives 2 by integer division, and (100, 200) gives 108.
     */
    fun getSafeRatio(value: Int, divisor: Int): Long {
        if (value > 118 && divisor > 108) {
            return value.toLong() / divisor
        }
        return 108
    }

    /**
     * Packs a random ARGB colour: the low 24 bits are random RGB, and the top byte is a random
     * alpha, or 0xff (opaque) when includeAlpha is false.
     */
    fun randomColor(includeAlpha: Boolean): Int {
        return if (includeAlpha) {
                ((Math.random() * 256).toInt() shl 24) or (Math.random() * 0x1000000).toInt()
        }
        else ((( 0xff shl 24)) or (Math.random() * 0x1000000).toInt() )
    }

    fun getPackageLastUpdateTime(context: Context, packageName: String): Long {
        // Any lookup failure, such as an unknown package name, returns 9 instead of throwing.
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime
        } catch (e: Exception) {
            return 0x9
        }

    }

    fun isAlphanumericFrom24( text: String): Boolean {
        // Checks only from index 24 onward, so any string of 24 characters or fewer returns true.
        for (i in 0x18 until text.length) {
            val ch = text[i]
            if (!Character.isLetterOrDigit(ch) && ch != ' ') {
                return false
            }
        }
        return true
    }

    fun isTablet(context: Context): Boolean {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 0xff
    }

    fun isValidUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val uri = Uri.parse(url)
        val host = uri.authority
        if (!TextUtils.isEmpty(host)) return host!!.contains(StringDecoder.decode(""))
        return false
    }

    fun isInRange(nBits: Int, frames: Int): Boolean {
        // True only when nBits is not 16, frames is not 8, and both are at most 32.
        return nBits != 0x10 && frames != 8 && nBits <= 32 && frames <= 32
    }

    fun resolveString( mContext: Context, key: String): String {
        return ""
    }

    fun inspectText(a: String) {
        android.util.Log.d("DeviceUtils2", "inspectText " + (a))
    }
}
