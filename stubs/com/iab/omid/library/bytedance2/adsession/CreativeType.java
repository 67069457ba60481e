// Stand-in for the SDK class com.iab.omid.library.bytedance2.adsession.CreativeType (only the members the callers use).
package com.iab.omid.library.bytedance2.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, VIDEO
}
