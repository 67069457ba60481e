/*
 * Manages the end card for playable and timed end-card ads, with the layout and bar always enabled
 * and no extra buttons or interaction view. Lifecycle hooks change the playable and countdown
 * state held in the shared RewardContext. onPause and onStop cancel queued handler messages of
 * type 600 and notify the end-card handler. onResumeTimer restarts the countdown.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller2;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import text.StringDecoder;

public class EndCardController2 extends BaseEndCard {
    
    public EndCardController2(RewardContext context) {
        super(context);
    }

    @Override
    public boolean isLayoutEnabled() {
        return true;
    }
    
    @Override
    public boolean isBarEnabled() {
        return true;
    }

    @Override
    public void updateButtons() {
    }

    @Override
    public void addInteractionView(FrameLayout parent) {
    }

    @Override
    public void onShow() {
        // Only playable ads are affected. A network type of 0 forces preloadEnabled on, and only
        // when preloading is enabled are the playable manager and screen handler switched to
        // playable mode.
        if (AdModelUtils.isPlayable(this.context.ad)) {
            if (DeviceUtils.getNetworkType() == 0) {
                this.context.preloadEnabled = true;
            }

            if (this.context.preloadEnabled) {
                this.context.playableManager.setEnabled(true);
                this.context.adScreenHandler.setPlayable(true);
            }
        }
    }

    @Override
    public void onResumeTimer() {
        if (context.endCardHandler.isCountingDown() && AdModelUtils.isTimedEndCard(context.ad)) {
            context.endCardHandler.sendMessage(StringDecoder.decode(""));
            // The end-card handler gets its message before this check, so it is notified even
            // while a dialog is showing. The countdown itself resumes only when no dialog is
            // showing and the remaining seconds are zero or more.
            if (dialog != null && dialog.isShowing()) {
                return;
            }

            if (context.endCardHandler.getCountdownSeconds() >= 0) {
                context.endCardHandler.resumeCountdown(0L);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdModelUtils.isTimedEndCard(context.ad)) {
            handler.removeMessages(600);
            context.endCardHandler.sendMessage(StringDecoder.decode(""));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (AdModelUtils.isTimedEndCard(context.ad)) {
            handler.removeMessages(600);
            context.endCardHandler.sendMessage(StringDecoder.decode(""));
        }
    }

    public static boolean isEndCardAd(AdModel model) {
        return AdModelUtils.isPlayable(model) || AdModelUtils.isTimedEndCard(model);
    }
}
