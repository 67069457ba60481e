// Stand-in for the ad SDK class PglSSConfig (not in this project; members are those the fragments call).
package com.welvarix.ssdk.ces.out;

public class PglSSConfig {
    public com.welvarix.ssdk.ces.out.PglSSConfig build() { return this; }
    public static com.welvarix.ssdk.ces.out.PglSSConfig builder() { return null; }
    public com.welvarix.ssdk.ces.out.PglSSConfig setAdsdkVersionCode(int p0) { return this; }
    public com.welvarix.ssdk.ces.out.PglSSConfig setAppId(java.lang.String p0) { return this; }
    public com.welvarix.ssdk.ces.out.PglSSConfig setOVRegionType(int p0) { return this; }
}
