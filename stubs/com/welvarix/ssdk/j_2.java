// Stand-in for the anti-fraud collector library (settings, not served).
package com.welvarix.ssdk;

public class j_2 {
    public static int a;
}
