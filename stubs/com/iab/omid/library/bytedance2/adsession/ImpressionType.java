// Stand-in for the SDK class com.iab.omid.library.bytedance2.adsession.ImpressionType (only the members the callers use).
package com.iab.omid.library.bytedance2.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT, BEGIN_TO_RENDER
}
