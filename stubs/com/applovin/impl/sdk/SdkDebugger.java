// Stand-in for the ad SDK's debugger returned by AppSdk.getDebugger() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class SdkDebugger {
    public boolean active;

    public void activate() {
        active = true;
    }
}
