// Stand-in for the ad SDK's integration data store returned by o_2.t() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class ExtraDataStore {
    public final java.util.Map<String, String> data = new java.util.HashMap<>();

    public java.util.Map<String, String> getAllData() {
        return data;
    }
}
