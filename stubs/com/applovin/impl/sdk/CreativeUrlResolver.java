// Stand-in for the ad SDK's creative URL lookup returned by o_2.ac() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class CreativeUrlResolver {
    public String b(Object creative) {
        return null;
    }
}
