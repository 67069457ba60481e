// Stand-in for the ad SDK class SdkSettings2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.settings;

public class SdkSettings2 {
    public boolean injectOnFirstEvent;
    public boolean injectOnSecondEvent;
    public boolean injectOnThirdEvent;
    public static java.lang.CharSequence injectScript;
    public String injectScriptUrl;
}
