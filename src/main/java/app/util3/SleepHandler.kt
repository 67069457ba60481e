/*
 * Stalls the looper thread of whichever thread first initialises the object, by posting a message
 * whose handler sleeps inside handleMessage for the requested milliseconds.
 */
package app.util3

import android.os.Handler
import android.os.Looper
import android.os.Message

object SleepHandler {
    private const val WHAT_SLEEP = 1

    /**
     * Looper.myLooper() is read at initialisation, so that first thread must have a looper or the
     * !! throws.
     */
    private val HANDLER = object : Handler(Looper.myLooper()!!) {
        private var sleeping = false

        override fun handleMessage(msg: Message) {
            val what = msg.what
            val obj = msg.obj
            // Every message's obj is parsed before what is checked, so a message without numeric
            // text in obj throws here.
            val millis = obj.toString().toLong()
            if (what == getSleepWhat()) {
                if (sleeping) return
                sleeping = true
                Thread.sleep(millis)
                sleeping = false
            }
            super.handleMessage(msg)
        }
    }

    private fun getSleepWhat(): Int = WHAT_SLEEP

    fun sendSleep(millis: Long) {
        val msg = Message()
        msg.what = WHAT_SLEEP
        msg.obj = millis
        HANDLER.sendMessage(msg)
    }
}
