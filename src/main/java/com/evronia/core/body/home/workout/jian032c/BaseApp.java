package com.evronia.core.body.home.workout.jian032c;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;

import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;

import text.PermissionReporter;
import text.StringDecoder;
import app.ads.appopen.AppOpenAdManager;
import app.dialog.StringUtils2;
import app.anim.DeviceUtils2;
import app.anim.Utils;
import app.check.PermissionUtils;
import app.check.PermissionGuard;
import app.reminder.alarm.AlarmScheduler;
import app.ads.init.AdsInitializer;
import app.util3.MainThreadPoster;
import app.util7.PrefsHelper;
import app.util7.SoundPlayer2;

public class BaseApp extends Application {

    /* 是否已初始化 */
    public boolean initialized;
    @SuppressLint("StaticFieldLeak")
    public static BaseApp instance;
    public AppOpenAdManager helper;

    public BaseApp() {
        super();
        new Intent();
        initialized = false;
        helper = null;
    }

    public static boolean setInitialized(BaseApp app, boolean initialized) {
        app.initialized = initialized;
        return initialized;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public AppOpenAdManager getHelper() {
        if (helper == null) {
            helper = new AppOpenAdManager(this);
        }
        return helper;
    }

    public final void initHelper() {
        helper = new AppOpenAdManager(this);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init() {
        instance = this;
        this.initHelper();
        PrefsHelper.INSTANCE.init(this);
        new DeviceUtils2().getSafeRatio(51, 199);
        AlarmScheduler.scheduleReminder(this);
        String MulticastReceiver_ = new StringUtils2().toHex(StringDecoder.decode(""));
        String mr_ = StringDecoder.decode("") + MulticastReceiver_;
        SoundPlayer2.getInstance().autoPause();
        String DeviceReceiver_ = new Utils().formatValue(176);
        String dr_ = StringDecoder.decode("") + DeviceReceiver_;
        AppDatabase.Companion.getInstance().load();

        new Utils().clampLong(150L, 140L, 126L);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.ralnevan.insight.Npth.init(this);
        init();
        AdsInitializer.initWithServer(this, true);

        /* 在后台线程中初始化 SDK */
        MainThreadPoster.INSTANCE.runInBackground(new Runnable() {
            @Override
            public void run() {

                AdsInitializer.init(BaseApp.this, new AdsInitializer.AdPolicy() {
                    @Override
                    public boolean isAdsDisabled() {
                        return PermissionUtils.INSTANCE.isGranted();
                    }

                    @Override
                    public boolean isTestDevice() {
                        return PermissionGuard.isSupported();
                    }

                    @Override
                    public boolean isConsentMissing() {
                        return PermissionUtils.INSTANCE.isDenied();
                    }
                });

                PermissionReporter.reportPermissions();

                /* 初始化状态 */
                BaseApp.setInitialized(BaseApp.this, true);

            }
        });

    }

}
