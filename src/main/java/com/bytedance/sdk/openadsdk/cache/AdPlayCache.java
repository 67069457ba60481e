/*
 * Keeps a registry of JumpHandler objects keyed by ad id and routes show, load and stop requests
 * through it. Each entry point takes a nested object from the incoming JSON and turns it into an
 * AdModel with buildModel, which may hand back the model given at construction instead. show
 * builds and shows a handler at once, loadAd registers one auto-playing handler per id, and stopAd
 * removes a registered id and reports it through the callback. The controllers map is the only
 * mutable state, and clear empties it.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.com.bytedance.overseas.sdk.deeplink.JumpHandler;
import com.com.bytedance.overseas.sdk.deeplink.OverseasAdSdkHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class AdPlayCache implements AdPlayController {

    public static AdPlayCache create(PlayCallback playCallback, AdModel adModel) {
        return new AdPlayCache(playCallback, adModel);
    }

    public final PlayCallback callback;
    public final AdModel model;
    /**
     * Filled only by startLoad; a present key blocks another load of that id and gates the
     * dispatch in stopAdInternal.
     */
    public final Map<String, JumpHandler> controllers = new HashMap<>();


    public AdPlayCache(PlayCallback callback, AdModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onConfigUpdate(JSONObject config) {
    }

    @Override
    public void onResume() {
    }


    @Override
    public void onPause() {
    }


    @Override
    public void clear() {
        controllers.clear();
    }

    /**
     * Returns null only for null content. Otherwise it parses a fresh model and sets refreshTag as
     * its log id when non-empty. It returns the fresh model when there is no construction-time
     * model, or when that model's AdInfo is missing or has a different id. It returns the
     * construction-time model when the fresh id is empty or matches.
     */
    private AdModel buildModel(JSONObject content, String refreshTag) {
        if (content == null) {
            return null;
        }
        AdModel res = AdModel.create();
        res.parseJson(content);
        if (!TextUtils.isEmpty(refreshTag)) {
            res.setLogId(refreshTag);
        }
        if (model == null) {
            return res;
        }
        // A parsed model without AdInfo gives a null id, so the construction-time model is
        // returned.
        String adId = res.getAdInfo() != null ? res.getAdInfo().getId() : null;
        if (TextUtils.isEmpty(adId)) {
            return model;
        }
        AdInfo info = model.getAdInfo();
        if (info != null && adId.equals(info.getId())) {
            return model;
        }
        // The incoming ad id differs from the current one: report both ids
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), info != null ? info.getId() : StringDecoder.decode(""));
            extra.put(StringDecoder.decode(""), adId);
        } catch (JSONException e) {
        }
        AdStatsReporter.report(model, AdCacheUtils.getAdKey(model), -5, extra);
        // In the mismatch case the fresh model can take over the construction-time id, which then
        // becomes its key in controllers.
        if (info != null && adId.contains(StringDecoder.decode("")) && !adId.contains(StringDecoder.decode(""))) {
            res.getAdInfo().setId(info.getId());
        }
        return res;
    }

    @Override
    public void show(Context context, JSONObject content, String refreshTag) {
        // Null content or a missing nested object gives a null model, which displayAd ignores.
        displayAd(context, content != null ? buildModel(content.optJSONObject(StringDecoder.decode("")), refreshTag) : null, refreshTag);
    }

    @Override
    public void loadAd(Context context, JSONObject content, String refreshTag, int position, boolean isEmbed) {
        if (context == null || content == null) {
            return;
        }
        JSONObject data = content.optJSONObject(StringDecoder.decode(""));
        if (data == null) {
            return;
        }
        AdModel next = buildModel(data, refreshTag);
        startLoad(context, next, data, position, isEmbed);
    }

    /**
     * Creates a handler only when all inputs and the callback are non-null, no handler is
     * registered for the id, and AdCacheUtils maps position to a non-empty type, so repeated loads
     * of one id create it once.
     */
    private void startLoad(Context context, AdModel child, JSONObject data, int position, boolean isEmbed) {
        if (context == null || child == null || child.getAdInfo() == null || data == null || callback == null) {
            return;
        }
        JumpHandler controller = controllers.get(child.getAdInfo().getId());
        if (controller != null) {
            return;
        }
        String controllerName = AdCacheUtils.getControllerType(position);
        if (TextUtils.isEmpty(controllerName)) {
            return;
        }
        controller = createController(context, child, data, controllerName, isEmbed);
        controllers.put(child.getAdInfo().getId(), controller);
    }

    private void displayAd(Context context, AdModel child, String refreshTag) {
        if (context == null || child == null) {
            return;
        }
        // A new handler is made on each call rather than taken from controllers; a
        // VideoPlayerController context has its video paused after showing.
        JumpHandler player = OverseasAdSdkHelper.create(context, child, refreshTag);
        player.show();
        if (context instanceof VideoPlayerController) {
            ((VideoPlayerController) context).pauseVideo();
        }
    }

    @Override
    public void stopAd(JSONObject content) {
        if (content == null) {
            return;
        }
        JSONObject data = content.optJSONObject(StringDecoder.decode(""));
        if (data == null) {
            return;
        }
        AdModel next = buildModel(data, null);
        stopAdInternal(next, data);
    }

    /**
     * Dispatches only for ids registered by startLoad, so an unknown id or a repeated stop does
     * nothing. The id is removed before the payload is built, so on a JSONException the error is
     * logged and the id stays removed.
     */
    private void stopAdInternal(AdModel child, JSONObject result) {
        if (callback == null || child == null || child.getAdInfo() == null) {
            return;
        }
        String id = child.getAdInfo().getId();
        if (controllers.containsKey(id)) {
            controllers.remove(id);
            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), result);
                callback.dispatch(StringDecoder.decode(""), data);
            } catch (JSONException e) {
                Logger.e(StringDecoder.decode(""), e.getMessage());
            }
        }
    }

    private JumpHandler createController(@NonNull Context context, @NonNull AdModel child, @NonNull JSONObject config,
                                        @NonNull String controllerName, boolean isEmbed) {
        JumpHandler controller = OverseasAdSdkHelper.create(context, child, controllerName);
        controller.setAutoPlay(true);
        return controller;
    }
}
