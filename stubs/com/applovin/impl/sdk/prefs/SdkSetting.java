// Stand-in for the SDK class com.applovin.impl.sdk.prefs.SdkSetting (only the members the callers use).
package com.applovin.impl.sdk.prefs;

import text.StringDecoder;

public class SdkSetting<T> {

    public static final SdkSetting<String> CONSENT_FALLBACK_URI = new SdkSetting<>(StringDecoder.decode(""), "");
    public static final SdkSetting<String> CONSENT_FALLBACK_URI_TEST_MODE = new SdkSetting<>(StringDecoder.decode(""), "");
    public static final SdkSetting<String> DEFAULT_PRIVACY_POLICY_URIS = new SdkSetting<>(StringDecoder.decode(""), "");
    public static final SdkSetting<String> DEFAULT_TERMS_OF_SERVICE_URIS = new SdkSetting<>(StringDecoder.decode(""), "");
    public static final SdkSetting<String> OM_SDK_PARTNER_NAME = new SdkSetting<>(StringDecoder.decode(""), "");
    public static final SdkSetting<Boolean> OM_SDK_ENABLED = new SdkSetting<>(StringDecoder.decode(""), false);
    public static final SdkSetting<Boolean> USE_PREFS_COMMIT = new SdkSetting<>(StringDecoder.decode(""), false);

    public final String name;
    public final T defaultValue;

    public SdkSetting(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }



    public static Object VIDEO_TOUCH_TO_CLICK;

    public static Object LOADING_INDICATOR_SIZE;

    public static Object SHOW_COUNTDOWN;

    public static Object COUNTDOWN_TEXT_SIZE;

    public static Object COUNTDOWN_STROKE_WIDTH;

    public static Object PROGRESS_BAR_UPDATE_INTERVAL_MS;

    public static Object PROGRESS_BAR_MAX;

    public static Object DESTROY_WEB_VIEW_ON_RELEASE;

    public static Object HANDLE_VIDEO_REQUEST_ERRORS;

    public static Object POSTITIAL_PROGRESS_UPDATE_INTERVAL_MS;

    public static Object POSTITIAL_PROGRESS_BAR_MAX;

    public static Object MUTE_BUTTON_ENABLED;

    public static Object MUTE_BUTTON_CONDITIONAL;

    public static Object MUTE_BUTTON_SHOWN_WHEN_UNMUTED;
}
