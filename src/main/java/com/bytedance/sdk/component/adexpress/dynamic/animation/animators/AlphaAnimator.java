/*
 * Builds one fade animation for a view from the config's start and end alpha, which are given as
 * percentages and scaled to 0–1. For one particular direction value with no delay, the two ends
 * are swapped. The view's alpha is set to the first value before the animator is built. The shared
 * configure() step then adds delay, repetition and interpolation.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class AlphaAnimator extends BaseAnimator {
    
    public AlphaAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Percent to fraction: a start alpha of 40 becomes 0.4f and an end alpha of 100 becomes
        // 1.0f.
        final float alphaStart = (float) this.config.getStartAlpha() / 100.0f;// 透明度，起始位置
        final float alphaEnd = (float) this.config.getEndAlpha() / 100.0f;// 透明度，终结位置
        
        float alpha1;// 透明度，起始位置
        float alpha2;// 透明度，终结位置
        
        // The swap applies only when getDelay() is zero or negative; with any positive delay the
        // configured order is kept, even for this direction.
        if (StringDecoder.decode("").equals(this.config.getDirection()) && this.config.getDelay() <= 0) {// 特定方向且无延迟时，起止透明度互换
            // 正向逆转
            alpha1 = alphaEnd;
            alpha2 = alphaStart;
        } else {
            // 正向
            alpha1 = alphaStart;
            alpha2 = alphaEnd;
        }
        
        // 先设置初始透明度
        this.view.setAlpha(alpha1);
        
        // Duration is configured in seconds: 0.5 becomes 500 ms, and the int cast drops fractions
        // of a millisecond.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{alpha1, alpha2}).setDuration((int) (this.config.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        return animators;
    }
}
