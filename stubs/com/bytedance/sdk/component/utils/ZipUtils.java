// Stand-in for the ad SDK's zip helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

import com.bykv.vk.openvk.preload.geckox.utils.ZipExtractor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZipUtils {
    // Extracts the archive at zipPath into destDir.
    public static void unzip(String zipPath, String destDir) throws IOException {
        try (InputStream in = new FileInputStream(zipPath)) {
            ZipExtractor.unzip(in, destDir, "");
        }
    }
}
