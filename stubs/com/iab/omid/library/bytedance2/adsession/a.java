// Stand-in for the SDK class com.iab.omid.library.bytedance2.adsession.a (only the members the callers use).
package com.iab.omid.library.bytedance2.adsession;

public class a extends AdSession2 {
}
