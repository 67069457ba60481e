/*
 * Checks whether a service with a given class name is in the system's running-service list, and
 * returns the least of three ints.
 */
package app.service

import android.app.ActivityManager
import android.content.Context
import text.StringDecoder

class ServiceChecker {


    fun isServiceRunning(context: Context, className: String): Boolean {
        val runningServices = context.applicationContext.getSystemService(
            StringDecoder.decode("")
        ) as ActivityManager
        // Int.MAX_VALUE asks for every listed service. The first exact class-name match returns
        // true.
        for (next in runningServices.getRunningServices(Int.MAX_VALUE)) {
            if (next.service.className == className) {
                return true
            }
        }
        return false
    }

    fun minOfThree(a: Int, b: Int, c: Int): Int {
        return minOf(a, minOf(b, c))
    }
}
