/*
 * Static entry points that WebView code uses to find template resources synced by ResourceSyncer,
 * and to read and store template records through TemplateManager and TemplateDao. A requested URL
 * is matched first against the Extra params of the current config. If that fails, it is matched
 * against the config's file list with a hash check, and the matching local file is returned as a
 * WebResourceResponse. Record writes run on a fixed pool and are serialised on cacheLock.
 */
package com.bytedance.sdk.component.adexpress.cache2;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.adexpress.store.template.CacheEntry;
import com.bytedance.sdk.component.adexpress.template.CacheRecord;
import com.bytedance.sdk.component.adexpress.template.TemplateConfig;
import com.bytedance.sdk.component.adexpress.web.ResourceType;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import text.StringDecoder;

public class WebResourceCache {

    /**
     * Serialises the TemplateDao writes made by persistEntry.
     */
    public static Object cacheLock = new Object();

    /**
     * Only obtains the singleton; the constructor's init task does the loading and the first sync.
     */
    public static void startSync() {
        ResourceSyncer.getInstance();
    }

    /**
     * Deletes the parent of the version directory when there is one, so every version under the
     * template folder is removed; errors are swallowed.
     */
    public static void deleteCacheDir() {
        try {
            TemplateCache.clear();
            File dir = ResourceSyncer.getCacheDir();
            if (dir != null && dir.exists()) {
                if (dir.getParentFile() != null) {
                    FileUtils.deleteDir(dir.getParentFile());
                } else {
                    FileUtils.deleteDir(dir);
                }
            }
        } catch (Throwable throwable) {
        }
    }

    public static String getCurrentKey() {
        return TemplateDao.getTableName();
    }

    public static TemplateConfig getCurrentInfo() {
        return ResourceSyncer.getInstance().getCurrentInfo();
    }

    /**
     * Returns the config's sign as the version, or null when no config is saved.
     */
    public static String getCurrentVersion() {
        if (getCurrentInfo() == null) {
            return null;
        }
        return getCurrentInfo().getSign();
    }

    public static boolean isReady() {
        return ResourceSyncer.getInstance().isReady();
    }

    public static void saveEntry(CacheRecord record) {
        TemplateManager.getInstance().saveInBackground(record, record.key);
    }

    /**
     * Sets the entry's update time to now and writes it back asynchronously. An empty name or an
     * unknown entry returns without writing anything.
     */
    public static CacheEntry loadAndTouch(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        CacheEntry entry = TemplateManager.getInstance().getTemplate(name);
        if (entry != null) {
            entry.setUpdateTime(Long.valueOf(System.currentTimeMillis()));
            persistEntry(entry);
        }
        return entry;
    }

    /**
     * Returns null unless the cache is ready. Only the first file whose name equals the argument
     * is examined, and it is returned only if its content hash equals its getUrl value.
     */
    public static File findValidFile(String name) {
        if (!isReady()) {
            return null;
        }
        TemplateConfig config = getCurrentInfo();
        for (TemplateConfig.TemplateFile file : config.getFiles()) {
            if (file.getFileName() == null || !file.getFileName()
                    .equals(name)) {
                continue;
            }
            String nameKey = HashUtils.hashString(file.getFileName());
            File localFile = new File(ResourceSyncer.getCacheDir(), nameKey);
            String fileHash = HashUtils.hashFile(localFile);
            // Only the first entry with this name is checked against the stored hash
            if (file.getUrl() != null && file.getUrl()
                    .equals(fileHash)) {
                return localFile;
            }
            return null;
        }
        return null;
    }

    public static CacheEntry getEntry(String url) {
        return TemplateManager.getInstance().getTemplate(url);
    }

    /**
     * Looks for a param whose second value equals the key and resolves that param's first value
     * inside the cache directory. Pairs with a null second value are skipped. The first match
     * decides the result, even when it resolves to null.
     */
    public static File findFileByName(String key) {
        TemplateConfig config = getCurrentInfo();
        if (config == null || config.getExtra() == null) {
            return null;
        }
        List<Pair<String, String>> params = config.getExtra()
                .getParams();
        if (params != null && params.size() > 0) {
            for (Pair<String, String> pair : params) {
                if (pair.second == null) {
                    continue;
                }
                if (pair.second.equals(key)) {
                    return resolveCacheFile(pair.first);
                }
            }
        }
        return null;
    }

    private static File resolveCacheFile(String name) {
        File dir = ResourceSyncer.getCacheDir();
        File file = new File(dir, name);
        try {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            if (file.getCanonicalPath().startsWith(base + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            Logger.exception(StringDecoder.decode(""), e);
        }
        return null;
    }

    /**
     * Runs at priority 10 on the fixed pool; holding cacheLock keeps concurrent saves from
     * overlapping.
     */
    public static void persistEntry(final CacheEntry entry) {
        ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                synchronized (WebResourceCache.cacheLock) {
                    TemplateDao.getInstance().saveTemplate(entry);
                }
            }
        }, 10);
    }

    /**
     * Extra-param files are tried before listed template files. The file is opened with the type's
     * MIME type and a fixed encoding. Null is returned when nothing matches or opening fails,
     * which leaves the request to the caller.
     */
    public static WebResourceResponse interceptResponse(String url, ResourceType resp, String encoding) {
        File file = findFileByName(url);
        if (file == null) {
            file = findValidFile(url);
        }
        if (file == null) {
            return null;
        } else {
            try {
                WebResourceResponse response = new WebResourceResponse(resp.getMimeType(), StringDecoder.decode(""), new FileInputStream(file));
                return response;
            } catch (Throwable e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }

        return null;
    }

    public static Set<String> getKeys(String extra) {
        return TemplateManager.getInstance().findNames(extra);
    }

    /**
     * True only when the object has a value under a fixed key whose string form is not empty; a
     * null object gives false.
     */
    public static boolean hasValue(JSONObject json) {
        if (json == null) {
            return false;
        }
        Object value = json.opt(StringDecoder.decode(""));
        return value != null && !TextUtils.isEmpty(value.toString());
    }
}
