/*
 * Reveals a view with two animators. One fades a float property from 0 to 1. The other drives an
 * int property on a HeightUpdater from 0 up to the view's layout width or height, chosen by the
 * expand direction. An ImageView inside a DynamicBaseWidget is swapped for that parent so the
 * whole widget animates. The starting layout size is kept in startHeight and startWidth, and when
 * the fade animator ends the updater is called once more with the original height.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class HeightAnimator extends BaseAnimator {
    
    /**
     * Target of the second ObjectAnimator, which finds its setter method by property name through
     * reflection.
     */
    public HeightUpdater heightUpdater;
    /**
     * Taken from layout params, so these can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than
     * pixel sizes.
     */
    public float startHeight;
    public float startWidth;
    
    public HeightAnimator(View view, AnimationConfig animationConfig) {
        super(view, animationConfig);
    }
    
    @Override
    public List<ObjectAnimator> createAnimators() {
        // Reassigning this.view here also redirects the visibility listener from configure(),
        // which reads the field when it fires.
        if (this.view instanceof ImageView && this.view.getParent() instanceof DynamicBaseWidget) {
            this.view = (View) this.view.getParent();
        }
        
        // Starts fully transparent so the view stays hidden until the fade begins, including
        // during any start delay.
        this.view.setAlpha(0);
        
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this.view, StringDecoder.decode(""), new float[]{0, 1}).setDuration((int) (this.config.getDuration() * 1000.0));
        
        this.heightUpdater = new HeightUpdater(this.view);
        // Final so the end listener below restores exactly this captured height.
        final int height = this.view.getLayoutParams().height;
        startHeight = height;
        startWidth = this.view.getLayoutParams().width;
        String property;
        int target;
        // Two expand directions animate the width-based property toward the width; every other
        // value, null included, animates toward the height.
        if (StringDecoder.decode("").equals(this.config.getExpandDirection()) || StringDecoder.decode("").equals(this.config.getExpandDirection())) {
            property = StringDecoder.decode("");
            target = (int) startWidth;
        } else {
            property = StringDecoder.decode("");
            target = height;
        }
        // Example: a 120 px tall view in the default direction drives the updater from 0 to 120
        // over the configured duration.
        ObjectAnimator animator2 = ObjectAnimator.ofInt(this.heightUpdater, property, new int[]{0, target}).setDuration((int) (this.config.getDuration() * 1000.0));
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animator1));
        animators.add(configure(animator2));
        
        // Only the fade animator gets the end listener; with an infinite repeat count it fires
        // only when the animator is cancelled, because ValueAnimator reports an end after cancel.
        animators.get(0).addListener(new Animator.AnimatorListener() {
            
            @Override
            public void onAnimationStart(Animator animator) {
            
            }
            
            @Override
            public void onAnimationEnd(Animator animator) {
                heightUpdater.updateHeight(height);
            }
            
            @Override
            public void onAnimationCancel(Animator animator) {
            
            }
            
            @Override
            public void onAnimationRepeat(Animator animator) {
            
            }
            
            @Override
            public void onAnimationStart(Animator animator, boolean b) {
            
            }
            
            @Override
            public void onAnimationEnd(Animator animator, boolean b) {
            
            }
        });
        
        return animators;
    }
    
    /**
     * Reflection target whose updateHeight either shifts views vertically or rewrites the layout
     * height, depending on the expand direction.
     */
    public class HeightUpdater {
        public View view;
        
        public HeightUpdater(View view) {
            this.view = view;
        }
        
        /**
         * In the translated direction the container moves by startHeight - height and each child
         * by the opposite amount. With startHeight 100 and height 40, the container moves down 60
         * and its children move up 60 inside it, so they stay in place on screen.
         */
        public void updateHeight(int height) {
            if (StringDecoder.decode("").equals(config.getExpandDirection())) {
                if (HeightAnimator.this.view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) HeightAnimator.this.view).getChildCount(); i++) {
                        ((ViewGroup) HeightAnimator.this.view).getChildAt(i).setTranslationY(height - startHeight);
                    }
                }
                HeightAnimator.this.view.setTranslationY(startHeight - height);
            } else {
                // In every other direction, the layout height is rewritten and a layout pass is
                // requested on each update.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        }
    }
}
