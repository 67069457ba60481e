/*
 * Asks the server which channel packages need an update and gets them ready for the next step.
 * runUpdate takes a map from access key to (channel, local version) pairs. fetchPackages posts the
 * JSON built by buildCheckBody and parses the reply into packages per access key. runUpdate then
 * drops packages whose version is already on disk, locks each remaining channel folder, passes the
 * list on through callback2.proceed, releases the locks and runs ChannelCleaner. The shared
 * statistic field is filled along the way and reported on success and on each failure path.
 * configure must first supply config, custom, channelTargets, processor and groupName.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.callback.ComponentCallback;
import com.bykv.vk.openvk.preload.geckox.cleanup.ChannelCleaner;
import com.bykv.vk.openvk.preload.geckox.storage.ResourceScanner;
import com.bykv.vk.openvk.preload.geckox.utils.FileLock;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.CheckRequestBodyModel;
import com.bykv.vk.openvk.preload.geckox.model.Common;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.net.Response;
import com.bykv.vk.openvk.preload.geckox.serialization.ModelSerializerHolder;
import com.bykv.vk.openvk.preload.geckox.statistic.StatisticReporter;
import com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel;
import com.bykv.vk.openvk.preload.geckox.utils.DeviceInfo;
import com.bykv.vk.openvk.preload.geckox.utils.ExecutorHolder;
import com.bykv.vk.openvk.preload.geckox.utils.FileCleaner;
import com.bykv.vk.openvk.preload.geckox.utils.NetworkUtils;
import com.bykv.vk.openvk.preload.json.JsonConverter;
import com.bykv.vk.openvk.preload.json.reflect.TypeToken;
import com.bykv.vk.openvk.preload.json.stream.JsonReader;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;
import text.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckUpdateTask extends Invocation {
    /**
     * Optional target channel lists per access key, copied into the deployment groups of the
     * request. When it is null or empty, no targets are sent.
     */
    public Map<String, List<CheckRequestBodyModel.TargetChannel>> channelTargets;
    public GeckoConfig config;
    public Map<String, Map<String, Object>> custom;
    public ComponentCallback processor;
    /**
     * One StatisticModel per task instance. buildCheckBody and fetchPackages fill it, and it is
     * reported by runUpdate or just before an exception is thrown.
     */
    public StatisticModel statistic = new StatisticModel();
    public String groupName;

    /**
     * Releases every lock in the list. A release that throws is logged and does not stop the
     * others. A null list does nothing.
     */
    public static void releaseAll(List<Pair<String, FileLock>> list) {
        if (list != null) {
            for (Pair<String, FileLock> pair : list) {
                try {
                    pair.second.release();
                } catch (Exception e) {
                    ErrorLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            }
        }
    }

    /**
     * Creates resRootDir/accessKey/channel for each package and tries to take a file lock inside
     * it. Packages whose folder cannot be made or locked are dropped. The list is rewritten in
     * place so that it holds only the locked packages. Returns (channel, lock) pairs that the
     * caller must release.
     */
    private List<Pair<String, FileLock>> loadPackages(List<UpdatePackage> list) {
        if (list.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList locks = new ArrayList();
        ArrayList lockedPackages = new ArrayList();
        for (UpdatePackage pkg : list) {
            try {
                File file = new File(this.config.resRootDir, pkg.getAccessKey());
                File channelDir = new File(file, pkg.getChannel());
                // A plain file at the channel path would make mkdirs fail, so it is deleted first.
                if (channelDir.isFile()) {
                    FileCleaner.delete(channelDir);
                }
                // mkdirs returns false when the folder already exists, so the isDirectory check
                // covers that case.
                if (channelDir.mkdirs() || channelDir.isDirectory()) {
                    FileLock lock = FileLock.tryLock(channelDir.getAbsolutePath() + File.separator + StringDecoder.decode(""));
                    // A null lock means the lock was not acquired, so the package is not added to
                    // lockedPackages and is skipped.
                    if (lock != null) {
                        locks.add(new Pair(pkg.getChannel(), lock));
                        lockedPackages.add(pkg);
                    } else {
                        ComponentCallback listener = this.processor;
                        pkg.getChannel();
                    }
                } else {
                    ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), channelDir.getAbsolutePath());
                    // This is caught just below, so the package is only logged and skipped.
                    throw new RuntimeException(StringDecoder.decode("") + channelDir.getAbsolutePath());
                }
            } catch (Exception e) {
                ErrorLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                pkg.getChannel();
                ComponentCallback listener = this.processor;
            }
        }
        // The list is filled in place, not replaced, because runUpdate passes this same list to
        // callback2.proceed and then to deleteFiles.
        list.clear();
        list.addAll(lockedPackages);
        return locks;
    }

    @Override
    public final Object invoke(Callback2 callback2, Object obj) throws Throwable {
        return runUpdate(callback2, (Map) obj);
    }

    @Override
    public final void configure(Object... args) {
        super.configure(args);
        this.config = (GeckoConfig) args[0];
        this.custom = (Map) args[1];
        this.channelTargets = (Map) args[2];
        this.processor = (ComponentCallback) args[3];
        this.groupName = (String) args[4];
    }

    /**
     * Builds the request body. It holds common app and device fields from config, a local map of
     * accessKey to channel to localVersion, one deployment group per configured access key, and
     * custom when it is present. The JSON of each section is also stored in statistic. Any
     * serialization failure returns an empty string, which fetchPackages still posts.
     */
    private String buildCheckBody(Map<String, List<Pair<String, Long>>> map) {
        CheckRequestBodyModel checkRequestBodyModel = new CheckRequestBodyModel();
        GeckoConfig geckoConfig = this.config;
        Context context = geckoConfig.context;
        // config.appId must be non-null. It is unboxed here, before the try block, so a null value
        // is not caught by it.
        checkRequestBodyModel.setCommon(new Common(geckoConfig.appId.longValue(), this.config.appVersion, this.config.deviceId, NetworkUtils.getNetworkName(context), DeviceInfo.getAccessType(context), this.config.region, this.config.uid));
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : map.entrySet()) {
            HashMap channels = new HashMap();
            for (Pair pair : (List<Pair>) entry.getValue()) {
                CheckRequestBodyModel.LocalChannel localChannel = new CheckRequestBodyModel.LocalChannel();
                localChannel.localVersion = (Long) pair.second;
                channels.put(pair.first, localChannel);
            }
            hashMap.put(entry.getKey(), channels);
        }
        try {
            JsonConverter json = ModelSerializerHolder.getInstance().jsonConverter;
            this.statistic.localJson = json.toJson(hashMap);
            checkRequestBodyModel.setLocal(hashMap);
            Map<String, Object> deployments = new HashMap<>();
            // Every configured access key gets a group, even one with no targets. For example,
            // accessKeys [a, b] with targets only for a give two groups, and only a's group
            // carries targetChannels.
            for (String group : this.config.accessKeys) {
                CheckRequestBodyModel.Group groupModel = new CheckRequestBodyModel.Group();
                groupModel.groupName = this.groupName;
                if (!(this.channelTargets == null || this.channelTargets.isEmpty())) {
                    List<CheckRequestBodyModel.TargetChannel> list = this.channelTargets.get(group);
                    if (!(list == null || list.isEmpty())) {
                        // The targets are copied into a new list, so the request model does not
                        // share the list held in channelTargets.
                        groupModel.targetChannels = new ArrayList<>();
                        groupModel.targetChannels.addAll(list);
                    }
                }
                deployments.put(group, groupModel);
            }
            this.statistic.deploymentsJson = json.toJson(deployments);
            checkRequestBodyModel.setDeployments(deployments);
            if (this.custom != null) {
                this.statistic.customJson = json.toJson(this.custom);
                checkRequestBodyModel.setCustom(this.custom);
            }
            return json.toJson(checkRequestBodyModel);
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Runs the steps in order: fetch, report, prune versions already on disk, flatten, lock and
     * proceed, release, clean.
     */
    private Object runUpdate(Callback2<List<UpdatePackage>> callback2, Map<String, List<Pair<String, Long>>> map) throws Throwable {
        ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), map);
        Map<String, List<UpdatePackage>> fetchPackages = fetchPackages(map);
        // This report covers a successful fetch. The failure paths inside fetchPackages report
        // before they throw.
        StatisticReporter.report(this.config, this.statistic);
        for (Map.Entry<String, List<UpdatePackage>> entry : fetchPackages.entrySet()) {
            Iterator<UpdatePackage> it = entry.getValue().iterator();
            while (it.hasNext()) {
                UpdatePackage updatePackage = it.next();
                long localVersion = updatePackage.getLocalVersion();
                long version = updatePackage.getVersion();
                // Only a server version lower than the local one starts the folder check. For
                // example, with local 5 and server 3, version folders 4 and 5 are moved aside and
                // deleted. If a folder named 3 exists, the package is removed because that version
                // is already on disk. Folders whose names are not numbers are skipped.
                if (version < localVersion) {
                    ErrorLogger.debug(StringDecoder.decode(""), updatePackage.getChannel(), StringDecoder.decode(""), Long.valueOf(localVersion), StringDecoder.decode(""), Long.valueOf(version));
                    File[] listFiles = new File(this.config.resRootDir, updatePackage.getAccessKey() + File.separator + updatePackage.getChannel()).listFiles(new FileFilter() {
                        public final boolean accept(File file) {
                            return file.isDirectory();
                        }
                    });
                    if (listFiles != null && listFiles.length != 0) {
                        for (File file : listFiles) {
                            long dirVersion;
                            try {
                                dirVersion = Long.parseLong(file.getName());
                            } catch (Exception unused) {
                                continue;
                            }
                            if (dirVersion > version) {
                                // newer than the server version: move aside and delete in the background
                                final File renamed = new File(file.getParent(), file.getName() + StringDecoder.decode(""));
                                // The folder is renamed first, which takes it off its numeric
                                // version name at once. The slower delete then runs on the
                                // background executor.
                                file.renameTo(renamed);
                                ExecutorHolder.getExecutor().execute(new Runnable() {
                                    public final void run() {
                                        FileCleaner.delete(renamed);
                                    }
                                });
                            } else if (dirVersion == version) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        }
        // Packages of all access keys are flattened into one list, in the order the map iterates
        // them.
        ArrayList<UpdatePackage> arrayList = new ArrayList<>();
        for (Map.Entry<String, List<UpdatePackage>> value : fetchPackages.entrySet()) {
            arrayList.addAll(value.getValue());
        }
        Object result = null;
        List<Pair<String, FileLock>> locks = null;
        try {
            // Errors from locking or from the downstream steps are logged, not rethrown, so result
            // stays null in that case. The finally block releases any locks that were taken.
            locks = loadPackages(arrayList);
            result = callback2.proceed(arrayList);
        } catch (Throwable th) {
            ErrorLogger.error(StringDecoder.decode(""), StringDecoder.decode(""), th);
        } finally {
            releaseAll(locks);
            ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Runs after the locks are released, for the packages left in arrayList (the locked ones),
        // whether proceed succeeded or not.
        deleteFiles(arrayList);
        return result;
    }

    private void deleteFiles(List<UpdatePackage> list) {
        if (!list.isEmpty()) {
            for (UpdatePackage pkg : list) {
                ChannelCleaner.clean(new File(new File(this.config.resRootDir, pkg.getAccessKey()), pkg.getChannel()).getAbsolutePath());
            }
        }
    }

    /**
     * Posts the body to a URL built around config.host and returns the server's packages grouped
     * by access key. Request failures and non-200 codes become NetworkException, an unreadable
     * body becomes ParseException, and a bad status or missing data becomes ServerException. Each
     * of these is preceded by a statistics report.
     */
    private Map<String, List<UpdatePackage>> fetchPackages(Map<String, List<Pair<String, Long>>> map) throws Exception {
        String buildCheckBody = buildCheckBody(map);
        String str = StringDecoder.decode("") + this.config.host + StringDecoder.decode("");
        String body;
        try {
            this.statistic.accessType = DeviceInfo.getAccessType(this.config.context);
            Response doPost = this.config.networkImpl.doPost(str, buildCheckBody);
            this.statistic.httpCode = doPost.code;
            this.statistic.errorMsg = doPost.msg;
            Map<String, String> headers = doPost.headers;
            String headerValue = "";
            if (headers != null && !headers.isEmpty()) {
                // first non-empty value among three header keys
                String candidate = headers.get(StringDecoder.decode(""));
                if (TextUtils.isEmpty(candidate)) {
                    candidate = headers.get(StringDecoder.decode(""));
                }
                if (TextUtils.isEmpty(candidate)) {
                    candidate = headers.get(StringDecoder.decode(""));
                }
                if (!TextUtils.isEmpty(candidate)) {
                    headerValue = candidate;
                }
            }
            // Set to an empty string when there is no header map or none of the three keys has a
            // value.
            this.statistic.responseHeader = headerValue;
            if (doPost.code != 200) {
                // Thrown inside the try block, so the catch below wraps it as NetworkException
                // together with the URL.
                throw new NetworkErrorException(StringDecoder.decode("") + doPost.code + StringDecoder.decode("") + str);
            }
            body = doPost.body;
            ErrorLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), body);
        } catch (Exception e) {
            StatisticReporter.report(this.config, this.statistic);
            throw new NetworkException(StringDecoder.decode("") + str + StringDecoder.decode("") + e.getMessage(), e);
        }
        com.bykv.vk.openvk.preload.geckox.model.Response response;
        try {
            Type type = new TypeToken<com.bykv.vk.openvk.preload.geckox.model.Response<ComponentModel>>() {
            }.type;
            JsonConverter json = ModelSerializerHolder.getInstance().jsonConverter;
            Object parsed;
            if (body == null) {
                parsed = null;
            } else {
                JsonReader reader = new JsonReader(new StringReader(body));
                reader.lenient = json.lenient;
                parsed = json.fromJson(reader, type);
                JsonConverter.assertFullConsumption(parsed, reader);
            }
            response = (com.bykv.vk.openvk.preload.geckox.model.Response) parsed;
        } catch (Throwable th) {
            this.statistic.errorMsg = StringDecoder.decode("") + th.getMessage();
            StatisticReporter.report(this.config, this.statistic);
            throw new ParseException(StringDecoder.decode("") + body + StringDecoder.decode("") + th.getMessage(), th);
        }
        int status = response.status;
        // Status 0 with data is processed. Status 2000 reports statistics and returns an empty
        // map. Any other status, or 0 without data, throws ServerException.
        if (status == 0) {
            if (response.data != null) {
                // The universal strategies are applied to the resource root before the packages
                // are read.
                ResourceScanner.scanAndCleanComponents(this.config.context, ((ComponentModel) response.data).getUniversalStrategies(), this.config.resRootDir, this.processor);
                Map<String, List<UpdatePackage>> packages = ((ComponentModel) response.data).getPackages();
                if (packages != null && !packages.isEmpty()) {
                    // Only access keys listed in config are checked and filled in. The returned
                    // map still holds any other keys the server sent, unchanged, with no accessKey
                    // or localVersion set on their packages.
                    for (String accessKey : this.config.accessKeys) {
                        List<UpdatePackage> list = packages.get(accessKey);
                        if (!(list == null || list.isEmpty())) {
                            Iterator<UpdatePackage> pkgIterator = list.iterator();
                            while (pkgIterator.hasNext()) {
                                UpdatePackage pkg = pkgIterator.next();
                                // Channel names come from the response. A package whose channel
                                // resolves outside resRootDir/accessKey is removed, so the later
                                // file work stays inside that folder.
                                if (!isChannelDirInside(accessKey, pkg.getChannel())) {
                                    pkgIterator.remove();
                                    continue;
                                }
                                pkg.setAccessKey(accessKey);
                                // map must contain accessKey, since getLocalVersion iterates the
                                // list without a null check. A channel that is not in the local
                                // list gets version 0.
                                pkg.setLocalVersion(getLocalVersion(map.get(accessKey), pkg.getChannel()));
                            }
                        }
                    }
                    return packages;
                }
                // A success with no packages still reports statistics and returns a new empty map.
                ResourceScanner.reportStatistics(this.config);
                return new HashMap();
            }
            String message = StringDecoder.decode("");
            StatisticModel statisticModel = this.statistic;
            statisticModel.errorMsg = message;
            StatisticReporter.report(this.config, statisticModel);
            throw new ServerException(message);
        }
        if (status == 2000) {
            ResourceScanner.reportStatistics(this.config);
            return new HashMap();
        }
        String message = StringDecoder.decode("") + response.status;
        StatisticModel statisticModel = this.statistic;
        statisticModel.errorMsg = message;
        StatisticReporter.report(this.config, statisticModel);
        throw new ServerException(message);
    }

    /**
     * Canonical paths resolve "..", "." and links. For example, channel "../other" under /res/key
     * becomes /res/other and fails the prefix test. The trailing separator stops /res/key2 from
     * matching /res/key. A channel of "" or "." resolves to the base itself and is also rejected.
     */
    private boolean isChannelDirInside(String accessKey, String channel) {
        if (channel == null) {
            return false;
        }
        try {
            File base = new File(this.config.resRootDir, accessKey).getCanonicalFile();
            File target = new File(base, channel).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Linear search by channel name that returns the first match. It returns 0 when the channel is
     * not listed, the same value LocalVersionTask uses when no version is found.
     */
    public static long getLocalVersion(List<Pair<String, Long>> list, String str) {
        for (Pair pair : list) {
            if (((String) pair.first).equals(str)) {
                return ((Long) pair.second).longValue();
            }
        }
        return 0;
    }

    /**
     * Thrown by fetchPackages when the status is neither 0 nor 2000, or when status 0 comes
     * without data.
     */
    public static final class ServerException extends RuntimeException {
        public ServerException(String str) {
            super(str);
        }
    }

    /**
     * Wraps any failure while deserializing the response; the message includes the raw body.
     */
    public static final class ParseException extends RuntimeException {
        public ParseException(String str, Throwable th) {
            super(str, th);
        }
    }

    /**
     * Wraps any exception from the POST, including a non-200 code; the message includes the
     * request URL.
     */
    public static final class NetworkException extends RuntimeException {
        public NetworkException(String str, Throwable th) {
            super(str, th);
        }
    }
}
