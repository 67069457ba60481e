/*
 * Runs work on a new thread or posts it to the main looper through one Handler, created on first
 * use and reused by every later post.
 */
package app.util3

import android.os.Handler
import android.os.Looper

object MainThreadPoster {
    private var mainHandler: Handler? = null

    fun runInBackground(runnable: Runnable) {
        // Each call starts a fresh, unpooled thread.
        Thread(runnable).start()
    }

    fun getMainHandler(): Handler {
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        return mainHandler!!
    }

    fun runOnMain(runnable: Runnable) {
        getMainHandler().post(runnable)
    }

    fun runOnMainDelayed(runnable: Runnable, delay: Long) {
        getMainHandler().postDelayed(runnable, delay)
    }
}
