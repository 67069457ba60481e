/*
 * Creates an empty marker file, at most once per process, in a directory under the app's files
 * dir. The file is named with a prefix plus the current time in milliseconds. tryStart gates this
 * on a shared flag, and createMarkerFile also gives up when LimitChecker does not allow it.
 */
package com.ralnevan.insight.cleanup;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.runtime.LimitChecker;

import text.StringDecoder;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileMarker {

    public static AtomicBoolean started = new AtomicBoolean(false);

    public static boolean tryStart() {
        // The check and the set run under one lock, so only one caller gets through. The flag
        // stays set even if the file then cannot be made, so every later call returns false.
        synchronized (started) {
            if (started.get()) {
                return false;
            } else {
                started.set(true);
            }
        }
        return createMarkerFile();
    }

    public static boolean createMarkerFile() {
        if (!LimitChecker.isAllowed()) {
            return false;
        }
        try {
            File f = new File(ApmInsight.getApplication().getFilesDir(), StringDecoder.decode(""));
            // The mkdirs result is ignored. If the directory is missing, createNewFile throws and
            // false is returned.
            f.mkdirs();
            final String fileName = StringDecoder.decode("") + System.currentTimeMillis();
            new File(f, fileName).createNewFile();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
