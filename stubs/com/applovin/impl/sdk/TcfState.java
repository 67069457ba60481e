// Stand-in for the ad SDK's TCF consent state returned by o_2.ab() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class TcfState {
    public String tcString;

    public String a() {
        return tcString;
    }
}
