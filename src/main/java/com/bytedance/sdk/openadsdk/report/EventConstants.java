/*
 * Holds shared event-name constants and limits used in reporting. isKnownEvent compares its
 * argument directly against four decoded names and does not consult knownEvents. A null argument
 * returns false.
 */
package com.bytedance.sdk.openadsdk.report;

import text.StringDecoder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EventConstants {
    public static final Set<String> knownEvents = new HashSet<>(Arrays.asList(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    ));

    public static boolean isKnownEvent(String event) {
        return StringDecoder.decode("").equals(event) ||
                StringDecoder.decode("").equals(event) ||
                StringDecoder.decode("").equals(event) ||
                StringDecoder.decode("").equals(event);
    }

    /**
     * Mutable static ints; the last three start at 0.
     */
    public static class EventLimits {
        public static int typeOne = 0x1;
        public static int typeTwo = 0x2;
        public static int maxCount = 100;
        public static int typeVideoFinish;
        public static int typeClose;
        public static int typeTimeout;
    }
}
