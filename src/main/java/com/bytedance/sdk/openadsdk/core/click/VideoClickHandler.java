/*
 * Handles clicks on an ad that may carry a video. The inherited handleClick can consume the click
 * first. Otherwise the ad model is marked clicked, report parameters are built from the touch
 * tracker and the model's interaction type, and click tracking is fed a label from the view's tag
 * plus the current video progress. On a qualifying ad, a click inside the video area goes back to
 * the inherited onClick. Any other click builds click info and is dispatched on the model's action
 * type to app opening, deep linking or the jump helper, and each path sends a report. The public
 * setters, the weakly held progress provider and the lazily filled videoType steer this flow, and
 * the listener callback receives the action type, or -1 when no case matched.
 */
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.ClickTypeMapper;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.AdJumpHelper;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;
import com.com.bytedance.overseas.sdk.deeplink.BaseJumper;
import text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告视频点击监听器
 */
public class VideoClickHandler extends AdInfoListener {

    /**
     * Held weakly so the provider can be collected; once it is gone, click tracking reports a
     * progress of 0.
     */
    public WeakReference<VideoProgressProvider> videoProgressRef;
    /**
     * When false, the reports sent after a deep link or a jump-helper open are skipped; the case 5
     * reports and the pre-open report in cases 2 and 3 do not check it.
     */
    public boolean reportEnabled = true;
    /**
     * Lets cases 2 and 3 send their pre-open report even when there is no ad callback.
     */
    public boolean fallbackEnabled = false;
    /**
     * Zero means unknown; shouldHandleVideoClick fills it from the model's video click type on
     * first use, so a value assigned earlier wins.
     */
    public int videoType;
    /**
     * When true, clicks in the video area are never delegated to the parent and take the
     * action-type dispatch instead.
     */
    public boolean interceptClick = false;

    /**
     * Passes every argument to the parent listener unchanged; the fields keep their defaults until
     * the setters are called.
     */
    public VideoClickHandler(@NonNull Context context, @NonNull AdModel adModel,
                             @NonNull String src, int downloadMode) {
        super(context, adModel, src, downloadMode);
    }

    /**
     * Depth-first search that returns true if the view or any descendant is a NativeVideoTsView or
     * has one of the video-related ids. The first match stops the walk, and a null view gives
     * false.
     */
    private boolean containsVideoView(View view) {
        if (null == view) {
            return false;
        }
        if (view instanceof NativeVideoTsView) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return true;
        }
        if (view.getId() == ViewIds.videoViewId
                || view.getId() == ViewIds.videoContainerId || view.getId() == ViewIds.videoCoverId
                || view.getId() == ViewIds.videoPlayId
                || view.getId() == ViewIds.videoProgressId) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return true;
        }

        if (view.getId() == 520093726 || view.getId() == ViewIds.videoFrameId) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return true;
        }
        // Recurses into each child in order, so a ViewGroup with no children yields false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsVideoView(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs both a video and play mode 1; without play mode 1 the type-5 exception below cannot
     * apply.
     */
    private boolean isVideoAd() {
        return AdModel.hasVideo(adModel)
                && adModel.getPlayMode() == 1;
    }

    private boolean isExpressView() {
        return this instanceof ExpressAdView;
    }

    /**
     * Decides whether a video-area click goes to the parent handler. There must be a model, this
     * listener must not be an ExpressAdView, and the ad style must be 5 or 15. After that, types 1
     * and 2 always pass. Type 5 passes only when one of the playback conditions fails, for example
     * when the network policy forbids the current connection.
     */
    private boolean shouldHandleVideoClick() {
        if (null == adModel) {
            return false;
        }
        if (isExpressView()) {
            return false;
        }
        if (!(adModel.getAdStyle() == 5 || adModel.getAdStyle() == 15)) {
            return false;
        }
        // Copied from the model lazily; if the model also gives 0, the field stays 0 and is read
        // again on the next call.
        if (videoType == 0) {
            videoType = adModel.getVideoClickType();
        }
        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + !isDeepLinkDisabled() + StringDecoder.decode("") + isNetworkAllowed() + StringDecoder.decode("")
                        + !isDownloadDisabled());
        // Type 5 with a playable video, an allowed network, and deep links and downloads both
        // enabled is not diverted to the parent.
        if (videoType == 5 && isVideoAd() && isNetworkAllowed() && !isDeepLinkDisabled() && !isDownloadDisabled()) {
            return false;
        }
        return videoType == 1 || videoType == 2 || videoType == 5;
    }

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    public void setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    public void setInterceptClick(boolean interceptClick) {
        this.interceptClick = interceptClick;
    }

    // 将事件类型映射为对应的上报标签
    private String convertEventType(String type) {
        String s;
        if (type.equals(StringDecoder.decode(""))) {
            s = StringDecoder.decode("");
        } else if (type.equals(StringDecoder.decode(""))) {
            s = StringDecoder.decode("");
        } else if (type.equals(StringDecoder.decode(""))) {
            s = StringDecoder.decode("");
        } else if (type.equals(StringDecoder.decode(""))) {
            s = StringDecoder.decode("");
        } else if (type.equals(StringDecoder.decode(""))) {
            s = StringDecoder.decode("");
        } else {
            // Any type not listed maps to an empty label, and case 5 then skips its extra report.
            s = "";
        }
        return s;
    }

    @Override
    public void onClick(View view, float clickX, float clickY, float rawX, float rawY,
                        SparseArray<AdViewCallbacks.TouchPoint> touchPoint, boolean isClick) {
        // The inherited handleClick runs first with mode 2; if it returns true, the click is
        // consumed and nothing below runs.
        if (handleClick(view, 2, clickX, clickY, rawX, rawY, touchPoint, isClick)) {
            return;
        }

        // markClicked runs on every click, while the clicked flag is only set if it is not already
        // set.
        adModel.markClicked();
        if (!adModel.isClicked()) {
            adModel.setClicked(true);
        }

        if (AdModel.hasVideo(adModel)) {
            AdEventLogger.reportWithData(adModel, eventType, adModel.getEventExtra());
        }

        // The map is created on demand so that the touch info and the later puts always have
        // somewhere to go.
        if (null != touchTracker) {
            if (null == reportParams) {
                reportParams = new HashMap<>();
            }
            reportParams.put(StringDecoder.decode(""), touchTracker.getTouchInfo());
        }

        // The interaction type is read once and then reset to 0 on the model, so it applies to
        // this click only; a negative value reaches the jump handler as 0.
        final int interactionType = adModel.getInteractionType();
        adModel.setInteractionType(0);
        if (jumpHandler != null) {
            jumpHandler.setInteractionType(interactionType > 0 ? interactionType : 0);
        }
        // These keys are cleared before being recomputed, so values from an earlier click do not
        // leak into this report.
        if (reportParams != null) {
            reportParams.remove(StringDecoder.decode(""));
            reportParams.remove(StringDecoder.decode(""));
            reportParams.remove(StringDecoder.decode(""));
        }

        // A type below 11 is stored as it is when click tracking exists. Types 11 and above are
        // converted by ClickTypeMapper, and only when the click report mode is 0. For example,
        // type 3 stores 3, while type 12 stores its mapped click type.
        if (interactionType > 0) {
            if (reportParams == null) {
                reportParams = new HashMap<>();
            }
            if (adModel.hasClickTracking() && interactionType < 11) {
                reportParams.put(StringDecoder.decode(""), interactionType);
            }
            if (interactionType >= 11) {
                if (adModel.getClickReportMode() == 0) {
                    int clickType = ClickTypeMapper.toClickType(interactionType);
                    reportParams.put(StringDecoder.decode(""), clickType);
                }
            }
        }

        if (adModel.hasClickTracking()) {
            String label = StringDecoder.decode("");
            // The label starts as a fixed default and is replaced only by a String tag on the
            // view; tags of any other type are ignored.
            if (view != null) {
                Object viewTag = view.getTag(570425345);
                if (viewTag instanceof String) {
                    label = (String) viewTag;
                }
            }

            adModel.getClickTracking().setClickLabel(label);
            if (!TextUtils.isEmpty(label)) {
                trackVideoTag(label);
            }

            long percent = 0;
            // Progress is read only if the provider is still reachable; otherwise 0 is passed on.
            if (videoProgressRef != null && videoProgressRef.get() != null) {
                percent = videoProgressRef.get().getVideoProgress();
            }
            // Two specific labels select the primary or secondary tracker, each used only when
            // present; any other label goes to the default tracker's video click.
            if (StringDecoder.decode("").equals(label)) {
                if (adModel.getClickTracking().getPrimaryTracker() != null) {
                    adModel.getClickTracking().getPrimaryTracker().trackClick(percent);
                }
            } else if (StringDecoder.decode("").equals(label)) {
                if (adModel.getClickTracking().getSecondaryTracker() != null) {
                    adModel.getClickTracking().getSecondaryTracker().trackClick(percent);
                }
            } else {
                adModel.getClickTracking().getDefaultTracker().trackVideoClick(percent);
            }
        }

        // On a qualifying ad, a click in the video area is delegated to the parent and processing
        // ends here, unless interceptClick is set.
        if ((shouldHandleVideoClick() && containsVideoView(view))
                && !interceptClick) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            super.onClick(view, clickX, clickY, rawX, rawY, touchPoint, isClick);
            return;
        }
        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        // Falls back to the SDK's global context; if there is still none, or checkClickArea
        // rejects the click, it is dropped without a report or callback.
        if (context == null) {
            context = AdSdkManager.getContext();
        }
        if (context == null) {
            return;
        }
        if (!checkClickArea(view, isClick)) {
            return;
        }

        // 设置点击信息
        JSONObject rlSize = NativeExpressView.buildViewJson(view);
        // The view JSON comes from the clicked view by default; extraData, when present, replaces
        // it and supplies the deep type, which otherwise stays -1.
        int originalDeepType = -1;
        if (extraData != null) {
            originalDeepType = extraData.deepType;
            rlSize = extraData.viewInfo;
        }
        final long x = this.x;
        final long y = this.y;
        WeakReference<View> clickViewRef = this.clickViewRef;
        // A null reference field falls back to the default view, but a cleared reference yields
        // null.
        View clickView = null == clickViewRef ? defaultClickView() : clickViewRef.get();
        WeakReference<View> secondView = this.secondaryViewRef;
        View secondaryView = null == secondView ? defaultSecondaryView() : secondView.get();
        // Stored in the field so that every report in the switch below uses the same click info.
        clickInfo = createClickInfo(clickX, clickY, rawX, rawY, touchPoint, x, y, clickView,
                secondaryView, touchFlags(), DisplayUtils.getScreenWidth(context),
                DisplayUtils.getScreenHeight(context),
                DisplayUtils.getDensity(context), originalDeepType, rlSize);

        // The callback also receives actInt, which becomes -1 for any unmatched type.
        int actInt = adModel.getActionType();
        switch (actInt) {
            // Opens the app from the model's app info. An extra report with the mapped label is
            // sent first when that label is non-empty, and the open result is reported either way.
            case 5: {
                final String label = convertEventType(eventType);
                if (!TextUtils.isEmpty(label)) {
                    AdEventLogger.reportFullEvent(StringDecoder.decode(""), adModel, clickInfo, label, true, reportParams, isClick ? 1 : 2);
                }
                final boolean start = AdCacheUtils.openApp(view.getContext(), adModel.getAppInfo());
                AdEventLogger.reportFullEvent(StringDecoder.decode(""), adModel, clickInfo, eventType, start, reportParams, isClick ? 1 : 2);
                break;
            }
            case 2:
            case 3: {
                // For type 3, a target URL containing the marker gives a deep link taken from 4
                // characters past the marker's index. If BaseJumper opens it, the case ends there;
                // otherwise type 3 continues down the same jump-helper path as type 2.
                if (actInt == 3) {
                    // deep link
                    final String deepLinkUrl = adModel.getTargetUrl();
                    if (!TextUtils.isEmpty(deepLinkUrl) && deepLinkUrl.contains(StringDecoder.decode(""))) {
                        final String deeplink = deepLinkUrl.substring(deepLinkUrl.indexOf(StringDecoder.decode("")) + 4);
                        final boolean isTry = BaseJumper.openUrl(context, deepLinkUrl, deeplink, eventType, adModel);
                        if (isTry) {
                            if (reportEnabled) {
                                AdEventLogger.reportFullEvent(StringDecoder.decode(""), adModel, clickInfo, eventType, true, reportParams, isClick
                                        ? 1 : 2);
                            }
                            break;
                        }
                    }
                }

                if (adCallback != null || fallbackEnabled) {
                    AdEventLogger.reportFullEvent(StringDecoder.decode(""), adModel, clickInfo, eventType, true, reportParams, isClick ? 1 : 2);
                }

                // Marks the helper's open as a video click when the view has the video id, is a
                // NativeVideoTsView, or carries a true boolean tag; any exception from reading the
                // tag is swallowed.
                try {
                    if (view != null && (view.getId() == 520093726 || view instanceof NativeVideoTsView)
                            || (Boolean) view.getTag(520093762)) {
                        AdJumpHelper.setVideoClick(true);
                    }
                } catch (Exception ignored) {
                }
                final boolean start = AdJumpHelper.open(context, adModel, container, adCallback,
                        videoCallback, eventType, jumpHandler, true, interactionType);
                // Reset straight after the open so the flag affects only this call.
                AdJumpHelper.setVideoClick(false);
                if (reportEnabled) {
                    AdEventLogger.reportFullEvent(StringDecoder.decode(""), adModel, clickInfo, eventType, start, reportParams, isClick ? 1 : 2);
                }
                break;
            }
            // Opens through the jump helper when in-app opening is supported and at least one
            // callback exists. Otherwise the click is handed to jumpHandler, and without a handler
            // nothing is opened or reported.
            case 4: {
                if (AdModelUtils.supportsInAppOpen(adModel) && (adCallback != null || videoCallback != null)) {
                    final boolean start = AdJumpHelper.open(context, adModel, container, adCallback,
                            videoCallback, eventType, jumpHandler, true, interactionType);
                    if (reportEnabled) {
                        AdEventLogger.reportFullEvent(StringDecoder.decode(""), adModel, clickInfo, eventType, start, reportParams, isClick
                                ? 1 : 2);
                    }
                } else {
                    if (jumpHandler != null) {
                        jumpHandler.handleJump();
                        Map<String, Object> rParams = reportParams;
                        // For a clicked model that has not completed, one value records 1 if
                        // verified or 2 if not, and the pending-verification flag is cleared.
                        if (adModel.isClicked() && !adModel.isCompleted()) {
                            if (adModel.isVerified()) {
                                rParams.put(StringDecoder.decode(""), 1);
                            } else {
                                rParams.put(StringDecoder.decode(""), 2);
                            }
                            adModel.setVerifyPending(false);
                        }
                        if (reportEnabled) {
                            AdEventLogger.reportFullEvent(StringDecoder.decode(""), adModel, clickInfo, eventType, true, rParams, isClick
                                    ? 1 : 2);
                        }
                    }
                }
            }
            break;
            default:
                actInt = -1;
                break;
        }
        // Reached for every action type, including unmatched ones, but not after any of the early
        // returns above.
        if (callback != null) {
            callback.onAdClicked(view, actInt);
        }
    }

    /**
     * Maps the slot's network policy to whether the current connection is allowed: 1 means wifi
     * only; 2 means 4G, 5G or wifi; 3 means never; 5 means wifi or 5G; anything else means always.
     * A missing model counts as allowed, and policy 5 on 4G gives false.
     */
    public boolean isNetworkAllowed() {
        if (adModel == null) {
            return true;
        }

        final int slotType = adModel.getSlotType();
        final int policy = AdSdkManager.getSettings().getNetworkPolicy(slotType);
        final int networkType = NetworkUtils.getNetworkType(AdSdkManager.getContext());
        boolean allow;
        switch (policy) {
            case 1:
                allow = AdCacheUtils.isWifi(networkType);
                break;
            case 2:
                allow = AdCacheUtils.is4G(networkType) || AdCacheUtils.isWifi(networkType) || AdCacheUtils.is5G(networkType);
                break;
            case 3:
                allow = false;
                break;
            case 5:
                allow = AdCacheUtils.isWifi(networkType) || AdCacheUtils.is5G(networkType);
                break;
            default:
                allow = true;
                break;
        }
        return allow;
    }

    public void setVideoProgressProvider(VideoProgressProvider provider) {
        // Passing null creates a reference whose get returns null, so click tracking then reads a
        // progress of 0.
        this.videoProgressRef = new WeakReference<>(provider);
    }

    /**
     * Both methods return false here, so for type 5 only the video and network checks decide the
     * outcome; subclasses may override them.
     */
    public boolean isDeepLinkDisabled() {
        return false;
    }

    public boolean isDownloadDisabled() {
        return false;
    }

    /**
     * Supplies the current video progress that is passed to the click trackers.
     */
    public interface VideoProgressProvider {
        long getVideoProgress();
    }

}
