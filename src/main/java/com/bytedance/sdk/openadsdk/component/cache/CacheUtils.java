/*
 * Resolves cache files and directories for the SDK, deletes or clears them while swallowing any
 * failure, and adds app version, environment and per-ad-type cache settings to an ad JSON object.
 * File locations come from one of two sources: the root of the first cache directory from
 * CacheDirFactory, or the directory name held by CacheDirManager. That name is passed through
 * FileUtils together with the current multi-process flag, so the path follows the process layout.
 * The user-cache helpers read their context from AdSdkManager.
 */
package com.bytedance.sdk.openadsdk.component.cache;

import android.content.Context;

import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.component.CacheDirManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.utils.StorageUtils;

import text.StringDecoder;

import java.io.File;

import org.json.JSONObject;

public class CacheUtils {
    /**
     * Joins the root directory of cache directory index 0 and the name by plain string
     * concatenation; the file is neither created nor checked for existence.
     */
    public static File getCacheFile(String fileName) {
        return new File(CacheDirFactory.getICacheDir(0).getRootDir() + File.separator + fileName);
    }
    
    /**
     * Takes the directory name chosen by CacheDirManager and goes through resolveCacheFile, so the
     * result follows the same multi-process layout as getCachePath.
     */
    public static File getUserCacheFile(String fileName) {
        String cacheName = CacheDirManager.getInstance(AdSdkManager.getContext()).getCacheDirName();
        return resolveCacheFile(AdSdkManager.getContext(), cacheName, fileName);
    }

    public static String getCacheName() {
        return StorageUtils.getCachePath();
    }

    public static File resolveCacheFile(Context context, String cacheName, String fileName) {
        return FileUtils.getFile(context, MultiProcessUtils.isMultiProcess(), cacheName, fileName);
    }

    /**
     * Null is ignored and any error thrown while deleting is swallowed, so callers get no signal
     * whether the file is really gone.
     */
    public static void deleteFile(File file) {
        if (file == null) {
            return;
        }
        try {
            FileUtils.deleteFile(file);
        } catch (Throwable e) {
        }
    }

    public static String getCachePath() {
        File file = FileUtils.getDir(AdSdkManager.getContext(), MultiProcessUtils.isMultiProcess(),
                CacheDirManager.getInstance(AdSdkManager.getContext()).getCacheDirName());
        return file.getAbsolutePath();
    }

    public static void clearCache(Context context) {
        try {
            CacheDirManager.getInstance(context).clear();
        } catch (Throwable e) {
        }
    }

    /**
     * The nested object under the first decoded key must already exist, or getJSONObject throws
     * and the method only logs. A new object holding the app version and the environment, turned
     * into a string by concatenation, is then put into it. The cache config for adType is added
     * only when that entry is absent, so an existing one is kept.
     */
    public static void attachCacheInfo(JSONObject adObj, int adType) {
        try {
            String adAppVersion = ConfigManager.getInstance().getAppVersion();
            int appEnv = ConfigManager.getInstance().getAppEnv();
            JSONObject mAdObj = adObj.getJSONObject(StringDecoder.decode(""));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), adAppVersion);
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode("") + appEnv);
            mAdObj.put(StringDecoder.decode(""), jsonObject);

            if (mAdObj.optJSONObject(StringDecoder.decode("")) == null) {
                JSONObject cacheJson = new JSONObject();
                cacheJson.put(StringDecoder.decode(""), AdSdkManager.getSettings().getCacheConfig(String.valueOf(adType)));
                mAdObj.put(StringDecoder.decode(""), cacheJson);
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
    }

    /**
     * Returns how far targetPosition lies past the ad's skip offset; a target of 10 with an offset
     * of 3 gives 7, and a target below the offset gives a negative result.
     */
    public static int calcDelta(AdModel ad, int targetPosition) {
        int skipOffset = ad.getSkipOffset();
        return targetPosition - skipOffset;
    }
}
