// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.b.b (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.b;

import com.applovin.impl.sdk.o_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b extends com.applovin.impl.mediation.debugger.ui.d.d {
    public enum a {
        a, b, c_3, d
    }

    public enum c {
        a, b, c_3, d, e, f
    }

    public enum d {
        a, b, c_3, d, e, f
    }

    public o_2 sdk;
    public boolean loaded;
    public boolean alertShown;
    public String alertTitle;
    public String alertMessage;
    public String shareText;
    public List<com.applovin.impl.mediation.debugger.b.c.b> adUnits;
    public List<com.applovin.impl.mediation.debugger.b.a.a> adUnitSummaries = new ArrayList<>();
    public List<com.applovin.impl.mediation.debugger.b.a.a> initializationAdUnits = new ArrayList<>();
    public List<com.applovin.impl.mediation.debugger.b.b.b> invalidSegmentKeys;
    public final List<Object> biddingNetworks = new ArrayList<>();
    public final List<Object> waterfallNetworks = new ArrayList<>();
    public final List<Object> testModeNetworks = new ArrayList<>();

    public b(android.content.Context context) {
        super(context);
    }

    public void a(java.util.List<com.applovin.impl.mediation.debugger.b.c.b> adUnits, java.util.List<com.applovin.impl.mediation.debugger.b.a.a> adUnitSummaries, java.util.List<com.applovin.impl.mediation.debugger.b.a.a> initializationAdUnits, java.util.List<com.applovin.impl.mediation.debugger.b.b.b> invalidSegmentKeys, String title, String description, String footer, Boolean showGdpr, com.applovin.impl.sdk.o_2 sdk) {
        this.adUnits = adUnits;
        if (adUnitSummaries != null) this.adUnitSummaries = adUnitSummaries;
        if (initializationAdUnits != null) this.initializationAdUnits = initializationAdUnits;
        this.invalidSegmentKeys = invalidSegmentKeys;
        this.sdk = sdk;
        loaded = true;
        notifyDataSetChanged();
    }

    public o_2 c() {
        return sdk;
    }

    public boolean a() {
        return loaded;
    }

    public boolean b() {
        return alertShown;
    }

    public void a(boolean shown) {
        alertShown = shown;
    }

    public String g() {
        return alertTitle;
    }

    public String h() {
        return alertMessage;
    }

    public String l() {
        return shareText;
    }

    public List<com.applovin.impl.mediation.debugger.b.a.a> d() {
        return adUnitSummaries;
    }

    public List<com.applovin.impl.mediation.debugger.b.a.a> f() {
        return initializationAdUnits;
    }

    public List<Object> i() {
        return biddingNetworks;
    }

    public List<Object> j() {
        return waterfallNetworks;
    }

    public List<Object> k() {
        return testModeNetworks;
    }

    @Override
    public int a(int section) {
        return 0;
    }

    @Override
    public com.applovin.impl.mediation.debugger.ui.d.c b(int section) {
        return null;
    }

    @Override
    public List<com.applovin.impl.mediation.debugger.ui.d.c> c(int section) {
        return Collections.emptyList();
    }

    @Override
    public int e() {
        return 0;
    }
}
