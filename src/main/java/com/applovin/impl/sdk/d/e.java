/*
 * Mutable statistics record: a(long) and b(long) add durations into a and b, b() and c() count
 * into d and e, a() sets flag c_3, and a(int) and a(Throwable) keep only the latest error code and
 * throwable.
 */
package com.applovin.impl.sdk.d;

import text.StringDecoder;

public final class e
{

    public void a(long duration) {
        a += duration;
    }

    public void b(long duration)
    {
        b += duration;
    }

    public void c()
    {
        e++;
    }

    @Override
    public String toString()
    {
        return StringDecoder.decode("") + a
                + StringDecoder.decode("") + b
                + StringDecoder.decode("") + c_3
                + StringDecoder.decode("") + d
                + StringDecoder.decode("") + e + "}";
    }

    public void a()
    {
        this.c_3 = true;
    }

    public void b()
    {
        d++;
    }

    public void a(Throwable error)
    {
        this.g = error;
    }

    public void a(int errorCode) {
        this.f = errorCode;
    }

    public long a;
    public long b;
    public Throwable g;
    public int f;
    public boolean c_3;
    public long d;
    public long e;
}
