/*
 * Builds one string by concatenating the results of twelve StringDecoder.decode calls in a fixed
 * order; nothing is cached, so each call to build decodes every piece again.
 */
package com.bytedance.sdk.openadsdk.tracking;

import text.StringDecoder;

/**
 * 拼接若干解码后的字符串片段。
 */
public class TrackingText {

    /**
     * 依次拼接各字符串片段。
     *
     * @return 拼接后的字符串
     */
    public static String build() {
        // Concatenation runs left to right, so the pieces appear in the result in the same order
        // as the calls.
        return StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("") +
                StringDecoder.decode("");
    }
}
