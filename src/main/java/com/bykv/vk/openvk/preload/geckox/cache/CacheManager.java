/*
 * Maps package names to shared PackageCache objects that all live under one directory per access
 * key, and creates each cache the first time it is looked up. The constructor fixes the root
 * directory once. getPackageCache takes the package name from a resource path and returns the same
 * instance for repeated lookups. getVersions takes a snapshot of the versions those caches have
 * resolved so far. Every access to the cache map is synchronized on the map itself.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import android.content.Context;
import android.text.TextUtils;

import text.StringDecoder;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheManager {
    public String accessKey;
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public final Map<String, PackageCache> caches = new HashMap();
    public String rootDir;

    /**
     * A null or empty access key throws. Without a base directory, the root goes under the app's
     * internal files directory; otherwise it is the base directory plus the access key.
     */
    public CacheManager(Context context, String str, File file) {
        if (TextUtils.isEmpty(str)) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        this.accessKey = str;
        if (file == null) {
            this.rootDir = new File(context.getFilesDir(), StringDecoder.decode("") + File.separator + str).getAbsolutePath();
            return;
        }
        this.rootDir = new File(file, str).getAbsolutePath();
    }

    /**
     * The package name is the text before the first match of the separator, and a path without
     * that separator throws. Two lookups with the same prefix return the same instance, so they
     * share its resolved version and store.
     */
    public final PackageCache getPackageCache(String str) {
        int iIndexOf = str.indexOf(StringDecoder.decode(""));
        if (iIndexOf == -1) {
            throw new RuntimeException(StringDecoder.decode("").concat(String.valueOf(str)));
        }
        String strSubstring = str.substring(0, iIndexOf);
        synchronized (this.caches) {
            PackageCache packageCache = this.caches.get(strSubstring);
            if (packageCache == null) {
                packageCache = new PackageCache(this.rootDir, strSubstring);
                this.caches.put(strSubstring, packageCache);
            }
            return packageCache;
        }
    }

    /**
     * A cache that has not resolved yet reports a null version, and one that found no version on
     * disk reports -1.
     */
    public final Map<String, Long> getVersions() {
        Collection<PackageCache> collectionValues;
        HashMap map = new HashMap();
        synchronized (this.caches) {
            collectionValues = this.caches.values();
            if (collectionValues == null) {
                return map;
            }
            for (PackageCache packageCache : collectionValues) {
                map.put(packageCache.packageName, packageCache.version);
            }
            return map;
        }
    }
}
