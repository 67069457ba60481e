// Stand-in for the SDK class com.applovin.impl.adview.activity.video.f (only the members the callers use).
package com.applovin.impl.adview.activity.video;

public class f {
    public Object G;

    public Object s() {
        return null;
    }

    public Object c_3;

    public Object J;

    public Object L;

    public Object b_3;

    public Object z_3;

    public Object A;

    public Object B;

    public Object E;

    public Object F;

    public Object C;

    public Object D;

    public Object g;

    public Object y_3;

    public Object K;

    public void b(long p0) {
    }

    public static Object m;

    public static Object a;

}
