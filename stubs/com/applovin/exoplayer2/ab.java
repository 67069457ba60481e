// Stand-in for the SDK's bundled player media item com.applovin.exoplayer2.ab (only the members the callers use).
package com.applovin.exoplayer2;

public class ab {
    public final android.net.Uri uri;

    public ab(android.net.Uri uri) {
        this.uri = uri;
    }

    public static ab a(android.net.Uri uri) {
        return new ab(uri);
    }
}
