/*
 * Wraps the GeckoHubImp hub for the app context so ad resources can be preloaded per ad model and
 * then served back through resource loaders. preload takes models keyed by access key, reports
 * each one, picks a host at random and starts the hub with a monitor that sends hub events back to
 * the matching models. getResLoader, findResource, getResCount and releaseLoader let callers
 * borrow a loader, look up resources through it and hand it back. Each call into GeckoHubImp is
 * wrapped in a catch of Throwable that logs and returns a neutral value such as null or 0, so hub
 * failures never reach the caller.
 */
package com.bytedance.sdk.openadsdk.net;

import android.text.TextUtils;

import com.bykv.vk.openvk.preload.falconx.loader.ILoader;
import com.bykv.vk.openvk.preload.geckox.GeckoHubImp;
import com.bykv.vk.openvk.preload.geckox.model.WebResourceResponseModel;
import com.bykv.vk.openvk.preload.geckox.statistic.IStatisticMonitor;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;

import text.StringDecoder;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public class GeckoManager {
    /**
     * Built-in host list with one entry, used when settings give no hosts and again when the
     * randomly chosen configured host is empty.
     */
    public static final String[] DEFAULT_HOSTS = new String[]{StringDecoder.decode("")};

    /**
     * Same as dispatchEvent, but takes a raw Map so the anonymous monitor in preload can pass its
     * captured map straight through.
     */
    public static void reportEvent(Map models, JSONObject ret, String msg) {
        dispatchEvent(models, ret, msg);
    }

    public static String pickRandomHost() {
        String[] hosts = AdSdkManager.getSettings().getGeckoHosts();
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (hosts == null ? 0 : hosts.length));
        // fall back to the built-in hosts when none are configured
        if (hosts == null || hosts.length == 0) {
            hosts = DEFAULT_HOSTS;
        }
        // Uniform pick: with three configured hosts nextInt(3) gives 0, 1 or 2, each equally
        // likely.
        int index = new SecureRandom().nextInt(hosts.length);
        String res = hosts[index];
        // An empty configured entry is not retried against the configured list; the pick moves to
        // the defaults instead.
        if (TextUtils.isEmpty(res)) {
            index = new SecureRandom().nextInt(DEFAULT_HOSTS.length);
            res = DEFAULT_HOSTS[index];
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + res);
        return res;
    }

    /**
     * Returns null if the hub cannot be reached. A loader obtained here is meant to be passed to
     * findResource and getResCount and then handed back through releaseLoader.
     */
    public ILoader getResLoader() {
        try {
            return GeckoHubImp.inst(AdSdkManager.getContext()).getGeckoResLoader();
        } catch (Throwable tr) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
            return null;
        }
    }

    /**
     * INSTANCE is built when Holder is first initialized, which is the first getInstance call, and
     * JVM class initialization ensures the constructor runs once.
     */
    public static class Holder {
        public static final GeckoManager INSTANCE = new GeckoManager();

        public static GeckoManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Touches the hub so it is initialized along with the singleton. A failure is only logged, so
     * the instance still exists and later calls retry GeckoHubImp.inst.
     */
    private GeckoManager() {
        try {
            GeckoHubImp.inst(AdSdkManager.getContext());
        } catch (Throwable tr) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
        }
    }

    public static GeckoManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * When ret is null, a failure payload is built with a false flag, msg and the number 1. That
     * same object is sent to every model. A throw from any model stops the loop, so the models
     * after it get nothing.
     */
    public static void dispatchEvent(Map<String, AdModel> models, JSONObject ret, String msg) {
        try {
            if (ret == null) {
                ret = new JSONObject();
                ret.put(StringDecoder.decode(""), false);
                ret.put(StringDecoder.decode(""), msg);
                ret.put(StringDecoder.decode(""), 1);
            }

            for (AdModel model : models.values()) {
                AdEventLogger.PreloadEvents.reportMaterialWithData(model, ret);
            }
        } catch (Throwable tr) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
        }
    }


    /**
     * Without a device id it returns before any reporting or hub call. Otherwise each model's
     * material info is reported first, then the host is set, and then the hub preload starts with
     * the model keys as access keys and HttpNetwork as the transport.
     */
    public void preload(Map<String, AdModel> models) {
        try {
            String deviceId = DeviceIdHelper.getDeviceId(AdSdkManager.getContext());
            if (TextUtils.isEmpty(deviceId)) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            for (AdModel model : models.values()) {
                AdEventLogger.PreloadEvents.reportMaterialInfo(model);
            }

            GeckoHubImp.setRandomHost(pickRandomHost());

            GeckoHubImp.inst(AdSdkManager.getContext()).preload(deviceId, new IStatisticMonitor() {
                @Override
                public void upload(String eventName, JSONObject ret) {
                    // A per-file event goes only to the model whose access key appears in ret, and
                    // events for unknown keys are dropped. The other handled event goes to all
                    // models, and if its ret is null it becomes the failure payload with an empty
                    // message.
                    if (StringDecoder.decode("").equals(eventName)) {
                        String accessKey = ret.optString(StringDecoder.decode(""));
                        AdModel model = models.get(accessKey);
                        if (model != null) {
                            AdEventLogger.PreloadEvents.reportFileEvent(eventName, ret, model);
                        }
                    } else if (StringDecoder.decode("").equals(eventName)) {
                        reportEvent(models, ret, "");
                    }
                }
            }, models.keySet(), new HttpNetwork());
        } catch (Throwable tr) {
            // fail all
            dispatchEvent(models, null, tr.toString());
            // By this point every model has already received a failure payload carrying
            // tr.toString(), whether the failure was in reporting, in host selection or in
            // starting the hub.
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
        }
    }

    /**
     * A null loader is ignored, so a failed getResLoader result can be passed here without a
     * check.
     */
    public void releaseLoader(ILoader loader) {
        if (loader != null) {
            try {
                GeckoHubImp.inst(AdSdkManager.getContext()).releaseGeckoResLoader(loader);
            } catch (Throwable tr) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
            }
        }
    }

    /**
     * Returns null both when no loader is given and when the lookup throws, so callers cannot tell
     * these cases apart.
     */
    public WebResourceResponseModel findResource(ILoader loader, String accessKey, String url) {
        if (loader != null) {
            try {
                return GeckoHubImp.inst(AdSdkManager.getContext()).findResAndMsg(loader, accessKey, url);
            } catch (Throwable tr) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
            }
        }
        return null;
    }

    /**
     * The loader is passed on even when it is null. Any failure yields 0.
     */
    public int getResCount(ILoader loader, String accessKey) {
        try {
            return GeckoHubImp.inst(AdSdkManager.getContext()).getResCount(loader, accessKey);
        } catch (Throwable tr) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
        }
        return 0;
    }


    /**
     * Static and applied to GeckoHubImp as a whole, so it does not depend on the singleton having
     * been created.
     */
    public static void setExecutor(ThreadPoolExecutor threadPoolExecutor) {
        try {
            GeckoHubImp.setThreadPoolExecutor(threadPoolExecutor);
        } catch (Throwable tr) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), tr);
        }
    }
}
