package app.ads.init;

/** A callback whose methods do nothing by default */
public class NoOpCallback {

    public void onFlagChanged(boolean flag) {
        // 空实现
    }

    /**
     * 空实现的回调方法
     */
    public void onFinished() {
        // 空实现
    }

    public void onLoaded() {
    }

    public void onComplete() {
    }
}
