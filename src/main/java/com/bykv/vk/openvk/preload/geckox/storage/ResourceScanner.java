/*
 * Prunes cached component resources on disk according to clean configs and records each outcome.
 * Scanning runs on the calling thread and renames each targeted channel or version directory with
 * a suffix, collecting one CleanRecord per rename. A background executor then deletes those
 * targets and writes one row each into StatisticsDatabase. reportStatistics later drains those
 * rows and posts them, with app and device details, to the configured host.
 */
package com.bykv.vk.openvk.preload.geckox.storage;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.SystemClock;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.callback.ComponentCallback;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.Common;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.serialization.ModelSerializerHolder;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.utils.DeviceInfo;
import com.bykv.vk.openvk.preload.geckox.utils.ExecutorHolder;
import com.bykv.vk.openvk.preload.geckox.utils.FileCleaner;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;
import com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils;

import text.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ResourceScanner {
    /**
     * The map is keyed by access key. Each key names a subdirectory of the given root, and keys
     * without such a directory are skipped.
     */
    public static void scanAndCleanComponents(final Context context, Map<String, ComponentModel.CleanConfig> map, File file, ComponentCallback componentCallback) {
        List<CleanRecord> records;
        try {
            if (map == null || map.isEmpty()) {
                return;
            }
            records = new ArrayList<>();
            for (Map.Entry<String, ComponentModel.CleanConfig> entry : map.entrySet()) {
                final String key = entry.getKey();
                final File accessKeyDir = new File(file, key);
                if (accessKeyDir.isDirectory()) {
                    ComponentModel.CleanConfig value = entry.getValue();
                    if (value != null) {
                        if (value.items != null && !value.items.isEmpty()) {
                            List<ComponentModel.CleanItem> items = value.items;
                            // Only the first item for a channel is applied. Later items for the
                            // same channel are ignored, even when they carry another clean type.
                            HashSet handledChannels = new HashSet();
                            for (ComponentModel.CleanItem item : items) {
                                String channel = item.channel;
                                if (!handledChannels.contains(channel)) {
                                    handledChannels.add(channel);
                                    int cleanType = item.cleanType;
                                    List<Long> versions = item.versions;
                                    final File channelDir = new File(accessKeyDir, channel);
                                    if (cleanType != 1) {
                                        if (cleanType != 2) {
                                            // Type 3 drops the whole channel. Its directory is
                                            // renamed and recorded with version 0.
                                            if (cleanType == 3) {
                                                File source = new File(accessKeyDir, channel);
                                                File target = new File(accessKeyDir, channel + StringDecoder.decode(""));
                                                // Renaming takes the directory out of its usual path
                                                // right away, and the slower delete happens later in
                                                // the background. The record is added whatever
                                                // renameTo returns.
                                                source.renameTo(target);
                                                records.add(new CleanRecord(key, channel, cleanType, 0L, target));
                                            }
                                        } else if (versions != null) {
                                            List<Long> existingVersions = FileUtils.getVersions(channelDir);
                                            if (existingVersions != null && !existingVersions.isEmpty()) {
                                                for (Long version : existingVersions) {
                                                    // Type 2 removes each present version strictly below
                                                    // the first listed one. For example, versions [5]
                                                    // with 3, 5 and 7 on disk renames only 3. An empty
                                                    // versions list throws on get(0) and ends the whole
                                                    // scan through the catch below.
                                                    if (versions.get(0).longValue() > version.longValue()) {
                                                        File target = new File(channelDir, version + StringDecoder.decode(""));
                                                        new File(channelDir, String.valueOf(version)).renameTo(target);
                                                        records.add(new CleanRecord(key, channel, cleanType, version.longValue(), target));
                                                    }
                                                }
                                            }
                                        }
                                    } else if (versions != null) {
                                        List<Long> existingVersions = FileUtils.getVersions(channelDir);
                                        if (existingVersions != null && !existingVersions.isEmpty()) {
                                            for (Long version : existingVersions) {
                                                // Type 1 removes exactly the listed versions that
                                                // are present. For example, versions [3, 7] with 3,
                                                // 5 and 7 on disk renames 3 and 7.
                                                if (versions.contains(version)) {
                                                    File target = new File(channelDir, version + StringDecoder.decode(""));
                                                    new File(channelDir, String.valueOf(version)).renameTo(target);
                                                    records.add(new CleanRecord(key, channel, cleanType, version.longValue(), target));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any exception nothing is queued for deletion, though directories renamed
            // before the failure keep their suffixed names.
            records = null;
        }
        if (records == null) {
            return;
        }
        final List<CleanRecord> pendingRecords = records;
        // Deletion is deferred to the shared executor, so the caller only waits for the renames.
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    final List recordList = pendingRecords;
                    if (recordList == null || recordList.isEmpty()) {
                        return;
                    }
                    Iterator it = recordList.iterator();
                    while (it.hasNext()) {
                        final CleanRecord cleanRecord = (CleanRecord) it.next();
                        File target = cleanRecord.file;
                        // The duration covers only the delete call, measured with uptimeMillis,
                        // and is stored with its outcome.
                        long startMillis = SystemClock.uptimeMillis();
                        boolean deleted = FileCleaner.delete(target);
                        long endMillis = SystemClock.uptimeMillis();
                        if (deleted) {
                            // Success stores stats type 200 with error code 0. Failure stores 201
                            // with error code 601 and a message.
                            StatisticsDatabase.getInstance(context).insertRecord(cleanRecord.channel, cleanRecord.name, cleanRecord.type, 200, cleanRecord.version, 0, null, endMillis - startMillis);
                        } else {
                            StatisticsDatabase.getInstance(context).insertRecord(cleanRecord.channel, cleanRecord.name, cleanRecord.type, 201, cleanRecord.version, 601, StringDecoder.decode(""), endMillis - startMillis);
                        }
                    }
                } catch (Exception e) {
                    // An exception here abandons the remaining records of the batch.
                    ErrorLogger.log(StringDecoder.decode(""), "", e);
                }
            }
        });
    }

    /**
     * Holds one pending deletion: the renamed file, the clean type and the version, which is 0 for
     * whole channels. Callers pass the access key first, so the channel field holds the access key
     * and name holds the channel. The worker passes them back in that order to insertRecord's
     * accessKey and channel.
     */
    public static final class CleanRecord {
        public String channel;
        public File file;
        public String name;
        public int type;
        public long version;

        public CleanRecord(String channel, String name, int type, long version, File file) {
            this.channel = channel;
            this.name = name;
            this.type = type;
            this.version = version;
            this.file = file;
        }
    }

    /**
     * Blocks the calling thread for the database read and the network post.
     */
    public static void reportStatistics(GeckoConfig geckoConfig) {
        if (!geckoConfig.statisticsEnabled) {
            return;
        }
        // This setup and the poll run outside the try, so an exception here reaches the caller.
        Common common = new Common(geckoConfig.appId.longValue(), geckoConfig.appVersion, geckoConfig.deviceId, NetworkUtils.getNetworkType(geckoConfig.context), DeviceInfo.get(geckoConfig.context), geckoConfig.region, geckoConfig.userId);
        StatisticModel statisticModel = new StatisticModel();
        statisticModel.common = common;
        // Polling also deletes the rows, so statistics lost in a failed post below are not kept
        // for a retry.
        statisticModel.packages.addAll(StatisticsDatabase.getInstance(geckoConfig.context).pollPackageStatistics());
        if (statisticModel.packages.isEmpty()) {
            return;
        }
        String url = new StringBuilder(StringDecoder.decode("")).append(geckoConfig.host).append(StringDecoder.decode("")).toString();
        try {
            String body = ModelSerializerHolder.getInstance().serializer.serialize(statisticModel);
            Response response = geckoConfig.networkImpl.doPost(url, body);
            // A non-200 status, or a nonzero integer under the decoded key in the response JSON,
            // becomes an exception that the catch only prints.
            if (response.code != 200) {
                throw new NetworkErrorException(new StringBuilder(StringDecoder.decode("")).append(response.code).append(StringDecoder.decode("")).append(url).toString());
            }
            if (new JSONObject(response.body).getInt(StringDecoder.decode("")) != 0) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
