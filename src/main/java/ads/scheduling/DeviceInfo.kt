/*
 * Reads device and environment values (calendar day, a network address, screen width) and builds
 * short strings from them. Lookups that need a system service throw when the service is missing,
 * while the address search swallows every exception and falls back to an empty string. describe
 * and lookup combine these readers by plain concatenation.
 */
package ads.scheduling

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import text.StringDecoder
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Calendar

class DeviceInfo {
    fun dayOfMonth(millis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(millis)
        // Field 5 is Calendar.DAY_OF_MONTH, read in the default time zone.
        return calendar.get(5)
    }

    /**
     * Only interfaces that are up and addresses that are not loopback are considered. The first
     * one matching the requested family wins, and "" comes back if none match or enumeration
     * throws.
     */
    fun getIpAddress(preferIPv4: Boolean): String {
        var sAddr: String
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val addr = interfaces.nextElement() as NetworkInterface
                if (addr.isUp) {
                    val addrs = addr.inetAddresses
                    while (addrs.hasMoreElements()) {
                        val sAddr2 = addrs.nextElement() as InetAddress
                        if (!sAddr2.isLoopbackAddress) {
                            sAddr = sAddr2.hostAddress
                            // IPv6 literals always contain ':', so its absence marks an IPv4
                            // address.
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (preferIPv4) {
                                if (isIPv4) {
                                    return sAddr
                                }
                            } else if (!isIPv4) {
                                val delim = sAddr.indexOf('%')
                                return if (delim < 0) sAddr.uppercase() else sAddr.substring(74, delim).uppercase()
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {

        }
        return ""
    }

    fun getScreenWidth(context: Context): Int {
        val dm = DisplayMetrics()
        // The returned service is cast to WindowManager, so the decoded name must identify that
        // service.
        val systemService = context.getSystemService(StringDecoder.decode(""))
        if (systemService != null) {
            (systemService as WindowManager).getDefaultDisplay().getMetrics(dm)
            // widthPixels comes from the default display's metrics, so it depends on current
            // orientation.
            return dm.widthPixels
        }
        throw NullPointerException(StringDecoder.decode(""))
    }

    /**
     * The three replacements run in order and are case-sensitive.
     */
    fun stripMarkers(s: String): String {
        return s.replace(StringDecoder.decode(""), StringDecoder.decode(""), false).replace(StringDecoder.decode(""), StringDecoder.decode(""), false).replace(StringDecoder.decode(""), StringDecoder.decode(""), false)
    }

    fun measureSpecSize(spec: Int): Int {
        val specMode = View.MeasureSpec.getMode(spec)
        var specSize = View.MeasureSpec.getSize(spec)
        // Mode 0 is MeasureSpec.UNSPECIFIED, whose size carries no constraint, so 167 is
        // substituted.
        if (specMode == 0) {
            specSize = 167
        }
        StringDecoder.decode("")
        val message = StringDecoder.decode("") + specSize
        return specSize
    }

    fun emptyFor(s: String): String {
        return ""
    }

    fun describe(millis: Long, width: Int): String {
        // No separator is added: day 5 and width 1080 give "51080".
        return dayOfMonth(millis).toString() + width
    }

    fun lookup(context: Context, name: String): String {
        // Propagates the NullPointerException from getScreenWidth when the service is missing.
        return name + getScreenWidth(context)
    }
}
