/*
 * Turns bytes into lowercase hexadecimal text, two characters per byte with the high nibble first,
 * and can hash a string with MessageDigest before encoding the digest the same way.
 */
package com.bytedance.sdk.component.cache.digest;

import java.security.MessageDigest;

public class HexUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns null rather than throwing when the input is null or empty, or when any step fails,
     * including an unavailable algorithm or charset.
     */
    public static String hexDigest(String str) {
        byte[] digest;
        try {
            if (str == null || str.length() == 0) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance(text.StringDecoder.decode(""));
            instance.update(str.getBytes(text.StringDecoder.decode("")));
            digest = instance.digest();
            return toHex(digest);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes != null) {
            return toHex(bytes, 0, bytes.length);
        }
        throw new NullPointerException(text.StringDecoder.decode(""));
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        int limit = offset + length;
        if (bytes != null) {
            boolean inBounds = true;
            // Rejects a negative offset or a range whose end, offset plus length, runs past the
            // array.
            if (offset < 0 || (limit = offset + length) > bytes.length) {
                inBounds = false;
            }
            if (inBounds) {
                char[] chars = new char[length * 2];
                int charIndex = 0;
                int index = offset;
                while (index < limit) {
                    // Masking with 255 makes the byte unsigned before it is split. Byte -81
                    // becomes 175, whose high nibble 10 gives 'a' and low nibble 15 gives 'f', so
                    // it is written as "af".
                    int value = bytes[index] & 255;
                    int next = charIndex + 1;
                    char[] digits = HEX_DIGITS;
                    chars[charIndex] = digits[value >> 4];
                    charIndex = next + 1;
                    chars[next] = digits[value & 15];
                    index++;
                }
                return new String(chars, 0, chars.length);
            }
            throw new IndexOutOfBoundsException();
        }
        throw new NullPointerException(text.StringDecoder.decode(""));
    }
}
