/*
 * Builds one ObjectAnimator that swings the view along one float property from 0 to +20 dp, back
 * through 0 to -20 dp and then to 0, so the view ends where it began. The animator goes through
 * the base class's configure before it is returned in a one-element list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.utils.DimensionUtils;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import static text.StringDecoder.decode;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation extends BaseAnimator{

    public ShakeAnimation(View view, AnimationConfig config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {

        // The 20 dp offsets are turned into pixels with the app context, and the duration comes in
        // seconds and is scaled to milliseconds and truncated, so 0.35 gives 350.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decode(""), 0F, DimensionUtils.dipToPx(AdConfig.getContext(), 20.0F),  0F, - DimensionUtils.dipToPx(AdConfig.getContext(),20.0F), 0F ).setDuration((int)(config.getDuration()* 1000.0));
        List<ObjectAnimator> anims = new ArrayList<>();
        anims.add(configure(animator));
        return anims;
    }
}
