// Stand-in for the SDK class com.applovin.mediation.adapter.MaxAdapter (only the members the callers use).
package com.applovin.mediation.adapter;

public class MaxAdapter {
    public String getSdkVersion() {
        return null;
    }

    public Object getAdapterVersion() {
        return null;
    }
}
