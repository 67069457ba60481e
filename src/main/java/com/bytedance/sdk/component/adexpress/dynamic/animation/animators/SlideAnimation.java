/*
 * Creates two ObjectAnimators, one per axis, that move the view between rest and an offset taken
 * from the config in dp and turned into pixels. The view's translation is set to the start value
 * before the animators are built, so the view sits at the start position at once. The direction
 * string decides which end is the start.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.utils.ContextUtils;
import com.bytedance.sdk.component.adexpress.utils.DimensionUtils;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import static text.StringDecoder.decode;

import java.util.ArrayList;
import java.util.List;

public class SlideAnimation extends BaseAnimator{

    public SlideAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Preset to 0 so the else branch only has to zero dy, which leaves both end values at rest
        // there.
        float dx = 0;
        float dy;
        float translationX = DimensionUtils.dipToPx(AdConfig.getContext(), config.getTranslateX());
        float translationY = DimensionUtils.dipToPx(AdConfig.getContext(), config.getTranslateY());
        // Either slides from rest out to the offset, or from the offset back to rest
        if (decode("").equals(config.getDirection())) {
            dx = translationX;
            dy = translationY;
            translationX = 0;
            translationY = 0;
        } else {
            dy = 0;
        }
        // In right-to-left layouts both the horizontal start and end are negated. For example, 10
        // dp at density 2 going back to rest starts at -20 px and ends at 0.
        if (ContextUtils.isRtl(view.getContext())) {
            translationX = -translationX;
            dx = -dx;
        }
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        // Both animators run from the start value just applied to the view to their end value.
        // They share one duration, given in seconds and scaled to milliseconds with truncation.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, decode(""), translationX, dx).setDuration((int)(config.getDuration()* 1000.0));
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, decode(""), translationY, dy).setDuration((int)(config.getDuration()* 1000.0));

        List<ObjectAnimator> anims = new ArrayList<>();
        anims.add(configure(animX));
        anims.add(configure(animY));
        return anims;
    }
}
