/*
 * Runs two float-property animators on the view together, each between 1 and one of the config's
 * two targets. Before building them, it stores the slide value as a tag under
 * DynamicTagKeys.slideKey. Two direction values animate from the targets back to 1, and any other
 * direction animates from 1 to the targets. The constructor also turns off child and padding
 * clipping on the parent and on up to two further ancestors that are DynamicBaseWidgets.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.DynamicTagKeys;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class SlideAnimator extends BaseAnimator {
    
    /**
     * createAnimators() has already run inside super(), so these clipping changes come after the
     * animators exist but before anything starts.
     */
    public SlideAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
        
        // The cast assumes the parent is a ViewGroup when one exists; a view without a parent
        // skips all clipping changes.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.setClipChildren(false);
            parent.setClipToPadding(false);
            ViewGroup parent2 = (ViewGroup) parent.getParent();
            // The climb stops at the first ancestor that is not a DynamicBaseWidget.
            if (parent2 != null && parent2 instanceof DynamicBaseWidget) {
                parent2.setClipChildren(false);
                parent2.setClipToPadding(false);
                ViewGroup parent3 = (ViewGroup) parent2.getParent();
                if (parent3 != null && parent3 instanceof DynamicBaseWidget) {
                    parent3.setClipChildren(false);
                    parent3.setClipToPadding(false);
                }
            }
        }
    }
    
    @Override
    public List<ObjectAnimator> createAnimators() {
        
        float firstFrom = (float) this.config.getFirstTarget();
        float secondFrom = (float) this.config.getSecondTarget();
        String direction = this.config.getDirection();
        
        float firstTo = 1.0f;
        float secondTo;
        
        // Example: targets 0.5 and 2 give 1→0.5 and 1→2 on the forward branch, which a null
        // direction also takes; either reverse value gives 0.5→1 and 2→1.
        if (!StringDecoder.decode("").equals(direction) && !StringDecoder.decode("").equals(direction)) {
            // 正向：从 1 变化到配置值
            firstTo = firstFrom;
            secondTo = secondFrom;
            firstFrom = 1.0f;
            secondFrom = 1.0f;
        } else {
            // 反向：从配置值变化回 1
            secondTo = 1.0f;
        }
        
        this.view.setTag(DynamicTagKeys.slideKey, this.config.getSlideValue());
        // Both animators share one duration and the same configure() settings, so they play in
        // step.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{firstFrom, firstTo}).setDuration((int) (this.config.getDuration() * 1000.0));
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{secondFrom, secondTo}).setDuration((int) (this.config.getDuration() * 1000.0));
        
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator));
        animators.add(configure(animator2));
        return animators;
    }
}
