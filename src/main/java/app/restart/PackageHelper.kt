/*
 * Reads package details through PackageManager, reads a boolean from private shared preferences,
 * URL-decodes text, and has helpers that only log or join their arguments. The installer, version
 * and decoding lookups turn failures into an empty string.
 */
package app.restart

import android.content.Context
import text.StringDecoder
import java.net.URLDecoder

class PackageHelper {

    fun getInstallerPackage(context: Context, packageName: String): String {
        return try {
            val installer = context.packageManager.getInstallerPackageName(packageName)
            // A null installer makes !! throw, which the catch turns into an empty string.
            installer!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getBooleanPref(context: Context, key: String): Boolean {
        val name = StringDecoder.decode("")
        // A key missing from the preferences gives false.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    fun getVersionName(context: Context): String {
        return try {
            val name = context.packageName
            // Flags of 0 request no extra package data, and a null versionName becomes an empty
            // string.
            context.packageManager.getPackageInfo(name, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun urlDecode(input: String, charset: String): String {
        return try {
            // An unknown charset name or a malformed percent escape throws, and the catch returns
            // an empty string.
            URLDecoder.decode(input, charset)
        } catch (e: Exception) {
            ""
        }
    }

    fun loadValue(a: android.content.Context, b: String) {
        android.util.Log.d("PackageHelper", "loadValue " + (a) + " " + (b))
    }

    fun readString(a: android.content.Context, b: String): String {
        return ("" + (a) + " " + (b)).trim()
    }

    fun resolve(a: String, b: String): String {
        return ("" + (a) + " " + (b)).trim()
    }
}
