// Stand-in for the SDK class com.applovin.impl.adview.x (only the members the callers use).
package com.applovin.impl.adview;

public class x {
    public interface a {
    }
}
