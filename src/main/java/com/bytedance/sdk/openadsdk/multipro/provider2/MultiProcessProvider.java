/*
 * Serves two roles. Its static helpers run on the client side: they get an IRemoteProvider from
 * ProviderClient, build a URI under getAuthorityUri() and read a single string reply through
 * getType. A missing context, a null client or any exception maps to false or null. As a
 * ProviderHandler, its call method reads an action from the URI path and answers from the
 * FrequencyLimiter singleton.
 */
package com.bytedance.sdk.openadsdk.multipro.provider2;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.cache.remote.IRemoteProvider;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.frequency.FrequencyLimiter;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import text.StringDecoder;

public class MultiProcessProvider implements ProviderHandler {

    /**
     * Asks the remote side about one flag, appended as the last part of the URI, and returns true
     * only when the reply equals a decoded constant. The constant is the receiver of equals, so a
     * null reply gives false instead of throwing.
     */
    public static boolean checkFlag(String flag) {
        if (AdSdkManager.getContext() == null) return false;
        try {
            IRemoteProvider providerClient = getRemoteClient();
            if (providerClient != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + flag);
                String result = providerClient.getType(uri);
                return StringDecoder.decode("").equals(result);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Uses the same request shape without a flag; any failure gives false.
     */
    public static boolean isRemoteReady() {
        if (AdSdkManager.getContext() == null) return false;
        try {
            IRemoteProvider providerClient = getRemoteClient();
            if (providerClient != null) {
                Uri uri = Uri.parse(getAuthorityUri() + StringDecoder.decode(""));
                String result = providerClient.getType(uri);
                return StringDecoder.decode("").equals(result);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Returns the raw reply string, or null when there is no context, no client, or an exception.
     */
    public static String getRemoteValue() {
        if (AdSdkManager.getContext() == null) return null;
        try {
            IRemoteProvider providerClient = getRemoteClient();
            if (providerClient != null) {
                Uri uri = Uri.parse(getAuthorityUri() + StringDecoder.decode(""));
                return providerClient.getType(uri);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static IRemoteProvider getRemoteClient() {
        try {
            if (AdSdkManager.getContext() != null) {
                return ProviderClient.getRemoteProvider(AdSdkManager.getContext());
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String getAuthorityUri() {
        return ProviderConfig.BASE_URI
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }

    @Override
    public void onCreate() {
    }

    @NonNull
    @Override
    public String getType() {
        return StringDecoder.decode("");
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    /**
     * Takes the element at index 2 of the URI path split by a decoded separator and checks it
     * against three decoded action names in order. An action that matches none of them returns
     * null. A null path, or a path with fewer than three pieces, throws here, because nothing is
     * caught.
     */
    @Override
    public String call(@NonNull Uri uri) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("")
                + uri);
        String path = uri.getPath();
        String action = path.split(StringDecoder.decode(""))[2];
        if (StringDecoder.decode("").equals(action)) {
            // The flag comes from a query parameter, and the result of tryAcquire is reported as
            // one of two decoded strings.
            String flag = uri.getQueryParameter(StringDecoder.decode(""));
            boolean canUse = FrequencyLimiter.getInstance().tryAcquire(flag);
            return canUse ? StringDecoder.decode("") : StringDecoder.decode("");
        }

        if (StringDecoder.decode("").equals(action)) {
            // Maps the limiter's isLimited state to one of two decoded replies.
            boolean limited = FrequencyLimiter.getInstance().isLimited();
            return limited ? StringDecoder.decode("") : StringDecoder.decode("");
        }

        if (StringDecoder.decode("").equals(action)) {
            // Passes the result of mostFrequentKey through unchanged as the reply.
            return FrequencyLimiter.getInstance().mostFrequentKey();
        }
        return null;
    }
}
