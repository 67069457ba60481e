/*
 * Holds the limits for a two-tier cache: a memory size in bytes, a disk size in bytes, a
 * directory, and a flag per tier. One shared default sits in a volatile static field. `init` sets
 * that default either to the caller's config or to one built by `createConfig`. `createConfig`
 * derives the sizes from the heap limit and free storage, or from an existing default, then clamps
 * them between fixed caps and floors.
 */
package com.bytedance.sdk.component.cache.impl;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.cache.CacheConfig;
import text.StringDecoder;

import java.io.File;

public class DefaultCacheConfig implements CacheConfig, Cloneable {

    public static volatile CacheConfig defaultConfig;
    public File directory;
    public int memorySize;
    public long diskSize;
    public boolean memoryEnabled;
    public boolean diskEnabled;

    public DefaultCacheConfig(int memorySize, long diskSize, File directory) {
        // A tier is enabled exactly when its size is nonzero, so passing 0 disables that tier.
        this(memorySize, diskSize, memorySize != 0, diskSize != 0, directory);
    }

    public static CacheConfig getDefault() {
        return defaultConfig;
    }

    public static long getAvailableSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Free bytes on the data partition are the available block count times the block size.
        return availableBlocks * blockSize;
    }

    @Override
    public long getDiskSize() {
        return diskSize;
    }

    @Override
    public int getMemorySize() {
        return memorySize;
    }

    @Override
    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }

    @Override
    public boolean isDiskEnabled() {
        return diskEnabled;
    }

    @Override
    public boolean isReady() {
        // This config needs no setup, so it always reports ready.
        return true;
    }

    @Override
    public File getDirectory() {
        return directory;
    }

    public DefaultCacheConfig(int memorySize, long diskSize, boolean memoryEnabled, boolean diskEnabled, File dir) {
        this.diskSize = diskSize;
        this.memorySize = memorySize;
        this.memoryEnabled = memoryEnabled;
        this.diskEnabled = diskEnabled;
        this.directory = dir;
    }

    public static void init(Context applicationContext, CacheConfig config) {
        if (config != null) {
            defaultConfig = config;
        } else {
            // A null config falls back to computed sizes for a subdirectory of the app's cache
            // directory.
            File sdcard = new File(applicationContext.getCacheDir(), StringDecoder.decode(""));
            defaultConfig = createConfig(sdcard);
        }
    }

    public static CacheConfig createConfig(File directory) {
        directory.mkdirs();
        long diskSize;
        int memorySize;
        if (defaultConfig == null) {
            // For example, a maxMemory of 268435456 gives 16777216, which is under the 31457280
            // cap; the floor below then raises it to 26214400.
            memorySize = Math.min(Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16, 31457280);
            diskSize = Math.min(getAvailableSpace() / 16, 41943040);
        } else {
            // Derive from the existing default, halving its limits.
            memorySize = Math.min(defaultConfig.getMemorySize() / 2, 31457280);
            diskSize = Math.min(defaultConfig.getDiskSize() / 2, 41943040);
        }

        // The floors are applied after the caps, so a result never drops below 20971520 disk or
        // 26214400 memory bytes, even when halved from a small default.
        diskSize = Math.max(diskSize, 20971520);
        memorySize = Math.max(memorySize, 26214400);

        return new DefaultCacheConfig(memorySize, diskSize, directory);
    }
}
