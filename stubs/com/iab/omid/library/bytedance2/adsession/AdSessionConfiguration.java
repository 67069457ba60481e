// Stand-in for the ad SDK's OM SDK session configuration (not in the first commit): only the members its callers use.
package com.iab.omid.library.bytedance2.adsession;

public class AdSessionConfiguration {
    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) { return null; }
}
