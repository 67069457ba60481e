// Stand-in for the ad SDK's JSON-to-Bundle converter returned by o_2.aj() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class JsonBundleConverter {
    public android.os.Bundle a(String json) {
        return null;
    }
}
