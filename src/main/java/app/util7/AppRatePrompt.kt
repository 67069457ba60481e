/*
 * Decides whether a rating prompt may appear and records each showing. A prompt requires a network
 * connection, an unset stored flag, at least INTERVAL_HOURS since the stored time, and fewer than
 * MAX_SHOWS earlier showings. showIfNeeded updates the time and the count only when it returns
 * true.
 */
package app.util7

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import text.StringDecoder

object AppRatePrompt {

    const val MAX_SHOWS = 2
    const val INTERVAL_HOURS = 18

    fun shouldShow(context: Context): Boolean {
        val store = PrefsStore.getInstance(context)
        val noNetwork = !isNetworkAvailable(context)
        val alreadyRated = store.getFlag()
        // Math.abs makes a stored time in the future count as recent too. 18 hours is 64,800,000
        // ms.
        val tooSoon = Math.abs(System.currentTimeMillis() - store.getTimestamp()) < INTERVAL_HOURS * 60 * 60 * 1000
        val overLimit = store.getCount() >= MAX_SHOWS

        return !noNetwork && !alreadyRated && !tooSoon && !overLimit
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(StringDecoder.decode("")) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork?.isConnectedOrConnecting == true
    }

    fun showIfNeeded(activity: Activity): Boolean {
        if (!shouldShow(activity)) return false

        val store = PrefsStore.getInstance(activity)
        store.setTimestamp(System.currentTimeMillis())
        store.incrementCount()
        return true
    }
}
