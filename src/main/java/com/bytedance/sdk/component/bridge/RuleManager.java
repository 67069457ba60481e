/*
 * Hands out one RuleStore per host name. Each store is created lazily from the shared Storage
 * settings and kept in the stores map for reuse. The manager also holds the listener set that
 * UrlPolicy registers with.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import text.StringDecoder;

public class RuleManager {
    public Collection<String> hosts;
    public Storage storage;
    public Map<String, RuleStore> stores;
    public Set<RuleListener> listeners;

    public RuleStore getStore(String host) {
        // Accepts only hosts in the configured collection or the one decoded special name; any
        // other host throws IllegalArgumentException.
        if (!hosts.contains(host) && !TextUtils.equals(host, StringDecoder.decode(""))) {
            throw new IllegalArgumentException(StringDecoder.decode("") + host + StringDecoder.decode(""));
        }
        return getOrCreate(host, null);
    }

    public interface RuleListener {
    }


    public void removeListener(RuleListener listener) {
        listeners.remove(listener);
    }

    public void addListener(RuleListener listener) {
        listeners.add(listener);
    }

    private RuleStore getOrCreate(String name, JSONObject data) {
        RuleStore store = stores.get(name);
        // A new store created with null data loads its rules from storage, and one created with
        // data parses and saves them. An existing store is updated only when data is given.
        if (store == null) {
            store = new RuleStore(name, storage.cacheSize(), storage.sink(), storage.executor(), data);
            stores.put(name, store);
        } else if (data != null) {
            store.update(data);
        }
        return store;
    }


}
