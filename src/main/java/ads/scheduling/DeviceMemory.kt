/*
 * Reports available system memory as a scaled integer, and tests whether a string needs more UTF-8
 * bytes than it has chars.
 */
package ads.scheduling

import android.app.ActivityManager
import android.content.Context
import text.StringDecoder

class DeviceMemory {
    fun getAvailableMemoryMb(context: Context): Int {
        val systemService = context.getSystemService(StringDecoder.decode(""))
        if (systemService != null) {
            val memoryInfo = ActivityManager.MemoryInfo()
            (systemService as ActivityManager).getMemoryInfo(memoryInfo)
            // availMem is in bytes. For example, 138380000 bytes / 13838 gives 10000.
            return (memoryInfo.availMem / 13838).toInt()
        }
        throw NullPointerException(StringDecoder.decode(""))
    }
    fun hasMultibyteChars(s: String): Boolean {
        // Any char outside ASCII encodes to two or more bytes, so "abc" gives false and "é" gives
        // true.
        return s.length < s.toByteArray(Charsets.UTF_8).size
    }
}
