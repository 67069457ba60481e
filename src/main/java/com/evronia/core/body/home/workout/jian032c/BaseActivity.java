package com.evronia.core.body.home.workout.jian032c;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.state.ActionSlot;
import fitness.app.core.base.common.shared.lib.ui.navigation.NavigationBarHelper;
import app.ui.statusbar.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /* 强制 App 方向为竖屏 */
    private void fixOrientation() {
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception ignore) {
        }
    }

    private void setCustomDensity(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int defaultWidth = 360;

        // 根据页面的短边获取自定义的缩放比
        float target = displayMetrics.widthPixels <= displayMetrics.heightPixels ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        float targetDensity = target / defaultWidth;

        // densityDpi 按新的 density 计算
        int targetDensityDpi = (int) (160 * targetDensity);

        // 将 density 应用到 Activity 的上下文
        displayMetrics.density = targetDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        // 将 density 应用到 Application 的上下文
        DisplayMetrics appDisplayMetrics = BaseApp.getInstance().getResources().getDisplayMetrics();
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        systemDisplayMetrics.density = targetDensity;
        systemDisplayMetrics.densityDpi = targetDensityDpi;
    }


    public void changeFullLayoutState() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        int visibility = 0;
        // 如果有底部导航栏，则隐藏导航栏
        if (NavigationBarHelper.hasNavigationBar(getApplicationContext())) {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        View decorView = window.getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | visibility
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }


    public void changeStatusBarTranslucent() {
        Window window = this.getWindow();
        /* 隐藏statusBar 范围是status区域 */
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        /* 更改系统栏（状态栏）颜色 */
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(1);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        /* 清除前景色 */
        View content = window.findViewById(android.R.id.content);
        if (content != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            content.setForeground(null);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                changeStatusBarTranslucent();

                StatusBarUtil.setLightStatusBar(getWindow(), true);
            } else {
                StatusBarUtil.setColorForActivity(this, getResources().getColor(android.R.color.black));
            }

        } catch (Exception ignore) {
        }
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        setCustomDensity(this);
        fixOrientation();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void empty(ActionSlot e) {
    }

}
