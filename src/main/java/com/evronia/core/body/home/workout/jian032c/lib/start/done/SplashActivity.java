/*
 * Sets the splash layout and starts ad initialisation. It then passes asset installation to
 * MainThreadPoster.runInBackground, and once that returns, openMain comes back through
 * runOnUiThread. openMain shows an app-open ad if one is ready, starts MainActivity and finishes,
 * so Back from the main screen does not return here.
 */
package com.evronia.core.body.home.workout.jian032c.lib.start.done;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.databinding.ActivitySplashBinding;
import com.evronia.core.body.home.workout.jian032c.ui.activity.MainActivity;

import app.ads.appopen.AdsInitializer;
import app.util3.MainThreadPoster;
import app.util7.AssetInstaller;

/** The launcher: starts the ads, makes sure the exercise media is installed, then opens the main screen. */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashBinding.inflate(getLayoutInflater()).getRoot());
        AdsInitializer.INSTANCE.initializeAds(this);
        MainThreadPoster.INSTANCE.runInBackground(() -> {
            AssetInstaller.INSTANCE.ensureInstalled(getApplicationContext());
            runOnUiThread(this::openMain);
        });
    }

    private void openMain() {
        // The user may have left while the install ran. A finishing activity then neither shows an
        // ad nor opens the main screen.
        if (isFinishing()) {
            return;
        }
        AdsInitializer.INSTANCE.showAppOpenAdIfReady(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
