// Stand-in for the ad SDK's ad model r (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class r extends q {
    public boolean bz;
    public boolean bz() { return bz; }
}
