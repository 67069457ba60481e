// Stand-in for the ad SDK class a (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.reward.a;

public class a {
    public android.widget.ProgressBar G;
    public k_2 H;
    public static k_2 I;
    public static boolean J;
    public static android.os.Handler Q;
    public static Object S;
    public static Object T;
    public com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity V;
    public static com.bytedance.sdk.openadsdk.core.model.q a;
    public com.bytedance.sdk.openadsdk.component.reward.controller.RewardActionHandler actionHandler;
    public com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity activity;
    public Object ad;
    public Object adDialog;
    public com.bytedance.sdk.openadsdk.audio.VolumeController adScreenHandler;
    public com.bytedance.sdk.openadsdk.core.model.AdModel adType;
    public android.content.Context appContext;
    public com.bytedance.sdk.openadsdk.component.reward.view.BottomBarView bottomBarView;
    public c clickHandler;
    public java.util.concurrent.atomic.AtomicBoolean closeClicked;
    public int closeType;
    public fixed countdown;
    public java.util.concurrent.atomic.AtomicBoolean errorReported;
    public boolean f;
    public boolean fullScreenAllowed;
    public int g;
    public java.util.concurrent.atomic.AtomicBoolean interactionDone;
    public Object layoutHandler;
    public int layoutVariant;
    public boolean playable;
    public Object playbackState;
    public boolean preloadEnabled;
    public static long r;
    public Object rewardEnabled;
    public java.util.concurrent.atomic.AtomicBoolean rewardGiven;
    public int rewardStep;
    public com.bytedance.sdk.openadsdk.component.reward.view.RewardView rewardView;
    public android.content.Context skipSeconds;
    public com.bytedance.sdk.openadsdk.component.reward.controller.RewardStatusHandler statusHandler;
    public com.bytedance.sdk.component.utils.TaskHandler taskHandler;
    public java.util.List<Integer> u;
    public float volume;
    public static Object x;
    public float y;
    public static class b {
    }
    public static class c {
    }
    public static class fixed {
    }
    public static class g_2 {
    }
    public static class k_2 {
        public void a(org.json.JSONObject p0) { }
        public boolean c() { return false; }
    }
    public static class r {
    }
}
