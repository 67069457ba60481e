// Stand-in for the ad SDK's OM SDK script injector (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2;

public class ScriptInjector {
    public static String injectScriptContentIntoHtml(String script, String html) { return html; }
}
