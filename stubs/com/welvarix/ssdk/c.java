// Stand-in for the anti-fraud collector library (device data, not served).
package com.welvarix.ssdk;

public class c {
    public static String b() {
        return "";
    }
}
