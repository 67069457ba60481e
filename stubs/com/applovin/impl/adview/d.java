// Stand-in for the SDK class com.applovin.impl.adview.d (only the members the callers use).
package com.applovin.impl.adview;

public class d {
    public void a(String p0) {
    }


}
