/*
 * Extends SplitStrings with two more assemblers of the same shape, joining fourteen and five
 * decoded pieces; the parent's static methods stay reachable through this class.
 */
package com.bytedance.sdk.openadsdk.report;

import text.StringDecoder;

public class SplitStringsExt extends SplitStrings {
    public static String assembleLongExt() {
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }
    public static String assembleShortExt() {
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

}
