/*
 * Factory c holds the sdk and makes inner a builders, each tied to one ad and to this factory;
 * their a(b) and a(b, String) return the builder itself so calls chain.
 */
package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.o_2;

public class c
{

    public c(o_2 sdk)
    {
       this.a = sdk;
    }

    public a a(AppLovinAdBase ad)
    {
        return new a(ad, this);
    }
    public final o_2 a;

    public class a
    {
        public a(AppLovinAdBase ad, c factory)
        {
            this.c = factory;
            this.b = ad;
        }

        public a a(b param)
        {
            return this;
        }

        public a a(b param, String value)
        {
            return this;
        }

        public void a() {}

       public final c c;

       public final AppLovinAdBase b;
    }
}
