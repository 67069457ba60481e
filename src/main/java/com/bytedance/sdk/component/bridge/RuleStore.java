/*
 * Holds URL permission rules grouped by root domain, loaded from persisted JSON or from supplied
 * data, and answers which access level a URL gets. match first allows hosts on the given
 * whitelist, then checks an LRU cache. Otherwise it runs matchRules, which combines every rule
 * whose pattern is found in the URL. A lookup before loading finishes throws RuleException,
 * because loaded only becomes true after loadRules runs or the storage callback reports nothing
 * stored.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.WorkerThread;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class RuleStore {
    public final String key;

    public final LruCache<String, RuleMatch> cache;
    public final Storage.StorageSink storage;
    /**
     * Maps each root domain to its rules. The map is concurrent because loading runs on a worker
     * thread while UrlPolicy matches on the main thread.
     */
    public final Map<String, List<Rule>> rules = new ConcurrentHashMap<>();
    /**
     * Volatile, so the value set on the storage callback thread is visible to the threads doing
     * the matching.
     */
    public volatile boolean loaded = false;

    @WorkerThread
    public RuleStore(String key, int cacheLimit, Storage.StorageSink storage, Executor executor, JSONObject defData) {
        this.key = key;
        // A non-positive limit falls back to a 16-entry cache.
        cache = (cacheLimit <= 0) ? new LruCache<String, RuleMatch>(16) : new LruCache<String, RuleMatch>(cacheLimit);
        this.storage = storage;
        if (defData == null) {
            // Without default data, the rules come from storage under the prefixed key and loaded
            // stays false until the callback runs. A null stored value marks the store loaded with
            // no rules.
            storage.load(prefixKey(key), new Storage.StorageSink.LoadCallback() {
                @WorkerThread
                @Override
                public void onLoaded(JSONObject value) {
                    if (value != null) {
                        loadRules(value);
                    } else {
                        loaded = true;
                    }
                }
            });
        } else {
            // Supplied data is parsed and also written back to storage, replacing what was saved
            // there.
            update(defData);
        }
    }

    @WorkerThread
    private void loadRules(JSONObject data) {
        // Clearing first makes a reload replace the previous rules rather than merge with them.
        rules.clear();
        try {
            JSONObject rulesJson = data.getJSONObject(StringDecoder.decode(""));
            Iterator<String> iterator = rulesJson.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONArray ruleJsonArray = rulesJson.getJSONArray(key);
                List<Rule> rules = new LinkedList<>();
                // The list goes into the map before it is filled, so if parsing fails midway, the
                // rules parsed up to that point stay in place.
                this.rules.put(key, rules);
                for (int i = 0; i < ruleJsonArray.length(); ++i) {
                    rules.add(parseRule(ruleJsonArray.getJSONObject(i)));
                }
            }
        } catch (JSONException exc) {
            BridgeLogger.error(StringDecoder.decode("") + data.toString(), exc);
        }
        // Set even after a parse error, so matching then works with whatever loaded instead of
        // throwing.
        loaded = true;
    }

    public static class RuleException extends IllegalStateException {
        public RuleException(String s) {
            super(s);
        }
    }

    private List<Rule> getRules(String rootDomain) throws RuleException {
        if (!loaded) {
            throw new RuleException(StringDecoder.decode(""));
        }
        return rules.get(rootDomain);
    }

    public static String prefixKey(String originKey) {
        return StringDecoder.decode("") + originKey;
    }

    public void update(JSONObject data) {
        loadRules(data);
        // Saves the raw JSON so that a store created later without data reloads the same rules.
        storage.save(prefixKey(key), data.toString());
    }

    public RuleMatch match(String url, Set<String> whiteList) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        // Rebuilds the URL from scheme, authority and path only, so differing queries or fragments
        // share one cache entry.
        String baseUrl = new Uri.Builder().scheme(scheme).authority(authority).path(path).toString();
        RuleMatch ma = new RuleMatch();
        if (authority == null || authority.isEmpty()) {
            ma.level = Permission.DENY;
            return ma;
        }
        // A whitelisted host, matched exactly or as a suffix after the decoded prefix, is allowed
        // without consulting the rules or the cache.
        for (String tmp : whiteList) {
            if (authority.equals(tmp) || authority.endsWith(StringDecoder.decode("") + tmp)) {
                ma.level = Permission.ALLOW;
                return ma;
            }
        }
        RuleMatch cache = this.cache.get(baseUrl);
        // A cached RuleMatch is the same instance on every hit, so callers must not modify its
        // sets.
        return cache != null ? cache : matchRules(baseUrl);
    }

    @WorkerThread
    public static Rule parseRule(JSONObject j) throws JSONException {
        Rule rule = new Rule();
        // The pattern and level keys are required, and a missing one throws JSONException. The
        // allow and block lists are optional and default to empty lists.
        rule.pattern = Pattern.compile(j.getString(StringDecoder.decode("")));
        rule.level = Permission.fromString(j.getString(StringDecoder.decode("")));
        {
            rule.allowList = new ArrayList<>();
            JSONArray array = j.optJSONArray(StringDecoder.decode(""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String s = array.getString(i);
                    rule.allowList.add(s);
                }
            }
        }
        {
            rule.blockList = new ArrayList<>();
            JSONArray array = j.optJSONArray(StringDecoder.decode(""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String s = array.getString(i);
                    rule.blockList.add(s);
                }
            }
        }
        return rule;
    }

    // Reduces an authority to its last two segments; null when it has fewer than two.
    public static String rootDomain(String authority) {
        if (authority == null) {
            return null;
        }
        String[] segments = authority.split(StringDecoder.decode(""));
        if (segments.length < 2) {
            return null;
        } else if (segments.length == 2) {
            return authority;
        } else {
            // For example, segments x, y and z give y and z rejoined with the separator.
            return segments[segments.length - 2] + StringDecoder.decode("") + segments[segments.length - 1];
        }
    }
    public static final class Rule {
        public Pattern pattern;
        public Permission level;
        public List<String> allowList;
        public List<String> blockList;

        private Rule() {}
    }

    public static final class RuleMatch {
        /**
         * A match starts at DENY with empty method sets, which is also what a domain without rules
         * receives.
         */
        public Permission level = Permission.DENY;
        public Set<String> allowed = new HashSet<>();
        public Set<String> blocked = new HashSet<>();
    }

    private RuleMatch matchRules(String url) throws RuleException {
        RuleMatch match = new RuleMatch();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String rootDomain = RuleStore.rootDomain(authority);
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(authority) || rootDomain == null) {
            match.level = Permission.DENY;
            return match;
        }
        // RuleException is unchecked, so match passes it on to its callers when the rules have not
        // loaded yet.
        List<Rule> rules = getRules(rootDomain);
        if (rules == null) return match;
        for (Rule rule : rules) {
            if (rule.pattern.matcher(url).find()) {
                // A matching rule can only raise the level under Permission's natural order. A
                // rule that compares lower than the current level is ignored for the level, but
                // its allow and block lists are still merged.
                if (rule.level.compareTo(match.level) >= 0) {
                    match.level = rule.level;
                }
                match.allowed.addAll(rule.allowList);
                match.blocked.addAll(rule.blockList);
            }
        }
        // Only results computed for a domain that has rules are cached. Denials for malformed URLs
        // and results for domains without rules are recomputed on each call.
        cache.put(url, match);
        return match;
    }

}
