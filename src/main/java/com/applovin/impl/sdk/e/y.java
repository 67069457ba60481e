/*
 * A z task built around one ad's metadata. It supplies request info from a.aN() and adds the zone
 * id, aj() and cl code to the payload. Its success, failure and missing-info callbacks only log,
 * each naming the ad.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import text.StringDecoder;

import org.json.JSONObject;

public class y extends z {
    public final com.applovin.impl.sdk.ad.e a;

    public y(com.applovin.impl.sdk.ad.e adMetadata, com.applovin.impl.sdk.o_2 sdk) {
        super(StringDecoder.decode(""), sdk);
        this.a = adMetadata;
    }

    @Override
    public String a() {
        return StringDecoder.decode("");
    }

    @Override
    public com.applovin.impl.sdk.b.c b() {
        return this.a.aN();
    }

    @Override
    public void c() {
        if (com.applovin.impl.sdk.y.a()) {
            this.h.e(this.g, StringDecoder.decode("") + this.a);
        }
    }

    @Override
    public void a(JSONObject payload) {
        // Adds the zone's a() value, aj() and the cl code; an invalid cl code is replaced by a
        // fixed decoded default, so the key is written in every case.
        JsonUtils.putString(payload, StringDecoder.decode(""), this.a.getAdZone().a());
        JsonUtils.putInt(payload, StringDecoder.decode(""), this.a.aj());
        String clCode = this.a.getClCode();
        JsonUtils.putString(payload, StringDecoder.decode(""), !StringUtils.isValidString(clCode) ? StringDecoder.decode("") : clCode);
    }

    @Override
    public void b(JSONObject response) {
        if (com.applovin.impl.sdk.y.a()) {
            this.h.b(this.g, StringDecoder.decode("") + this.a);
        }
    }

    /**
     * z.run passes the request's failure error code here; the superclass handling runs first, and
     * then the ad is logged with that value.
     */
    @Override
    public void a(int retryCount) {
        super.a(retryCount);
        if (com.applovin.impl.sdk.y.a()) {
            this.h.e(this.g, StringDecoder.decode("") + this.a + StringDecoder.decode("") + retryCount);
        }
    }
}
