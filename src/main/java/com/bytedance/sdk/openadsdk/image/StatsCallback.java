/*
 * Decorates another load listener. Each result is first passed on to the delegate and then
 * reported as an ad event, with the load time measured from when this callback was constructed.
 * Success reports the URL, the size in kilobytes and whether the image came from cache; failure
 * reports the error code and message. Reporting happens only when the ad model yields a non-empty
 * alias id, and the event fields are filled in through an EventCallback handed to the event
 * logger.
 */
package com.bytedance.sdk.openadsdk.image;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.imageloader.LoadListener;
import com.bytedance.sdk.component.imageloader.LoadResponse;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.stats.json.EventCallback;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Forwards load results to a delegate and reports load duration and outcome for the ad.
 */
public class StatsCallback<T> implements LoadListener<T> {

    public final LoadListener<T> delegate;
    /**
     * Taken from elapsedRealtime, a monotonic clock, so elapsed times are unaffected by wall-clock
     * changes; the event timestamp itself uses currentTimeMillis.
     */
    public final long startTime;
    public final String url;
    public final AdModel model;

    public StatsCallback(AdModel model, String url, LoadListener<T> delegate) {
        this.startTime = SystemClock.elapsedRealtime();
        this.delegate = delegate;
        this.model = model;
        this.url = url;
    }

    @Override
    public void onSuccess(final LoadResponse<T> response) {
        // The delegate runs before any reporting, so the view update is not delayed by building
        // the event; a null delegate is allowed.
        if (delegate != null) {
            delegate.onSuccess(response);
        }
        final long elapsed = SystemClock.elapsedRealtime() - startTime;
        String aliasId = AdCacheUtils.getAliasId(model);
        if (!TextUtils.isEmpty(aliasId)) {
            // Integer division truncates, so a 3000-byte image is reported as 2.
            final int size = response.getSize() / 1024;
            final int cached = response.isFromCache() ? 1 : 0;
            AdEventLogger.reportWithCallback(
                    System.currentTimeMillis(),
                    model,
                    aliasId,
                    StringDecoder.decode(""),
                    null,
                    null,
                    new EventCallback() {
                        @Override
                        public void fillEvent(JSONObject event) throws JSONException {
                            JSONObject extra = new JSONObject();
                            extra.put(StringDecoder.decode(""), elapsed);
                            extra.put(StringDecoder.decode(""), url);
                            extra.put(StringDecoder.decode(""), size);
                            extra.put(StringDecoder.decode(""), cached);
                            // The extra fields are stored as a JSON string inside the event, and
                            // the elapsed time is also put at the top level.
                            event.put(StringDecoder.decode(""), extra.toString());
                            event.put(StringDecoder.decode(""), elapsed);
                        }
                    });
        }
    }

    @Override
    public void onFailure(final int code, final String message, @Nullable Throwable cause) {
        if (delegate != null) {
            delegate.onFailure(code, message, cause);
        }
        // Without a model nothing is reported, although the delegate has already been told of the
        // failure.
        if (model != null) {
            String aliasId = AdCacheUtils.getAliasId(model);
            if (!TextUtils.isEmpty(aliasId)) {
                final long elapsed = SystemClock.elapsedRealtime() - startTime;
                AdEventLogger.reportWithCallback(System.currentTimeMillis(),
                        model,
                        aliasId,
                        StringDecoder.decode(""),
                        null,
                        null,
                        new EventCallback() {
                            @Override
                            public void fillEvent(JSONObject event) throws JSONException {
                                JSONObject extra = new JSONObject();
                                extra.put(StringDecoder.decode(""), code);
                                extra.put(StringDecoder.decode(""), message);
                                extra.put(StringDecoder.decode(""), elapsed);
                                extra.put(StringDecoder.decode(""), url);
                                event.put(StringDecoder.decode(""), extra.toString());
                                event.put(StringDecoder.decode(""), elapsed);
                            }
                        });
            }
        }
    }
}
