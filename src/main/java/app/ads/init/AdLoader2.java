package app.ads.init;

import android.widget.FrameLayout;

import app.events.state.AppState;
import app.events.state.DefaultAppState;

import java.lang.ref.WeakReference;

/**
 * Entry points for dispatching ad task events.
 */
public class AdLoader2 {


    public static void loadInterstitial(NoOpCallback starter) {
        // 创建一个默认的应用状态对象
        AppState state = new DefaultAppState();
        // 设置应用状态的所有者
        state.setOwner(starter);
        // 创建一个任务事件构造器，指定任务类型为中插广告
        TaskEvent.Builder builder = new TaskEvent.Builder(TaskEvent.TaskType.SHOW_INTERSTITIAL);
        // 设置任务事件的状态
        builder.setState(state);
        // 构建任务事件并转发
        AdEventForwarder.forwardEvent(builder.build());
    }

    /**
     * Dispatches the banner task event for the given container.
     */
    public static void loadBanner(FrameLayout layout,NoOpCallback starter) {
        AppState bannerState = new DefaultAppState();
        bannerState.setActive(false);
        bannerState.setViewGroup(new WeakReference<>(layout));
        bannerState.setOwner(starter);
        TaskEvent.Builder bannerBuilder = new TaskEvent.Builder(TaskEvent.TaskType.SHOW_BANNER);
        bannerBuilder.setState(bannerState);
        AdEventForwarder.forwardEvent(bannerBuilder.build());
    }

    public static void loadBannerAndInterstitial(NoOpCallback starter, FrameLayout layout) {
        loadBanner(layout, starter);
        loadInterstitial(starter);
    }



}
