// Stand-in for the SDK class com.applovin.impl.adview.j_2 (only the members the callers use).
package com.applovin.impl.adview;

public class j_2 {
    public enum a {
        a, b
    }
}
