/*
 * Tracks request outcomes for one monitor id and decides when to refetch its rule configuration
 * and when to route a host to a replacement. onResponse and onFailure count failed or error
 * requests along with the distinct paths and resolved IPs involved; when FetchConfig thresholds
 * are all met, a message is posted to a main-looper Handler whose refreshCache calls the fetcher,
 * subject to a minimum interval. A two-part response header, persisted in SharedPreferences, can
 * also force a randomly delayed refresh. rewriteUrl swaps a configured host for its mapped host
 * unless that mapped host has three or more recorded error hits. init must run first, since it
 * sets context, settings and cacheStore.
 */
package com.bytedance.sdk.component.cache4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.http.client.NetworkResponse;
import com.bytedance.sdk.component.http.client.Request;
import com.bytedance.sdk.component.network.util.Logger;
import com.bytedance.sdk.component.network.util.NetworkUtils;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import text.StringDecoder;

/**
 * 监听请求发送情况
 */
public class RequestMonitor {

    /**
     * Obtained from CacheManager in init, so it stays null until then, which is why the
     * interceptor checks it before syncing.
     */
    public ConfigFetcher cacheStore;
    public int monitorId;
    public RequestConfig listener;
    public boolean enabled;
    /**
     * elapsedRealtime in ms of the last fetch started by refreshCache; starting at 0 lets the
     * first non-forced refresh run once uptime exceeds the interval.
     */
    public long lastRefreshTime = 0L;
    public boolean initialized = false;

    public Context context;

    public ConfigManager settings;

    /**
     * Last accepted header values; the timestamp only grows, because applyRemoteVersion drops any
     * value not newer. The default matches the fallback used in loadPrefs.
     */
    public int remoteVersion = 0;
    public long remoteTimestamp = 19700101000L;

    //统计问题请求数
    public int failureCount = 0;
    /**
     * Keys are distinct paths and IPs seen in failures, values always 0: only the map sizes are
     * compared to thresholds.
     */
    public HashMap<String, Integer> failedPaths = new HashMap<>();
    public HashMap<String, Integer> failedIps = new HashMap<>();

    //统计问题放置请求数
    public int blockCount = 0;
    /**
     * Same bookkeeping for counted error response codes, compared against a separate set of
     * thresholds in onResponse.
     */
    public HashMap<String, Integer> blockedPaths = new HashMap<>();
    public HashMap<String, Integer> blockedIps = new HashMap<>();

    /**
     * Replaced by init's background flag; while false, onResponse, onFailure and
     * applyRemoteVersion return at once.
     */
    public boolean active = true;

    /**
     * Keyed by replacement hosts (values of the allowed-hosts map); counts errors and failures, is
     * set to 0 on a success, and 3 or more makes isHostBlocked true.
     */
    public Map<String, Integer> hostHits = new HashMap<>();


    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setListener(RequestConfig config) {
        this.listener = config;
    }

    // message 10000 triggers a config refresh, arg1 != 0 forces it
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with other what values are ignored; only scheduleRefresh posts here.
            if (msg.what == 10000) {
                boolean force = msg.arg1 == 0 ? false : true;
                refreshCache(force);
            }
        }
    };

    /**
     * Runs once under the lock; later calls with another context or flag change nothing. Stored
     * version and timestamp are loaded only when background is true, otherwise they keep their
     * defaults.
     */
    public synchronized void init(Context context, boolean background) {
        if (!initialized) {
            this.context = context;
            this.active = background;
            settings = new ConfigManager(context, background, monitorId);
            if (background) {
                loadPrefs();
            }
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + background + StringDecoder.decode("") + this.remoteVersion + StringDecoder.decode("") + this.remoteTimestamp);
            cacheStore = CacheManager.getInstance().getFetcher(monitorId, this.context);
            initialized = true;
        }
    }

    private void loadPrefs() {
        SharedPreferences sp = context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        this.remoteVersion = sp.getInt(StringDecoder.decode(""), 0);
        this.remoteTimestamp = sp.getLong(StringDecoder.decode(""), 19700101000L);
    }

    /**
     * A non-forced call fetches only after maxSize seconds since the last fetch. Example: maxSize
     * 60, last fetch at 100000 ms, now 150000: 100000 + 60000 > 150000, so it is skipped; at
     * 160000 it runs.
     */
    private void refreshCache(boolean force) {
        FetchConfig ruleConfig = this.getRuleConfig();
        if (ruleConfig == null) {
            return;
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + force);
        long curTime = SystemClock.elapsedRealtime();
        if (force || lastRefreshTime + ruleConfig.maxSize * 1000L <= curTime) {
            lastRefreshTime = curTime;
            CacheManager.getInstance().getFetcher(monitorId, context).fetchConfig();
        } else {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * At most one refresh message is pending; while one is queued, a new request, forced or not,
     * is dropped. A delay of 0 or less posts without delay.
     */
    private void scheduleRefresh(boolean force, long l) {
        if (handler.hasMessages(10000)) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = 10000;
        msg.arg1 = force ? 1 : 0;
        if (l > 0L) {
            handler.sendMessageDelayed(msg, l);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * Reads a header split into exactly two parts, an int version and a long timestamp. If parsing
     * fails both stay 0, and a timestamp of 0 is never newer than the stored one, so nothing
     * changes.
     */
    private void applyRemoteVersion(NetworkResponse response, String host) {
        if (response == null) {
            return;
        }
        if (!active) {
            return;
        }
        String tag = response.header(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(tag)) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return;
        }
        String[] values = tag.split(StringDecoder.decode(""));
        if (values == null || values.length != 2) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return;
        }
        int version = 0;
        long timestamp = 0;
        try {
            version = Integer.parseInt(values[0]);
            timestamp = Long.parseLong(values[1]);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.remoteVersion + StringDecoder.decode("") + this.remoteTimestamp + StringDecoder.decode("") + version + StringDecoder.decode("") + timestamp + " " + host);
        // Only a strictly newer timestamp is accepted and written to memory and to this monitor's
        // prefs file.
        if (timestamp <= this.remoteTimestamp) {
            return;
        }
        this.remoteVersion = version;
        this.remoteTimestamp = timestamp;
        SharedPreferences sp = context.getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
        sp.edit().putInt(StringDecoder.decode(""), version).putLong(StringDecoder.decode(""), timestamp).apply();
        // Version 10000 asks for a forced refresh after a random delay below the config's ttl.
        if (this.remoteVersion == 10000) {
            FetchConfig fetchConfig = this.getRuleConfig();
            if (fetchConfig == null) {
                return;
            }
            Random random = new Random(System.currentTimeMillis());
            long timeBound = 0L;
            int maxDelaySeconds = fetchConfig.ttl;
            // Whole seconds only: ttl 30 gives a delay from 0 to 29000 ms; ttl 0 or less gives no
            // delay.
            if (maxDelaySeconds > 0) {
                timeBound = random.nextInt(maxDelaySeconds) * 1000L;
            }
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + timeBound + " " + host);
            scheduleRefresh(true, timeBound);
        }
    }

    private void resetCounters() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        this.failureCount = 0;
        this.failedPaths.clear();
        this.failedIps.clear();
        this.blockCount = 0;
        this.blockedPaths.clear();
        this.blockedIps.clear();
    }

    /**
     * DNS lookup of the URL host; any exception leaves the empty string. onResponse skips requests
     * with an empty IP, while onFailure records the empty string as one IP key.
     */
    private String resolveIp(Request request) {
        String ip = "";
        if (request != null && request.url() != null && request.url().toUrl() != null) {
            try {
                ip = InetAddress.getByName(request.url().toUrl().getHost()).getHostAddress();
            } catch (Exception e) {
            }
        }
        return ip;
    }

    /**
     * 2xx and 3xx codes count as success.
     */
    private boolean isSuccessCode(int response) {
        return (response >= 200 && response < 400);
    }

    /**
     * A true result means onResponse does not count the code: codes outside 100–999, or whose
     * decimal text appears anywhere in the config tag. Example: tag containing "502" excludes 502
     * from counting.
     */
    private boolean isCodeBlocked(int response) {
        if (response < 100 || response >= 1000) {
            return true;
        }
        FetchConfig ruleConfig = this.getRuleConfig();
        if (ruleConfig != null && !TextUtils.isEmpty(ruleConfig.tag)) {
            if (ruleConfig.tag.contains("" + response)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignored when inactive, offline, the URL cannot be parsed, the protocol is not one of the two
     * accepted, or the IP is unresolved. Example: timeout 3, threadCount 2, sampleRate 1; errors
     * on /a, /b, /a from one IP reach count 3, 2 paths and 1 IP, so a refresh is scheduled and the
     * counters cleared.
     */
    public synchronized void onResponse(Request request, NetworkResponse response) {
        if (request == null || response == null) {
            return;
        }
        if (!active) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }
        URL uri = null;
        try {
            uri = request.url().toUrl();
        } catch (Exception e) {
        }
        if (uri == null) {
            return;
        }
        final String protocol = uri.getProtocol();
        String host = uri.getHost();
        String path = uri.getPath();
        String ip = resolveIp(request);
        int code = response.code();
        if (!StringDecoder.decode("").equals(protocol) && !StringDecoder.decode("").equals(protocol)) {
            return;
        }
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip + StringDecoder.decode("") + code);
        FetchConfig ruleConfig = this.getRuleConfig();
        // The remote version is checked only when the config enables reporting, before the
        // counting below.
        if (ruleConfig != null && ruleConfig.reportEnabled) {
            applyRemoteVersion(response, host);
        }
        if (ruleConfig == null) {
            return;
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip + StringDecoder.decode("") + code + " " + failureCount + StringDecoder.decode("") + failedPaths.size() + StringDecoder.decode("") + failedIps.size() + " " + blockCount + StringDecoder.decode("") + this.blockedPaths.size() + StringDecoder.decode("") + this.blockedIps.size());
        // Codes of 0 or less change neither the counters nor the host hits.
        if (code > 0) {
            if (isSuccessCode(code)) {
                // Any success clears both failure and error counters, so thresholds count errors
                // since the last success.
                if (this.failureCount > 0 || this.blockCount > 0) {
                    resetCounters();
                }
                resetHostHit(host);
            } else if (!isCodeBlocked(code)) {
                this.blockCount++;
                blockedPaths.put(path, 0);
                blockedIps.put(ip, 0);
                if (this.blockCount >= ruleConfig.timeout) {
                    if (this.blockedPaths.size() >= ruleConfig.threadCount) {
                        if (this.blockedIps.size() >= ruleConfig.sampleRate) {
                            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip + StringDecoder.decode("") + code);
                            scheduleRefresh(false, 0L);
                            resetCounters();
                        }
                    }
                }
                // The host hit is counted for each counted error, whether or not a refresh was
                // triggered.
                countHostHit(host);
            }
        }
    }

    /**
     * Same gating as onResponse minus the IP check; every failure counts, against maxRetry,
     * minInterval and batchSize. Example: maxRetry 2, minInterval 1, batchSize 1: two failures on
     * one path and IP trigger a refresh.
     */
    public synchronized void onFailure(Request request, Exception e) {
        if (request == null) {
            return;
        }
        if (request.url() == null) {
            return;
        }
        if (e == null) {
            return;
        }
        if (!active) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }
        URL uri = null;
        try {
            uri = request.url().toUrl();
        } catch (Exception exception) {
        }
        if (uri == null) {
            return;
        }
        final String protocol = uri.getProtocol();
        String host = uri.getHost();
        String path = uri.getPath();
        String ip = resolveIp(request);
        if (!StringDecoder.decode("").equals(protocol) && !StringDecoder.decode("").equals(protocol)) {
            return;
        }
        FetchConfig ruleConfig = this.getRuleConfig();
        if (ruleConfig == null) {
            return;
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip + StringDecoder.decode("") + failureCount + StringDecoder.decode("") + failedPaths.size() + StringDecoder.decode("") + this.failedIps.size() + " " + blockCount + StringDecoder.decode("") + blockedPaths.size() + StringDecoder.decode("") + blockedIps.size());
        this.failureCount++;
        failedPaths.put(path, 0);
        failedIps.put(ip, 0);
        if (this.failureCount >= ruleConfig.maxRetry) {
            if (this.failedPaths.size() >= ruleConfig.minInterval) {
                if (this.failedIps.size() >= ruleConfig.batchSize) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + protocol + StringDecoder.decode("") + host + StringDecoder.decode("") + ip);
                    scheduleRefresh(false, 0);
                    resetCounters();
                }
            }
        }
        countHostHit(host);
    }

    public ConfigManager getSettings() {
        return this.settings;
    }

    /**
     * Returns the URL unchanged unless it lacks the three checked substrings, parses with an
     * accepted protocol and host, the host is a key of the allowed-hosts map with a non-empty
     * replacement, and that replacement is not blocked.
     */
    public String rewriteUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains(StringDecoder.decode(""))) {
            return url;
        }
        if (url.contains(StringDecoder.decode(""))) {
            return url;
        }
        if (url.contains(StringDecoder.decode(""))) {
            return url;
        }
        String protocol;
        String host;
        protocol = null;
        host = null;
        try {
            URL uri = new URL(url);
            protocol = uri.getProtocol();
            host = uri.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(protocol)) {
            return url;
        }
        if (!StringDecoder.decode("").equals(protocol) && !StringDecoder.decode("").equals(protocol)) {
            return url;
        }
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        if (isHostBlocked(host)) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return url;
        }

        // Keys are original hosts and values their replacement hosts.
        Map<String, String> cfg = getAllowedHosts();
        if (cfg == null || !cfg.containsKey(host)) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return url;
        }


        final String to = cfg.get(host);

        if (TextUtils.isEmpty(to)) {
            return url;
        }

        // swap the configured host in while keeping the protocol and the rest of the url
        String cutNew = url;
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
        // replaceFirst reads from as a regular expression and replaces only the first match; it is
        // applied only when the URL starts with from, so the path and query are kept.
        String from = protocol + StringDecoder.decode("") + host;
        String newHost = protocol + StringDecoder.decode("") + to;
        if (url.startsWith(from)) {
            cutNew = url.replaceFirst(from, newHost);
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + cutNew);
        return cutNew;
    }

    public RequestMonitor() {
    }

    public RequestMonitor(int id) {
        this.monitorId = id;
    }

    public ConfigFetcher getCacheStore() {
        return this.cacheStore;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public RequestConfig getListener() {
        return this.listener;
    }

    /**
     * Clears all counts, so every replacement host is usable again.
     */
    public void clearHostHits() {
        this.hostHits.clear();
    }

    /**
     * One prefs file per monitor id, so monitors never share stored version values.
     */
    public String getSpName() {
        return StringDecoder.decode("") + this.monitorId;
    }

    /**
     * Null before init, since settings is created there; callers treat null as no config.
     */
    public FetchConfig getRuleConfig() {
        if (this.settings != null) {
            return this.settings.getConfig();
        }
        return null;
    }

    public Map<String, String> getAllowedHosts() {
        FetchConfig config = getRuleConfig();
        if (config != null) {
            return config.stringParams;
        }
        return null;
    }

    /**
     * Only hosts present as map values are counted; the first hit stores 1.
     */
    private void countHostHit(String realHost) {
        if (TextUtils.isEmpty(realHost)) {
            return;
        }

        Map<String, String> cfg = getAllowedHosts();
        if (cfg == null) {
            return;
        }

        if (!cfg.containsValue(realHost)) {
            return;
        }

        if (hostHits.get(realHost) == null) {
            hostHits.put(realHost, 1);
        } else {
            int count = hostHits.get(realHost) + 1;
            hostHits.put(realHost, count);
        }
    }

    /**
     * Sets an existing count to 0 rather than removing it; hosts never counted are not added.
     */
    private void resetHostHit(String realHost) {
        if (TextUtils.isEmpty(realHost)) {
            return;
        }

        if (!hostHits.containsKey(realHost)) {
            return;
        }

        hostHits.put(realHost, 0);
    }

    /**
     * Looks up the replacement for the original host; blocked once that replacement has 3 hits.
     * Example: a maps to b and b has 3 hits, so URLs for a are left unchanged.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> cfg = getAllowedHosts();
        if (cfg == null) {
            return false;
        }
        String realHost = cfg.get(host);
        if (TextUtils.isEmpty(realHost)) {
            return false;
        }
        if (hostHits.get(realHost) != null && hostHits.get(realHost) >= 3) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return true;
        }
        return false;
    }
}
