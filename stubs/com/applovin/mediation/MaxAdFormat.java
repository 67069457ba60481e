// Stand-in for the SDK class com.applovin.mediation.MaxAdFormat (only the members the callers use).
package com.applovin.mediation;

public class MaxAdFormat {
    public static class MREC {
    }
}
