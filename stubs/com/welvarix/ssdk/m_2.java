// Stand-in for the anti-fraud collector library (setup, not served).
package com.welvarix.ssdk;

public class m_2 {
    public static void b() {
    }
}
