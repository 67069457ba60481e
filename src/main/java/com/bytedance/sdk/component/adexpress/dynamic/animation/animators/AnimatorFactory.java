/*
 * A lazily created shared factory that maps an AnimationConfig's animation type to one
 * BaseAnimator subclass wrapping the given view. Before choosing, it turns off child clipping on
 * the view's parent and grandparent so animated content can draw outside their bounds. The type is
 * compared with decoded strings in a fixed order and the first match wins. An unmatched type or a
 * null config yields null, so callers must check the result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import text.StringDecoder;

public class AnimatorFactory {
    
    // 单例
    public static volatile AnimatorFactory instance;
    
    /**
     * Double-checked locking: the volatile field makes the instance written inside the
     * synchronized block visible to threads that read it without the lock.
     */
    public static AnimatorFactory getInstance() {
        if (instance == null) {
            synchronized (AnimatorFactory.class) {
                if (instance == null) {
                    instance = new AnimatorFactory();
                }
            }
        }
        return instance;
    }
    
    /**
     * A null config returns null before the view is touched; otherwise the view must be non-null
     * because getParent() is called on it unconditionally.
     */
    public BaseAnimator create(View view, AnimationConfig config) {
        if (config == null) {
            return null;
        }
        
        // 1. 父类设置
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        // Both casts assume the ancestors are ViewGroups; the grandparent step is skipped when the
        // parent has no parent of its own.
        if (view.getParent() != null && view.getParent().getParent() != null) {
            ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        }
        
        // 2. 按类型创建
        if (StringDecoder.decode("").equals(config.getAnimationType())) {
            // Each constructor calls createAnimators() at once, so the returned object already
            // holds its ObjectAnimators, but none is running until the caller invokes start().
            return new SlideAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new SlideAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new ClipParentAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new TaggedAlphaAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new ShakeAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new DirectionAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new ShakeAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new AlphaAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new HeightAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new RotateAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new TranslationAnimator(view, config);
        } else if (StringDecoder.decode("").equals(config.getAnimationType())) {
            return new ImageParentAnimator(view, config);
        }
        // No type matched, so nothing is built, although the clipping changes above have already
        // been applied to the ancestors.
        return null;
    }
}
