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


}
