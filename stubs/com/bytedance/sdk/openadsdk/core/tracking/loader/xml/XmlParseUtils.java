// Stand-in for the ad SDK's XML parse helpers (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking.loader.xml;

public class XmlParseUtils {
    public static final String NAMESPACE = null;
    public static String readTextTag(org.xmlpull.v1.XmlPullParser parser, String tag) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException { return null; }
    public static void skipElement(org.xmlpull.v1.XmlPullParser parser) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException { }
}
