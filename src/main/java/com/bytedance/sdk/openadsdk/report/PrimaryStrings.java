/*
 * Builds two strings by joining StringDecoder.decode results in a fixed order. Each call decodes
 * again and caches nothing.
 */
package com.bytedance.sdk.openadsdk.report;

import text.StringDecoder;

public class PrimaryStrings {

    /**
     * Joins fourteen decoded pieces, left to right.
     */
    public static String longValue() {
        return StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") +StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") +StringDecoder.decode("") +
                StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    /**
     * Joins five decoded pieces.
     */
    public static String shortValue() {
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

}
