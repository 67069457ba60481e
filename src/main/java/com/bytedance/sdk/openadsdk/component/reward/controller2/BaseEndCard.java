/*
 * Builds the view trees for an ad end card and drives its lifecycle, as an abstract base that
 * subclasses complete with an interaction view, two layout flags and button updates. renderLayout
 * picks one of four layouts by ad type. Each layout tags its views with shared ids from ViewIds,
 * which later code such as setupWebViewSource looks up with findViewById. All running state lives
 * in the shared RewardContext: the atomic flags rewardGiven, interactionDone and closeClicked,
 * plus the countdown, playback state and handlers. Timing runs through handler messages dispatched
 * by handleMessage, where 700 reschedules itself once a second. bindJsMessageHandler is the setup
 * entry that loads the end card page, and onPause, onResume and onDetach follow the activity
 * lifecycle.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.audio.JsMessageHandler;
import com.bytedance.sdk.openadsdk.component.reward.controller.PlaybackController;
import com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.BottomBarView;
import com.bytedance.sdk.openadsdk.component.reward.view.RFDownloadBarLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RFEndCardBackUpLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardView;
import com.bytedance.sdk.openadsdk.core.click.TouchClickListener;
import com.bytedance.sdk.openadsdk.core.customview.PAGFrameLayout;
import com.bytedance.sdk.openadsdk.core.customview.PAGImageView;
import com.bytedance.sdk.openadsdk.core.customview.PAGLinearLayout;
import com.bytedance.sdk.openadsdk.core.customview.PAGRelativeLayout;
import com.bytedance.sdk.openadsdk.core.customview.PAGTextView;
import com.bytedance.sdk.openadsdk.core.model.AdFlagUtils;
import com.bytedance.sdk.openadsdk.core.model.AdLayoutUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController;
import com.bytedance.sdk.openadsdk.core.widget.PAGLogoView;
import com.bytedance.sdk.openadsdk.core.widget.PlayableDialog;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.common.WebViewSource;
import com.bytedance.sdk.openadsdk.report.EventConstants;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;
import text.StringDecoder;

public abstract class BaseEndCard extends BaseRewardPage{
    /**
     * Filled by setupWebViewSource with the backup container found by id, which then holds the web
     * view source's view.
     */
    public LinearLayout container;
    /**
     * Only read by dismissDialog, which tolerates it being null.
     */
    public PlayableDialog dialog;
    /**
     * Assigned by bindClickListener from the context's click handler.
     */
    public TouchClickListener clickListener;
    public String pageTag;
    /**
     * Stored by bindJsMessageHandler before sendEndCardEvent runs, because sendEndCardEvent passes
     * it to setupBridges.
     */
    public JsMessageHandler jsMessageHandler;

    public BaseEndCard(RewardContext rewardContext) {
        super(rewardContext);
    }


    /**
     * The default returns null, so a caller must treat a null result as having no mute handling.
     * Subclasses can override it to supply one.
     */
    public MuteListener createMuteListener() {
        return null;
    }

    /**
     * Static default layout, used by renderLayout for every ad type other than 3, 5 and non-video
     * type 1. Children of a FrameLayout draw in the order they are added, so the later web views
     * sit above the video wrapper and the download bar. The stack is: a video wrapper holding the
     * black cover, a 90dp download bar at the bottom, a hidden vertical backup container, an
     * invisible end card web view, and a secondary web view set to gone.
     */
    public static void renderDefaultLayout(FrameLayout frameLayout) {
        Context context = frameLayout.getContext();
        FrameLayout frameLayout2 = new PAGFrameLayout(context);
        frameLayout2.setId(ViewIds.videoWrapper);
        frameLayout.addView(frameLayout2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The cover carries the videoContainer id, so code that looks up the video container by id
        // finds it inside this wrapper.
        frameLayout2.addView(createCoverLayout(context));
        RFDownloadBarLayout rFDownloadBarLayout = new RFDownloadBarLayout(context);
        rFDownloadBarLayout.setId(ViewIds.downloadBar);
        rFDownloadBarLayout.setPadding(DisplayUtils.dpToPx(context, 15.0f), 0, 0, 0);
        rFDownloadBarLayout.setBackgroundColor(ResourceUtils.getColor(context, StringDecoder.decode("")));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 90.0f));
        layoutParams.gravity = Gravity.BOTTOM;
        frameLayout.addView(rFDownloadBarLayout, layoutParams);
        LinearLayout linearLayout = new PAGLinearLayout(context);
        linearLayout.setId(ViewIds.backupContainer);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Starts gone and takes no space; setupWebViewSource fills it later.
        linearLayout.setVisibility(View.GONE);
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SSWebView sSWebView = new SSWebView(context, true);
        sSWebView.setId(ViewIds.endCardWebView);
        sSWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // INVISIBLE rather than GONE keeps the end card web view measured and laid out while
        // hidden. It can then load at full size before it is made visible.
        sSWebView.setVisibility(View.INVISIBLE);
        frameLayout.addView(sSWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SSWebView sSWebView2 = new SSWebView(context, true);
        sSWebView2.setId(ViewIds.secondaryWebView);
        // The secondary web view is GONE, so it takes no layout space until something shows it.
        sSWebView2.setVisibility(View.GONE);
        frameLayout.addView(sSWebView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Layout for non-video type 1 ads: a black RelativeLayout with a 211dp-tall video container
     * centred vertically. A 280x70dp download bar sits 33dp above that container. A 260x36dp
     * single-line text button sits 70dp below it. Two hidden spacer views above and below the
     * container give other code anchors by id. The two web views are stacked on top as in the
     * default layout.
     */
    private void renderTypeOneLayout(FrameLayout frameLayout) {
        Context context = frameLayout.getContext();
        RelativeLayout relativeLayout = new PAGRelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.BLACK);
        frameLayout.addView(relativeLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout frameLayout2 = new PAGFrameLayout(context);
        frameLayout2.setId(ViewIds.videoContainer);
        // Fixed 211dp height, centred by CENTER_IN_PARENT; the bar, the spacers and the text
        // button are all positioned relative to this view's id.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 211.0f));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(frameLayout2, layoutParams);
        View view = new View(context);
        view.setVisibility(View.GONE);
        view.setId(ViewIds.videoTopSpace);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ABOVE, ViewIds.videoContainer);
        relativeLayout.addView(view, layoutParams2);
        RFDownloadBarLayout dwBarLayout = new RFDownloadBarLayout(context);
        dwBarLayout.setId(ViewIds.downloadBar);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 280.0f), DisplayUtils.dpToPx(context, 70.0f));
        layoutParams3.addRule(RelativeLayout.ABOVE, ViewIds.videoContainer);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams3.bottomMargin = DisplayUtils.dpToPx(context, 33.0f);
        relativeLayout.addView(dwBarLayout, layoutParams3);
        View view2 = new View(context);
        view2.setId(ViewIds.videoBottomSpace);
        view2.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.BELOW, ViewIds.videoContainer);
        relativeLayout.addView(view2, layoutParams4);
        PAGTextView pAGTextView = new PAGTextView(context);
        // One line with end ellipsis, so a long resource text is cut off instead of wrapping past
        // the 36dp height.
        pAGTextView.setEllipsize(TextUtils.TruncateAt.END);
        pAGTextView.setLines(1);
        pAGTextView.setGravity(Gravity.CENTER);
        pAGTextView.setText(ResourceUtils.getText(context, StringDecoder.decode("")));
        pAGTextView.setTextColor(Color.WHITE);
        pAGTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        pAGTextView.setBackgroundResource(ResourceUtils.getDrawableId(context, StringDecoder.decode("")));
        pAGTextView.setId(520093705);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(context, 260.0f), DisplayUtils.dpToPx(context, 36.0f));
        layoutParams5.addRule(RelativeLayout.BELOW, ViewIds.videoContainer);
        layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams5.topMargin = DisplayUtils.dpToPx(context, 70.0f);
        relativeLayout.addView(pAGTextView, layoutParams5);
        SSWebView sSWebView = new SSWebView(context, true);
        sSWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        sSWebView.setVisibility(View.INVISIBLE);
        sSWebView.setId(ViewIds.endCardWebView);
        relativeLayout.addView(sSWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        SSWebView sSWebView2 = new SSWebView(context, true);
        sSWebView2.setVisibility(View.GONE);
        sSWebView2.setId(ViewIds.secondaryWebView);
        relativeLayout.addView(sSWebView2, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Layout for ad type 3: the black cover fills the parent, and a 76dp download bar floats 14dp
     * above the bottom with 10dp side insets. The hidden backup container and the two web views
     * are stacked above it. It builds the same tree as renderTypeFiveLayout.
     */
    private void renderTypeThreeLayout(FrameLayout frameLayout) {
        Context context = frameLayout.getContext();
        frameLayout.addView(createCoverLayout(context));
        RFDownloadBarLayout rFDownloadBarLayout = new RFDownloadBarLayout(context);
        rFDownloadBarLayout.setBackgroundResource(ResourceUtils.getDrawableId(context, StringDecoder.decode("")));
        rFDownloadBarLayout.setPadding(DisplayUtils.dpToPx(context, 15.0f), 0, 0, 0);
        rFDownloadBarLayout.setId(ViewIds.downloadBar);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 76.0f));
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.leftMargin = DisplayUtils.dpToPx(context, 10.0f);
        layoutParams.rightMargin = DisplayUtils.dpToPx(context, 10.0f);
        // Start and end margins exist from API 17, so they are set there to mirror the left and
        // right insets for right-to-left layouts. Older versions use only the left and right
        // values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(layoutParams.leftMargin);
            layoutParams.setMarginEnd(layoutParams.rightMargin);
        }
        // The bottom margin is set last and is independent of the start/end handling above.
        layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 14.0f);
        frameLayout.addView(rFDownloadBarLayout, layoutParams);
        LinearLayout linearLayout = new PAGLinearLayout(context);
        linearLayout.setId(ViewIds.backupContainer);
        linearLayout.setVisibility(View.GONE);
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SSWebView sSWebView = new SSWebView(context, true);
        sSWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        sSWebView.setVisibility(View.INVISIBLE);
        sSWebView.setId(ViewIds.endCardWebView);
        frameLayout.addView(sSWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SSWebView sSWebView2 = new SSWebView(context, true);
        sSWebView2.setVisibility(View.GONE);
        sSWebView2.setId(ViewIds.secondaryWebView);
        frameLayout.addView(sSWebView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Layout for ad type 5, building the same tree as renderTypeThreeLayout: a full cover, an
     * inset 76dp bottom download bar, a hidden backup container and two stacked web views.
     */
    private void renderTypeFiveLayout(FrameLayout frameLayout) {
        Context context = frameLayout.getContext();
        frameLayout.addView(createCoverLayout(context));
        RFDownloadBarLayout rFDownloadBarLayout = new RFDownloadBarLayout(context);
        rFDownloadBarLayout.setBackgroundResource(ResourceUtils.getDrawableId(context, StringDecoder.decode("")));
        rFDownloadBarLayout.setPadding(DisplayUtils.dpToPx(context, 15.0f), 0, 0, 0);
        rFDownloadBarLayout.setId(ViewIds.downloadBar);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 76.0f));
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.leftMargin = DisplayUtils.dpToPx(context, 10.0f);
        layoutParams.rightMargin = DisplayUtils.dpToPx(context, 10.0f);
        // Same API 17 check as in the type 3 layout: on newer versions the start/end margins
        // mirror the left/right insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(layoutParams.leftMargin);
            layoutParams.setMarginEnd(layoutParams.rightMargin);
        }
        layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 14.0f);
        frameLayout.addView(rFDownloadBarLayout, layoutParams);
        LinearLayout linearLayout = new PAGLinearLayout(context);
        linearLayout.setId(ViewIds.backupContainer);
        linearLayout.setVisibility(View.GONE);
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SSWebView sSWebView = new SSWebView(context, true);
        sSWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        sSWebView.setVisibility(View.INVISIBLE);
        sSWebView.setId(ViewIds.endCardWebView);
        frameLayout.addView(sSWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SSWebView sSWebView2 = new SSWebView(context, true);
        sSWebView2.setVisibility(View.GONE);
        sSWebView2.setId(ViewIds.secondaryWebView);
        frameLayout.addView(sSWebView2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Creates a new backup layout bound to the activity on each call; nothing here caches it.
     */
    public RFEndCardBackUpLayout createBackUpLayout() {
        return new RFEndCardBackUpLayout(this.rewardContext.activity);
    }

    /**
     * Builds the overlay for playable ads. It holds a 28dp close button at the top end, hidden at
     * first, with a 12dp icon inside, and a 14dp-tall logo at the bottom start. It also holds a
     * 32x14dp dislike icon at the bottom end, a full-size loading view and a top proxy strip. The
     * logo and the dislike icon sit 100dp above the bottom edge.
     */
    public View createPlayableLayout() {
        FrameLayout frameLayout = new PAGFrameLayout(this.rewardContext.activity);
        PAGRelativeLayout closeLayout = new PAGRelativeLayout(this.rewardContext.activity);
        closeLayout.setId(520093708);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(this.rewardContext.activity, 28.0f), DisplayUtils.dpToPx(this.rewardContext.activity, 28.0f));
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        layoutParams.topMargin = DisplayUtils.dpToPx(this.rewardContext.activity, 20.0f);
        layoutParams.rightMargin = DisplayUtils.dpToPx(this.rewardContext.activity, 24.0f);
        closeLayout.setLayoutParams(layoutParams);
        closeLayout.setBackgroundResource(ResourceUtils.getDrawableId(this.rewardContext.activity, StringDecoder.decode("")));
        closeLayout.setGravity(Gravity.CENTER);
        closeLayout.setVisibility(View.GONE);
        closeLayout.setContentDescription(ResourceUtils.getString(this.rewardContext.activity, StringDecoder.decode("")));
        PAGImageView pAGImageView = new PAGImageView(this.rewardContext.activity);
        pAGImageView.setId(520093706);
        pAGImageView.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this.rewardContext.activity, 12.0f), DisplayUtils.dpToPx(this.rewardContext.activity, 12.0f)));
        pAGImageView.setImageResource(ResourceUtils.getDrawableId(this.rewardContext.activity, StringDecoder.decode("")));
        pAGImageView.setContentDescription(ResourceUtils.getString(this.rewardContext.activity, StringDecoder.decode("")));
        closeLayout.addView(pAGImageView);
        PAGLogoView pAGLogoView = new PAGLogoView(this.rewardContext.activity);
        pAGLogoView.setId(520093757);
        // -2 is FrameLayout.LayoutParams.WRAP_CONTENT, so the logo takes its natural width at a
        // fixed 14dp height.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, DisplayUtils.dpToPx(this.rewardContext.activity, 14.0f));
        layoutParams2.gravity = Gravity.BOTTOM | Gravity.START;
        layoutParams2.leftMargin = DisplayUtils.dpToPx(this.rewardContext.activity, 16.0f);
        layoutParams2.bottomMargin = DisplayUtils.dpToPx(this.rewardContext.activity, 100.0f);
        pAGLogoView.setLayoutParams(layoutParams2);
        PAGImageView dislikeView = new PAGImageView(this.rewardContext.activity);
        dislikeView.setId(ViewIds.dislikeIcon);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(this.rewardContext.activity, 32.0f), DisplayUtils.dpToPx(this.rewardContext.activity, 14.0f));
        layoutParams3.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams3.rightMargin = DisplayUtils.dpToPx(this.rewardContext.activity, 7.0f);
        layoutParams3.bottomMargin = DisplayUtils.dpToPx(this.rewardContext.activity, 100.0f);
        dislikeView.setLayoutParams(layoutParams3);
        // 9dp padding on each side shrinks the image area of the 32dp-wide dislike view, and
        // FIT_CENTER scales the drawable into what remains.
        dislikeView.setPadding(DisplayUtils.dpToPx(this.rewardContext.activity, 9.0f), 0, DisplayUtils.dpToPx(this.rewardContext.activity, 9.0f), 0);
        dislikeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        PlayableLoadingView playableLoadingView = new PlayableLoadingView(this.rewardContext.activity);
        playableLoadingView.setId(ViewIds.playableLoading);
        playableLoadingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Clickable and focusable, so while it covers the overlay it consumes touches that would
        // otherwise reach the close, logo and dislike views beneath it.
        playableLoadingView.setClickable(true);
        playableLoadingView.setFocusable(true);
        TopProxyLayout topProxyLayout = new TopProxyLayout(this.rewardContext.activity);
        topProxyLayout.setId(ViewIds.topProxy);
        topProxyLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Add order sets the drawing order. The loading view covers the three views added before
        // it, and the top proxy is drawn above everything.
        frameLayout.addView(closeLayout);
        frameLayout.addView(pAGLogoView);
        frameLayout.addView(dislikeView);
        frameLayout.addView(playableLoadingView);
        frameLayout.addView(topProxyLayout);
        return frameLayout;
    }

    /**
     * Returns a new RelativeLayout tagged rootLayout for every ad type except 5. For type 5 it
     * returns null, so callers must handle a null root.
     */
    public View createRootLayout() {
        PAGRelativeLayout relativeLayout;
        if (this.adModel.getAdType() != 5) {
            relativeLayout = new PAGRelativeLayout(this.rewardContext.activity);
            relativeLayout.setId(ViewIds.rootLayout);
        } else {
            relativeLayout = null;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + relativeLayout);
        return relativeLayout;
    }

    /**
     * Starts from 100dp and drops to 20dp for a non-video type 1 ad or when the ad counts as a
     * small screen. For example, a type 1 video ad on a normal screen keeps 100dp, but the same ad
     * on a small screen gets 20dp. The dp value is converted with dpToPx against the app context.
     */
    public int getBottomMargin() {
        float bottomMarginDp = 100.0f;
        if (this.adModel.getAdType() == 1) {
            if (!AdModelUtils.isVideoAd(this.adModel)) {
                bottomMarginDp = 20.0f;
            }
        }
        if (AdLayoutUtils.isSmallScreen(this.adModel)) {
            bottomMarginDp = 20.0f;
        }
        return DisplayUtils.dpToPx(this.rewardContext.appContext, bottomMarginDp);
    }

    /**
     * Subclasses add their own interaction views into the given frame.
     */
    public abstract void addInteractionView(FrameLayout frameLayout);

    /**
     * Switches the page into end card mode. It first applies full-screen mode, clears progress,
     * sets the bottom margin and initialises the status handler, then attaches the end card
     * handler and resets the countdown. The steps after that depend on the ad's flags.
     */
    public void showEndCard() {
        this.rewardContext.actionHandler.setFullScreen(this.rewardContext.fullScreenAllowed);
        this.rewardContext.rewardView.clearProgress();
        this.rewardContext.rewardView.setBottomMargin(getBottomMargin());
        this.rewardContext.statusHandler.init();
        // For an ad that is not valid, a playable ad first gets its web view source set up, and
        // the dialog handler is then told loading is done.
        if (!this.rewardContext.ad.isValid()) {
            if (this.rewardContext.playable) {
                setupWebViewSource();
            }
            this.rewardContext.dialogHandler.onLoaded();
        }
        this.rewardContext.endCardHandler.attach();
        this.rewardContext.countdown.reset();
        // Full-screen ads get black end card and background views and a shown countdown. A video
        // ad also hides the bar and swaps the end card view to invisible while the background view
        // becomes visible.
        if (AdModelUtils.isFullScreenAd(this.rewardContext.ad)) {
            this.rewardContext.dialogHandler.getEndCardView().setBackgroundColor(Color.BLACK);
            this.rewardContext.dialogHandler.getBackgroundView().setBackgroundColor(Color.BLACK);
            this.rewardContext.countdown.setShown(true);
            if (AdModelUtils.isVideoAd(this.rewardContext.ad)) {
                this.rewardContext.rewardView.hideBar();
                DisplayUtils.setVisibility(this.rewardContext.dialogHandler.getEndCardView(), View.INVISIBLE);
                DisplayUtils.setVisibility(this.rewardContext.dialogHandler.getBackgroundView(), View.VISIBLE);
            }
        }
        // Runs only when neither the end card flag nor the playable end card flag is set. The
        // reward view is resized and the layout refreshed.
        if (!AdFlagUtils.isEndCardEnabled(this.rewardContext.ad) && !AdFlagUtils.isPlayableEndCard(this.rewardContext.ad)) {
            RewardView rewardView = this.rewardContext.rewardView;
            rewardView.setSize(DisplayUtils.dpToPx(this.rewardContext.appContext, this.rewardContext.skipSeconds), DisplayUtils.dpToPx(this.rewardContext.appContext, this.rewardContext.closeType));
            this.rewardContext.layoutHandler.refreshLayout();
            // A video ad goes straight to the landing page with the primary bridge visible. It
            // dispatches a status with skip, finished and clicked all false, then returns before
            // the showAt step.
            if (AdModelUtils.isVideoAd(this.rewardContext.ad)) {
                this.rewardContext.dialogHandler.setPrimaryBridgeVisible(true);
                this.rewardContext.dialogHandler.showLandingPage();
                dispatchStatus(false, false, false, EventConstants.EventLimits.typeVideoFinish);
                return;
            }
            // A non-video ad shows the reward view at 0 only once the activity reports it is ready
            // to show.
            if (this.rewardContext.activity.isReadyToShow()) {
                this.rewardContext.rewardView.showAt(0);
            }
        }
    }

    /**
     * Expects a layout with a backupContainer id to be attached to the activity already. It hides
     * the container, creates a WebViewSource stored on the shared context, fills the container
     * with its view and hands it to the dialog handler.
     */
    public void setupWebViewSource() {
        this.container = (LinearLayout)this.rewardContext.activity.findViewById(ViewIds.backupContainer);
        DisplayUtils.setVisibility(this.container, View.GONE);
        this.rewardContext.adDialog = new WebViewSource(this.rewardContext.activity, this.rewardContext.ad, StringDecoder.decode(""));
        // A tap on the source's click target is forwarded as a click on the reward view's close
        // view, so it follows the same close path.
        this.rewardContext.adDialog.getClickTarget().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseEndCard.this.rewardContext.rewardView.getCloseView().performClick();
            }
        });
        this.container.addView(this.rewardContext.adDialog.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.rewardContext.dialogHandler.setWebViewSource(this.rewardContext.adDialog);
    }

    /**
     * Copies the field to a local variable, then dismisses only a non-null dialog that is
     * currently showing; otherwise it does nothing.
     */
    public void dismissDialog() {
        PlayableDialog playableDialog = this.dialog;
        if (playableDialog != null && playableDialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Does nothing for playable ads. Otherwise it resumes the countdown and starts the reward
     * view's countdown from 0.
     */
    public void resumeCountdown() {
        if (this.rewardContext.playable) {
            return;
        }
        this.rewardContext.countdown.resume();
        this.rewardContext.rewardView.startCountdown(0);
    }

    /**
     * Drops any pending 300 message, the timeout that handleMessage turns into a completed reward.
     */
    public void cancelCountdownMessage() {
        handler.removeMessages(300);
    }

    /**
     * Sends one 700 tick to the task handler, with the reward step in ms as arg1. It does so only
     * when the reward was given, the ad is not playable and interactionDone was true.
     * getAndSet(false) clears interactionDone in the same step, so repeat calls do nothing until
     * onPause sets it again. The cleared flag also lets handleMessage run the ticks.
     */
    public void scheduleCountdownMessage() {
        if (this.rewardContext.rewardGiven.get() && !this.rewardContext.playable && this.rewardContext.interactionDone.getAndSet(false) && (this.rewardContext.rewardStep >= 0 || this.rewardContext.rewardStep == -1)) {
            Message obtain = Message.obtain();
            obtain.what = 700;
            obtain.arg1 = this.rewardContext.rewardStep;
            this.rewardContext.taskHandler.sendMessage(obtain);
        }
    }

    /**
     * Returns early when there is no context. Otherwise it pauses the reward view, turns
     * rewardEnabled off and logs the flags.
     */
    public void onPause() {
        RewardContext rewardContext = this.rewardContext;
        if (rewardContext == null) {
            return;
        }
        RewardView rewardView = rewardContext.rewardView;
        if (rewardView != null) {
            rewardView.pausePlayback();
        }
        this.rewardContext.rewardEnabled = false;
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.rewardContext.rewardEnabled + StringDecoder.decode("") + this.rewardContext.preloadEnabled);
        // Playback is paused only while close has not been clicked.
        if (!this.rewardContext.closeClicked.get()) {
            this.rewardContext.playbackState.pause();
        }
        // Cancelling the timeout stops a background page from completing the reward on its own.
        cancelCountdownMessage();
        this.rewardContext.dialogHandler.onPageBackground();
        this.rewardContext.endCardHandler.onPause();
        // Setting interactionDone once the reward is given arms scheduleCountdownMessage for the
        // next resume. It also makes any pending 700 tick stop counting.
        if (this.rewardContext.rewardGiven.get()) {
            this.rewardContext.interactionDone.set(true);
        }
    }

    /**
     * Returns early when there is no context. Otherwise it resumes the reward view's playback,
     * logs state and tells the dialog handler the page is visible.
     */
    public void onResume() {
        RewardContext rewardContext = this.rewardContext;
        if (rewardContext == null) {
            return;
        }
        RewardView rewardView = rewardContext.rewardView;
        if (rewardView != null) {
            rewardView.resumePlayback();
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.rewardContext.preloadEnabled + StringDecoder.decode("") + this.rewardContext.adScreenHandler.getScreenCount() + StringDecoder.decode("") + DeviceUtils.getDeviceState());
        this.rewardContext.dialogHandler.onPageVisible();
        // With preload enabled, a task posted to the UI thread clears the screen-counted flag, but
        // only when the screen count is above zero.
        if (this.rewardContext.preloadEnabled) {
            this.rewardContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (BaseEndCard.this.rewardContext.adScreenHandler.getScreenCount() > 0) {
                        BaseEndCard.this.rewardContext.adScreenHandler.setScreenCounted(false);
                    }
                }
            });
        }
    }

    public void onStop() {
    }

    /**
     * Leaves end card mode: it hides the bottom bar, shows the reward view and restores the
     * full-screen setting on playback.
     */
    public void onDetach() {
        BottomBarView bottomBarView = this.rewardContext.bottomBarView;
        if (bottomBarView != null) {
            bottomBarView.hide();
        }
        RewardView rewardView = this.rewardContext.rewardView;
        if (rewardView != null) {
            rewardView.show();
        }
        this.rewardContext.playbackState.setFullScreen(this.rewardContext.fullScreenAllowed);
        // The dialog handler switches pages only when this subclass reports the layout flag off
        // and no reward has been given yet.
        if (!isLayoutEnabled() && !this.rewardContext.rewardGiven.get()) {
            this.rewardContext.dialogHandler.onSwitchPage();
        }
        // After the page start notice, the end card handler is destroyed and the status handler
        // released, so end card callbacks stop before actions resume.
        this.rewardContext.dialogHandler.onPageStart();
        this.rewardContext.endCardHandler.destroy();
        this.rewardContext.rewardView.refresh();
        this.rewardContext.statusHandler.release();
        this.rewardContext.actionHandler.resumeAction();
    }

    public void onReset() {
    }

    /**
     * Acts only when the SDK's auto-close type for this ad type is 1. It picks a limit in seconds
     * from one of four settings, chosen by full-screen permission and whether the ad is a video.
     */
    public void checkAutoClose() {
        int limitForEndCard;
        if (AdSdkManager.getInstance().getAutoCloseType(String.valueOf(this.rewardContext.adType)) == 1) {
            if (this.rewardContext.fullScreenAllowed) {
                if (AdModelUtils.isVideoAd(this.rewardContext.ad)) {
                    limitForEndCard = AdSdkManager.getInstance().getLimit(String.valueOf(this.rewardContext.adType), true);
                } else {
                    limitForEndCard = AdSdkManager.getInstance().getLimitForPlayable(String.valueOf(this.rewardContext.adType));
                }
            } else if (AdModelUtils.isVideoAd(this.rewardContext.ad)) {
                limitForEndCard = AdSdkManager.getInstance().getLimit(String.valueOf(this.rewardContext.adType), false);
            } else {
                limitForEndCard = AdSdkManager.getInstance().getLimitForEndCard(String.valueOf(this.rewardContext.adType));
            }
            // A visible close view is clicked at once and the method returns, so the limit check
            // below is skipped.
            if (this.rewardContext.rewardView != null && this.rewardContext.rewardView.isCloseVisible()) {
                if (this.rewardContext.rewardView != null && this.rewardContext.rewardView != null) {
                    this.rewardContext.rewardView.getCloseView().performClick();
                    return;
                }
                return;
            }
            // A limit of -1 turns the check off, and a non-video ad whose reward was already given
            // is skipped. With a limit of 5, a playback position of 5200 ms finishes the
            // countdown, since 5200 is at least 5000. So does an end card with a total of 30 and a
            // countdown of 24, since 30 - 24 = 6 is at least 5.
            if ((!this.rewardContext.rewardGiven.get() || AdModelUtils.isVideoAd(this.rewardContext.ad)) && limitForEndCard != -1) {
                PlaybackController playbackController = this.rewardContext.playbackState;
                // the limit is in seconds, the playback position in milliseconds
                if ((playbackController != null && playbackController.getPosition() >= limitForEndCard * 1000L) || (this.rewardContext.endCardHandler != null && this.rewardContext.endCardHandler.getTotalDuration() - this.rewardContext.endCardHandler.getCountdownSeconds() >= limitForEndCard)) {
                    if (this.rewardContext.countdown != null) {
                        this.rewardContext.countdown.finish();
                    }
                }
            }
        }
    }

    /**
     * Starts the countdown and then marks it paused, in that order.
     */
    public void resumeEndCard() {
        this.rewardContext.countdown.start();
        this.rewardContext.countdown.setPaused(true);
    }

    /**
     * Runs the superclass handling first. While the activity is paused the primary bridge is
     * hidden, and for video ads the end card handler is told the video completed.
     */
    @Override
    public void onVideoStateChanged(VideoPlayerController videoPlayerController, WeakHandler weakHandler) {
        super.onVideoStateChanged(videoPlayerController, weakHandler);
        if (this.rewardContext.activity.isPaused()) {
            this.rewardContext.dialogHandler.setPrimaryBridgeVisible(false);
        }
        if (AdModelUtils.isVideoAd(this.rewardContext.ad)) {
            this.rewardContext.endCardHandler.onVideoComplete();
        }
    }

    /**
     * The default is true. It gates sendEndCardEvent and statusHandler.prepare in
     * bindJsMessageHandler.
     */
    public boolean isCloseEnabled() {
        return true;
    }

    /**
     * Copies the listener from the click handler, so this must run after that handler is ready;
     * bindJsMessageHandler calls it near its end.
     */
    public void bindClickListener() {
        this.clickListener = this.rewardContext.clickHandler.getClickListener();
    }

    /**
     * For EndCardController and InteractionStyleController with the bar flag off, close is handled
     * as an ad click. Otherwise, while the countdown has not completed for the playback duration,
     * it cancels the timeout and completes the reward with the close reason. It then sets playback
     * state 0 if paused or 1 if not, with 4 as the second value.
     */
    public void onClose() {
        if (!isBarEnabled() && ((this instanceof EndCardController) || (this instanceof InteractionStyleController))) {
            this.rewardContext.clickHandler.handleClick();
        } else if (!this.countdownHelper.isCompleted(this.playbackController.getDuration(), false)) {
            handler.removeMessages(300);
            completeReward(EventConstants.EventLimits.typeClose);
            PlaybackController playbackController = this.playbackController;
            playbackController.setState(playbackController.isPaused() ? 0 : 1, 4);
        }
    }

    /**
     * Maps the ad type to a layout. A type 1 video ad falls through to the default, while a type 1
     * non-video ad gets the type one layout. Types 3 and 5 get their own layouts, and any other
     * type gets the default.
     */
    public void renderLayout(RewardFullBaseLayout rewardFullBaseLayout) {
        int adType = this.adModel.getAdType();
        if (adType == 1 && !AdModelUtils.isVideoAd(this.adModel)) {
            renderTypeOneLayout(rewardFullBaseLayout);
        } else if (adType == 3) {
            renderTypeThreeLayout(rewardFullBaseLayout);
        } else if (adType == 5) {
            renderTypeFiveLayout(rewardFullBaseLayout);
        } else {
            renderDefaultLayout(rewardFullBaseLayout);
        }
    }

    /**
     * Passes this page along as the source of the status to the shared status handler.
     */
    public void dispatchStatus(boolean skip, boolean finished, boolean clicked, int reason) {
        this.rewardContext.statusHandler.handleStatus(skip, finished, clicked, this, reason);
    }

    /**
     * Resumes playback, then dispatches a finished status with the given reason. When full screen
     * is allowed it also sets the loading progress to 10000.
     */
    public void completeReward(int reason) {
        this.playbackController.play();
        dispatchStatus(false, true, false, reason);
        if (this.rewardContext.fullScreenAllowed) {
            this.countdownHelper.setLoadingProgress(10000);
        }
    }

    /**
     * Setup entry point. The handler is stored first because sendEndCardEvent passes it to the
     * bridges. The view is then created, and the end card page is loaded when the ad is not valid
     * and close is enabled.
     */
    public void bindJsMessageHandler(JsMessageHandler jsHandler) {
        this.jsMessageHandler = jsHandler;
        onCreateView();
        if (!this.rewardContext.ad.isValid() && isCloseEnabled()) {
            sendEndCardEvent();
        }
        if (isCloseEnabled()) {
            this.rewardContext.statusHandler.prepare();
        }
        // With the end card flag set, a 500 message 100 ms later resumes the end card web view and
        // restores full alpha.
        if (AdFlagUtils.isEndCardEnabled(this.rewardContext.ad)) {
            handler.sendEmptyMessageDelayed(500, 100L);
        }
        // Full volume is set only when the volume is exactly 100.
        this.rewardContext.rewardView.setFullVolume(this.rewardContext.volume == 100.0f);
        bindClickListener();
        updateButtons();
    }

    /**
     * Does nothing once the activity is finishing. Otherwise the sequence is: reset the dialog
     * handler, set up bridges with the active flag, the JS handler and a string chosen by
     * full-screen permission, load the page, init the JS bridge, then show the landing page.
     */
    public final void sendEndCardEvent() {
        if (this.rewardContext.activity.isFinishing()) {
            return;
        }
        this.rewardContext.dialogHandler.onReset();
        String decode = StringDecoder.decode(this.rewardContext.fullScreenAllowed ? "" : "");
        this.rewardContext.dialogHandler.setupBridges(Boolean.valueOf(this.rewardContext.activity.isActive()), this.jsMessageHandler, decode);
        this.rewardContext.dialogHandler.loadPage();
        this.rewardContext.endCardHandler.initJsBridge(null, this.rewardContext.preloadEnabled);
        this.rewardContext.dialogHandler.showLandingPage();
    }

    /**
     * Creates a black cover that fills its parent, tagged with the videoContainer id shared with
     * the type one layout. Lookups by that id therefore find whichever layout was rendered.
     */
    public static FrameLayout createCoverLayout(Context context) {
        PAGFrameLayout coverLayout = new PAGFrameLayout(context);
        coverLayout.setId(ViewIds.videoContainer);
        coverLayout.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        coverLayout.setLayoutParams(layoutParams);
        return coverLayout;
    }

    /**
     * Dispatches on msg.what. 1 resumes the end card, 300 is the timeout, 400 plays and finishes,
     * 500 resumes the end card web view, 600 resumes the countdown and 700 is a countdown tick.
     * Any other value is only logged.
     */
    public void handleMessage(Message msg) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + msg.what);
        int what = msg.what;
        if (what == 1) {
            resumeEndCard();
        } else if (what != 300) {
            if (what != 400) {
                if (what != 500) {
                    if (what != 600) {
                        if (what == 700) {
                            // arg1 holds the remaining time in ms.
                            int remaining = msg.arg1;
                            // Ticks count only while interactionDone is false, so onPause stops
                            // the countdown by setting the flag.
                            if (!this.rewardContext.interactionDone.get()) {
                                // Shows whole seconds by integer division and reschedules itself
                                // 1000 ms lower, reducing rewardStep by the same amount. Starting
                                // at 2500 it shows 2, then 1 at 1500, then 0 at 500. At -500 it
                                // leaves this branch.
                                if (remaining > 0) {
                                    this.rewardContext.countdown.clear();
                                    this.rewardContext.countdown.setText((remaining / 1000) + StringDecoder.decode(""));
                                    this.rewardContext.countdown.setPaused(false);
                                    Message obtain = Message.obtain();
                                    obtain.what = 700;
                                    obtain.arg1 = remaining - 1000;
                                    this.rewardContext.rewardStep -= 1000;
                                    handler.sendMessageDelayed(obtain, 1000L);
                                    return;
                                }
                                // At zero or below, leftover ticks are removed. A reward ad whose
                                // landing page is ready resumes the end card; any other ad resumes
                                // the countdown.
                                handler.removeMessages(700);
                                if (AdModelUtils.isRewardAd(this.adModel) && this.rewardContext.dialogHandler.isLandingReady()) {
                                    resumeEndCard();
                                    return;
                                } else {
                                    resumeCountdown();
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    resumeCountdown();
                    return;
                }
                // The countdown is hidden only for ads that are not full screen.
                if (!AdModelUtils.isFullScreenAd(this.rewardContext.ad)) {
                    this.rewardContext.countdown.setShown(false);
                }
                // Resumes the end card web view and its JavaScript timers, but only when both the
                // view and its inner web view exist.
                SSWebView webView = this.rewardContext.dialogHandler.getEndCardView();
                if (webView != null && webView.getWebView() != null) {
                    webView.onResume();
                    webView.getWebView().resumeTimers();
                }
                if (this.rewardContext.dialogHandler.getEndCardView() != null) {
                    this.rewardContext.dialogHandler.setPrimaryAlpha(1.0f);
                    this.rewardContext.rewardView.setAlpha(1.0f);
                }
                // Playback restarts only when the activity is not active, playback has started and
                // an error was reported.
                if (!this.rewardContext.activity.isActive() && this.rewardContext.playbackState.isStarted() && this.rewardContext.errorReported.get()) {
                    this.rewardContext.playbackState.play();
                    return;
                }
                return;
            }
            // Message 400: resumes playback and dispatches a finished status with reason 3.
            this.rewardContext.playbackState.play();
            dispatchStatus(false, true, false, 3);
        } else {
            // Message 300, the timeout: completes the reward with the timeout reason and sets
            // playback state to 0 if paused or 1 if not, for both values. It notifies the
            // template's listener only when both the template and the listener exist.
            completeReward(EventConstants.EventLimits.typeTimeout);
            PlaybackController playbackController = this.rewardContext.playbackState;
            playbackController.setState(playbackController.isPaused() ? 0 : 1, this.rewardContext.playbackState.isPaused() ? 0 : 1);
            if (this.rewardContext.ad.getTemplate() != null && this.rewardContext.ad.getTemplate().getListener() != null) {
                this.rewardContext.ad.getTemplate().getListener().onEvent(EventConstants.EventLimits.typeTimeout);
            }
        }
    }

    /**
     * Read by onDetach, which switches pages only when this is false and no reward was given.
     */
    public abstract boolean isLayoutEnabled();

    /**
     * Read by onClose; when false, the two end card subclasses treat close as an ad click.
     */
    public abstract boolean isBarEnabled();

    /**
     * Called last in bindJsMessageHandler, after the click listener is bound.
     */
    public abstract void updateButtons();

    /**
     * Callback with the new muted state; createMuteListener returns null unless a subclass
     * overrides it.
     */
    public interface MuteListener {
        void onMuteChanged(boolean muted);
    }
}
