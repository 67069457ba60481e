// Stand-in for the ad SDK's test-mode state returned by o_2.as() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class TestModeState {
    public boolean enabled;
    public String videoPlayId;

    public boolean a() {
        return enabled;
    }

    public boolean enableRequested;

    public void d() {
        enableRequested = true;
    }

    public String c() {
        return videoPlayId;
    }
}
