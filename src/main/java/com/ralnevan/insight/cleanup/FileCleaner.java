/*
 * Deletes every entry in one directory under the app's files dir. Each name is split by a
 * separator first, and names whose first part is "0" go to handleSplitEntry before deletion. A
 * failure on one entry is reported and that entry deleted anyway, so the loop goes on.
 */
package com.ralnevan.insight.cleanup;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;

import text.StringDecoder;

import java.io.File;

public class FileCleaner {
    public static void cleanStaleFiles() {
        File f = new File(ApmInsight.getContext().getFilesDir(), StringDecoder.decode(""));
        if (!f.exists()) {
            return;
        }
        File[] files = f.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                String[] splits = file.getName().split(StringDecoder.decode(""));
                // String.valueOf(0) is "0", so only names whose first token is exactly that are
                // handed on.
                if (splits[0].equals(String.valueOf(0))) {
                    handleSplitEntry(splits);
                }
                file.delete();
            } catch (Throwable e) {
                ApmLogger.getInstance().reportError(StringDecoder.decode(""), e);
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // Intentionally does nothing.
    public static void handleSplitEntry(String... splits) {

    }
}
