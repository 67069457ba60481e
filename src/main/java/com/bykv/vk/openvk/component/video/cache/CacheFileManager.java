/*
 * Manages a video cache split into four directories under one root, and trims it. Each directory
 * getter builds its path from rootDir the first time it is asked, creates the folder if it is
 * missing and remembers the path. trimCache lists the four folders, each with its own limit from
 * VideoConfig. For any folder at or over its limit, it collects the paths in use by open data
 * sources and running download tasks, then calls deleteStaleFiles to keep the newest files and
 * remove older ones that are not in use. getCacheSize and isCached answer questions about one
 * video from the model's key pair.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheDirectoryProvider;
import com.bykv.vk.openvk.component.video.api.cache.CacheFileGroup;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.cache2.CacheDownloadTask;
import com.bykv.vk.openvk.component.video.cache2.TaskRegistry;
import com.bykv.vk.openvk.component.video.media.CacheMediaDataSource;
import com.bykv.vk.openvk.component.video.util.CacheFileUtils;
import com.bykv.vk.openvk.component.video.a.VideoConfig;
import text.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 缓存文件管理器
 * 负责管理视频缓存目录、临时文件目录、视频文件目录和预加载目录
 * 提供缓存文件的检查、大小获取和清理功能
 */
public class CacheFileManager implements CacheDirectoryProvider {

    /**
     * 缓存目录名
     */
    public String cacheDirName = StringDecoder.decode("");
    /**
     * 临时文件目录名
     */
    public String tempDirName = StringDecoder.decode("");
    /**
     * 视频文件目录名
     */
    public String videoDirName = StringDecoder.decode("");
    /**
     * 预加载目录名
     */
    public String preloadDirName = StringDecoder.decode("");
    /**
     * 根目录路径
     */
    public String rootDir = null;
    /**
     * 缓存完整路径
     */
    public String cacheDirPath = null;
    /**
     * 临时文件完整路径
     */
    public String tempDirPath = null;

    /**
     * 视频文件完整路径
     */
    public String videoDirPath = null;

    /**
     * 预加载目录完整路径
     */
    public String preloadDirPath = null;

    /**
     * Lists the four directories in the order cache, video, temp and preload, and pairs each
     * listing with its own limit from VideoConfig. Calling the getters here also creates any
     * missing folder. listFiles may return null, and trimCache skips such a group.
     */
    private List<CacheFileGroup> listCacheGroups() {
        List<CacheFileGroup> res = new ArrayList<>();
        final File[] files = new File(getCacheDir()).listFiles();
        res.add(new CacheFileGroup(files, VideoConfig.getMaxBuffers()));
        final File[] files2 = new File(getVideoDir()).listFiles();
        res.add(new CacheFileGroup(files2, VideoConfig.getMaxRetries()));
        final File[] files3 = new File(getTempDir()).listFiles();
        res.add(new CacheFileGroup(files3, VideoConfig.getMaxSockets()));
        final File[] files4 = new File(getPreloadDir()).listFiles();
        res.add(new CacheFileGroup(files4, VideoConfig.getMaxCache()));
        return res;
    }

    /**
     * Builds the set of absolute paths that trimming must keep: both the temp file and the final
     * file of each model held by a live CacheMediaDataSource or by a registered CacheDownloadTask.
     * Entries that are null or have no model are skipped.
     */
    private Set<String> collectInUsePaths() {
        Set<String> inUsePaths = new HashSet<>();
        Collection<CacheMediaDataSource> sources = CacheMediaDataSource.instances.values();
        for (CacheMediaDataSource src : sources) {
            if (src == null || src.getConfig() == null)
                continue;
            VideoModel cfg = src.getConfig();
            inUsePaths.add(CacheFileUtils.getTempFile(cfg.getKey(), cfg.getCacheKey()).getAbsolutePath());
            inUsePaths.add(CacheFileUtils.getFile(cfg.getKey(), cfg.getCacheKey()).getAbsolutePath());
        }
        Collection<CacheDownloadTask> jobs = TaskRegistry.tasks.values();
        for (CacheDownloadTask job : jobs) {
            if (job == null || job.getRequest() == null)
                continue;
            VideoModel cfg = job.getRequest();
            inUsePaths.add(CacheFileUtils.getTempFile(cfg.getKey(), cfg.getCacheKey()).getAbsolutePath());
            inUsePaths.add(CacheFileUtils.getFile(cfg.getKey(), cfg.getCacheKey()).getAbsolutePath());
        }
        return inUsePaths;
    }

    /**
     * 设置根目录路径
     *
     * @param rootDir 根目录路径
     */
    @Override
    public void setRootDir(String rootDir) {
        // Must be called before the first directory getter. Each getter computes its path once and
        // keeps it, so changing the root later does not move directories that were already
        // resolved.
        this.rootDir = rootDir;
    }

    /**
     * 获取视频文件目录路径
     *
     * @return 视频文件目录路径
     */
    @Override
    public String getVideoDir() {
        // A null path means it has not been resolved yet. Once it is set, the stored path is
        // returned without checking that the folder still exists.
        if (videoDirPath == null) {
            videoDirPath = rootDir + File.separator + videoDirName;
            File cacheFile = new File(videoDirPath);
            if (!cacheFile.exists())
                cacheFile.mkdirs();
        }
        return videoDirPath;
    }

    /**
     * 获取预加载目录路径
     *
     * @return 预加载目录路径
     */
    @Override
    public String getPreloadDir() {
        if (preloadDirPath == null) {
            preloadDirPath = rootDir + File.separator + preloadDirName;
            File preloadFile = new File(preloadDirPath);
            if (!preloadFile.exists())
                preloadFile.mkdirs();
        }
        return preloadDirPath;
    }

    /**
     * 清理缓存文件
     * 删除超出保留数量的旧文件，正在使用的文件保留
     */
    @Override
    public synchronized void trimCache() {
        VideoLogger.logInfo(StringDecoder.decode(""));
        VideoLogger.logInfo(rootDir);
        List<CacheFileGroup> groups = listCacheGroups();
        // Trimming only runs on API 23 and above; on older versions the method only logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Set<String> inUsePaths = null;
            for (CacheFileGroup grp : groups) {
                File[] items = grp.getFiles();
                // A group is trimmed only when its file count reaches its limit. With a limit of
                // 10, nine files are left alone, while ten files start a trimming pass.
                if (items == null || items.length < grp.getLimit())
                    continue;
                // The in-use set is built at most once per call, and only if some group needs
                // trimming.
                if (inUsePaths == null)
                    inUsePaths = collectInUsePaths();
                // Keeps two fewer files than the limit. With a limit of 10 and 12 files, the
                // newest 8 are kept and the other 4 are candidates for deletion. Limits below 2
                // are clamped, so zero files are kept.
                int offset = grp.getLimit() - 2;
                if (offset < 0)
                    offset = 0;
                deleteStaleFiles(grp.getFiles(), offset, inUsePaths);
            }
        }
    }

    /**
     * 获取临时文件目录路径
     *
     * @return 临时文件目录路径，如果不存在则创建
     */
    public String getTempDir() {
        if (tempDirPath == null) {
            tempDirPath = rootDir + File.separator + tempDirName;
            File tempFile = new File(tempDirPath);
            if (!tempFile.exists())
                tempFile.mkdirs();
        }
        return tempDirPath;
    }

    /**
     * 获取缓存目录路径
     *
     * @return 缓存目录路径，如果不存在则创建
     */
    @Override
    public String getCacheDir() {
        if (cacheDirPath == null) {
            cacheDirPath = rootDir + File.separator + cacheDirName;
            File cacheFile = new File(cacheDirPath);
            if (!cacheFile.exists())
                cacheFile.mkdirs();
        }
        return cacheDirPath;
    }

    /**
     * 获取指定视频的缓存大小
     *
     * @param config 视频配置模型
     * @return 缓存大小（字节），参数为空时返回0
     */
    @Override
    public long getCacheSize(VideoModel config) {
        // If the key or the cache key is empty, this returns 0 without looking anything up.
        if (TextUtils.isEmpty(config.getKey()) || TextUtils.isEmpty(config.getCacheKey()))
            return 0;
        return CacheFileUtils.getCachedLength(config.getKey(), config.getCacheKey());
    }

    /**
     * 检查指定视频是否已缓存
     *
     * @param config 视频配置模型
     * @return true表示已缓存，false表示未缓存
     */
    @Override
    public boolean isCached(VideoModel config) {
        if (TextUtils.isEmpty(config.getKey()) || TextUtils.isEmpty(config.getCacheKey()))
            return false;
        // Checks a File whose parent path is the key and whose name is the cache key.
        return new File(config.getKey(), config.getCacheKey()).exists();
    }

    /**
     * 按修改时间从新到旧排序，保留前 remain 个文件，删除其余未被保护的文件
     */
    public static void deleteStaleFiles(File[] list, int remain, java.util.Set<String> protect) {
        // A negative remain does nothing, and so does a list with no more than remain entries.
        if (remain < 0)
            return;
        try {
            if (list == null || list.length <= remain) {
                return;
            }
            // Arrays.asList is backed by the given array, so sorting the list also reorders the
            // caller's array.
            List<File> sortList = Arrays.asList(list);
            Comparator<File> cmp = new Comparator<File>() {
                public int compareByModified(File a, File b) {
                    // Subtracting a's time from b's puts the newest file first: if b was modified
                    // later, the delta is positive and a sorts after b.
                    long delta = b.lastModified() - a.lastModified();
                    if (delta == 0) {
                        return 0;
                    }
                    return delta < 0 ? -1 : 1;
                }

                @Override
                public int compare(File object1, File object2) {
                    return compareByModified(object1, object2);
                }
            };
            Collections.sort(sortList, cmp);
            int labor = remain;
            // Walks from index remain to the end, which covers the older files. With remain 8 and
            // 12 files, indices 8 to 11 are the candidates.
            while (labor < sortList.size()) {
                File target = sortList.get(labor);
                // A file is deleted only when a protect set is given and that set does not contain
                // the file's absolute path; when the set is null, nothing is deleted.
                if (protect != null && !protect.contains(target.getAbsolutePath())) {
                    sortList.get(labor).delete();
                }
                labor++;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
