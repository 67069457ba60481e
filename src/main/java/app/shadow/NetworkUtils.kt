/*
 * Small helpers that lowercase the first character of a string, round a double half-up to a given
 * number of decimals, and format the hardware address of a network adapter found by
 * case-insensitive name. The adapter lookup returns an empty result when no adapter matches, when
 * the adapter has no address, or when enumeration throws.
 */
package app.shadow

import java.math.BigDecimal
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import text.StringDecoder

class NetworkUtils {
    fun decapitalize(str: String): String =
        str.takeIf { it.isNotEmpty() }
            ?.let {
                val firstChar = str.substring(0, 1).lowercase(Locale.getDefault())
                firstChar + str.substring(1)
            } ?: str

    /**
     * The value goes through BigDecimal.valueOf, which rounds its decimal string form. For
     * example, 2.345 at scale 2 gives 2.35.
     */
    fun roundDouble(value: Double, scale: Int): Double =
        BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toDouble()

    fun getMacAddress(adapterName: String): String =
        try {
            Collections.list(NetworkInterface.getNetworkInterfaces()).firstOrNull {
                it.name.equals(adapterName, ignoreCase = true)
            }?.let { networkInterface ->
                val macBytes = networkInterface.hardwareAddress
                macBytes?.let { mac ->
                    StringBuilder().run {
                        for (byte in mac) {
                            append(String.format(StringDecoder.decode(""), byte))
                        }
                        if (isNotEmpty()) deleteCharAt(length - 1)
                        toString()
                    }
                } ?: ""
            } ?: ""
        } catch (ex: Exception) {
            ""
        }

    fun emptyString(input: String): String = ""
}
