package app.ads.appopen

import android.app.Activity
import app.util2.AdDisplayManager
import app.util3.CallerLog
import app.util3.MainThreadPoster
import com.evronia.core.body.home.workout.jian032c.BaseApp
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import text.StringDecoder

/**
 * Util class to initialize ads.
 */
object AdsInitializer {

    private var initialized = false


    /**
     * Initializes the ads SDK, or loads an app open ad when it is already initialized.
     */
    private class InitAdsRunnable internal constructor(private val activity: Activity) : Runnable {
        override fun run() {
            if (isInitialized()) {
                showAppOpenAd()
                return
            }
            AdDisplayManager
                .getInstance(BaseApp.getInstance())
                .prepare(activity,
                    object : AdDisplayManager.Listener {
                        override fun onSuccess() {
                            initMobileAds(activity)
                        }

                        override fun onFailure() {
                            initMobileAds(activity)
                        }
                    })
            initMobileAds(activity)
        }
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Initialize ads.
     */
    fun initializeAds(activity: Activity) {
        MainThreadPoster.runInBackground(InitAdsRunnable(activity))
    }

    /**
     * Initializes the Mobile Ads SDK unless it is already initialized.
     */
    fun initMobileAds(activity: Activity) {
        synchronized(this) {
            if (initialized) {
                return
            }
            val startTime: Long = System.currentTimeMillis()
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(
                activity,
                InitCompleteListener(
                    startTime
                )
            )
        }
    }

    fun showAppOpenAd() {
        val appOpenAdManager = BaseApp.getInstance().getHelper()
        if (appOpenAdManager.isAdAvailable()) {
            return  // Nothing to load if an ad is already available.
        }
        if (!initialized) {
            return
        }
        // Load the app open ad on the main thread.
        MainThreadPoster.runOnMain(ShowAdRunnable)
    }



    private object ShowAdRunnable : Runnable {

        override fun run() {
            BaseApp.getInstance().getHelper().loadAd()
        }
    }

    private class InitCompleteListener(
        private val startTime: Long
    ) : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {
            initialized = true

            showAppOpenAd()

            val endTime: Long = System.currentTimeMillis()
            CallerLog.logExit(
                (StringDecoder.decode("")) + (endTime - startTime)
            )
        }
    }

    /**
     *
     * Shows app open ad if available.
     */
    fun showAppOpenAdIfReady(activity: Activity) {
        val appOpenAdManager = BaseApp.getInstance().getHelper()
        appOpenAdManager.showAdIfAvailable(activity)
    }
}
