/*
 * Loads native ads through the shared AdRequestManager and hands the first one back to a
 * PAGNativeAdLoadListener. The request callback checks the response for ads, wraps each video or
 * image ad as a PAGNativeAd, starts video preloading where settings allow, reports load timing
 * against the first ad, and uploads the AdLoadResult on failure or when it carries events.
 * Failures reach the listener through onError with -3 when the response has no ads and -4 when
 * nothing can be delivered.
 */
package com.bytedance.sdk.openadsdk.component.nativeload;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.apiImpl.feed.NativeFeedAd;
import com.bytedance.sdk.openadsdk.apiImpl.feed.feedexpress.ExpressFeedAd;
import com.bytedance.sdk.openadsdk.apiImpl.feed.feedexpress.ExpressFeedVideoAd;
import com.bytedance.sdk.openadsdk.common.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.AdErrorCodes;
import com.bytedance.sdk.openadsdk.core.AdRequestManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdRequestParams;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.video.reporting.VideoReporter;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.TimeProvider;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生广告加载器
 */
public class NativeAdLoader {

    public final AdRequestManager requestManager;
    /**
     * Volatile so the double-checked lazy init in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile NativeAdLoader instance;

    public NativeAdLoader() {
        // Fetched once at construction, so the singleton keeps whichever request manager
        // AdSdkManager returned at that time.
        requestManager = AdSdkManager.getRequestManager();
    }

    public static NativeAdLoader getInstance() {
        if (instance == null) {
            synchronized (NativeAdLoader.class) {
                if (instance == null) {
                    instance = new NativeAdLoader();
                }
            }
        }
        return instance;
    }

    public void loadNativeAd(final Context context, final AdSlot adSlot, final AdLoadListener listener) {
        // Started before the request, so the elapsed time reported on success includes the request
        // round trip.
        final TimeProvider timeProvider = TimeProvider.now();
        // The constant 5 is also used for the slot-type tag when adSlot is null and when building
        // a NativeFeedAd.
        requestManager.loadAd(adSlot, new AdRequestParams(), 5, new AdRequestManager.AdRequestCallback() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onSuccess(AdResponse adResponse, AdLoadResult result) {
                // A null or empty ad list is a failure: the listener gets -3, the result records
                // the code and is uploaded, and nothing further runs.
                if (adResponse.getAds() == null || adResponse.getAds().isEmpty()) {
                    listener.onError(-3, AdErrorCodes.getMessage(-3));
                    result.setErrorCode(-3);
                    AdLoadResult.upload(result);
                    return;
                }
                List<AdModel> adModels = adResponse.getAds();

                List<PAGNativeAd> pagNativeAds = new ArrayList<>(adModels.size());
                for (AdModel adModel : adModels) {
                    // Only video or image ads are wrapped; the null check guards isImageAd, and
                    // other ads are skipped here yet can still be adModels.get(0) in the timing
                    // report below.
                    if (AdModel.isVideoAd(adModel) || (adModel != null && adModel.isImageAd())) {
                        final PAGNativeAd pagNativeAd = createNativeAd(context, adModel, adSlot);
                        // Wrapped ads are kept only for a PAGNativeAdLoadListener, the only
                        // listener type that receives an ad back.
                        if (listener instanceof PAGNativeAdLoadListener) {
                            pagNativeAds.add(pagNativeAd);
                        }
                    }
                    if (AdModel.isVideoAd(adModel) && adModel.getVideo() != null && adModel.getVideo().getUrl() != null) {
                        final int templateId = adModel.getTemplateId();
                        // Preloading needs both the template's slot switch and the global preload
                        // switch; it marks the main and alternate videos with preload flag 1 and
                        // hands VideoReporter a VideoModel carrying the model and slot, with no
                        // callback.
                        if (AdSdkManager.getSettings().isSlotEnabled(String.valueOf(templateId)) && AdSdkManager.getSettings().isPreloadEnabled()) {
                            if (adModel.getVideo() != null) {
                                adModel.getVideo().setPreloadFlag(1);
                            }
                            if (adModel.getAlternateVideo() != null) {
                                adModel.getAlternateVideo().setPreloadFlag(1);
                            }
                            final VideoModel videoModel = AdModel.createVideoModel(CacheDirFactory.getICacheDir(adModel.getCacheDirId()).getCachePath(), adModel);
                            videoModel.putExtra(StringDecoder.decode(""), adModel);
                            videoModel.putExtra(StringDecoder.decode(""), adSlot);
                            VideoReporter.playVideo(videoModel, null);
                        }
                    }
                }
                // Worked cases: a PAGNativeAdLoadListener with at least one wrapped ad succeeds;
                // the same listener with none, or any other listener type even with ads, ends in
                // error -4 with the result uploaded.
                boolean success = true;
                if (listener instanceof PAGNativeAdLoadListener) {
                    if (pagNativeAds.isEmpty()) {
                        success = false;
                    }
                } else {
                    success = false;
                }

                if (!success) {
                    listener.onError(-4, AdErrorCodes.getMessage(-4));
                    result.setErrorCode(-4);
                    AdLoadResult.upload(result);
                    return;
                }
                // Bidding requests, with a non-empty bid adm, report the elapsed time as a number;
                // others report by a slot-type tag taken from the slot's duration slot type, or
                // from 5 when there is no slot.
                if (adSlot != null) {
                    if (!TextUtils.isEmpty(adSlot.getBidAdm())) {
                        final long time = timeProvider.getElapsedTime();
                        AdEventLogger.reportLong(adModels.get(0), StringDecoder.decode(""), time);
                    } else {
                        AdEventLogger.reportByType(adModels.get(0), AdCacheUtils.getSlotTypeTag(adSlot.getDurationSlotType()), timeProvider);
                    }
                } else {
                    AdEventLogger.reportByType(adModels.get(0), AdCacheUtils.getSlotTypeTag(5), timeProvider);
                }
                // Only the first wrapped ad is delivered; any others built in the loop are not
                // passed on.
                if (listener instanceof PAGNativeAdLoadListener) {
                    ((PAGNativeAdLoadListener) listener).onAdLoaded(pagNativeAds.get(0));
                }
                // On success the result is uploaded only when it carries events, whereas both
                // failure paths always upload it.
                if (result.getEvents() != null && !result.getEvents().isEmpty()) {
                    AdLoadResult.upload(result);
                }
            }

            /**
             * 创建原生广告
             */
            private PAGNativeAd createNativeAd(Context context, AdModel adModel, AdSlot adSlot) {
                // Render type 2 gives one of the two express ad classes, chosen by whether the
                // model has a video; any other render type gives a NativeFeedAd.
                if (adModel.getRenderType() != 2) {
                    return new NativeFeedAd(context, adModel, 5, adSlot);
                }
                if (adModel.getVideo() != null) {
                    return new ExpressFeedAd(context, adModel, adSlot);
                }
                return new ExpressFeedVideoAd(context, adModel, adSlot);
            }
        });
    }
}
