// Stand-in for the ad SDK's ad click listener base (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdEventExtra;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.com.bytedance.overseas.sdk.deeplink.JumpHandler;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdInfoListener extends AdViewCallbacks {
    public Context context;
    public AdModel adModel;
    public String eventType;
    public int downloadMode;
    public TouchTracker touchTracker;
    public Map<String, Object> reportParams;
    public JumpHandler jumpHandler;
    public ExtraData extraData;
    public WeakReference<View> clickViewRef;
    public WeakReference<View> secondaryViewRef;
    public AdEventExtra clickInfo;
    public Object adCallback;
    public Object videoCallback;
    public View container;
    public View interactionView;
    public ClickCallback callback;
    public String clickTag;

    public AdInfoListener(Context context, AdModel adModel, String eventType, int downloadMode) {
        this.context = context;
        this.adModel = adModel;
        this.eventType = eventType;
        this.downloadMode = downloadMode;
    }

    @Override
    public void onClick(View view, float downX, float downY, float upX, float upY, SparseArray<TouchPoint> touchPoints, boolean isClick) {
    }

    public boolean handleClick(View view, int clickType, float downX, float downY, float upX, float upY, SparseArray<TouchPoint> touchPoints, boolean isClick) { return false; }

    public void trackVideoTag(String tag) { }

    public boolean checkClickArea(View view, boolean isClick) { return false; }

    public View defaultClickView() { return null; }

    public View defaultSecondaryView() { return null; }

    public int touchFlags() { return 0; }

    public AdEventExtra createClickInfo(float downX, float downY, float upX, float upY, SparseArray<TouchPoint> touchPoints,
                                       long x, long y, View clickView, View secondaryView, int touchFlags,
                                       int screenWidth, int screenHeight, float density, int deepType, JSONObject viewInfo) {
        return null;
    }

    public void setClickTag(String clickTag) { this.clickTag = clickTag; }

    public void setExtraParams(Map<String, Object> reportParams) { this.reportParams = reportParams; }

    public void setContainerView(View container) { this.container = container; }

    public void setInteractionView(View interactionView) { this.interactionView = interactionView; }

    public void setOverseasHelper(JumpHandler jumpHandler) { this.jumpHandler = jumpHandler; }

    public static class TouchTracker {
        public Object getTouchInfo() { return null; }
    }

    public static class ExtraData {
        public int deepType;
        public JSONObject viewInfo;
    }

    public interface ClickCallback {
        void onAdClicked(View view, int actionType);
    }
    public void setActivity(android.app.Activity activity) { }

    public void setTouchEventCallback(com.bytedance.sdk.openadsdk.core.click.callback.TouchEventCallback callback) { }
}
