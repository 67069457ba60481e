/*
 * Turns a resource URL into a local file and reports the result to an optional listener. call()
 * only delegates to downloadResource(). That method asks sdk2.S() for a file name, resolves that
 * name to a File, converts the File to a Uri, and passes the Uri to notifyCompletion. The
 * inherited flag d is checked before each step. Once d is set, the method returns false and the
 * listener is never called. Any other failure reports null and returns false.
 */
package com.applovin.impl.sdk.task;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;
import text.StringDecoder;

import java.io.File;
import java.util.List;

/**
 * Resolves a resource to a local file and passes its URI to the listener.
 */
public class FileDownloadTask extends com.applovin.impl.sdk.e.a {
    public final o_2 sdk2;
    public final String url;
    public final List<String> urlList;
    public final com.applovin.impl.sdk.ad.e ad;
    public final com.applovin.impl.sdk.d.e cacheRequest;
    public final boolean cacheable;

    public final CacheListener listener;

    /**
     * The URL list is taken from ad.L() and the file is always marked cacheable, so ad must be
     * non-null.
     */
    public FileDownloadTask(String url, com.applovin.impl.sdk.ad.e ad, com.applovin.impl.sdk.d.e cacheRequest, final o_2 sdk, @Nullable CacheListener listener) {
        this(url, ad, ad.L(), true, cacheRequest, sdk, listener);
    }

    public FileDownloadTask(String url, com.applovin.impl.sdk.ad.e ad, List<String> urlList, boolean cacheable, com.applovin.impl.sdk.d.e cacheRequest, final o_2 sdk, @Nullable CacheListener listener) {
        super(StringDecoder.decode(""), sdk);
        this.url = url;
        this.ad = ad;
        this.urlList = urlList;
        this.cacheable = cacheable;
        this.cacheRequest = cacheRequest;
        sdk2 = sdk;
        this.listener = listener;
    }

    /**
     * Nothing is delivered when d is set, not even null, and a null listener is skipped.
     */
    private void notifyCompletion(@Nullable Uri fileUri) {
        if (d.get()) return;

        if (listener != null) {
            listener.onComplete(fileUri);
        }
    }

    public Boolean downloadResource() throws Exception {
        // Checking d between the cache calls lets a cancellation made mid-way stop the work before
        // the next S() call.
        if (d.get()) return false;

        final String fileName = sdk2.S().a(a(), url, ad.O(), urlList, cacheable, cacheRequest);
        // If the name is null or empty, the listener gets null and no file lookup is tried.
        if (TextUtils.isEmpty(fileName)) {
            notifyCompletion(null);

            return false;
        }

        if (d.get()) return false;

        final File cachedFile = sdk2.S().a(fileName, a());
        if (cachedFile == null) {
            if ((y.a())) c_3.e(b_3, StringDecoder.decode("") + fileName);

            notifyCompletion(null);

            return false;
        }

        if (d.get()) return false;

        final Uri fileUri = Uri.fromFile(cachedFile);
        if (fileUri == null) {
            if ((y.a()))
                c_3.e(b_3, StringDecoder.decode(""));

            notifyCompletion(null);

            return false;
        }

        if (d.get()) return false;

        // This is the only path that returns true; every earlier exit returns false.
        notifyCompletion(fileUri);

        return true;
    }

    @Override
    public Boolean call() throws Exception {
        return downloadResource();
    }

    /**
     * onComplete receives null on every failure path except cancellation, where it is not called
     * at all.
     */
    public interface CacheListener {
        void onComplete(@Nullable Uri fileUri);
    }
}
