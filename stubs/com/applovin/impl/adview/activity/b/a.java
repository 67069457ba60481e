// Stand-in for the SDK class com.applovin.impl.adview.activity.b.a (only the members the callers use).
package com.applovin.impl.adview.activity.b;

public class a {
    public Object a_4;

    public Object e_3;

    public Object b_3;

    public <R> R setColor(int p0) {
        return null;
    }

    public <R> R setBackgroundColor(int p0) {
        return null;
    }

    public <R> R setVisibility(int p0) {
        return null;
    }

    public int m() {
        return 0;
    }

    public Object i_3;

    public Object k;

    public float l;

    public Object h;

    public Object g;

    public Object f_3;

    public Object p;

    public Object q_2;

    public void w() {
    }

    public Object o;

    public Object c_3;

    public boolean u() {
        return false;
    }

    public <R> R l() {
        return null;
    }

    public <R> R a() {
        return null;
    }

    public <R> R b() {
        return null;
    }

    public Object w_2;

    public Object d_3;

    public Object t_2;

}
