// Stand-in for the ad SDK's ad model q (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

public class q {
    public static class K_ {
        public String l;
        public String l() { return l; }
    }

    public boolean at;
    public K_ K;
    public int J;
    public int aZ;
    public String bc;
    public String ac;
    public String Y;
    public boolean bj;
    public boolean bo;
    public JSONObject bk;

    public boolean at() { return at; }
    public K_ K() { return K; }
    public int J() { return J; }
    public int aZ() { return aZ; }
    public String bc() { return bc; }
    public String ac() { return ac; }
    public String Y() { return Y; }
    public boolean bj() { return bj; }
    public boolean bo() { return bo; }
    public void f(boolean value) { bo = value; }
    public JSONObject bk() { return bk; }
}
