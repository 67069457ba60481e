/*
 * Base for loaders that turn a URL into AdData. The constructor derives an aspect ratio and a
 * width in dp from the requested pixel size. fetch performs a network request through the shared
 * image loader's client, with a cap on calls per loader instance. Failures are logged through
 * reportError and, when tracking items exist, also reported on those items. Subclasses implement
 * loadAd and share requestCount through their fetch calls.
 */
package com.bytedance.sdk.openadsdk.core.tracking.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.openadsdk.core.data.AdData;
import com.bytedance.sdk.openadsdk.core.model.TrackingItem;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.system.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;

import text.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public abstract class AdLoader2 {
    public final Context appContext;
    public double aspectRatio;
    public int height;
    public int requestCount;
    public SizeInfo sizeInfo;
    public int widthDp;

    public abstract AdData loadAd(String url, List<TrackingItem> trackingItems);

    /**
     * Example: width 640 and height 360 give aspectRatio 640/360 ≈ 1.778, and with density 2.0
     * widthDp is 320. A non-positive width or height leaves aspectRatio at 0, and a zero density
     * leaves widthDp at 0.
     */
    public AdLoader2(Context context, int width, int height) {
        this.widthDp = 0;
        this.aspectRatio = 0.0d;
        if (height > 0 && width > 0) {
            this.aspectRatio = (double) width / height;
        }
        float density = DisplayUtils.getDensity(context);
        if (density != 0.0f && width > 0) {
            this.widthDp = (int) (((float) width) / density);
        }
        // Only the application-level context is kept, not the caller's context.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Sends the exception message and the code as one JSON event through LogReporter. Any
     * exception raised while reporting is swallowed, so reporting can never fail the caller.
     */
    public void reportError(Exception exception, int code) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), exception.getMessage());
            json.put(StringDecoder.decode(""), code);
            LogReporter.getInstance().reportJson(StringDecoder.decode(""), json);
        } catch (Exception ignored) {
        }
    }

    public static class SizeInfo {
        public int height;
        public boolean valid;
        public int width;
    }

    /**
     * Empty, null or non-numeric input counts as within the limit. A number passes only when below
     * 2, so "1" gives true and "2" gives false.
     */
    public boolean isWithinLimit(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        try {
            return Integer.parseInt(value) < 2;
        } catch (NumberFormatException ignored) {
            return true;
        }
    }

    // At most five requests are made per loader.
    public String fetch(String url, List<TrackingItem> trackingItems) {
        String result = null;
        if (this.requestCount >= 5) {
            return null;
        }
        // The counter is incremented before the null check, so a call with a null url still uses
        // up one of the allowed requests.
        this.requestCount++;
        if (url == null) {
            return null;
        }
        try {
            UrlRequest request = ImageLoader.getInstance().getRequestClient().createFetcher();
            request.setUrl(url);
            CacheEntry response = request.execute();
            // A value is produced only when the response is flagged as coming from cache, and that
            // value is its content type. Every other outcome returns null.
            if (response.isFromCache()) {
                result = response.getContentType();
            }
        } catch (Exception e) {
            reportError(e, 0);
            // The failure is also reported on each tracking item, with -1L passed as the numeric
            // argument.
            if (!trackingItems.isEmpty()) {
                TrackingItem.reportBasic(trackingItems, AppInfo.DEFAULT_VALUE, -1L, null);
            }
        }
        return result;
    }
}
