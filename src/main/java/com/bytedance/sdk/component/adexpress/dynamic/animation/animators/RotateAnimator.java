/*
 * Builds one animator that moves a float property of the view from 0 to 360 over the configured
 * duration; configure() supplies delay, repeats and interpolation.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class RotateAnimator extends BaseAnimator {
    
    public RotateAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @Override
    public List<ObjectAnimator> createAnimators() {
        // With restart mode each repeat runs 0 to 360 again; the reverse modes play 360 back to 0
        // on alternate passes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), new float[]{0, 360}).setDuration((int) (config.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        return animators;
    }
}
