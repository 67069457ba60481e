/*
 * Supplies a KeyGenerator that hashes an image request into a hex digest key, either from the URL
 * alone or from the URL joined with width, height, scale type and config. Digests are memoized per
 * generator.
 */
package com.bytedance.sdk.component.d.executor;

import com.bytedance.sdk.component.cache.digest.HexUtils;
import com.bytedance.sdk.component.loader.KeyGenerator;
import com.bytedance.sdk.component.loader.RequestInfo;

import text.StringDecoder;

import java.util.WeakHashMap;

public class CacheKeys {
    public static KeyGenerator createKeyGenerator() {
        return new KeyGenerator() {
            // Weak keys let an entry drop once its input string is no longer strongly held, after
            // which the digest is recomputed.
            public WeakHashMap<String, String> cache = new WeakHashMap<>();

            @Override
            public String buildKey(RequestInfo info) {
                // Requests differing in any of these five fields get distinct keys, while
                // buildUrlKey gives every size of one URL the same key.
                return hashKey(new StringBuilder(info.getUrl())
                        .append(StringDecoder.decode("")).append(info.getWidth())
                        .append(StringDecoder.decode("")).append(info.getHeight())
                        .append(StringDecoder.decode("")).append(info.getScaleType())
                        .append(StringDecoder.decode("")).append(info.getConfig())
                        .toString());
            }

            @Override
            public String buildUrlKey(RequestInfo info) {
                return hashKey(info.getUrl());
            }

            // Hashed keys are memoized per input string
            private String hashKey(String key) {
                String result = cache.get(key);
                if (result == null) {
                    result = HexUtils.hexDigest(key);
                    cache.put(key, result);
                }
                return result;
            }
        };
    }
}
