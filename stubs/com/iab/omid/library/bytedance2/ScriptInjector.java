// Stand-in for the ad SDK class ScriptInjector (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2;

public class ScriptInjector {
    public static String injectScriptContentIntoHtml(java.lang.String p0, java.lang.String p1) { return null; }
}
