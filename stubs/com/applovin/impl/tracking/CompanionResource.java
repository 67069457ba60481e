// Stand-in for the SDK class com.applovin.impl.tracking.CompanionResource (only the members the callers use).
package com.applovin.impl.tracking;

public class CompanionResource {
    public android.net.Uri getUri() {
        return null;
    }
}
