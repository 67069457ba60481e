// Stand-in for the SDK class com.applovin.impl.sdk.e.k_2 (only the members the callers use).
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.o_2;
import java.util.Map;
import org.json.JSONObject;

public abstract class k_2 extends d {

    public final com.applovin.impl.sdk.ad.d a_5;

    public k_2(com.applovin.impl.sdk.ad.d zone, String taskName, o_2 sdk) {
        super(taskName, sdk);
        this.a_5 = zone;
    }

    public void a(int errorCode, String errorMessage) {}

    public abstract d a(JSONObject adResponseJson);

    public abstract String b();

    public abstract String c();

    public com.applovin.impl.sdk.ad.b h() {
        return null;
    }

    public Map<String, String> a() {
        return null;
    }

    @Override
    public void run() {}
}
