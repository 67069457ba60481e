// Stand-in for the ad SDK class SdkSettings2 (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.settings;

public class SdkSettings2 {
    public static String injectScript;
    public String injectScriptUrl;
    public boolean injectOnFirstEvent;
    public boolean injectOnSecondEvent;
    public boolean injectOnThirdEvent;
}
