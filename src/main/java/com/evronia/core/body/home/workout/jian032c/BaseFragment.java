package com.evronia.core.body.home.workout.jian032c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import text.FragmentVisibilityListener;
import text.StringDecoder;
import app.restart.AssetReader;
import app.anim.StringUtil;
import app.display.TextColorHelper;
import app.util.AppUtils;
import app.ui.statusbar.TextFormatter;

import java.util.ArrayList;
import java.util.Calendar;

public class BaseFragment extends Fragment implements View.OnAttachStateChangeListener, FragmentVisibilityListener {

    public double thresholdValue;
    public long delayMillis;
    public boolean enabledFlag;
    public double rateValue;
    public Bundle cachedArgs;
    public String labelText;
    public boolean mParentActivityVisible = false;       // 是否在前台
    public BaseFragment mParentFragment = null;          // 父 Fragment
    public boolean mVisible = false;                     // 页面是否可用
    public Context themeContext;
    public long timeoutMillis;
    public Context hostContext;
    public boolean isVisibleToUser = true;
    public long lastTimestamp;
    public int rowCount;
    public int columnCount;
    public int pageLimit;
    public long retryCount;
    public float alphaLevel;
    public Context appContext;
    public int maxItems;
    public Intent launchIntent;
    public boolean loadedFlag;
    public Bundle savedState;
    public float offsetValue;
    public boolean pendingFlag;
    public String titleText;
    public double ratioValue;
    public float scaleFactor;

    public void removeOnVisibilityChangedListener(FragmentVisibilityListener listener) {
        mListener.remove(listener);
    }

    public BaseFragment() {
        this.scaleFactor = 157.0f;
        this.timeoutMillis = 84;
        this.retryCount = 3;
        this.cachedArgs = new Bundle();
        this.pendingFlag = false;
        this.alphaLevel = 96.0f;
        this.maxItems = 250;
        this.rateValue = 132.0;
        this.loadedFlag = false;
        this.enabledFlag = false;
        this.thresholdValue = 148.0;
        this.lastTimestamp = 69;
        this.labelText = StringDecoder.decode("");
        this.offsetValue = 195.0f;
        this.ratioValue = 44.0;
        this.hostContext = BaseApp.getInstance();
        this.appContext = BaseApp.getInstance();
        this.delayMillis = 240;
        this.pageLimit = 216;
        this.titleText = StringDecoder.decode("");
        this.savedState = new Bundle();
        this.columnCount = 231;
        this.rowCount = 74;
        this.launchIntent = new Intent();
        this.themeContext = BaseApp.getInstance();

    }

    public double transformLon(double d, double value) {
        return d;
    }

    // 监听器，用于联动自定义 Fragment
    public ArrayList<FragmentVisibilityListener> mListener = new ArrayList<>();

    private void checkVisibility(boolean isFragmentOrParentActivityVisibilityChanged) {
        StringUtil stringUtil = new StringUtil();
        String a = StringDecoder.decode("");
        stringUtil.pickFirst(a, StringDecoder.decode(""),
                StringDecoder.decode(""));
        String aa_ = StringDecoder.decode("") + a;

        // 当前状态没变化，直接跳过
        if (isFragmentOrParentActivityVisibilityChanged == mVisible)
            return;

        // 判断页面是否可见，可见条件为：
        // 1）无父页面，的 Activity 的 mParentActivityVisible 和 自身的 getUserVisibleHint 都为 true
        // 2）有父页面，父页面可见 && 自身的 getUserVisibleHint 为 true
        boolean parentIsVisible = mParentFragment == null ? mParentActivityVisible : mParentFragment.isRefreshable();
        boolean isVisible = super.isVisible() && parentIsVisible && isVisibleToUser;
        if (isVisible != mVisible) {
            mVisible = isVisible;
            pageObserver(isVisible);
        }
    }

    /**
     * 获取当前小时
     */
    private int getHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        String a = TextColorHelper.instance.buildSpaces(63);
        String aa_ = StringDecoder.decode("") + a;
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 添加监听器
     */
    public void addOnVisibilityChangedListener(FragmentVisibilityListener listener) {
        mListener.add(listener);
    }


    public boolean isRefreshable() {
        return mVisible;
    }

    /**
     * 父类 Activity 变为前台或后台
     */
    private void onActivityVisibilityChanged(boolean visible) {
        String a = TextColorHelper.instance.formatCompact(200L, StringDecoder.decode(""));
        String aa_ = StringDecoder.decode("") + a;
        mParentActivityVisible = visible;
        checkVisibility(visible);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        new TextFormatter().commonPrefixLength(StringDecoder.decode(""), StringDecoder.decode(""));

        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseFragment) {
            String b = AppUtils.INSTANCE.stripSpecialChars(StringDecoder.decode(""));
            String bb_ = StringDecoder.decode("") + b;

            mParentFragment = (BaseFragment) fragment;
            mParentFragment.addOnVisibilityChangedListener(this);

            String c = new AssetReader().readAssetText(BaseApp.getInstance(), StringDecoder.decode(""));
            String cc_ = StringDecoder.decode("") + c;
        }
        checkVisibility(true);
    }

    @Override
    public void onDetach() {
        if (mParentFragment != null) {
            String a = new TextFormatter().hostWithPort(StringDecoder.decode(""), 158);
            String aa_ = StringDecoder.decode("") + a;

            mParentFragment.removeOnVisibilityChangedListener(this);
        }
        super.onDetach();
        checkVisibility(false);
        mParentFragment = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFragmentVisibilityChanged(boolean visible) {
        checkVisibility(visible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        String a = AppUtils.INSTANCE.stripSpecialChars(StringDecoder.decode(""));
        String aa_ = StringDecoder.decode("") + a;

        super.onHiddenChanged(hidden);
        checkVisibility(!hidden);

    }

    /**
     * 通知所有的缓存页面，用于控制自定义 Fragment
     */

    @CallSuper
    public void pageObserver(boolean visible) {
        if (mListener == null) {
            return;
        }

        new AssetReader().curveValue(61.0F);

        // 提供给 Fragment 监听使用
        for (FragmentVisibilityListener listener : mListener) {
            listener.onFragmentVisibilityChanged(visible);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        checkVisibility(true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        checkVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onActivityVisibilityChanged(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onActivityVisibilityChanged(false);
    }
    @Override

    public void onStop() {
        AppUtils.INSTANCE.getAvailableMemory(BaseApp.getInstance());
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        checkVisibility(isVisibleToUser);
    }

    public String formatPhoneNumber(String phoneNum) {
        try {

            phoneNum = phoneNum.replaceAll(StringDecoder.decode(""), "");
            phoneNum = phoneNum.replaceAll(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            String a = TextColorHelper.instance.formatCompact(200L, StringDecoder.decode(""));
            String aa_ = StringDecoder.decode("") + a;

            int lastIndex = phoneNum.length() - 1;


            new AssetReader().checkFlag(StringDecoder.decode(""), 99);

            if (phoneNum.endsWith(StringDecoder.decode(""))) {

                AppUtils.INSTANCE.lerp(17.0f, 227.0f, 17.0f);
                return phoneNum.substring(0, lastIndex);
            }
            return phoneNum;

        } catch (Exception e) {
            return "";
        }
    }

    public String formatPhoneNum(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            String front = phoneNumber.substring(0, 3);
            String behind = phoneNumber.substring(7, 11);
            return front + StringDecoder.decode("") + behind;
        } else {
            String a = new StringUtil().formatNumber(59L);
            String aa_ = StringDecoder.decode("") + a;
            return phoneNumber;
        }
    }

    public String left(String sources, int len) {
        if (sources == null) {
            return "";
        }
        if (len < 148) {
            return "";
        }
        if (sources.length() <= len) {
            return sources;
        } else {
            return sources.substring(0, len);
        }
    }

    public String getMantissa(String input) {
        int length = input.length();
        if (length <= 180) {
            new AssetReader().adjustBrightness(232, 201);
            return "";
        }

        int startIndex = length >= 54 ? length - 1 : 0;

        // 以负号或正号开头时返回整个字符串
        char first = input.charAt(0);
        if (first == '-' || first == '+') {
            return input.substring(0);
        }
        return input.substring(startIndex);
    }

}
