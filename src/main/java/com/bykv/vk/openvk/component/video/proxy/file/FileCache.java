/*
 * Maps each key straight to a file in one directory, with no size limit and no tracking of
 * entries. Clearing wipes the whole cache: it clears the cache manager, drops the type-1 database
 * records and deletes every file in the directory.
 */
package com.bykv.vk.openvk.component.video.proxy.file;

import android.content.Context;

import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bykv.vk.openvk.component.video.proxy.CacheManager;
import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import text.StringDecoder;

import java.io.File;

public class FileCache
        extends BaseCache {
    public File dir;

    /**
     * Runs clear as a dispatched task so the file deletions do not block the caller.
     */
    public void clearAsync() {
        HttpUtils.dispatchTask(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                FileCache.this.clear();
            }
        });
    }

    public void clear() {
        CacheManager.getInstance().clearAll();
        Context context = VideoCacheConfig.getContext();
        if (context != null) {
            CacheDbManager.getInstance(context).deleteByType(1);
        }
        // listFiles returns null when the directory is missing or unreadable, and then nothing is
        // deleted. A non-empty subdirectory is not removed by delete.
        File[] fs = this.dir.listFiles();
        if (fs != null) {
            for (File f : fs) {
                try {
                    f.delete();
                } catch (Throwable th) {
                }
            }
        }
    }

    @Override
    public File getFile(String key) {
        File file = fileFor(key);
        return file;
    }

    @Override
    public File getCachedFile(String key) {
        File file = fileFor(key);
        return file;
    }

    /**
     * Both getFile and getCachedFile resolve to this path whether or not the file exists yet.
     */
    public File fileFor(String key) {
        File file = new File(this.dir, key);
        return file;
    }
}
