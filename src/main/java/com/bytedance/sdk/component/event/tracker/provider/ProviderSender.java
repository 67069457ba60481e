/*
 * Delivers cache and event messages to a content provider by packing each one into a URI and
 * calling ContentResolver.getType on it; the returned type is ignored, so the URI itself is the
 * message. Every sender appends its own suffix to getBaseUri and gets its resolver from
 * getResolver, which reads the context from the CacheManager singleton. Failures are caught and
 * dropped (sendEvent also logs them), so callers never see an exception or a result.
 */
package com.bytedance.sdk.component.event.tracker.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.core.storage.info.PackageInfo;
import com.bytedance.sdk.component.event.tracker.common.util.UrlCodec;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.logging.LogHelper;

import text.StringDecoder;

import java.util.List;

public class ProviderSender {
    public static void sendPing() {
        String decode = StringDecoder.decode("");
        LogHelper.logInfo(decode);
        // Without a context there is no resolver, so the ping is skipped silently.
        if (CacheManager.getInstance().getContext() == null) { return; }
        try {
            ContentResolver contentResolverFromService;
            if ((contentResolverFromService = getResolver()) != null) {
                contentResolverFromService.getType(Uri.parse(getBaseUri() + StringDecoder.decode("")));
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Same pattern as sendPing with a different URI suffix; only the context is checked before
     * sending.
     */
    public static void sendAlive() {
        if(CacheManager.getInstance().getContext() == null){
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if(resolver != null){
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("")));
            }
        }catch (Throwable unused) {
        }
    }

    /**
     * Returns null both when the context is missing and when getting the resolver throws, so
     * callers test for null instead of catching.
     */
    public static ContentResolver getResolver() {
        try {
            if (CacheManager.getInstance().getContext() != null) {
                return CacheManager.getInstance().getContext().getContentResolver();
            }
        } catch (Throwable unused) {
        }
        return null;
    }

    /**
     * Starts from PackageInfo.qualifiedName and appends three decoded segments; callers add their
     * own path or query after it.
     */
    public static String getBaseUri() {
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(PackageInfo.qualifiedName );
        uriBuilder.append(StringDecoder.decode(""));
        uriBuilder.append(StringDecoder.decode(""));
        uriBuilder.append(StringDecoder.decode(""));
        return uriBuilder.toString();
    }

    public static void sendEvent(CacheEntry entry) {
        if (entry == null) { return; }
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                // The content is URL-encoded so characters such as '/', '?' or '&' in it do not
                // split the URI.
                String encodedContent = UrlCodec.encode(entry.getContent());
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + encodedContent));
                LogHelper.logInfo(StringDecoder.decode(""));
            }

        } catch (Throwable t) {
            // Unlike the other senders, errors here are logged with the throwable text.
            LogHelper.logError(StringDecoder.decode("") + t.toString());
        }
    }

    public static void sendBatch(String processName, List<String> list, boolean isClear) {
        // Unlike EventProvider.sendBatch, an empty processName also cancels the send.
        if (TextUtils.isEmpty(processName) || list == null || list.isEmpty()) {
            return;
        }
        try {
        // Each item is encoded on its own, then the joined list is encoded once more
        StringBuilder ulStringBuilder2 = new StringBuilder();
        for (String item : list) {
            ulStringBuilder2.append(UrlCodec.encode(item));
            ulStringBuilder2.append(StringDecoder.decode(""));
        }
        // With items "a" and "b", the builder holds encode("a"), separator, encode("b"),
        // separator, and this whole string is encoded again, so reading it back takes two rounds
        // of decoding.
        String encodedString2 = UrlCodec.encode(ulStringBuilder2.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(StringDecoder.decode(""));
        stringBuilder2.append(processName);
        stringBuilder2.append(StringDecoder.decode(""));
        stringBuilder2.append(encodedString2);
        stringBuilder2.append(StringDecoder.decode(""));
        // isClear travels as the text "true" or "false".
        stringBuilder2.append(String.valueOf(isClear));
        String parameterBuilder = stringBuilder2.toString();

            ContentResolver resolver = getResolver();
            if(resolver!= null){
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + parameterBuilder));
            }
        } catch (Throwable unused2) {
        }
    }

    public static void sendName(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                // The name is appended as is, without the URL encoding that event content gets.
                resolver.getType(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + eventName));
            }
        } catch (Throwable unused2) {
        }
    }
}
