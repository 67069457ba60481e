// Stand-in for the SDK class com.applovin.impl.sdk.e.ab (only the members the callers use).
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.o_2;
import org.json.JSONObject;

public abstract class ab extends d {

    public ab(String name, o_2 sdk) {
        super(name, sdk);
    }

    public abstract String a();

    public abstract void a(JSONObject payload);

    public int h() {
        return 0;
    }

    public JSONObject i() {
        return new JSONObject();
    }

    public void a(int errorCode) {}

    public void a(JSONObject payload, b.d<JSONObject> callback) {}
}
