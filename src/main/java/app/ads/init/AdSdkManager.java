package app.ads.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evronia.core.body.home.workout.jian032c.R;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.testing.AdTestMode;
import app.lifecycle.ActivityTracker;
import text.StringDecoder;
import app.util2.AdDisplayManager;
import app.util3.CallerLog;

/**
 * Handles SDK wiring and lifecycle listener registration.
 */
public class AdSdkManager {

    public static boolean sdkReady;

    /**
     * No-op.
     */
    public static void setupApplication(Application application) {
    }

    /**
     * Initializes the SDKs for the provided activity instance.
     */
    public static void initForActivity(Activity activity) {
        initSdks(activity);
    }

    /**
     * Performs SDK initialization once, when the display manager is ready.
     */
    public static synchronized void initSdks(Activity activity) {
        if (sdkReady || !AdDisplayManager.getInstance(AdsInitializer.getAppContext()).isReady()) {
            return;
        }

        FacebookSdk.setDataProcessingOptions(new String[]{StringDecoder.decode("")}, 0, 0);
        FacebookSdk.setApplicationId(AdsInitializer.getAppContext().getString(R.string.facebook_id));
        FacebookSdk.sdkInitialize(AdsInitializer.getAppContext());
        AdSettings.setDataProcessingOptions(new String[]{StringDecoder.decode("")}, 0, 0);
        AudienceNetworkAds.initialize(AdsInitializer.getAppContext());
        MobileAds.initialize(AdsInitializer.getAppContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // 获取AppLovinSdk实例，并设置媒介提供商
        AppLovinSdk.getInstance(activity)
                .setMediationProvider(StringDecoder.decode(""));

        // 初始化SDK，并设置监听器
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            }
        });

        CallerLog.logEntry(StringDecoder.decode(""));
        sdkReady = true;
    }

    /**
     * Builds the view binder for the interstitial native ad layout.
     */
    public static MaxNativeAdViewBinder buildInterstitialBinder() {
        return new MaxNativeAdViewBinder.Builder(R.layout.native_max_interstitial)
                .setTitleTextViewId(R.id.max_interstitial_ad_headline)
                .setBodyTextViewId(R.id.max_interstitial_ad_body)
                .setAdvertiserTextViewId(R.id.max_interstitial_advertiser)
                .setIconImageViewId(R.id.max_interstitial_ad_app_icon)
                .setMediaContentViewGroupId(R.id.max_interstitial_ad_image)
                .setOptionsContentViewGroupId(R.id.max_interstitial_options)
                .setCallToActionButtonId(R.id.max_interstitial_ad_call_to_action)
                .build();
    }

    /**
     * Builds the view binder for the native ad view layout.
     */
    public static MaxNativeAdViewBinder buildBannerBinder() {
        return new MaxNativeAdViewBinder.Builder(R.layout.native_max_adview)
                .setTitleTextViewId(R.id.max_adview_ad_headline)
                .setBodyTextViewId(R.id.max_adview_ad_body)
                .setAdvertiserTextViewId(R.id.max_adview_advertiser)
                .setIconImageViewId(R.id.max_adview_ad_app_icon)
                .setMediaContentViewGroupId(R.id.max_adview_ad_image)
                .setOptionsContentViewGroupId(R.id.max_adview_options)
                .setCallToActionButtonId(R.id.max_adview_ad_call_to_action)
                .build();
    }

    /**
     * Registers the activity listener that triggers SDK initialization.
     */
    public static void setupListeners(Application application) {
        registerActivityListener(application);
        boolean consentDisabled = AdTestMode.consentDisabled;
    }

    /**
     * Registers a callback invoked whenever an activity is created.
     */
    public static void registerActivityListener(Application application) {
        ActivityTracker.addListener(new ActivityTracker.ActivityCreatedListener() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                onActivityReady(activity);
            }
        });
    }

    /**
     * Called when an activity is created.
     * Unless the SDKs are already initialized, starts the display flow and initializes them.
     */
    public static synchronized void onActivityReady(final Activity activity) {
        if (sdkReady) return;

        AdDisplayManager.getInstance(AdsInitializer.getAppContext())
                .prepare(activity, new AdDisplayManager.Listener() {
                    @Override
                    public void onSuccess() {
                        initForActivity(activity);
                    }

                    @Override
                    public void onFailure() {
                        initForActivity(activity);
                    }
                });

        initSdks(activity);
    }
}
