/*
 * Binds an ad to the sdk: the constructor checks the ad, then the sdk, throwing
 * IllegalArgumentException on the first null, and keeps only the sdk and the g_2 counter store
 * from sdk.J(), not the ad.
 */
package com.applovin.impl.sdk.d;

import android.annotation.TargetApi;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.o_2;

import text.StringDecoder;

public class d
{
    public final o_2 a;
    public final g_2 b;

    public d(AppLovinAdImpl ad, o_2 sdk)
    {

        if (ad == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (sdk == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.a = sdk;
        // Fetched once here, so this d keeps using that same store for its lifetime.
        this.b = sdk.J();
    }

    public static void a(long duration, AppLovinAdBase ad, o_2 sdk) {}
    public static void a(AppLovinAdBase ad, o_2 sdk) {}
    @TargetApi(24)
    public void a() {}


    public static void a(e stats, AppLovinAdBase ad, o_2 sdk) {}

     public void a(long totalTimeMillis) {}

     public void b() {}

     public void b(long timeMillis) {}

     public void c() {}

     public void c(long timeMillis) {}

     public void d() {}

     public void d(long timeMillis) {}

     public void e() {}

     public void f() {}

     public void g() {}

}
