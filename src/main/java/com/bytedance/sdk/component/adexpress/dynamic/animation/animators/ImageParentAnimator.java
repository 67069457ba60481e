/*
 * Animates one float property of the view from 0 to 1. When the view is an ImageView inside a
 * DynamicImageView, the animator targets that parent instead. It then turns child clipping on for
 * the parent and the parent's own parent, so the animated content is clipped to their bounds.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class ImageParentAnimator extends BaseAnimator {
    
    public ImageParentAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Because this.view is reassigned, the visibility listener added in configure() also acts
        // on the parent.
        if (this.view instanceof ImageView && this.view.getParent() instanceof DynamicImageView) {
            this.view = (View) this.view.getParent();
            ((ViewGroup) this.view).setClipChildren(true);
            ((ViewGroup) this.view.getParent()).setClipChildren(true);
        }
        
        // Seconds to milliseconds: a duration of 0.8 gives an 800 ms animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{0, 1}).setDuration((int) (this.config.getDuration() * 1000.0));
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        return animators;
    }
}
