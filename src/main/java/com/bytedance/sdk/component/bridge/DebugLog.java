/*
 * Builds debug message strings from fixed decoded text pieces; the static enabled flag, set by
 * WebBridgeLoader from its config, controls how formatMessage wraps a value.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import text.StringDecoder;

public class DebugLog {
    public static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    @SuppressWarnings("unused")
    public static String empty() {
        return "";
    }

    public static String describeError(Throwable error) {
        // A BridgeError contributes its code; any other throwable, or null, contributes 0.
        return StringDecoder.decode("") + ((error instanceof BridgeError) ? ((BridgeError) error).code : 0) + StringDecoder.decode("");
    }

    public static String formatMessage(String value) {
        if(TextUtils.isEmpty(value)){
            return StringDecoder.decode("");
        }
        // When enabled and the value has more than one character, its first and last characters
        // are dropped: "abcd" gives "bc", while a two-character value gives an empty body and
        // takes the else branch.
        String body = enabled && value.length() > 1 ? value.substring(1, value.length() - 1) : "";
        String msg = StringDecoder.decode("") + value;
        if(!body.isEmpty()) {
            msg += StringDecoder.decode("") + body + StringDecoder.decode("");
        } else {
            msg += StringDecoder.decode("");
        }
        return msg;
    }
}
