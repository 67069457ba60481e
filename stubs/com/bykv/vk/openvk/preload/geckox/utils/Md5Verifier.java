// Stand-in for the ad SDK class Md5Verifier (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Verifier {
    public static void verify(InputStream in, String md5) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            digest.update(buf, 0, n);
        }
        String actual = String.format("%032x", new BigInteger(1, digest.digest()));
        if (!actual.equalsIgnoreCase(md5)) {
            throw new IOException(actual);
        }
    }
}
