/*
 * Slides the view in horizontally from its layout width to 0 while a second animator moves another
 * float property from 0 to 1. Both run over the same duration with the same configure() settings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class TranslationAnimator extends BaseAnimator {
    
    public TranslationAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @Override
    public List<ObjectAnimator> createAnimators() {
        // This is the layout-param width, so MATCH_PARENT or WRAP_CONTENT give -1 or -2 and an
        // almost invisible slide; a width of 300 starts the view 300 px to the right.
        final int width = this.view.getLayoutParams().width;
        // Set before start() so the view already sits at the offset during any start delay.
        this.view.setTranslationX(width);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{width, 0}).setDuration((int) (this.config.getDuration() * 1000.0));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{0, 1}).setDuration((int) (this.config.getDuration() * 1000.0));
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator1));
        animators.add(configure(animator2));
        return animators;
    }
}
