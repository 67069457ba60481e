/*
 * Stores the config's tagged alpha value on the view under DynamicTagKeys.taggedAlphaKey, then
 * builds one animator that moves a float property of the view from 0 to 1.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.DynamicTagKeys;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class TaggedAlphaAnimator extends BaseAnimator {
    
    public TaggedAlphaAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Set during construction, before start(), so the tag is in place from the first frame.
        this.view.setTag(DynamicTagKeys.taggedAlphaKey, this.config.getTaggedAlphaValue());
        
        // Only the endpoints 0 and 1 are animated; the tag value itself is not read anywhere in
        // this class.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{0, 1}).setDuration((int) (this.config.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        return animators;
    }
}
