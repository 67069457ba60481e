// Stand-in for the ad SDK class XmlParseUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.loader.xml;

public class XmlParseUtils {
    public static class ParseResult {
        public ParseResult() { }
        public java.lang.String adType;
        public com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType style;
        public Object template;
    }
}
