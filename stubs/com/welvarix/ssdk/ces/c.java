// Stand-in for the anti-fraud collector library (settings callback, not served).
package com.welvarix.ssdk.ces;

public class c {
    public final e a;

    public c(e owner) {
        this.a = owner;
    }
}
