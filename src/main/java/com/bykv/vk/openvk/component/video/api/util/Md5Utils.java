/*
 * Hashes strings with one shared MessageDigest created at class load. The algorithm and charset
 * names come from decoded strings, and the digest bytes are rendered as text through the
 * HEX_DIGITS table. VideoParams uses hash to derive cache keys from URLs.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import text.StringDecoder;

public class Md5Utils {
    public static final MessageDigest digest;
    public static final char[] HEX_DIGITS = {};
    
    static {
        digest = createDigest();
    }
    
    public static MessageDigest createDigest() {
        try {
            // If the algorithm isn't available, the digest stays null, and hash then returns an
            // empty string for every input.
            return MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
    
    public static String hash(String input) {
        if (digest == null || TextUtils.isEmpty(input)) {
            return "";
        }
        
        byte[] bytes = input.getBytes(Charset.forName(StringDecoder.decode("")));
        byte[] hash;
        
        // MessageDigest isn't thread-safe, so the shared instance is used under the class lock;
        // digest() also resets it for the next call.
        synchronized (Md5Utils.class) {
            hash = digest.digest(bytes);
        }
        
        return toHex(hash);
    }
    
    public static String toHex(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return null;
        }
        
        char[] chars = new char[2 * buffer.length];
        int index = 0;
        // Each byte yields two characters, high nibble first: 0xAB looks up index 10, then 11. The
        // output is therefore twice as long as the byte count.
        for (byte b : buffer) {
            int bi = 0xFF & b;
            chars[index++] = HEX_DIGITS[bi >> 4];
            chars[index++] = HEX_DIGITS[bi & 0x0F];
        }
        return new String(chars);
    }
}
