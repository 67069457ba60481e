// Stand-in for the ad SDK class PglSSConfig (not in this project; members are those the fragments call).
package com.welvarix.ssdk.ces.out;

public class PglSSConfig {
    public static Object builder() { return null; }
}
