package app.util7

import android.widget.FrameLayout
import app.ads.init.AdEventDispatcher
import app.ads.init.AdLoader2
import app.ads.init.NoOpCallback

object AdHelper {

    fun showBanner(container: FrameLayout, callback: NoOpCallback) {
        val wrappedCallback = ForwardingCallback(callback)
        AdLoader2.loadBannerAndInterstitial(wrappedCallback, container)
    }

    fun release() {
        AdEventDispatcher.dispatchAll()
    }
}
