// Stand-in for the ad SDK's user info returned by o_2.az() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class UserInfo {
    public String name;

    public String getName() {
        return name;
    }
}
