// Stand-in for the SDK's bundled player util com.applovin.exoplayer2.l.ai (only the members the callers use).
package com.applovin.exoplayer2.l;

public class ai {
    public static String a(android.content.Context context, String applicationName) {
        return applicationName;
    }
}
