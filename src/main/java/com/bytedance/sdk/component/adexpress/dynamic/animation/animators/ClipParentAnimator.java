/*
 * Animates one float property of the view from 0 to 1. It stores the config's clip value as a view
 * tag under DynamicTagKeys.clipKey and turns off child clipping on the three ancestors above the
 * view. The view must have at least three ancestors that are ViewGroups, because each level is
 * cast and dereferenced without a check.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.DynamicTagKeys;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class ClipParentAnimator extends BaseAnimator {
    
    public ClipParentAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // @SuppressLint("ObjectAnimatorBinding") silences the lint check that verifies the
        // property name against View's setters.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{0, 1}).setDuration((int) (this.config.getDuration() * 1000.0));
        
        //直接获取到上面3层布局来实现
        ((ViewGroup) this.view.getParent()).setClipChildren(false);
        ((ViewGroup) this.view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup) this.view.getParent().getParent().getParent()).setClipChildren(false);
        
        // The tag is written during construction, so it is already present when start() plays the
        // first frame.
        this.view.setTag(DynamicTagKeys.clipKey, this.config.getClipValue());
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        return animators;
    }
}
