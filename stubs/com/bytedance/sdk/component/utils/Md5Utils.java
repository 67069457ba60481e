// Stand-in for the ad SDK's component Md5Utils (not in the first commit): hands on to the bykv Md5Utils the project holds.
package com.bytedance.sdk.component.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String text) {
        return com.bykv.vk.openvk.component.video.api.util.Md5Utils.hash(text);
    }

    public static String md5(java.io.File file) {
        MessageDigest digest = com.bykv.vk.openvk.component.video.api.util.Md5Utils.createDigest();
        if (digest == null || file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return com.bykv.vk.openvk.component.video.api.util.Md5Utils.toHex(digest.digest());
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
