package com.bytedance.sdk.component.event.tracker.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.event.tracker.UriSender;
import com.bytedance.sdk.component.cache.core.storage.info.PackageInfo;
import com.bytedance.sdk.component.event.tracker.common.util.UrlCodec;
import com.bytedance.sdk.component.cache.json.JsonCacheEntry;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.dispatch2.CacheTracker;
import com.bytedance.sdk.component.logging.LogHelper;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EventProvider  {
    public static UriSender cachedSender;

    public static UriSender getSender(Context context) {
        try {
            LogHelper.logInfo(StringDecoder.decode(""));
            if(cachedSender == null){
                cachedSender = CacheManager.getInstance().getMonitor().getUriSender();
            }
        } catch (Exception e) {
        }
        return cachedSender;
    }

    public static void sendPing() {
        if (CacheManager.getInstance().getContext() == null) {
            return;
        }
        try {
            UriSender uriSender = getSender(CacheManager.getInstance().getContext());
            if(uriSender != null){
                uriSender.send(Uri.parse(getBaseUri() + StringDecoder.decode("")));
            }

        } catch (Throwable th) {
        }
    }

    public static String getBaseUri() {
        StringBuilder baseUri = new StringBuilder();
        baseUri.append(PackageInfo.qualifiedName );
        baseUri.append(StringDecoder.decode(""));
        baseUri.append(StringDecoder.decode(""));
        baseUri.append(StringDecoder.decode(""));
        return baseUri.toString() ;
    }

    public String getTag() {
        return StringDecoder.decode("");
    }

    public static void sendOpen() {
        LogHelper.logInfo(StringDecoder.decode(""));
        if (CacheManager.getInstance().getContext() == null) {
            return;
        }
        try {
            UriSender uriSender = getSender(CacheManager.getInstance().getContext());
            if (uriSender != null) {
                Uri uri = Uri.parse(getBaseUri() + StringDecoder.decode(""));
                LogHelper.logInfo(StringDecoder.decode(""));
                uriSender.send(uri);
            }
        } catch (Throwable unused){

        }
    }


    public static void sendEvent(CacheEntry cacheEntry) {
        if (cacheEntry == null) {
            return;
        }
        try {
            Uri uri;

            LogHelper.logInfo(StringDecoder.decode(""));

            UriSender uriSender = getSender(CacheManager.getInstance().getContext());
            LogHelper.logInfo(StringDecoder.decode(""));
            if(uriSender != null){
                String content = UrlCodec.encode(cacheEntry.getContent());
                uri = Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + content);
                LogHelper.logInfo(StringDecoder.decode(""));
                uriSender.send(uri);
                LogHelper.logInfo(StringDecoder.decode(""));
            }

        } catch (Throwable th) {
            LogHelper.logError(StringDecoder.decode("") + th.toString());
        }
    }

    public static void sendBatch(String processName, List<String> list, boolean isClear) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (String item : list) {
                sb.append(UrlCodec.encode(item));
                sb.append(StringDecoder.decode(""));
            }
            String encode = UrlCodec.encode(sb.toString());
            String params = StringDecoder.decode("") + processName + StringDecoder.decode("") + encode + StringDecoder.decode("") + String.valueOf(isClear);
            UriSender uriSender = getSender(CacheManager.getInstance().getContext());
            if(uriSender != null){
                uriSender.send(Uri.parse(getBaseUri() + StringDecoder.decode("") + params));
            }
        } catch (Throwable th) {
        }
    }



    public static void sendName(String name) {
        if (CacheManager.getInstance().getMonitor().getMode() == 0 && TextUtils.isEmpty(name)) {
            return;
        }
        try {
            UriSender uriSender = getSender(CacheManager.getInstance().getContext());
            if(uriSender != null){
                uriSender.send(Uri.parse(getBaseUri() + StringDecoder.decode("") + StringDecoder.decode("") + name));
            }

        } catch (Throwable th) {
        }
    }



    public void setup() {
    }

    // Picks the action from the third segment of the uri path
    public String dispatchUri(Uri uri) {
        LogHelper.logInfo(StringDecoder.decode(""));
        String path = uri.getPath();
        String key = path.split(StringDecoder.decode(""))[2];
        char action = 65535;
        switch (key.hashCode()) {
            case -482705237:
                if (key.equals(StringDecoder.decode(""))) {
                    action = 4;
                } else {
                    action = 65535;
                }
                break;
            case -171493183:
                if (key.equals(StringDecoder.decode(""))) {
                    action = 0;
                } else {
                    action = 65535;
                }
                break;
            case 964299715:
                if (key.equals(StringDecoder.decode(""))) {
                    action = '\u0001';
                } else {
                    action = 65535;
                }
                break;
            case 1025736635:
                if (key.equals(StringDecoder.decode(""))) {
                    action = 2;
                } else {
                    action = 65535;
                }
                break;
            case 1131732929:
                if (key.equals(StringDecoder.decode(""))) {
                    action = 3;
                    break;
                } else {
                    action = 65535;
                    break;
                }
        }

        switch (action) {
            case 0:
                LogHelper.logInfo(StringDecoder.decode(""));
                CacheManager.getInstance().flush();
                break;
            case 1:
                LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                CacheManager.getInstance().trim();
                break;
            case 2:
                LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                String valueParam = uri.getQueryParameter(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(valueParam)) {
                    String decodedValue = UrlCodec.decode(valueParam);
                    CacheEntry cacheEntry = JsonCacheEntry.parseJson(decodedValue);
                    if (cacheEntry != null) {
                        CacheManager.getInstance().recordEvent(cacheEntry);
                    }
                }
                break;
            case 3:
                LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                try {
                    String processName = uri.getQueryParameter(StringDecoder.decode(""));
                    boolean isClear = Boolean.valueOf(uri.getQueryParameter(StringDecoder.decode(""))).booleanValue();
                    String event = UrlCodec.decode(uri.getQueryParameter(StringDecoder.decode("")));
                    String[] arrStr = event.split(StringDecoder.decode(""));
                    if (arrStr.length > 0) {
                        List<String> list = new ArrayList<>();
                        for (String item : arrStr) {
                            String event2 = UrlCodec.decode(item);
                            if (!TextUtils.isEmpty(event2)) {
                                list.add(event2);
                            }
                        }
                        CacheTracker.getInstance().preload(processName, list, isClear, null);
                    }
                } catch (Throwable th) {
                }
                break;
            case 4:
                String removeKey = uri.getQueryParameter(StringDecoder.decode(""));
                CacheTracker.getInstance().evict(removeKey);
                break;

        }
        return null;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

}
