// Stand-in for the ad SDK class ZipExtractor (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    /** Extracts the archive into dir/channel. */
    public static void unzip(InputStream in, String dir, String channel) throws IOException {
        File root = new File(dir, channel);
        ZipInputStream zip = new ZipInputStream(in);
        byte[] buf = new byte[8192];
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(root, entry.getName());
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = zip.read(buf)) != -1) {
                    os.write(buf, 0, n);
                }
            }
        }
    }
}
