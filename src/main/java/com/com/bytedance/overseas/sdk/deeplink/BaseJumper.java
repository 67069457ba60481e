/*
 * Handles an ad click by trying, in order, a deep link, a launch of the ad's app by package, the
 * app's URL or a package-based URI, and finally the ad's target URL. execute drives this chain,
 * and each step returns true only after startActivity returned without throwing. The first success
 * marks the ad model's click as handled. Outcomes go to AdStatusReporter as numeric codes (1 on
 * entry to openDeepLink, -1 to -4 on its failures) and to AdEventLogger with a parameter map built
 * by fillParams. The static appInstalled flag, set by checkAppInstalled, is shared by every
 * instance and read by openUrl.
 */
package com.com.bytedance.overseas.sdk.deeplink;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.ApmHelper;
import com.bytedance.sdk.openadsdk.core.AdActionHelper;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatusReporter;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AppInfo;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.report.StatsDispatcher;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJumper implements JumpHandler {

    public AppInfo appInfo;
    /**
     * Static, so one probe by checkAppInstalled serves every jumper; it stays null until that
     * probe runs, and openUrl treats null the same as false.
     */
    public static Boolean appInstalled;
    /**
     * Set once openDeepLink has logged its failure event, so that event is logged again only while
     * pending is true.
     */
    public boolean reported = false;
    /**
     * Set by execute after a deep link opens and by every tryOpenPackage call; once true, each
     * later failing openDeepLink logs its failure event again.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public boolean interactive = false;
    /**
     * fillParams reports only whether this is at least 11.
     */
    public int version;
    /**
     * Held weakly so the jumper does not keep the caller's context alive; getContext falls back to
     * the SDK context once it is cleared.
     */
    public final WeakReference<Context> contextRef;
    public AdModel adModel;
    public String tag;

    /**
     * adModel must be non-null because its app info is read here, and that app info is captured
     * once for tryOpenApp and tryOpenPackage. The SDK is initialized with this context if it has
     * none yet, which getContext relies on as its fallback.
     */
    public BaseJumper(Context context, AdModel adModel,
            String tag) {
        this.contextRef = new WeakReference<Context>(context);
        this.adModel = adModel;
        this.appInfo = adModel.getAppInfo();
        this.tag = tag;
        Logger.log(StringDecoder.decode(""), tag,
                StringDecoder.decode("") + tag);
        if (AdSdkManager.getContext() == null) {
            AdSdkManager.init(context);
        }
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Returns true only when the deep link URL resolves to at least one activity and startActivity
     * does not throw; every other path reports a negative status and returns false.
     */
    public boolean openDeepLink() {
        AdStatusReporter.report(adModel, tag, 1, null);
        if (adModel.getDeepLink() != null) {
            String uriString = adModel.getDeepLink().getDeepLinkUrl();
            if (!TextUtils.isEmpty(uriString)) {
                Uri uri = Uri.parse(uriString);
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                AdCacheUtils.ResolveResult resolveResult = AdCacheUtils.resolve(getContext(), intent);
                // A zero resolve count means nothing handles the URI, so it is reported as -3
                // without attempting a start.
                if (resolveResult.count > 0) {
                    // Starting an activity from a non-Activity context requires a new task.
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        Map<String, Object> map = new HashMap<>();
                        fillParams(map);
                        ComponentName componentName = intent.resolveActivity(getContext().getPackageManager());
                        if (componentName != null) {
                            map.put(StringDecoder.decode(""),
                                    componentName.getPackageName()
                                            + StringDecoder.decode("")
                                            + componentName.getClassName());
                        }
                        map.put(StringDecoder.decode(""), resolveResult.count);
                        map.put(StringDecoder.decode(""), uriString);
                        // When the resolver chose a specific component, the intent is pinned to it
                        // so the launch goes to the activity that was just logged.
                        if (resolveResult.component != null) {
                            map.put(StringDecoder.decode(""),
                                    resolveResult.component.getPackageName() + StringDecoder.decode("")
                                            + resolveResult.component.getClassName());
                            intent.setComponent(resolveResult.component);
                        }
                        // Logged before startActivity, so this event is recorded even when the
                        // start throws; the dispatch and event that follow run only after a
                        // successful start.
                        AdEventLogger.reportMapExtra(
                                adModel,
                                tag,
                                StringDecoder.decode(""),
                                map);

                        getContext().startActivity(intent);
                        StatsDispatcher.getInstance().withExtras(map).postEvent(adModel, tag);
                        AdEventLogger.reportMap(
                                StringDecoder.decode(""),
                                adModel,
                                tag, map);
                        return true;
                    } catch (Throwable throwable) {
                        JSONObject extraInfo = new JSONObject();
                        try {
                            extraInfo.put(
                                    StringDecoder.decode(""),
                                    throwable.getMessage());
                            extraInfo.put(StringDecoder.decode(""), intent.toString());
                            extraInfo.put(StringDecoder.decode(""), 1);
                        } catch (Exception ignore) {
                        }
                        AdStatusReporter.report(adModel, tag, -4, extraInfo);
                    }

                } else {
                    JSONObject extraInfo = new JSONObject();
                    try {
                        extraInfo.put(StringDecoder.decode(""), intent.toString());
                        extraInfo.put(StringDecoder.decode(""), 1);
                    } catch (Exception ignore) {
                    }
                    AdStatusReporter.report(adModel, tag, -3, extraInfo);
                }
            } else {
                // -2 means a deep link object exists but its URL is empty.
                AdStatusReporter.report(adModel, tag, -2, adModel.getDeepLink().getExtraInfo());
            }
            // Reached on every failure path that has a deep link. On a fresh jumper reported is
            // false, so the first failure is logged; later failures are logged only if pending has
            // been set.
            if (!reported || pending.get()) {
                reported = true;
                HashMap<String, Object> extra = new HashMap<>();
                fillParams(extra);
                AdEventLogger.reportMapExtra(adModel, tag, StringDecoder.decode(""), extra);
            }
        } else {
            // -1 means the ad has no deep link at all, and no failure event is logged.
            AdStatusReporter.report(adModel, tag, -1, null);
        }
        return false;
    }

    /**
     * Can return null when the weak reference is cleared and the SDK has no context either.
     */
    public Context getContext() {
        if (this.contextRef != null && this.contextRef.get() != null) {
            return this.contextRef.get();
        }
        return AdSdkManager.getContext();
    }

    // Tries the deep link, then the installed app, then the store URL, then the click action.
    @Override
    public void execute() {
        // Without any context none of the steps can start an activity.
        if (getContext() == null) return;
        // openDeepLink runs before setClickHandled, so fillParams records the click as not yet
        // handled on the first click.
        if (openDeepLink()) {
            pending.set(true);
            adModel.setClickHandled(true);
        } else if (tryOpenApp()) {
            adModel.setClickHandled(true);

        } else if (tryOpenPackage()) {
            adModel.setClickHandled(true);
        } else if (adModel.getAppInfo() == null && adModel.getTargetUrl() != null) {
            AdActionHelper.handle(
                    getContext(),
                    adModel.getTargetUrl(),
                    adModel,
                    AdCacheUtils.toCacheKey(tag),
                    tag, true);
            adModel.setClickHandled(true);
        }
    }

    /**
     * Launches only when when() is nonzero, the package name is non-empty, AdCacheUtils reports it
     * can be opened and an intent is built; a boolean extra is added before the start.
     */
    @Override
    public boolean tryOpenApp() {
        if (appInfo == null) return false;
        if (adModel != null && adModel.when() == 0) return false;
        String appPkg = appInfo.getPackageName();
        if (TextUtils.isEmpty(appPkg) || !AdCacheUtils.canOpen(getContext(), appPkg)) return false;
        Intent intent = AdCacheUtils.buildIntent(getContext(), appPkg);
        if (intent == null)
            return false;
        intent.putExtra(StringDecoder.decode(""), true);
        try {
            getContext().startActivity(intent);
            Map<String, Object> map = new HashMap<>();
            fillParams(map);
            AdEventLogger.reportMapExtra(
                    adModel,
                    tag,
                    StringDecoder.decode(""), map);
            return true;
        } catch (Throwable e) {
            Logger.e(StringDecoder.decode(""), e.getMessage());
        }
        return false;
    }

    /**
     * pending is set before the null check, so even a call that returns false makes later
     * openDeepLink failures log their event again.
     */
    @Override
    public boolean tryOpenPackage() {
        pending.set(true);
        return appInfo != null
                && tryOpenUrl(getContext(), appInfo.getUrl(), appInfo.getPackageName());
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    public boolean tryOpenUrl(Context context, String url, String packageName) {
        return openUrl(context, url, packageName, tag, adModel);
    }

    /**
     * Tries the URL first and then a package-based URI, returning true as soon as either start
     * succeeds. The result JSON records whether appInstalled was true at call time.
     */
    public static boolean openUrl(
            Context context, String url, String packageName, String tag,
            AdModel adModel) {
        JSONObject result = new JSONObject();
        try {
            result.put(
                    StringDecoder.decode(""), appInstalled != null && appInstalled
                            ? StringDecoder.decode("") : StringDecoder.decode(""));
        } catch (JSONException e) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""), e);
        }

        // A fixed substring is removed from the tag before it is used in reports.
        if (!TextUtils.isEmpty(tag) && tag.contains(StringDecoder.decode(""))) {
            tag = tag.replace(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                // setFlags replaces any flags, so this intent always starts in a new task whatever
                // the context type.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + url);
                AdEventLogger.reportWithExtra(adModel, tag, StringDecoder.decode(""), result);

                String tagLabel = tag;
                Logger.log(StringDecoder.decode(""), tagLabel, result.toString());
                return true;
            } catch (Throwable e) {
            }
        }

        if (context != null && packageName != null && !TextUtils.isEmpty(packageName)) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            packageName);
            try {
                Intent intent = new Intent(StringDecoder.decode(""));
                Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
                intent.setData(uri);
                List<ResolveInfo> infoList = context.getPackageManager().
                        queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Looks among the activities that handle the package URI for one specific package,
                // and launches only if that package also has a launch intent; the new intent is
                // pinned to that package.
                for (ResolveInfo info : infoList) {
                    String pkg = info.activityInfo.packageName;
                    if (pkg.equals(StringDecoder.decode(""))) {
                        if (context.getPackageManager()
                                .getLaunchIntentForPackage(StringDecoder.decode(""))
                                != null) {
                            Intent gpIntent = new Intent(StringDecoder.decode(""));
                            gpIntent.setData(uri);
                            gpIntent.setPackage(StringDecoder.decode(""));
                            if (!(context instanceof Activity)) {
                                gpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(gpIntent);
                            result.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            AdEventLogger.reportWithExtra(adModel, tag, StringDecoder.decode(""), result);
                            return true;
                        }
                    }
                }
            } catch (Throwable e) {
                ApmHelper.reportCustomError(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""), e);
            }
        }
        return false;
    }

    /**
     * Sets appInstalled to true only if a specific package handles a fixed URI; otherwise,
     * including when the query throws, it ends as false.
     */
    public static void checkAppInstalled(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("")));
        try {
            List<ResolveInfo> infoList = context.getPackageManager().
                    queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : infoList) {
                String pkg = info.activityInfo.packageName;
                if (pkg.equals(StringDecoder.decode(""))) {
                    appInstalled = true;
                    return;
                }
            }
        } catch (Throwable e) {
            appInstalled = false;
        }
        appInstalled = false;
    }

    /**
     * Both click-state entries are added only when the report type is 0: whether the click is not
     * yet handled and whether version is at least 11, so version 10 gives false and 11 gives true.
     * The final entry is added unconditionally as 1.
     */
    private void fillParams(Map<String, Object> map) {
        if (adModel != null && adModel.getReportType() == 0) {
            map.put(
                    StringDecoder.decode(""),
                    adModel != null && !adModel.isClickHandled());
        }
        if (adModel != null && adModel.getReportType() == 0) {
            map.put(StringDecoder.decode(""), version >= 11);
        }
        map.put(StringDecoder.decode(""), 1);
    }
}
