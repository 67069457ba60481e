/*
 * Supplies the full-screen interaction-style layout for ads that AdModel.isInteractionStyle
 * accepts, reusing BaseEndCard's top and bottom bars and its shared model, orientation and size
 * fields. addInteractionView builds a FullInteractionStyleView, binds it to the model and the
 * context's volume and play count, and attaches its root view to the parent. Later mute changes
 * and video-container lookups go through that same view, so before addInteractionView runs they do
 * nothing or return null.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller2;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext;
import com.bytedance.sdk.openadsdk.component.reward.view.FullInteractionStyleView;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class InteractionStyleController extends BaseEndCard {

    public FullInteractionStyleView interactionView    ;

    public InteractionStyleController(RewardContext context) {
        super(context);
    }
    
    private boolean isStyleAd() {
        return AdModel.isInteractionStyle(model);
    }

    @Override
    public boolean isLayoutEnabled() {
        return isStyleAd();
    }

    @Override
    public boolean isBarEnabled() {
        return isStyleAd();
    }

    @Override
    public void updateButtons() {
        topBar.setCloseVisibility(View.GONE);
        topBar.setMuteVisibility(View.GONE);
        // An interaction type of 2 hides dislike, title, description and skip. Otherwise dislike
        // follows the model setting, title and description show only for style ads, and non-style
        // ads get a shown bottom bar and a visible skip button.
        int materialMeta = model.getInteractionType();
        boolean isPlayable = materialMeta == 2;
        if (isPlayable) {
            bottomBar.setDislikeVisible(false);
            bottomBar.setTitleVisible(false);
            bottomBar.setDescVisible(false);
            topBar.setSkipVisibility(View.GONE);

        } else {
            bottomBar.setDislikeVisible(model.isDislikeEnabled());
            bottomBar.setTitleVisible(isStyleAd());
            bottomBar.setDescVisible(isStyleAd());
            if (isStyleAd()) {
                topBar.setSkipVisibility(View.GONE);

            } else {
                bottomBar.show();
                topBar.setSkipVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void addInteractionView(FrameLayout parent) {
        interactionView = new FullInteractionStyleView(this.context.activity, screenOrientation);
        interactionView.setDownloadListener(downloadListener);
        interactionView.bind(model, context.volume, context.playCount, adWidth, adHeight);
        parent.addView(interactionView.getInteractionStyleRootView());
    }

    public FrameLayout getVideoContainerLayout(){
        if (interactionView != null) {
          return   interactionView.getVideoContainer();
        }
        return null;
    }

    @Override
    public MuteListener createMuteListener() {
        return new MuteListener() {
            @Override
            public void onMuteChanged(boolean isMute) {
                if (interactionView != null) {
                    interactionView.setIsMute(isMute);
                }
            }
        };
    }

    /**
     * Interaction is shown unless the model disables it or its play percent is exactly 100; for
     * example 99 returns true and 100 returns false.
     */
    public static boolean shouldShowInteraction(AdModel model) {
        if (model.isInteractionDisabled()) {
            return false;
        }

        return model.getPlayPercent() != 100;
    }
}
