// Stand-in for the ad SDK's OM SDK verification script resource (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession;

public class VerificationScriptResource {
    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, java.net.URL resourceUrl, String verificationParameters) { return null; }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(java.net.URL resourceUrl) { return null; }
}
