// Stand-in for the SDK class com.applovin.impl.b.a.c (only the members the callers use).
package com.applovin.impl.b.a;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class c {
    public enum a {
        a, b
    }

    public boolean enabled;
    public a mode = a.a;
    public Uri privacyPolicyUri;
    public Uri termsOfServiceUri;
    public final List<String> privacyPolicyLines = new ArrayList<>();
    public final List<String> termsOfServiceLines = new ArrayList<>();
    public String debugInfo;

    public boolean b() {
        return enabled;
    }

    public a c() {
        return mode;
    }

    public Uri d() {
        return privacyPolicyUri;
    }

    public Uri e() {
        return termsOfServiceUri;
    }

    public List<String> f() {
        return privacyPolicyLines;
    }

    public List<String> g() {
        return termsOfServiceLines;
    }

    public String i() {
        return debugInfo;
    }
}
