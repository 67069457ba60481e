// Stand-in for the SDK class com.applovin.exoplayer2.common.base.Ascii (only the members the callers use).
package com.applovin.exoplayer2.common.base;

public class Ascii {
    public static String toLowerCase(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] = (char) (chars[i] + ('a' - 'A'));
            }
        }
        return new String(chars);
    }
}
