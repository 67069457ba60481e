/*
 * Reports the size and free space, in bytes, of three locations: the system root directory, the
 * app's files directory and external storage. getStorageInfo gathers all six figures into one JSON
 * object under decoded keys. Each getter swallows any Throwable and returns 0, so a zero can mean
 * an unreadable volume as well as an empty one. The StatFs-based helpers read bytes directly on
 * Jelly Bean MR2 and later, and on older releases they multiply a block count by the block size.
 */
package com.ralnevan.insight.util2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import org.json.JSONObject;

import com.ralnevan.insight.ApmInsight;

import text.StringDecoder;

public class StorageUtils {

    /**
     * Gives the size of the volume that holds file; before API 18 it is block count times block
     * size, e.g. 1000 blocks of 4096 bytes gives 4,096,000. Any failure, including a null file,
     * leaves 0.
     */
    public static long getTotalBytes(File file) {
        long totalSize = 0;
        try {
            final StatFs stat = new StatFs(file.getPath());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                totalSize = stat.getTotalBytes();
            } else {
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();

                totalSize = totalBlocks * blockSize;
            }
        } catch (Throwable e) {
        }

        return totalSize;
    }

    /**
     * Each put runs in order; if one throws, the rest are skipped, but the keys already added stay
     * in the returned object.
     */
    public static JSONObject getStorageInfo(Context ctx) {
        JSONObject info = new JSONObject();
        try {
            info.put(StringDecoder.decode(""), getRootFreeBytes());
            info.put(StringDecoder.decode(""), getRootTotalBytes());
            info.put(StringDecoder.decode(""), getExternalFreeBytes());
            info.put(StringDecoder.decode(""), getExternalTotalBytes());
            info.put(StringDecoder.decode(""), getDataFreeBytes());
            info.put(StringDecoder.decode(""), getDataTotalBytes());
        } catch (Throwable ignored) {
        }

        return info;
    }

    /**
     * Counts as mounted only when the external storage state exactly equals the decoded constant.
     */
    public static boolean isExternalStorageMounted() {
        return StringDecoder.decode("").equals(Environment.getExternalStorageState());
    }

    public static long getRootFreeBytes() {
        long ret = 0;
        try {
            ret = getFreeBytes(Environment.getRootDirectory());
        } catch (Throwable ignored) {
        }
        return ret;
    }

    /**
     * Uses the same version branching as getTotalBytes and returns 0 on any failure.
     */
    public static long getFreeBytes(File file) {
        long availableSize = 0;
        try {
            final StatFs stat = new StatFs(file.getPath());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                availableSize = stat.getFreeBytes();
            } else {
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                availableSize = availableBlocks * blockSize;
            }
        } catch (Throwable e) {
        }

        return availableSize;
    }

    public static long getRootTotalBytes() {
        long ret = 0;
        try {
            ret = getTotalBytes(Environment.getRootDirectory());
        } catch (Throwable ignored) {

        }
        return ret;
    }

    public static long getDataFreeBytes() {
        long ret = 0;
        try {
            // Needs ApmInsight to hold a context already; if getting the context or its files
            // directory throws, the exception is swallowed and 0 is returned.
            ret = getFreeBytes(ApmInsight.getContext().getFilesDir());
        } catch (Throwable ignored) {

        }
        return ret;
    }

    public static long getDataTotalBytes() {
        long ret = 0;
        try {
            ret = getTotalBytes(ApmInsight.getContext().getFilesDir());
        } catch (Throwable ignored) {

        }
        return ret;
    }

    public static long getExternalFreeBytes() {
        long ret = 0;
        try {
            // External figures come from File space queries rather than StatFs, and they stay 0
            // unless the mounted check passes.
            if (isExternalStorageMounted()) {
                ret = Environment.getExternalStorageDirectory().getFreeSpace();
            }
        } catch (Throwable ignored) {

        }
        return ret;
    }

    public static long getExternalTotalBytes() {
        long ret = 0;
        try {
            if (isExternalStorageMounted()) {
                ret = Environment.getExternalStorageDirectory().getTotalSpace();
            }
        } catch (Throwable ignored) {

        }
        return ret;
    }
}
