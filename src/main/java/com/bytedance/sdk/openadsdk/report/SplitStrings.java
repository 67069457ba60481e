/*
 * Builds two strings by concatenating decoded pieces; each call decodes every piece again and
 * returns a new string.
 */
package com.bytedance.sdk.openadsdk.report;

import text.StringDecoder;

public class SplitStrings {
    /**
     * Joins fourteen pieces; assembleShort joins five.
     */
    public static String assembleLong() {
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }
    public static String assembleShort() {
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

}
