/*
 * Derives a pool size, capped by a caller-given maximum, from how much Java heap is free or can
 * still be claimed, with one variant that also logs the result. It also offers six checks that
 * report whether the shared cache configuration holds a non-empty value for each of its token
 * getters. The size methods read only Runtime figures. The checks read the CacheManager
 * singleton's current config on every call, so their results follow later config changes.
 */
package com.bytedance.sdk.component.task;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.event.cache.strategy.StrategyConfig;
import com.bytedance.sdk.component.logging.LogHelper;

import text.StringDecoder;

public class PoolSizer {
    public static long computeLoggedPoolSize(int maxSize, Context context) {
        long size = computePoolSize(maxSize, context);
        LogHelper.logInfo(StringDecoder.decode("") + size);
        return size;
    }

    // Scales the size with the heap memory (in MB) that is still free or can still be claimed.
    public static long computePoolSize(int maxSize, Context context) {
        // A null context skips the memory probe and returns maxSize unchanged.
        if (context == null) {
            return maxSize;
        }
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.freeMemory() / 1048576L;
        long total = runtime.totalMemory() / 1048576L;
        // available is how far the heap may still grow, in MB; it is zero or less once the heap
        // has reached its maximum.
        long available = runtime.maxMemory() / 1048576L - total;
        // With no room to grow, only the free memory counts: 2 MB or less gives a single slot, and
        // up to 10 MB gives at most 10.
        if (available <= 0) {
            if (free <= 2L) {
                return 1L;
            }
            if (free <= 10L) {
                return Math.min(maxSize, 10);
            }
            return Math.min((free / 2L) * 10L, maxSize);
        }
        // Keeps 10 MB in reserve, takes half of the rest, then allows ten slots per MB; for
        // example free 30, max 256 and total 64 give available 192 and budget (30+192-10)/2 = 106,
        // so 1060 capped by maxSize.
        long budget = (free + available - 10L) / 2L;
        if (budget <= 2L) {
            return 1L;
        }
        if (budget <= 10L) {
            return Math.min(maxSize, 10);
        }
        return Math.min(budget * 10L, maxSize);
    }

    /**
     * Each has-check returns false when no config is loaded or when the token is null or empty,
     * since TextUtils.isEmpty treats both alike.
     */
    public static boolean hasFirstToken() {
        StrategyConfig config = CacheManager.getInstance().getConfig();
        return config != null && !TextUtils.isEmpty(config.getFirstToken());
    }

    public static boolean hasSecondToken() {
        StrategyConfig config = CacheManager.getInstance().getConfig();
        return config != null && !TextUtils.isEmpty(config.getSecondToken());
    }

    public static boolean hasThirdToken() {
        StrategyConfig config = CacheManager.getInstance().getConfig();
        return config != null && !TextUtils.isEmpty(config.getThirdToken());
    }

    public static boolean hasFourthToken() {
        StrategyConfig config = CacheManager.getInstance().getConfig();
        return config != null && !TextUtils.isEmpty(config.getFourthToken());
    }

    public static boolean hasFifthToken() {
        StrategyConfig config = CacheManager.getInstance().getConfig();
        return config != null && !TextUtils.isEmpty(config.getFifthToken());
    }

    public static boolean hasSixthToken() {
        StrategyConfig config = CacheManager.getInstance().getConfig();
        return config != null && !TextUtils.isEmpty(config.getSixthToken());
    }
}
