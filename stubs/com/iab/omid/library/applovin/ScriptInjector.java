// Stand-in for the SDK class com.iab.omid.library.applovin.ScriptInjector (only the members the callers use).
package com.iab.omid.library.applovin;

public class ScriptInjector {
    public static String injectScriptContentIntoHtml(String p0, String p1) {
        return null;
    }
}
