/*
 * Builds one of four loading screens for a reward ad and drives its animations. createLoadingView
 * reads an integer from the ad's settings JSON into loadingType, builds the matching layout and
 * caches its child views in the public fields. startAnimation switches on the same loadingType, so
 * it does nothing until createLoadingView has set it to a value from 1 to 4. Every variant runs a
 * two-stage progress count from 1 to 99. cancelAnimations stops both animator sets, and the logo
 * in each layout opens TTWebsiteActivity with the context, ad and webUrl.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.imageloader.LoadListener;
import com.bytedance.sdk.component.imageloader.LoadResponse;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.component.reward.view.PAGLoadingBaseLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.PAGPAGLoadingFourLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.PAGPAGLoadingOneLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.PAGPAGLoadingThreeLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.PAGPAGLoadingTwoLayout;
import com.bytedance.sdk.openadsdk.core.customview.PAGProgressBar;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.widget.PAGLogoView;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.core.widget.TwoSemicirclesView;
import com.bytedance.sdk.openadsdk.image.ImageLoaders;
import com.bytedance.sdk.openadsdk.image.StatsCallback;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * 加载视图管理器，负责创建和管理loading视图
 */
public class LoadingViewManager {
    public final Context context;
    public final AdModel adInfo;
    public final String webUrl;
    /**
     * Copied from the context's playCount; initOneLayout uses it only to decide whether value 1
     * prefers the app name over the display name.
     */
    public final int loadingLayoutType;
    // loading视图
    public PAGLoadingBaseLayout loadingLayout;
    public TTRoundRectImageView loadingIcon;
    public TextView appNameText;
    public PAGProgressBar progressBar;
    public TextView progressNumber;
    public PAGLogoView logoView;
    // 波纹动画容器
    public LinearLayout waveContainer;
    // 动画集
    public AnimatorSet progressAnimatorSet;
    public AnimatorSet animatorSet;
    // 旋转圆环
    public TwoSemicirclesView innerCircle;
    public TwoSemicirclesView outerCircle;
    // 加载类型
    public int loadingType = 0;

    public LoadingViewManager(RewardContext rewardContext) {
        this.context = rewardContext.appContext;
        this.adInfo = rewardContext.ad;
        // Holds the context's slotId, which is passed as the third argument to
        // TTWebsiteActivity.open when the logo is clicked.
        this.webUrl = rewardContext.slotId;
        this.loadingLayoutType = rewardContext.playCount;
    }

    /**
     * 获取loading视图
     */
    public View getView() {
        // Null until createLoadingView builds a layout, and it stays null when the ad is invalid
        // or expired or loadingType is not 1 to 4.
        return loadingLayout;
    }

    /**
     * 创建loading视图
     */
    public void createLoadingView() {
        try {
            // Returning here leaves loadingType at 0 and loadingLayout null, so startAnimation
            // then matches no case and getView returns null.
            if (!AdModel.isValid(this.adInfo) || AdModelUtils.isExpired(adInfo)) return;

            try {
                // The settings are turned into a JSON string and parsed again; optInt gives 0 for
                // a missing key, and a parse error also leaves loadingType at 0.
                JSONObject jsonObject = new JSONObject(this.adInfo.getSettings().toJsonString());
                loadingType = jsonObject.optInt(StringDecoder.decode(""), 0);
            } catch (JSONException e) {
            }

            // Any value other than 1 to 4 builds no layout; the outer catch swallows any exception
            // a layout constructor throws.
            switch (loadingType) {
                case 1:
                    initOneLayout();
                    break;
                case 2:
                    initTwoLayout();
                    break;
                case 3:
                    initThreeLayout();
                    break;
                case 4:
                    initFourLayout();
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 开始加载动画
     */
    public void startAnimation() {
        try {
            // Each case reads only fields that the matching init method filled in. For example,
            // case 4 rotates innerCircle and outerCircle, which exist only after initFourLayout.
            switch (loadingType) {
                case 1:
                    startDefaultAnimation();
                    break;
                case 2:
                    startFadeInAnimation();
                    break;
                case 3:
                    startWaveAnimation();
                    break;
                case 4:
                    startCircleRotation();
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 取消动画
     */
    public void cancelAnimations() {
        // Both sets are created only by the start methods, and animatorSet stays null for types 1
        // and 2. Cancelling progressAnimatorSet stops whichever progress stage is running.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (progressAnimatorSet != null) {
            progressAnimatorSet.cancel();
        }
    }

    private void initOneLayout() {
        loadingLayout = new PAGPAGLoadingOneLayout(context);
        loadingIcon = loadingLayout.getLoadingIcon();
        appNameText = loadingLayout.getLoadingAppName();
        progressBar = loadingLayout.getLoadingProgressBar();
        progressNumber = loadingLayout.getLoadingProgressNumber();
        logoView = loadingLayout.getLoadingLogo();

        // With loadingLayoutType 1 and a non-empty app name, that name is shown; otherwise the
        // display name is used; with neither, the text view is hidden.
        if (this.loadingLayoutType == 1 && this.adInfo.getAppInfo() != null && !TextUtils.isEmpty(this.adInfo.getAppInfo().getAppName())) {
            appNameText.setText(this.adInfo.getAppInfo().getAppName());
        } else if (!TextUtils.isEmpty(this.adInfo.getDisplayName())) {
            appNameText.setText(this.adInfo.getDisplayName());
        } else {
            appNameText.setVisibility(View.GONE);
        }

        // Runs after loadingIcon is assigned, because the image callback keeps a reference to that
        // icon.
        loadAdImage();

        // The listener reads the manager's fields through the static getters at the bottom of the
        // class.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(getContext(LoadingViewManager.this), getAdModel(LoadingViewManager.this), getWebUrl(LoadingViewManager.this));
            }
        });
    }

    /**
     * This layout has no app name or progress bar, so progressBar stays null and
     * startProgressAnimation skips it.
     */
    private void initTwoLayout() {
        loadingLayout = new PAGPAGLoadingTwoLayout(context);
        loadingIcon = loadingLayout.getLoadingIcon();
        progressNumber = loadingLayout.getLoadingProgressNumber();
        logoView = loadingLayout.getLoadingLogo();

        loadAdImage();

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(getContext(LoadingViewManager.this), getAdModel(LoadingViewManager.this), getWebUrl(LoadingViewManager.this));
            }
        });
    }

    /**
     * This layout has no icon, so loadAdImage is not called and loadingIcon stays null.
     */
    private void initThreeLayout() {
        loadingLayout = new PAGPAGLoadingThreeLayout(context);
        waveContainer = loadingLayout.getWaveContainer();
        progressNumber = loadingLayout.getLoadingProgressNumber();
        logoView = loadingLayout.getLoadingLogo();

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(getContext(LoadingViewManager.this), getAdModel(LoadingViewManager.this), getWebUrl(LoadingViewManager.this));
            }
        });
    }

    private void initFourLayout() {
        loadingLayout = new PAGPAGLoadingFourLayout(context);
        innerCircle = loadingLayout.getInnerCircle();
        outerCircle = loadingLayout.getOuterCircle();

        // Radii are given in dp and converted to pixels for the screen density; at 95dp the outer
        // ring is larger than the 80dp inner ring, so it encloses it.
        innerCircle.setRadius(DisplayUtils.dipToPx(context, 80f));
        Paint innerCirclePaint = innerCircle.getPaintTwo();
        innerCirclePaint.setColor(Color.parseColor(StringDecoder.decode("")));
        innerCircle.setPaintTwo(innerCirclePaint);

        outerCircle.setRadius(DisplayUtils.dipToPx(context, 95f));
        Paint outerCirclePaint = outerCircle.getPaintTwo();
        // Paint stroke widths are in pixels, so this 6 does not scale with density.
        outerCirclePaint.setStrokeWidth(6f);
        outerCirclePaint.setColor(Color.parseColor(StringDecoder.decode("")));
        outerCircle.setPaintTwo(outerCirclePaint);

        progressNumber = loadingLayout.getLoadingProgressNumber();
        logoView = loadingLayout.getLoadingLogo();
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTWebsiteActivity.open(getContext(LoadingViewManager.this), getAdModel(LoadingViewManager.this), getWebUrl(LoadingViewManager.this));
            }
        });
    }

    private void startDefaultAnimation() {
        startProgressAnimation();
    }

    private void startFadeInAnimation() {
        // Attaches the fade-in to the icon, then starts the shared progress count.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(context, ResourceHelper.getAnimId(context, StringDecoder.decode("")));
        loadingIcon.setAnimation(fadeInAnimation);
        startProgressAnimation();
    }

    private void startWaveAnimation() {
        animatorSet = new AnimatorSet();

        // With no container, only the progress count runs.
        if (waveContainer != null) {
            // The first child swings from -9 to 9 over 300 ms and reverses forever.
            ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(waveContainer.getChildAt(0), StringDecoder.decode(""), -9f, 9f).setDuration(300);
            firstAnimator.setRepeatMode(ValueAnimator.REVERSE);
            firstAnimator.setRepeatCount(ValueAnimator.INFINITE);

            AnimatorSet.Builder builder = animatorSet.play(firstAnimator);

            for (int i = 1; i < waveContainer.getChildCount(); i++) {
                // Odd children move opposite to even ones, so neighbours swing apart. With three
                // children, the values are 0: -9 to 9, 1: 9 to -9 and 2: -9 to 9.
                float startX = (i % 2 == 0) ? -9f : 9f;
                float endX = (i % 2 == 0) ? 9f : -9f;
                ObjectAnimator waveAnimator = ObjectAnimator.ofFloat(waveContainer.getChildAt(i), StringDecoder.decode(""), startX, endX).setDuration(300);
                waveAnimator.setRepeatMode(ValueAnimator.REVERSE);
                waveAnimator.setRepeatCount(ValueAnimator.INFINITE);

                // Each builder.with call makes that child's animator start together with the first
                // child's.
                builder.with(waveAnimator);
            }

            animatorSet.start();
        }

        startProgressAnimation();
    }

    private void startCircleRotation() {
        animatorSet = new AnimatorSet();

        // The inner ring turns once every 1500 ms with a linear interpolator, so its speed stays
        // even across repeats. The outer ring takes 2500 ms with the default interpolator, so it
        // speeds up and slows down on each turn.
        ObjectAnimator rotationAnimator1 = ObjectAnimator.ofFloat(innerCircle, StringDecoder.decode(""), 0f, 360f).setDuration(1500);
        rotationAnimator1.setInterpolator(new LinearInterpolator());
        rotationAnimator1.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator rotationAnimator2 = ObjectAnimator.ofFloat(outerCircle, StringDecoder.decode(""), 0f, 360f).setDuration(2500);
        rotationAnimator2.setRepeatCount(ValueAnimator.INFINITE);

        // Both rotations repeat forever and stop only when cancelAnimations cancels animatorSet.
        animatorSet.playTogether(rotationAnimator1, rotationAnimator2);
        animatorSet.start();

        startProgressAnimation();
    }

    private void loadAdImage() {
        // The icon is hidden when there is no image URL or when starting the request throws.
        if (adInfo.getImageInfo() != null && !TextUtils.isEmpty(adInfo.getImageInfo().getUrl())) {
            try {
                // StatsCallback wraps ImageLoadCallback, which receives the bitmap and applies it
                // to loadingIcon through a weak reference.
                ImageLoaders.requestFromConfig(adInfo.getImageInfo())
                        .load(new StatsCallback(adInfo, adInfo.getImageInfo().getUrl(), new LoadingViewManager.ImageLoadCallback(loadingIcon)));
            } catch (Throwable e) {
                loadingIcon.setVisibility(View.GONE);
            }
        } else {
            loadingIcon.setVisibility(View.GONE);
        }
    }

    private void startProgressAnimation() {
        // The count runs from 1 to 80 in 2 s, about 40 per second, then from 81 to 99 in 3 s,
        // about 6 per second. It slows near the end and stops at 99, never reaching 100.
        ValueAnimator firstAnimator = ValueAnimator.ofInt(1, 80);
        firstAnimator.setDuration(2000);
        firstAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progressValue = (int) animation.getAnimatedValue();
                // Only the type 1 layout assigns progressBar, so for types 2 to 4 only the number
                // text is updated.
                if (progressBar != null) progressBar.setProgress(progressValue);
                progressNumber.setText(String.valueOf(progressValue));
            }
        });

        ValueAnimator secondAnimator = ValueAnimator.ofInt(81, 99);
        secondAnimator.setDuration(3000);
        secondAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progressValue = (int) animation.getAnimatedValue();
                if (progressBar != null) progressBar.setProgress(progressValue);
                progressNumber.setText(String.valueOf(progressValue));
            }
        });

        progressAnimatorSet = new AnimatorSet();
        // before() starts the second stage only after the first has ended.
        progressAnimatorSet.play(firstAnimator).before(secondAnimator);
        progressAnimatorSet.start();
    }

    public static class ImageLoadCallback implements LoadListener<Bitmap> {
        /**
         * A weak reference keeps a pending load from holding the view alive; if the view has been
         * collected, each callback returns without doing anything.
         */
        public final WeakReference<ImageView> viewRef;

        public ImageLoadCallback(ImageView imageView) {
            this.viewRef = new WeakReference<>(imageView);
        }

        @Override
        public void onSuccess(LoadResponse<Bitmap> response) {
            final ImageView imageView = viewRef.get();
            if (imageView == null) {
                return;
            }

            try {
                // A missing response or bitmap hides the icon rather than leaving an empty frame.
                if (response == null || response.getData() == null) {
                    imageView.setVisibility(View.GONE);
                    return;
                }

                imageView.setImageBitmap(response.getData());
            } catch (Throwable th) {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int code, String msg, @Nullable Throwable cause) {
            ImageView imageView = viewRef.get();
            if (imageView == null) {
                return;
            }
            // Any load failure hides the icon, whatever the code or cause.
            imageView.setVisibility(View.GONE);
        }
    }

    // Getter 方法，供点击监听器访问
    public static Context getContext(LoadingViewManager manager) {
        // These static accessors let the anonymous click listeners reach the manager's final
        // fields.
        return manager.context;
    }

    public static AdModel getAdModel(LoadingViewManager manager) {
        return manager.adInfo;
    }

    public static String getWebUrl(LoadingViewManager manager) {
        return manager.webUrl;
    }
}
