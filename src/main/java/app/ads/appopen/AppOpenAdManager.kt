/*
 * Holds at most one loaded app open ad and shows it when allowed. loadAd asks the Mobile Ads SDK
 * for an ad, using a configured ad unit id or the built-in one, and the load callback stores the
 * result in appOpenAd. showAdIfAvailable shows that ad only when nothing is on screen, an ad is
 * held and more than ten seconds have passed since the last show. The full-screen callbacks then
 * clear the stored ad, so the next loadAd call can fetch another. The last-show time lives in the
 * companion, so every instance shares it.
 */
package app.ads.appopen

import android.app.Activity
import android.app.Application
import ads.loader.AdConfigResolver
import ads.loader.AdSource
import ads.loader.SettingsReader
import app.util3.AdScheduler
import app.util3.CallerLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import text.StringDecoder

/** Loads and shows app open ads. */
class AppOpenAdManager(private val application: Application) {
    /**
     * The single ad held between a successful load and its dismissal or failed show; null lets
     * loadAd request another.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Set when the ad reports it is on screen and cleared on dismissal, so repeat show calls are
     * ignored while it is showing.
     */
    private var isShowingAd = false

    companion object {
        /** Time at which an app open ad was last shown. */
        private var loadTime: Long = 0

        /**
         * Fallback ad unit id that loadAd uses when the settings give no id.
         */
        private val AD_UNIT_ID: String

        init {
            StringDecoder.decode("")
            StringDecoder.decode("")
            AD_UNIT_ID = StringDecoder.decode("")
        }
    }

    /**
     * Builds a default ad request.
     */
    fun createAdRequest(): AdRequest {

        return AdRequest.Builder().build()
    }

    /**
     * Returns true when more than ten seconds have passed since an ad was last shown.
     */
    fun isAdExpired(): Boolean {
        // Example: a last show at 1,000 ms and a clock of 12,500 ms give 11,500, which is above
        // 10,000, so the result is true; while loadTime is still 0, the result is true.
        val dateDifference: Long = System.currentTimeMillis() - loadTime

        val numMilliSecondsPerSecond: Long = 1000

        return dateDifference > numMilliSecondsPerSecond * 10
    }


    /**
     * Returns at once while an ad is held, so at most one ad is kept; otherwise starts an
     * asynchronous load whose callback fills appOpenAd. A failed load leaves appOpenAd null, so a
     * later call tries again.
     */
    fun loadAd() {
        if (isAdAvailable()) {
            return
        }
        CallerLog.logExit(StringDecoder.decode(""))
        System.currentTimeMillis()
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                System.currentTimeMillis()
            }
        }

        val request = createAdRequest()
        val setting = SettingsReader.loadSetting(StringDecoder.decode(""))
        val config = AdConfigResolver.nextAdUnit(setting, AdSource.ADMOB.getKey())
        var tmpadunitId: String

        // Use the configured ad unit id when present, else the built-in one.
        if (config != null && config.getId() != null && config.getId() != "") {
            tmpadunitId = config.getId()!!
        } else {
            tmpadunitId = AD_UNIT_ID
        }
        // loadCallback is assigned just above, so the non-null assertion holds here.
        AppOpenAd.load(application, tmpadunitId, request, loadCallback!!)
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }


    fun showAdIfAvailable(activity: Activity) {
        // All three checks must pass; otherwise the call does nothing and does not start a load.
        if (!isShowingAd && isAdAvailable() && isAdExpired()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Clearing the ad on dismissal lets isAdAvailable turn false, so the next
                        // loadAd fetches a new one.
                        appOpenAd = null
                        isShowingAd = false
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        appOpenAd = null
                    }


                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        // Records the show time that isAdExpired measures against, which starts
                        // the ten-second gap.
                        loadTime = System.currentTimeMillis()
                        AdScheduler.preloadIfAllowed(true)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        AdScheduler.markShownAt(true)
                    }
                }
            // The callback is attached before show so that the full-screen events update the state
            // above.
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd!!.show(activity)
        }
    }
}
