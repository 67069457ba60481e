package app.util7

import android.widget.FrameLayout
import app.ads.init.AdEventDispatcher
import app.ads.init.AdLoader2
import app.ads.init.NoOpCallback

object AdHelper {

    @JvmStatic
    fun showBanner(container: FrameLayout, callback: NoOpCallback) {
        val wrappedCallback = app.util7.ForwardingCallback(callback)
        AdLoader2.loadBannerAndInterstitial(wrappedCallback, container)
    }

    @JvmStatic
    fun release() {
        AdEventDispatcher.dispatchAll()
    }

    /** The end of a training is a transition like any other. */
    @JvmStatic
    fun onTrainingFinished() {
        release()
    }

    /** Screen exits the activities report; each is a transition. */
    object ForwardingCallback {
        @JvmStatic
        fun onBack() {
            release()
        }

        @JvmStatic
        fun onExit() {
            release()
        }

        @JvmStatic
        fun notifyBack() {
            release()
        }
    }
}
