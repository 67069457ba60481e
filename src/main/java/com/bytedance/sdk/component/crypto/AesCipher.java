/*
 * Symmetric encryption helpers that turn a string into Base64 ciphertext and back, with the key
 * built from the raw bytes of a password string. The two deprecated methods get their
 * transformation through xorString and store it in the shared static transformation field, so the
 * first call to either sets it for both. The IV methods pass a decoded transformation straight to
 * the cipher. Every method catches its failure, logs it and returns null.
 */
package com.bytedance.sdk.component.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    @Deprecated
    public static String encrypt(String content, String password) {
        try {
            // The key length is the password's byte count in the default charset, so a length the
            // algorithm rejects makes init throw and the method return null.
            SecretKeySpec key = new SecretKeySpec(password.getBytes(),
                    StringDecoder.decode(""));
            // The transformation is decoded once and cached
            if (TextUtils.isEmpty(transformation)) {
                transformation = xorString(StringDecoder.decode(""));
            }
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(content
                    .getBytes(StringDecoder.decode("")));

            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Throwable e) {
            Logger.log(e.getMessage());
        }
        return null;
    }

    @Deprecated
    public static String decrypt(String content, String password) {
        // Null or empty content returns null before any work; only Exception is caught here, so an
        // Error still reaches the caller.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            byte[] base64 = Base64.decode(content, Base64.DEFAULT);
            SecretKeySpec key = new SecretKeySpec(password.getBytes(),
                    StringDecoder.decode(""));
            if (TextUtils.isEmpty(transformation)) {
                transformation = xorString(StringDecoder.decode(""));
            }
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] result = cipher.doFinal(base64);
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String decryptWithIv(String content, String iv, String keys) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(content, Base64.DEFAULT);
            SecretKeySpec key = new SecretKeySpec(keys.getBytes(),
                    StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            // The IV is the raw bytes of iv, so a wrong byte count makes init throw and yields
            // null.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(
                    iv.getBytes()));
            byte[] result = cipher.doFinal(bytes);
            return new String(result);
        } catch (Throwable e) {
            Logger.d(e.getMessage());
        }
        return null;
    }

    public static String encryptWithIv(String content, String iv, String keys) {
        // Built outside the try, so a null keys throws to the caller instead of giving null.
        SecretKeySpec key = new SecretKeySpec(keys.getBytes(),
                StringDecoder.decode(""));
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, key,
                    new IvParameterSpec(iv.getBytes()));
            byte[] result = cipher.doFinal(content
                    .getBytes(StringDecoder.decode("")));
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Throwable e) {
            Logger.d(e.getMessage());
        }
        return null;
    }

    /**
     * Lazily filled by both deprecated methods; null or empty means not yet computed.
     */
    public static String transformation;

    /**
     * The mask is indexed up to 6, so input shorter than seven characters throws. For example, a
     * byte 0x65 at index 4 becomes 0x65 ^ 6 = 0x63.
     */
    public static String xorString(String input) {
        // Mask as long as the input; only positions 4 to 6 are changed
        int[] key = new int[input.length()];
        key[4] = 6;
        key[5] = 1;
        key[6] = 1;
        return new String(xorBytes(input.getBytes(), key));
    }

    /**
     * Null or empty input or key returns input itself. Otherwise byte i is XORed with key[i %
     * key.length], so a key {1,2} over five bytes applies 1,2,1,2,1.
     */
    public static byte[] xorBytes(byte[] input, int[] key) {
        if (input == null || input.length == 0 || key == null || key.length == 0) {
            return input;
        }

        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            output[i] = (byte) (input[i] ^ key[i % key.length]);
        }
        return output;
    }
}
