/*
 * Saves templates on a background pool and keeps their stored count bounded, with TemplateDao
 * doing the storage. saveInBackground copies a CacheRecord's fields and queues saveOrUpdate, which
 * runs one call at a time on this object. An entry is stored directly when resource and data are
 * both present; a new id missing either is fetched from its config URL instead. Each store stamps
 * the current time and is followed by trimCache, which drops the oldest entries once the count
 * passes the configured limit. A newer version, or WebResourceCache not being ready, makes
 * ResourceSyncer sync resources.
 */
package com.bytedance.sdk.component.adexpress.cache2;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.CacheHolder;
import com.bytedance.sdk.component.adexpress.store.template.CacheEntry;
import com.bytedance.sdk.component.adexpress.template.CacheRecord;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.net.NetResponse;
import com.bytedance.sdk.component.net.request.NetRequest;
import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 模板缓存管理
 */
public class TemplateManager {
    /**
     * Cleared at the end of each trimCache call that reaches deletion.
     */
    public AtomicBoolean trimming = new AtomicBoolean(false);
    public static volatile TemplateManager instance;

    /**
     * Executes the request synchronously on the calling thread. The response's getContentType text
     * is parsed as JSON only when isFromCache is true; otherwise, or on a parse failure, null is
     * returned.
     */
    private JSONObject fetchConfigJson(String url) {
        if(CacheHolder.getInstance().getConfigCache() == null){
            return null;
        }
        NetRequest request = CacheHolder.getInstance().getConfigCache().newRequest();
        request.setUrl(url);
        NetResponse response = request.execute();
        if (response != null) {
            try {
                if (response.isFromCache() && response.getContentType() != null) {
                    return new JSONObject(response.getContentType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 查找模板名
     */
    public Set<String> findNames(String containsName) {
        // An empty name returns null; otherwise TemplateDao.findKeys decides, and it also returns
        // null when nothing matches.
        if (TextUtils.isEmpty(containsName)) {
            return null;
        }
        return TemplateDao.getInstance().findKeys(containsName);
    }

    public static TemplateManager getInstance() {
        if (instance == null) {
            synchronized (TemplateManager.class) {
                if (instance == null) {
                    instance = new TemplateManager();
                }
            }
        }
        return instance;
    }

    private void trimCache() {
        if(CacheHolder.getInstance().getConfigCache() == null){
            return;
        }
        // A limit of zero or less from the config cache falls back to 100.
        int maxCacheSize = CacheHolder.getInstance().getConfigCache().getMaxCacheCount();
        if (maxCacheSize <= 0) {
            maxCacheSize = 100;
        }
        // Loading all templates also refills TemplateDao's LruCache.
        List<CacheEntry> infos = TemplateDao.getInstance().getAllTemplates();
        // Nothing is deleted while the row count is within the limit; only the limit and the count
        // are logged.
        if (infos == null || infos.isEmpty() || maxCacheSize >= infos.size()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + maxCacheSize +
                    StringDecoder.decode("") + (infos != null ? infos.size() : 0));
            return;
        }
        // 根据更新时间进行从小到大的排序
        TreeMap<Long, CacheEntry> sortMap = new TreeMap<>();
        // Keyed by update time, so iteration goes oldest first; for entries that share a time,
        // only the last one put stays in the map.
        for (CacheEntry item : infos) {
            sortMap.put(item.getUpdateTime(), item);
        }

        Set<String> ids = new HashSet<>();
        // 删除最旧的记录，使剩余数量降到上限的 75%
        int count = (int) (infos.size() - maxCacheSize * 0.75f);
        // Worked example: a limit of 100 and 120 rows gives count 120 - 75 = 45, so the 45 oldest
        // are chosen and 75 remain. The int cast truncates, so a limit of 10 and 15 rows gives 15
        // - 7.5 = 7.5, which becomes 7.
        int index = 0;
        for (Map.Entry<Long, CacheEntry> entry : sortMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            if (index >= count) {
                // 达到清理指标
                break;
            }
            index++;
            long key = entry.getKey();
            CacheEntry info = entry.getValue();
            if (info == null) {
                continue;
            }
            ids.add(info.getId());
        }
        // Goes through the catching wrapper, so a storage failure here is only logged.
        deleteTemplates(ids);
        trimming.set(false);
    }

    public CacheEntry getTemplate(String templateId){
        if(TextUtils.isEmpty(templateId)){
            return null;
        }
        return TemplateDao.getInstance().getTemplate(templateId);
    }

    public void saveInBackground(final CacheRecord record,String bundle){
        // A null record is logged and dropped.
        if(record == null){
            Logger.error(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }
        final String id = record.id;
        final String data = record.data;
        final String configUrl = record.configUrl;
        final String resource = record.resource;
        final String version = record.version;
        // Uses the config cache's default bundle, or an empty bundle when no config cache exists;
        // a non-empty bundle argument takes precedence over both.
        String targetBundle = CacheHolder.getInstance().getConfigCache() != null ? CacheHolder.getInstance().getConfigCache().getDefaultBundle() : "";
        if(!TextUtils.isEmpty(bundle)){
            targetBundle = bundle;
        }
        // An empty id is rejected here, before any work is queued.
        if(TextUtils.isEmpty(id)){
            Logger.error(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }
        final String finalBundle = targetBundle;
        // The fields were copied into finals above, so the task uses the values read at call time.
        ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                TemplateManager.this.saveOrUpdate(id, configUrl, data, resource, version, finalBundle);
            }
        },10);

    }

    private void storeTemplate(String bundle, String id, String data, String configUrl, String resource, String version){
        // The current-time stamp is the order trimCache deletes by, and every save here is
        // followed by a trim.
        CacheEntry template = new CacheEntry().setBundle(bundle).setId(id)
                .setData(data).setConfigUrl(configUrl).setResource(resource).setVersion(version)
                .setUpdateTime(Long.valueOf(System.currentTimeMillis()));
        TemplateDao.getInstance().saveTemplate(template);
        trimCache();
    }
    /**
     * Synchronized on this manager, so the lookup and the store below never interleave with
     * another saveOrUpdate.
     */
    private synchronized void saveOrUpdate(String id, String configUrl, String data, String resource, String version, String bundle){
        // The lookup may be answered by TemplateDao's LruCache or by the database.
        CacheEntry temp = getTemplate(id);
        if(temp != null){// 有缓存，进行更新
            // An existing entry is overwritten only when both resource and data are present;
            // otherwise the method returns here and skips the resource sync check as well.
            if(TextUtils.isEmpty(resource) || TextUtils.isEmpty(data)){
                return;
            }
            storeTemplate(bundle,id,data,configUrl,resource,version);
        }else{// 第一次加载，进行缓存
            // A new id missing resource or data falls back to a fetch from configUrl, and nothing
            // is stored when configUrl is empty.
            if(TextUtils.isEmpty(resource)){
                // 尝试进行一次网络请求，看看能否获取缓存信息
                fetchAndStore(configUrl,bundle,id);
            }else{
                if(TextUtils.isEmpty(data)){
                    // 尝试进行一次网络请求，看看能否获取缓存信息
                    fetchAndStore(configUrl,bundle,id);
                }else{// 保存模板
                    storeTemplate(bundle,id,data,configUrl,resource,version);
                }
            }
        }
        // 根据更新状态判断是否需要进行模板资源同步
        boolean needSync = TemplateCache.isNewerVersion(version);
        // Syncs when WebResourceCache is not ready or when isNewerVersion reports this version as
        // newer, whether or not anything was stored above.
        if(!WebResourceCache.isReady() || needSync){
            ResourceSyncer.getInstance().syncResources(true);
        }
    }
    private void fetchAndStore(String configUrl,String bundle, String id){
        // Needs a config URL, and the fetched JSON must supply non-empty data, version and
        // resource, otherwise nothing is saved.
        if(TextUtils.isEmpty(configUrl)){
            return;
        }
        JSONObject json = fetchConfigJson(configUrl);
        if(json != null){
            String data = json.optString(StringDecoder.decode(""));
            String version = json.optString(StringDecoder.decode(""));
            String resource = json.optString(StringDecoder.decode(""));
            if(!TextUtils.isEmpty(data) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(resource)){
                CacheEntry cacheEntry =  new CacheEntry().setBundle(bundle)
                        .setId(id).setData(data).setConfigUrl(configUrl).setResource(resource).setVersion(version)
                        .setUpdateTime(Long.valueOf(System.currentTimeMillis()));
                // 保存模板
                TemplateDao.getInstance().saveTemplate(cacheEntry);
                trimCache();

                // 根据更新状态判断是否需要进行模板资源同步
                boolean needSync = TemplateCache.isNewerVersion(version);
                // Only a newer fetched version triggers a sync here. saveOrUpdate then runs its
                // own check with the record's version.
                if(needSync){
                    cacheEntry.setVersion(version);
                    ResourceSyncer.getInstance().syncResources(true);
                }
            }
        }
    }
    public void deleteTemplates(Set<String> names) {
        // Any failure from TemplateDao is logged at debug level and swallowed.
        try {
            TemplateDao.getInstance().deleteTemplates(names);
        } catch (Throwable e) {
            Logger.debug(StringDecoder.decode(""), e.getMessage());
        }
    }
}
