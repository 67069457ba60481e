/*
 * Variant of the base jumper whose deep-link and app-launch steps are done by static helpers that
 * need no instance. openDeepLink and tryOpenApp build an extras map, with the version flag when
 * the report type is 0, and pass it to launchUri or launchPackage. Those helpers add the
 * click-state field through the static fillParams, log the event and start the activity. Unlike
 * the base class, launchUri does not check that any activity resolves before starting, so a
 * missing handler shows up as an exception and a -4 status.
 */
package com.com.bytedance.overseas.sdk.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdStatusReporter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.report.StatsDispatcher;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeepLinkJumper extends BaseJumper {

    public DeepLinkJumper(Context context, AdModel adModel, String tag) {
        super(context, adModel, tag);
    }

    @Override
    public boolean tryOpenApp() {
        // Unlike the base class, this skips the canOpen check and relies on launchPackage failing
        // when no intent can be built.
        if (appInfo == null) return false;

        Map<String, Object> extra = null;
        if (adModel != null && adModel.getReportType() == 0) {
            extra = new HashMap<>();
            extra.put(StringDecoder.decode(""), version >= 11);
        }
        return launchPackage(adModel, appInfo.getPackageName(), getContext(), tag, extra);
    }

    @Override
    public boolean openDeepLink() {
        // A missing deep link reports -1 and returns before the failure event can be logged.
        AdStatusReporter.report(adModel, tag, 1, null);
        if (adModel.getDeepLink() == null) {
            AdStatusReporter.report(adModel, tag, -1, null);
            return false;
        }
        Map<String, Object> extra = new HashMap<>();
        if (adModel != null && adModel.getReportType() == 0) {
            extra.put(StringDecoder.decode(""), version >= 11);
        }
        // The map carries only the version flag so far; launchUri adds the remaining entries.
        if (launchUri(adModel.getDeepLink().getDeepLinkUrl(), getContext(), tag, adModel, extra)) {
            return true;
        }
        if (!reported || pending.get()) {
            reported = true;
            // launchUri may already have filled this same map before failing; running fillParams
            // again only overwrites the same keys.
            fillParams(adModel, extra);
            AdEventLogger.reportMapExtra(adModel, tag, StringDecoder.decode(""), extra);
        }
        return false;
    }


    /**
     * Returns false when when() is 0, the package is empty, no launch intent is built or the start
     * throws. The given map, or a new one when it is null, is filled and logged only after a
     * successful start.
     */
    public static boolean launchPackage(AdModel adModel, String packageName, Context context, String tag,
            Map<String, Object> extra) {
        if (adModel != null && adModel.when() == 0) return false;
        try {
            if (!TextUtils.isEmpty(packageName)) {
                Intent intent = AdCacheUtils.buildIntent(context, packageName);
                if (intent == null) return false;
                intent.putExtra(StringDecoder.decode(""), true);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                Map<String, Object> map = extra;
                if (map == null) {
                    map = new HashMap<>();
                }
                fillParams(adModel, map);
                AdEventLogger.reportMapExtra(adModel, tag, StringDecoder.decode(""), map);
                return true;
            }

        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * A null map is ignored. Otherwise the final entry is added unconditionally as 0, while the
     * click-state entry depends on the report type.
     */
    public static void fillParams(AdModel model, Map<String, Object> extra) {
        if (extra == null) return;
        if (model != null && model.getReportType() == 0) {
            extra.put(StringDecoder.decode(""), model != null && !model.isClickHandled());
        }
        extra.put(StringDecoder.decode(""), 0);
    }

    /**
     * Logs the pre-launch event before startActivity, so it is recorded even when the start
     * throws; the dispatch and post-launch event follow only a successful start. An empty URI is
     * reported as -2 with no extras.
     */
    public static boolean launchUri(String uriStr, Context context, String tag, AdModel adModel,
            Map<String, Object> extra) {
        Intent intent = null;
        try {
            if (!TextUtils.isEmpty(uriStr)) {
                Uri uri = Uri.parse(uriStr);
                intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);

                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Map<String, Object> map = extra;
                if (map == null) map = new HashMap<>();

                fillParams(adModel, map);
                map.put(StringDecoder.decode(""), uriStr);
                AdEventLogger.reportMapExtra(
                        adModel,
                        tag,
                        StringDecoder.decode(""),
                        map);
                context.startActivity(intent);

                StatsDispatcher
                        .getInstance()
                        .withExtras(map)
                        .postEvent(adModel, tag);

                AdEventLogger.reportMap(
                        StringDecoder.decode(""),
                        adModel,
                        tag, map);
                return true;

            } else {
                AdStatusReporter.report(adModel, tag, -2, null);
            }

        } catch (Throwable throwable) {
            JSONObject extraInfo = new JSONObject();
            try {
                extraInfo.put(
                        StringDecoder.decode(""),
                        throwable.getMessage());
                // The intent is still null when the failure happened before it was built.
                if (intent != null) {
                    extraInfo.put(
                            StringDecoder.decode(""),
                            intent.toString());
                }
                extraInfo.put(StringDecoder.decode(""), 0);

            } catch (Exception ignore) {
            }

            AdStatusReporter.report(adModel, tag, -4, extraInfo);

        }

        return false;
    }

}
