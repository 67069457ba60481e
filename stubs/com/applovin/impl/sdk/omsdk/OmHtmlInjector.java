// Stand-in for the ad SDK's open-measurement script injector returned by o_2.ad() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk.omsdk;

public class OmHtmlInjector {
    public String a(String html) {
        return html;
    }
}
