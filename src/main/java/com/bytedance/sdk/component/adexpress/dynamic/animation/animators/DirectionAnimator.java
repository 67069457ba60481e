/*
 * Animates one float property of the view between 0 and 1: forward in left-to-right layouts and
 * from 1 to 0 in right-to-left ones. Before building the animator, it stores the config's
 * direction value as a tag under DynamicTagKeys.directionKey.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.utils.ContextUtils;
import com.bytedance.sdk.component.adexpress.dynamic.DynamicTagKeys;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class DirectionAnimator extends BaseAnimator {
    
    public DirectionAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Written during construction, before start(), so the tag is present from the first frame.
        this.view.setTag(DynamicTagKeys.directionKey, config.getDirectionValue());
        
        // 从右到左布局时方向反转
        int startDir;
        int endDir;
        // Example: in an RTL context the animator runs 1 to 0, mirroring the 0 to 1 run used for
        // left-to-right layouts.
        if (this.view != null && ContextUtils.isRtl(this.view.getContext())) {
            startDir = 1;
            endDir = 0;
        } else {
            startDir = 0;
            endDir = 1;
        }
        // Seconds to milliseconds: a duration of 0.6 becomes 600 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{startDir, endDir}).setDuration((int) (this.config.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        return animators;
    }
}
