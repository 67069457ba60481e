/*
 * Activates the Open Measurement SDK, keeps the resulting Partner, injects the measurement script
 * into ad HTML and reports failures through sampled logging. initialize uses the activated flag
 * and the initializing compare-and-set so that only the first caller starts activation. That
 * caller runs activate directly on the main thread, or posts it to the main handler from any other
 * thread. A successful activate sets partner, then activated, then clears initializing. Activation
 * and injection errors both reach reportError as string maps.
 */
package com.bytedance.sdk.openadsdk.core.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.log.LogStatsProvider;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.stats.model.StatsBuilder;
import com.iab.omid.library.bytedance2.Omid;
import com.iab.omid.library.bytedance2.ScriptInjector;
import com.iab.omid.library.bytedance2.adsession.Partner;

import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class OmidManager {

    /**
     * Set only after partner is assigned in activate; volatile so callers of initialize on other
     * threads see the change.
     */
    public static volatile boolean activated;

    public static Partner partner;

    /**
     * Claimed by the first caller of initialize and cleared only on successful activation, so
     * while it is set, later calls do nothing.
     */
    public static final AtomicBoolean initializing = new AtomicBoolean(false);

    public static void initialize(final Context context) {
        if (context == null) return;
        if (activated) return;
        if (initializing.compareAndSet(false, true)) {
            // The posted task captures the application context instead of the caller's context.
            final Context appContext = context.getApplicationContext();
            // OMID activation has to run on the main thread
            if (HttpUtils.isMainThread()) {
                activate(appContext);
                return;
            }
            MainHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    activateNow(appContext);
                }
            });
        }
    }

    public static void activateNow(Context context) {
        activate(context);
    }

    public static void activate(final Context context) {
        // Returns early once a partner exists, so a repeated call does not activate the SDK again.
        if (partner != null) {
            return;
        }
        try {
            Omid.activate(context);
            partner = Partner.createPartner(StringDecoder.decode(""), StringDecoder.decode(""));
            activated = true;
            initializing.set(false);
        } catch (Exception e) {
            Map<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            map.put(StringDecoder.decode(""), e.getMessage());
            reportError(map);
        }
    }

    public static String getScriptContent() {
        return StringDecoder.decode("");
    }

    public static Partner getPartner() {
        return partner;
    }

    @UiThread
    public static String injectIntoHtml(String html) {
        // Null or empty HTML is returned as-is, without attempting injection.
        if (TextUtils.isEmpty(html)) {
            return html;
        }
        try {
            return ScriptInjector.injectScriptContentIntoHtml(getScriptContent(), html);
        } catch (Exception e) {
            Map<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
            map.put(StringDecoder.decode(""), e.getMessage());
            reportError(map);
            // Falls back to the unmodified markup, so the caller still gets HTML after a failed
            // injection.
            return html;
        }
    }

    public static boolean isActive() {
        try {
            // Catching Throwable makes any failure from the SDK check read as inactive.
            return Omid.isActive() && partner != null;
        } catch (Throwable ignored) {
            return  false;
        }
    }

    public static void reportError(final Map<String, String> map) {
        // A null or empty map sends no report.
        if (map == null || map.isEmpty()) {
            return;
        }
        LogReporter.getInstance();
        LogReporter.sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                // The error map is serialized as JSON into the extra field of the stats record,
                // which the provider builds only when it is asked for it.
                return StatsBuilder.create().setReportUrl(StringDecoder.decode("")).setExtra(new JSONObject(map).toString());
            }
        });
    }
}
