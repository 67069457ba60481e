// Stand-in for the SDK class com.applovin.impl.tracking.KeyValuePair (only the members the callers use).
package com.applovin.impl.tracking;

public class KeyValuePair {
    public String getKey() {
        return null;
    }

    public String getValue() {
        return null;
    }
}
