package app.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ads.init.AdLoadGate;

/** Shows a short loading page, then runs the pending interstitial and closes. */
public abstract class LoadingActivity2 extends BaseActivity2 {

    public static final long LOADING_MILLIS = 1000L;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        getWindow().getDecorView().postDelayed(() -> {
            if (AdLoadGate.hasPendingCallback()) {
                AdLoadGate.runPending();
            }
            finish();
        }, LOADING_MILLIS);
    }
}
