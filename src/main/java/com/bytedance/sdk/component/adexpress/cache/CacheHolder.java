/*
 * Holds the shared collaborators that the template cache code reads: a bundle cache, a config
 * cache, an error reporter and a resource loader. Each one sits in a volatile field set through a
 * plain setter, so a value set on one thread is visible to readers on other threads. Each getter
 * returns null until its setter has run.
 */
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.loader.ResourceLoader;

public class CacheHolder {

    public static CacheHolder instance = new CacheHolder();

    public volatile BundleCache bundleCache;
    public volatile ConfigCache configCache;
    public volatile ErrorReporter errorReporter;
    public volatile ResourceLoader downloader;

    public static CacheHolder getInstance() {
        return instance;
    }

    public BundleCache getBundleCache() {
        return bundleCache;
    }

    public ConfigCache getConfigCache() {
        return configCache;
    }

    public ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    public ResourceLoader getDownloader() {
        return downloader;
    }

    public void setBundleCache(BundleCache cache) {
        bundleCache = cache;
    }

    public void setConfigCache(ConfigCache cache) {
        configCache = cache;
    }

    public void setErrorReporter(ErrorReporter reporter) {
        errorReporter = reporter;
    }

    public void setDownloader(ResourceLoader client) {
        downloader = client;
    }
}
