/*
 * Builds the end-card view tree in code, fills it with the ad's image, icon, texts and rating, and
 * wires its click handling. addInteractionView drives the flow: chooseLayout picks one of six
 * builder paths from the image mode (3, 33 or any other value) and whether the layout variant is
 * 2. The chosen builder assigns the shared view fields, bindData fills whichever of them exist,
 * and the root view is added to the given container. Content views send touches and clicks to an
 * AdInfoListener, and the logo opens the landing page. updateButtons and the two enabled checks
 * adjust the countdown and interaction bars that the base class holds.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.loader.LoadType;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext;
import com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.core.click.AdInfoListener;
import com.bytedance.sdk.openadsdk.core.click.VideoClickHandler;
import com.bytedance.sdk.openadsdk.core.customview.PAGLinearLayout;
import com.bytedance.sdk.openadsdk.core.customview.PAGRelativeLayout;
import com.bytedance.sdk.openadsdk.core.customview.PAGTextView;
import com.bytedance.sdk.openadsdk.core.model.AdFlagUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.model.KeyValueItem;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.widget.PAGLogoView;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.image.ImageLoaders;
import com.bytedance.sdk.openadsdk.image.ImageViewCallback;
import com.bytedance.sdk.openadsdk.system.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;
import com.com.bytedance.overseas.sdk.deeplink.BaseJumper;
import com.com.bytedance.overseas.sdk.deeplink.JumpHandler;
import text.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and binds the end card views, choosing a layout from the ad's image mode
 * and the layout variant.
 */
public class EndCardController extends BaseEndCard {
    /**
     * Root of the most recently built end card. Whichever init method chooseLayout runs assigns
     * it, and addInteractionView adds it to the container. bindClickListeners does nothing while
     * it is still null.
     */
    public View contentView;

    // CTA Button
    public PAGTextView ctaButton;

    // Bottom bar holding the icon, texts and CTA button
    public PAGRelativeLayout bottomBar;
    /**
     * Every builder creates a logo, and every init path gives it its own listener that opens the
     * landing page instead of the shared click handler.
     */
    public PAGLogoView logoView;
    // Image and icon
    public RatioImageView mainImage;
    /**
     * Filled by bindData only when the ad's icon has a non-empty URL; otherwise it shows only its
     * transparent background.
     */
    public TTRoundRectImageView appIcon;

    /**
     * The title receives getTitle's result and the description receives getDescription's result;
     * the source text and rating are filled by DisplayUtils helpers.
     */
    public PAGTextView titleText;
    public PAGTextView descriptionText;
    /**
     * Only createAltTypeLayout, createTypeOneLayout and style 2 of createLayoutForStyle create a
     * source view. Other builders do not assign this field, and refreshSource and bindClickAction
     * skip it when it is null.
     */
    public PAGTextView sourceText;
    /**
     * createTypeThreeLayout and createTypeTwoLayout create no rating bar and do not assign this
     * field; refreshRating and bindClickAction skip it when it is null.
     */
    public TTRatingBar2 ratingBar;

    // Tag passed to the click handlers and the landing page
    public String pageTag = StringDecoder.decode("");

    /**
     * Image mode, read once at construction. Values 3 and 33 select dedicated layouts and image
     * ratios; every other value takes the default branch in chooseLayout and bindData.
     */
    public final int styleType;

    /**
     * True when the context's layout variant equals 2; chooseLayout reads it to pick the
     * alternative builder set.
     */
    public boolean useAltLayout;

    /**
     * adModel is set up by the base constructor, so super(context) must run before getImageMode is
     * read here.
     */
    public EndCardController(RewardContext context) {
        super(context);
        styleType = adModel.getImageMode();
        useAltLayout = rewardContext.layoutVariant == 2;
    }

    /**
     * Select layout based on image mode and layout variant
     */
    private void chooseLayout() {
        // Recomputed here so that a layout variant changed between construction and
        // addInteractionView is still used when the views are built.
        useAltLayout = rewardContext.layoutVariant == 2;
        Logger.d(
                StringDecoder.decode(""),
                StringDecoder.decode("") + useAltLayout
                        + StringDecoder.decode("")
                        + styleType);
        // Six paths from two inputs. For example, image mode 33 with variant 2 builds
        // createLayoutForStyle with style 0, while mode 33 with any other variant builds
        // createAltTypeLayout. Mode 3 with variant 2 uses the full-image layout with a bottom bar.
        if (useAltLayout) {
            if (styleType == 3) {
                initAltTypeThreeView();
            } else if (styleType == 33) {
                initTypeOneView();
            } else {
                initAltTypeOneView();
            }
        } else {
            if (styleType == 3) {
                initTypeThreeView();
            } else if (styleType == 33) {
                initTypeTwoView();
            } else {
                initAltTypeTwoView();
            }
        }
    }

    /**
     * Image mode 3 without variant 2: a vertical layout with the image above the content column,
     * wired through bindClickListeners.
     */
    private void initTypeThreeView() {
        TTBaseVideoActivity activity = rewardContext.activity;
        contentView = createTypeOneLayout(activity);
        bindClickListeners();
    }

    /**
     * Image mode 3 with variant 2: a full-size image with a 90dp bottom bar. Views are bound one
     * by one because this layout has no rating bar, and the CTA width is adjusted once it is laid
     * out.
     */
    private void initAltTypeThreeView() {
        final TTBaseVideoActivity activity = rewardContext.activity;
        contentView = createTypeTwoLayout(activity);
        bindClickAction(mainImage);
        bindClickAction(appIcon);
        bindClickAction(titleText);
        bindClickAction(descriptionText);
        bindClickAction(sourceText);
        bindClickAction(ctaButton);

        // A failed landing-page launch is logged and swallowed, so an exception never leaves the
        // click callback.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TTWebsiteActivity.open(activity, adModel, pageTag);
                } catch (Throwable e) {
                    Logger.e(StringDecoder.decode(""),
                            e.getMessage());
                }
            }
        });

        // Cap the CTA button width at half the bottom bar's width
        ctaButton.post(new Runnable() {
            @Override
            public void run() {
                // post defers this until after layout, when getWidth returns a real size. For
                // example, a 720px bar gives a half width of 360; at density 2 the 90dp threshold
                // is 180px, so a fixed width of 500 shrinks to 360.
                int bottomBarHalfWidth = bottomBar.getWidth() / 2;
                if (bottomBarHalfWidth >= DisplayUtils
                        .dipToPxCompat(AdSdkManager.getContext(), 90.0f)) {
                    ViewGroup.LayoutParams lp = ctaButton.getLayoutParams();
                    // Only a positive fixed width is capped. WRAP_CONTENT and MATCH_PARENT are
                    // negative constants and are left unchanged.
                    if (lp.width > 0) {
                        lp.width = Math.min(bottomBarHalfWidth, lp.width);
                        ctaButton.setLayoutParams(lp);
                    }
                }
            }
        });
    }

    /**
     * Image mode 33 without variant 2: icon and title row at the top, the image below it, then the
     * description and a full-width CTA.
     */
    private void initTypeTwoView() {
        TTBaseVideoActivity activity = rewardContext.activity;
        contentView = createAltTypeLayout(activity);
        bindClickListeners();
    }

    /**
     * Image mode 33 with variant 2: the side-image layout in its smaller style 0.
     */
    private void initTypeOneView() {
        TTBaseVideoActivity activity = rewardContext.activity;
        contentView = createLayoutForStyle(activity, 0);
        bindClickListeners();
    }

    /**
     * Any image mode other than 3 or 33 without variant 2: a full-size image with a floating 100dp
     * bottom bar. This layout creates no rating bar or source text, so neither is bound here.
     */
    private void initAltTypeTwoView() {
        final TTBaseVideoActivity activity = rewardContext.activity;
        contentView = createTypeThreeLayout(activity);
        bindClickAction(mainImage);
        bindClickAction(appIcon);
        bindClickAction(titleText);
        bindClickAction(descriptionText);
        bindClickAction(ctaButton);

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TTWebsiteActivity.open(activity, adModel, pageTag);
                } catch (Throwable e) {
                    Logger.e(StringDecoder.decode(""),
                            e.getMessage());
                }
            }
        });
    }

    /**
     * Any image mode other than 3 or 33 with variant 2: the side-image layout in its larger style
     * 2, which also has a source text.
     */
    private void initAltTypeOneView() {
        TTBaseVideoActivity activity = rewardContext.activity;
        contentView = createLayoutForStyle(activity, 2);
        bindClickListeners();
    }

    /**
     * Shared wiring for the layouts that go through this method. bindClickAction skips any null
     * view, so a view missing from the layout just gets no listener.
     */
    private void bindClickListeners() {
        if (contentView == null) {
            return;
        }
        final TTBaseVideoActivity activity = rewardContext.activity;
        bindClickAction(mainImage);
        bindClickAction(appIcon);
        bindClickAction(titleText);
        bindClickAction(descriptionText);
        bindClickAction(sourceText);
        bindClickAction(ratingBar);
        bindClickAction(ctaButton);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TTWebsiteActivity.open(activity, adModel, pageTag);
                } catch (Throwable e) {
                    Logger.e(StringDecoder.decode(""),
                            e.getMessage());
                }
            }
        });
    }


    /**
     * Skipped when the current layout has no rating bar; otherwise DisplayUtils fills it from the
     * ad model.
     */
    private void refreshRating() {
        if (ratingBar == null) {
            return;
        }
        DisplayUtils.bindRating(null, ratingBar, (adModel));
    }

    /**
     * Skipped when there is no source view or no model; the activity is passed in along with a
     * decoded key.
     */
    private void refreshSource() {
        if (sourceText == null || adModel == null) {
            return;
        }
        DisplayUtils.bindSource(sourceText, adModel, rewardContext.activity,
                StringDecoder.decode(""));
    }

    /**
     * Ad type 2 counts as interactive; with no model the answer is false.
     */
    private boolean isInteractiveAd() {
        if (adModel == null) {
            return false;
        }
        return adModel.getAdType() == 2;
    }

    /**
     * Fallback chain: app name, then title text, then description text, then an empty string. For
     * example, an ad with no app info, an empty title and the description "Play now" gets the
     * title "Play now".
     */
    public String getTitle(AdModel adModel) {
        if (adModel == null) {
            return "";
        }
        if (adModel.getAppInfo() != null
                && !TextUtils.isEmpty(adModel.getAppInfo().getName())) {
            // App name
            return adModel.getAppInfo().getName();
        } else if (!TextUtils.isEmpty(adModel.getTitleText())) {
            return adModel.getTitleText();
        } else if (!TextUtils.isEmpty(adModel.getDescriptionText())) {
            return adModel.getDescriptionText();
        } else {
            return "";
        }
    }

    /**
     * Description text first, then source text, otherwise an empty string. Null or empty values
     * count as absent because TextUtils.isEmpty is used.
     */
    public String getDescription(AdModel adModel) {
        if (adModel == null) {
            return "";
        }
        if (!TextUtils.isEmpty(adModel.getDescriptionText())) {
            return adModel.getDescriptionText();
        } else if (!TextUtils.isEmpty(adModel.getSourceText())) {
            return adModel.getSourceText();
        }

        return "";
    }

    /**
     * Must run after chooseLayout has built a layout. Each view is checked for null, so it works
     * with any of the six layouts. The body reads the adModel field; the parameter is used only
     * for the null check.
     */
    private void bindData(AdModel data) {
        if (data == null) {
            return;
        }

        if (mainImage != null) {
            // Ratio per image mode: 33 gives 1.0, 3 gives 1.91, and any other mode gives 0.56.
            // loadImage then requests the first ad image into the view.
            if (styleType == 33) {
                mainImage.setRatio(1.0f);
            } else if (styleType == 3) {
                mainImage.setRatio(1.91f);
            } else {
                mainImage.setRatio(0.56f);
            }
            loadImage(mainImage);
        }

        if (appIcon != null) {
            // The icon loads only when the icon object exists and its URL is non-empty. Its
            // declared width and height go to the loader together with the model.
            if (adModel.getIcon() != null && !TextUtils.isEmpty(adModel.getIcon().getUrl())) {
                ImageLoader.getInstance().loadImage( adModel.getIcon().getUrl(), adModel.getIcon().getWidth(), adModel.getIcon().getHeight(), appIcon, adModel);
            }
        }
        if (titleText != null) {
            titleText.setText(getTitle(adModel));
        }
        if (descriptionText != null) {
            descriptionText.setText(getDescription(adModel));
        }
        refreshRating();
        refreshSource();
    }

    /**
     * Only interaction type 4 gets a BaseJumper; every other type gets null, which bindClickAction
     * passes as the handler's overseas helper.
     */
    private JumpHandler createTrackingHandler(AdModel adModel) {
        if (adModel.getInteractionType() == 4) {
            return new BaseJumper(AdSdkManager.getContext(), adModel, pageTag);
        }
        return null;
    }

    /**
     * The layout is enabled only for interactive ads (ad type 2).
     */
    @Override
    public boolean isLayoutEnabled() {
        return isInteractiveAd();
    }

    /**
     * The bar is enabled for ad type 2, or when AdModelUtils also classifies the model as
     * interactive.
     */
    @Override
    public boolean isBarEnabled() {
        return isInteractiveAd() || AdModelUtils.isInteractiveAdModel(adModel);
    }

    /**
     * countdownBar and interactionBar belong to the base class. Both countdown sub-sections are
     * always hidden, and the interaction bar is made static and non-clickable before the ad type
     * is checked.
     */
    @Override
    public void updateButtons() {
        countdownBar.setTopVisibility(View.GONE);
        countdownBar.setBottomVisibility(View.GONE);
        interactionBar.setAnimated(false);
        interactionBar.setClickable(false);
        // Interactive ads hide the countdown bar and collapse the interaction bar. Other ads show
        // the countdown bar and expand the interaction bar only when download is enabled, then
        // refresh it.
        boolean isInteractiveAd = adModel.getAdType() == 2;
        if (isInteractiveAd) {
            interactionBar.setExpanded(false);
            countdownBar.setVisibility(View.GONE);
        } else {
            interactionBar.setExpanded(adModel.isDownloadEnabled());
            countdownBar.setVisibility(View.VISIBLE);
            interactionBar.refresh();
        }
    }

    /**
     * Relative layout with an icon, title and rating/source row at the top, a full-width image
     * below it, then a centered description and a 40dp-high CTA. The id-based rules only work
     * because the referenced siblings have their ids set.
     */
    private View createAltTypeLayout(Context context) {
        PAGRelativeLayout rootLayout = new PAGRelativeLayout(context);
        ViewGroup.LayoutParams rootLayoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        // Top container layout
        PAGRelativeLayout topContainer = new PAGRelativeLayout(context);
        topContainer.setId(ViewIds.topContainerId);
        RelativeLayout.LayoutParams topContainerParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(70));
        topContainerParams.topMargin = dpToPx(45);
        topContainerParams.leftMargin = dpToPx(20);
        topContainerParams.rightMargin = dpToPx(20);
        topContainer.setLayoutParams(topContainerParams);

        // App icon
        appIcon = new TTRoundRectImageView(context);
        appIcon.setId(ViewIds.appIconId);
        RelativeLayout.LayoutParams appIconParams =
                new RelativeLayout.LayoutParams(
                        dpToPx(65),
                        dpToPx(65));
        appIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        appIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        appIcon.setBackgroundColor(Color.TRANSPARENT);
        appIcon.setLayoutParams(appIconParams);

        // Content container
        PAGLinearLayout contentContainer = new PAGLinearLayout(context);
        RelativeLayout.LayoutParams contentContainerParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        contentContainerParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.appIconId);
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
        contentContainer.setOrientation(PAGLinearLayout.VERTICAL);
        contentContainer.setLayoutParams(contentContainerParams);

        // Title text
        titleText = new PAGTextView(context);
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(27));
        titleParams.leftMargin = dpToPx(14);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setMaxWidth(dpToPx(176));
        titleText.setSingleLine(true);
        titleText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        titleText.setTextSize(17);
        titleText.setLayoutParams(titleParams);

        // Bottom container layout
        PAGLinearLayout bottomContainer = new PAGLinearLayout(context);
        LinearLayout.LayoutParams bottomContainerParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomContainerParams.topMargin = dpToPx(10);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setOrientation(PAGLinearLayout.HORIZONTAL);
        bottomContainer.setLayoutParams(bottomContainerParams);

        // Rating bar
        ratingBar = new TTRatingBar2(context, null);
        LinearLayout.LayoutParams ratingParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingParams.leftMargin = dpToPx(14);
        ratingParams.gravity = Gravity.CENTER;
        ratingBar.setLayoutParams(ratingParams);

        // Source text
        sourceText = new PAGTextView(context);
        LinearLayout.LayoutParams sourceParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceParams.leftMargin = dpToPx(10);
        sourceText.setEllipsize(TextUtils.TruncateAt.END);
        sourceText.setMaxWidth(dpToPx(170));
        sourceText.setSingleLine(true);
        sourceText.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
        sourceText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        sourceText.setTextSize(13);
        sourceText.setLayoutParams(sourceParams);

        // Main image
        mainImage = new RatioImageView(context);
        mainImage.setId(ViewIds.mainImageId);
        RelativeLayout.LayoutParams mainImageParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        mainImageParams.topMargin = dpToPx(31);
        // Anchored below the top container through topContainerId, leaving a 31dp gap.
        mainImageParams.addRule(RelativeLayout.BELOW, ViewIds.topContainerId);
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mainImage.setLayoutParams(mainImageParams);

        // Logo
        logoView = new PAGLogoView(context);
        logoView.setId(520093757);
        RelativeLayout.LayoutParams logoParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(14));
        // Aligned to the image's bottom edge and inset 5dp, so the logo overlays the image's
        // lower-left corner.
        logoParams.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.mainImageId);
        logoParams.leftMargin = dpToPx(5);
        logoParams.bottomMargin = dpToPx(5);
        logoView.setGravity(Gravity.CENTER);
        logoView.setPadding(dpToPx(2), 0, 0, 0);
        logoView.setLayoutParams(logoParams);

        // Description text
        descriptionText = new PAGTextView(context);
        descriptionText.setId(ViewIds.descriptionId);
        RelativeLayout.LayoutParams descriptionParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionParams.addRule(RelativeLayout.BELOW, ViewIds.mainImageId);
        descriptionParams.leftMargin = dpToPx(40);
        descriptionParams.topMargin = dpToPx(20);
        descriptionParams.rightMargin = dpToPx(40);
        descriptionText.setGravity(Gravity.CENTER);
        descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        descriptionText.setTextSize(17);
        descriptionText.setLayoutParams(descriptionParams);

        // CTA button
        ctaButton = new PAGTextView(context);
        RelativeLayout.LayoutParams ctaButtonParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(40));
        // Placed below the description through descriptionId, with 40dp side margins and a 35dp
        // top gap.
        ctaButtonParams.addRule(RelativeLayout.BELOW, ViewIds.descriptionId);
        ctaButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ctaButtonParams.leftMargin = dpToPx(40);
        ctaButtonParams.topMargin = dpToPx(35);
        ctaButtonParams.rightMargin = dpToPx(40);
        ctaButton.setBackground(ProcessUtils.getDrawable(context, StringDecoder.decode("")));
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
        ctaButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
        ctaButton.setTextSize(15);
        ctaButton.setLayoutParams(ctaButtonParams);

        // Adding root layout components
        rootLayout.addView(topContainer);
        // The icon and text column go into the top container, and the rating and source go into
        // the horizontal row under the title; the remaining views are siblings in the root, which
        // their id rules need.
        topContainer.addView(appIcon);
        topContainer.addView(contentContainer);
        contentContainer.addView(titleText);
        contentContainer.addView(bottomContainer);
        bottomContainer.addView(ratingBar);
        bottomContainer.addView(sourceText);
        rootLayout.addView(mainImage);
        rootLayout.addView(logoView);
        rootLayout.addView(descriptionText);
        rootLayout.addView(ctaButton);
        return rootLayout;
    }

    /**
     * Full-size image with a floating bottom bar 100dp high, inset 15dp on all sides. The bar
     * holds the icon, the title and description column, and an 80x36dp CTA on the right; the logo
     * sits just above the bar.
     */
    private View createTypeThreeLayout(Context context) {
        // Root layout
        PAGRelativeLayout rootLayout = new PAGRelativeLayout(context);
        ViewGroup.LayoutParams rootLayoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        // Main image
        mainImage = new RatioImageView(context);
        RelativeLayout.LayoutParams mainImageParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mainImage.setLayoutParams(mainImageParams);

        // Bottom bar (container)
        bottomBar = new PAGRelativeLayout(context);
        bottomBar.setId(ViewIds.bottomBarId);
        RelativeLayout.LayoutParams bottomBarParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(100));
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The equal 15dp margins make the bar float inside the image instead of touching the
        // screen edges.
        bottomBarParams.setMargins(dpToPx(15), dpToPx(15), dpToPx(15), dpToPx(15));
        bottomBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dpToPx(15), 0, 0, 0);
        bottomBar.setLayoutParams(bottomBarParams);

        // App icon
        appIcon = new TTRoundRectImageView(context);
        appIcon.setId(ViewIds.appIconId);
        RelativeLayout.LayoutParams appIconParams =
                new RelativeLayout.LayoutParams(dpToPx(69),
                        dpToPx(69));
        appIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        appIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        appIcon.setBackgroundColor(Color.TRANSPARENT);
        appIcon.setLayoutParams(appIconParams);

        // Container for title and description
        PAGLinearLayout contentContainer = new PAGLinearLayout(context);
        RelativeLayout.LayoutParams contentContainerParams =
                new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        contentContainerParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.appIconId);
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
        contentContainer.setOrientation(PAGLinearLayout.VERTICAL);
        contentContainer.setLayoutParams(contentContainerParams);

        // Title text
        titleText = new PAGTextView(context);
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        dpToPx(27));
        titleParams.leftMargin = dpToPx(14);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setMaxWidth(dpToPx(153));
        titleText.setSingleLine(true);
        titleText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        titleText.setTextSize(15);
        titleText.setLayoutParams(titleParams);

        // Description text
        descriptionText = new PAGTextView(context);
        LinearLayout.LayoutParams descriptionParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        descriptionParams.leftMargin = dpToPx(14);
        descriptionText.setEllipsize(TextUtils.TruncateAt.END);
        descriptionText.setGravity(Gravity.CENTER_VERTICAL);
        descriptionText.setMaxWidth(dpToPx(153));
        descriptionText.setSingleLine(true);
        descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        descriptionText.setTextSize(14);
        descriptionText.setLayoutParams(descriptionParams);

        // CTA button
        ctaButton = new PAGTextView(context);
        ctaButton.setId(ViewIds.ctaButtonId);
        RelativeLayout.LayoutParams ctaButtonParams =
                new RelativeLayout.LayoutParams(dpToPx(80),
                        dpToPx(36));
        ctaButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ctaButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ctaButtonParams.rightMargin = dpToPx(15);
        ctaButton.setBackground(ProcessUtils.getDrawable(context, StringDecoder.decode("")));
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
        ctaButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
        ctaButton.setTextSize(15);
        ctaButton.setLayoutParams(ctaButtonParams);

        // Logo view
        logoView = new PAGLogoView(context);
        logoView.setId(520093757);
        RelativeLayout.LayoutParams logoParams =
                new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        dpToPx(14));
        // The logo is placed above the bar through bottomBarId; both are children of the root,
        // which the rule needs.
        logoParams.addRule(RelativeLayout.ABOVE, ViewIds.bottomBarId);
        logoParams.leftMargin = dpToPx(16);
        logoParams.bottomMargin = dpToPx(10);
        logoView.setPadding(dpToPx(2), 0, 0, 0);
        logoView.setLayoutParams(logoParams);

        // Assemble layout
        rootLayout.addView(mainImage);
        // The image is added first because a RelativeLayout draws children in the order they are
        // added, so the bar and logo appear on top of the full-size image.
        rootLayout.addView(bottomBar);
        bottomBar.addView(appIcon);
        bottomBar.addView(contentContainer);
        contentContainer.addView(titleText);
        contentContainer.addView(descriptionText);
        bottomBar.addView(ctaButton);
        rootLayout.addView(logoView);


        return rootLayout;
    }

    /**
     * Full-size image with a 90dp bottom bar touching the screen's lower edge. The bar holds the
     * icon, the title and description, and a wrap-content CTA; the image is added first so the bar
     * and logo draw over it.
     */
    private View createTypeTwoLayout(Context context) {
        // Root layout
        PAGRelativeLayout rootLayout = new PAGRelativeLayout(context);
        ViewGroup.LayoutParams rootLayoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        // Main image
        mainImage = new RatioImageView(context);
        RelativeLayout.LayoutParams mainImageParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mainImage.setLayoutParams(mainImageParams);
        rootLayout.addView(mainImage);

        // Logo view
        logoView = new PAGLogoView(context);
        logoView.setId(520093757);
        RelativeLayout.LayoutParams logoParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(14));
        // The logo sits above the bar. It is added before the bar, which works because a
        // RelativeLayout resolves sibling rules regardless of the order children are added.
        logoParams.addRule(RelativeLayout.ABOVE, ViewIds.bottomBarId);
        logoView.setPadding(dpToPx(2), 0, 0, 0);
        logoView.setLayoutParams(logoParams);
        rootLayout.addView(logoView);

        // Constructing bottom bar
        bottomBar = new PAGRelativeLayout(context);
        bottomBar.setId(ViewIds.bottomBarId);
        RelativeLayout.LayoutParams bottomBarParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(90));
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomBar.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setLayoutParams(bottomBarParams);
        rootLayout.addView(bottomBar);

        // App icon
        appIcon = new TTRoundRectImageView(context);
        appIcon.setId(ViewIds.appIconId);
        RelativeLayout.LayoutParams appIconParams =
                new RelativeLayout.LayoutParams(
                        dpToPx(69),
                        dpToPx(69));
        appIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        appIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        appIcon.setBackgroundColor(Color.TRANSPARENT);
        appIcon.setLayoutParams(appIconParams);
        bottomBar.addView(appIcon);

        // Container for title and description
        PAGLinearLayout contentContainer = new PAGLinearLayout(context);
        RelativeLayout.LayoutParams contentContainerParams =
                new RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        contentContainerParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.appIconId);
        // The text column is held between the icon and the CTA, so long titles ellipsize instead
        // of running under the button.
        contentContainerParams.addRule(RelativeLayout.LEFT_OF, ViewIds.ctaButtonId);
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
        contentContainer.setOrientation(PAGLinearLayout.VERTICAL);
        contentContainer.setLayoutParams(contentContainerParams);
        bottomBar.addView(contentContainer);

        titleText = new PAGTextView(context);
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(27));
        titleParams.leftMargin = dpToPx(14);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setMaxWidth(dpToPx(153));
        titleText.setSingleLine(true);
        titleText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        titleText.setTextSize(17);
        titleText.setLayoutParams(titleParams);
        contentContainer.addView(titleText);

        descriptionText = new PAGTextView(context);
        LinearLayout.LayoutParams descriptionParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        descriptionParams.leftMargin = dpToPx(14);
        descriptionParams.topMargin = dpToPx(5);
        descriptionText.setEllipsize(TextUtils.TruncateAt.END);
        descriptionText.setSingleLine(true);
        descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        descriptionText.setTextSize(15);
        descriptionText.setLayoutParams(descriptionParams);
        contentContainer.addView(descriptionText);

        ctaButton = new PAGTextView(context);
        ctaButton.setId(ViewIds.ctaButtonId);
        RelativeLayout.LayoutParams ctaButtonParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(36));
        ctaButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ctaButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ctaButtonParams.rightMargin = dpToPx(15);
        // A minimum width of 90dp keeps the wrap-content CTA at least as wide as the threshold the
        // post-layout cap in initAltTypeThreeView checks.
        ctaButton.setMinWidth(dpToPx(90));
        ctaButton.setBackground(ProcessUtils.getDrawable(context, StringDecoder.decode("")));
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setSingleLine(true);
        ctaButton.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
        ctaButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
        ctaButton.setTextSize(17);
        ctaButton.setLayoutParams(ctaButtonParams);
        bottomBar.addView(ctaButton);

        return rootLayout;
    }

    /**
     * Vertical linear layout: an image area holding the image and logo, then a centered column
     * with icon, title, description, source, rating and a 40dp-high full-width CTA.
     */
    private View createTypeOneLayout(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(rootLayoutParams);

        // Top image container
        PAGRelativeLayout imageContainer = new PAGRelativeLayout(context);
        LinearLayout.LayoutParams imageContainerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0);
        // Both sections have height 0, so the free height is split by weight 1:2. For example,
        // 900px of space gives 300px to the image area and 600px to the content.
        imageContainerParams.weight = 1;
        imageContainer.setLayoutParams(imageContainerParams);

        // Main image
        mainImage = new RatioImageView(context);
        mainImage.setId(ViewIds.mainImageId);
        RelativeLayout.LayoutParams mainImageParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mainImage.setLayoutParams(mainImageParams);

        // Logo
        logoView = new PAGLogoView(context);
        logoView.setId(520093757);
        RelativeLayout.LayoutParams adLogoParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(14));
        // The logo is aligned to the image's bottom inside the image container, which is the
        // RelativeLayout that holds both views.
        adLogoParams.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.mainImageId);
        logoView.setPadding(dpToPx(2), 0, 0, 0);
        logoView.setLayoutParams(adLogoParams);

        // Content container
        PAGLinearLayout contentContainer = new PAGLinearLayout(context);
        LinearLayout.LayoutParams contentContainerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0);
        contentContainerParams.weight = 2;
        contentContainer.setGravity(Gravity.CENTER);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setLayoutParams(contentContainerParams);

        // App icon
        appIcon = new TTRoundRectImageView(context);
        LinearLayout.LayoutParams appIconParams =
                new LinearLayout.LayoutParams(dpToPx(80),
                        dpToPx(80));
        appIcon.setBackgroundColor(Color.TRANSPARENT);
        appIcon.setLayoutParams(appIconParams);
        contentContainer.addView(appIcon);

        // Title text
        titleText = new PAGTextView(context);
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        dpToPx(28));
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxWidth(dpToPx(180));
        titleText.setSingleLine(true);
        titleText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        titleText.setTextSize(20);
        titleText.setLayoutParams(titleParams);

        // Description text
        descriptionText = new PAGTextView(context);
        LinearLayout.LayoutParams descriptionParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionParams.leftMargin = dpToPx(40);
        descriptionParams.topMargin = dpToPx(20);
        descriptionParams.rightMargin = dpToPx(40);
        descriptionText.setGravity(Gravity.CENTER);
        descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        descriptionText.setTextSize(20);
        descriptionText.setLayoutParams(descriptionParams);

        // Source text
        sourceText = new PAGTextView(context);
        LinearLayout.LayoutParams sourceParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(20));
        sourceParams.topMargin = dpToPx(50);
        sourceText.setEllipsize(TextUtils.TruncateAt.END);
        sourceText.setSingleLine(true);
        sourceText.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
        sourceText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        sourceText.setTextSize(14);
        sourceText.setLayoutParams(sourceParams);

        // Rating bar
        ratingBar = new TTRatingBar2(context, null);
        LinearLayout.LayoutParams ratingParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(16));
        ratingParams.gravity = Gravity.CENTER;
        ratingParams.topMargin = dpToPx(12);
        ratingBar.setLayoutParams(ratingParams);

        // CTA button
        ctaButton = new PAGTextView(context);
        LinearLayout.LayoutParams ctaButtonParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(40));
        ctaButtonParams.leftMargin = dpToPx(40);
        ctaButtonParams.rightMargin = dpToPx(40);
        ctaButtonParams.topMargin = dpToPx(30);
        ctaButton.setBackground(ProcessUtils.getDrawable(context, StringDecoder.decode("")));
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
        ctaButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
        ctaButton.setTextSize(15);
        ctaButton.setLayoutParams(ctaButtonParams);

        // The image is added before the logo so the logo draws over it; the content views stack
        // top to bottom in the order they are added.
        rootLayout.addView(imageContainer);
        imageContainer.addView(mainImage);
        imageContainer.addView(logoView);
        rootLayout.addView(contentContainer);
        contentContainer.addView(titleText);
        contentContainer.addView(descriptionText);
        contentContainer.addView(sourceText);
        contentContainer.addView(ratingBar);
        contentContainer.addView(ctaButton);
        return rootLayout;
    }

    /**
     * Only the first entry of the ad's image list is loaded, as a bitmap, through a callback that
     * carries the model and URL. A null model, a null or empty list, or a null first entry loads
     * nothing.
     */
    private void loadImage(final ImageView image) {
        if (adModel == null) {
            return;
        }
        List<KeyValueItem> imageData = adModel.getImages();
        if (imageData != null && imageData.size() > 0) {
            KeyValueItem data = imageData.get(0);
            if (data != null) {
                ImageLoaders.requestFromConfig(imageData.get(0))
                        .type(LoadType.BITMAP)
                        .into(ImageViewCallback.create(adModel, data.getUrl(), image));
            }
        }
    }

    /**
     * True only when the model is not preloadable, not invalid, and its load progress is exactly
     * 100.0f. The model must be non-null because it is dereferenced immediately.
     */
    public static boolean isFullyLoaded(AdModel model) {
        return !model.isPreloadable()
                && !AdModel.isInvalid(model)
                && model.getLoadProgress() == 100.0f;
    }

    /**
     * Gives one view the ad's touch and click handling. It returns without change for a null view,
     * a null activity or a null model.
     */
    public void bindClickAction(View view) {
        if (view == null) {
            return;
        }
        TTBaseVideoActivity activity = rewardContext.activity;
        if (activity == null || adModel == null) {
            return;
        }

        // The base class's clickListener is used when present. Otherwise a new VideoClickHandler
        // is built for this call only and not stored, so each view bound this way gets its own
        // instance.
        AdInfoListener handler = clickListener;
        if (handler == null) {
            handler = new VideoClickHandler(activity, adModel, pageTag,
                    AdCacheUtils.buildKey(pageTag));
            // The tracking handler is null for every interaction type except 4.
            handler.setOverseasHelper(createTrackingHandler(adModel));
            Map<String, Object> extraParams = new HashMap<>();
            // The extra parameter is 3 for playable ads and 1 for all others, under the same
            // decoded key.
            if (AdModelUtils.isPlayableAd(adModel)) {
                extraParams.put(StringDecoder.decode(""), 3);
            } else {
                extraParams.put(StringDecoder.decode(""), 1);
            }
            handler.setExtraParams(extraParams);
        }

        // The activity is set on reused and newly built handlers alike, so a shared listener
        // points at the current activity.
        TTBaseVideoActivity currentActivity = rewardContext.activity;
        if (currentActivity != null) {
            handler.setActivity(currentActivity);
        }
        // The same handler gets both touch and click events, so it sees the touch before the click
        // it produces.
        view.setOnTouchListener(handler);
        view.setOnClickListener(handler);
    }

    /**
     * Order matters. chooseLayout must assign the view fields before bindData can fill them, and
     * contentView is only non-null after chooseLayout. Each call builds a new view tree.
     */
    @Override
    public void addInteractionView(FrameLayout container) {
        chooseLayout();
        bindData(adModel);
        container.addView(contentView);
    }

    /**
     * Flagged style one and style two models are attached through EndCardHelper; all others use
     * the base class behaviour.
     */
    @Override
    public void attachToFullLayout(RewardFullBaseLayout fullLayout) {
        if (AdFlagUtils.isStyleOne(adModel)) {
            EndCardHelper.attachStyleOne(fullLayout);
        } else if (AdFlagUtils.isStyleTwo(adModel)) {
            EndCardHelper.attachStyleTwo(fullLayout);
        } else {
            super.attachToFullLayout(fullLayout);
        }
    }

    /**
     * Converts with the activity as context, so a null activity is handed straight to
     * DisplayUtils.
     */
    private int dpToPx(float dp) {
        return DisplayUtils.dipToPx(rewardContext.activity, dp);
    }

    /**
     * Side-image layout: the image fills the height on the left, and the top row, description and
     * CTA are all placed to its right. Callers pass only 0 (smaller sizes) or 2 (larger sizes plus
     * a source text).
     */
    private View createLayoutForStyle(Context context, int styleType) {
        // Root layout
        PAGRelativeLayout rootLayout = new PAGRelativeLayout(context);
        ViewGroup.LayoutParams rootLayoutParams =
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);

        // Main image
        mainImage = new RatioImageView(context);
        mainImage.setId(ViewIds.mainImageId);
        RelativeLayout.LayoutParams mainImageParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        mainImage.setLayoutParams(mainImageParams);

        // Top container layout
        PAGRelativeLayout topContainer = new PAGRelativeLayout(context);
        topContainer.setId(ViewIds.topContainerId);
        RelativeLayout.LayoutParams topContainerParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(70));
        // Style 0 keeps the 70dp height with a 20dp left margin. Style 2 replaces the params with
        // a 100dp-high set and a 25dp left margin.
        if (styleType == 0) {
            topContainerParams.leftMargin = dpToPx(20);
        } else if (styleType == 2) {
            topContainerParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(100));
            topContainerParams.leftMargin = dpToPx(25);
        }
        // The top margin and the RIGHT_OF rule are set after any replacement, so both styles keep
        // them.
        topContainerParams.topMargin = dpToPx(60);
        topContainerParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.mainImageId);
        topContainer.setLayoutParams(topContainerParams);

        // App icon
        appIcon = new TTRoundRectImageView(context);
        appIcon.setId(ViewIds.appIconId);
        RelativeLayout.LayoutParams appIconParams =
                new RelativeLayout.LayoutParams(dpToPx(69),
                        dpToPx(69));
        // Style 2 enlarges the icon from 69dp to 80dp. The params are replaced before the
        // alignment rules are added, so those rules are not lost.
        if (styleType == 2) {
            appIconParams =
                    new RelativeLayout.LayoutParams(dpToPx(80),
                            dpToPx(80));
        }
        appIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        appIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        appIcon.setBackgroundColor(Color.TRANSPARENT);
        appIcon.setLayoutParams(appIconParams);

        // Container for title and rating bar
        PAGLinearLayout contentContainer = new PAGLinearLayout(context);
        RelativeLayout.LayoutParams contentContainerParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Style 2 lets the text column take the full remaining width instead of wrapping its
        // content.
        if (styleType == 2) {
            contentContainerParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
        }
        contentContainerParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.appIconId);
        contentContainer.setOrientation(PAGLinearLayout.VERTICAL);
        contentContainer.setGravity(Gravity.CENTER_VERTICAL);
        contentContainer.setLayoutParams(contentContainerParams);

        // Title text
        titleText = new PAGTextView(context);
        LinearLayout.LayoutParams titleParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        dpToPx(27));
        // Style 2 makes the title row 33dp high instead of 27dp; the 14dp left margin is set
        // afterwards, so it applies to both.
        if (styleType == 2) {
            titleParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            dpToPx(33));
        }
        titleParams.leftMargin = dpToPx(14);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setMaxWidth(dpToPx(176));
        titleText.setSingleLine(true);
        titleText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        titleText.setTextSize(17);
        titleText.setLayoutParams(titleParams);

        // Container for rating bar and source text
        PAGLinearLayout ratingContainer = new PAGLinearLayout(context);
        LinearLayout.LayoutParams ratingContainerParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        ratingContainerParams.leftMargin = dpToPx(14);
        ratingContainerParams.topMargin = dpToPx(10);
        ratingContainer.setGravity(Gravity.CENTER_VERTICAL);
        ratingContainer.setOrientation(LinearLayout.HORIZONTAL);
        ratingContainer.setLayoutParams(ratingContainerParams);

        // Rating bar
        ratingBar = new TTRatingBar2(context, null);
        LinearLayout.LayoutParams ratingParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(14));
        // Style 2 makes the rating bar 20dp high instead of 14dp.
        if (styleType == 2) {
            ratingParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            dpToPx(20));
        }
        ratingParams.gravity = Gravity.CENTER;
        ratingBar.setLayoutParams(ratingParams);

        // Only style 2 creates a source text, and only style 2 adds it to the rating row further
        // down.
        if (styleType == 2) {
            // Source text
            sourceText = new PAGTextView(context);
            LinearLayout.LayoutParams sourceParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            sourceParams.leftMargin = dpToPx(10);
            sourceText.setEllipsize(TextUtils.TruncateAt.END);
            sourceText.setMaxWidth(dpToPx(170));
            sourceText.setSingleLine(true);
            sourceText.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
            sourceText.setTextColor(Color.parseColor(StringDecoder.decode("")));
            sourceText.setTextSize(15);
            sourceText.setLayoutParams(sourceParams);
        }

        // Description text
        descriptionText = new PAGTextView(context);
        descriptionText.setId(ViewIds.descriptionId);
        RelativeLayout.LayoutParams descriptionParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        descriptionParams.addRule(RelativeLayout.BELOW, ViewIds.topContainerId);
        descriptionParams.topMargin = dpToPx(30);
        descriptionParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.mainImageId);
        // Both styles use a 20dp left margin, but only style 0 centers the description text.
        if (styleType == 0) {
            descriptionParams.leftMargin = dpToPx(20);
            descriptionText.setGravity(Gravity.CENTER);
        } else if (styleType == 2) {
            descriptionParams.leftMargin = dpToPx(20);
        }
        descriptionText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        descriptionText.setTextSize(17);
        descriptionText.setLayoutParams(descriptionParams);

        // CTA button
        ctaButton = new PAGTextView(context);
        RelativeLayout.LayoutParams ctaButtonParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(40));
        ctaButtonParams.addRule(RelativeLayout.BELOW, ViewIds.descriptionId);
        ctaButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ctaButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Style 0 uses 40dp side margins and an 80dp top gap below the description; style 2 uses
        // 25dp and 60dp.
        if (styleType == 0) {
            ctaButtonParams.leftMargin = dpToPx(40);
            ctaButtonParams.topMargin = dpToPx(80);
            ctaButtonParams.rightMargin = dpToPx(40);
        } else if (styleType == 2) {
            ctaButtonParams.leftMargin = dpToPx(25);
            ctaButtonParams.topMargin = dpToPx(60);
            ctaButtonParams.rightMargin = dpToPx(25);
        }
        ctaButtonParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.mainImageId);
        ctaButton.setBackground(ProcessUtils.getDrawable(context, StringDecoder.decode("")));
        ctaButton.setGravity(Gravity.CENTER);
        ctaButton.setText(ProcessUtils.getString(context, StringDecoder.decode("")));
        ctaButton.setTextColor(Color.parseColor(StringDecoder.decode("")));
        ctaButton.setTextSize(15);
        ctaButton.setLayoutParams(ctaButtonParams);

        // Logo view
        logoView = new PAGLogoView(context);
        logoView.setId(520093757);
        RelativeLayout.LayoutParams logoParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        dpToPx(14));
        // The logo is pinned to the root's bottom-left corner with 16dp and 20dp insets,
        // independent of the other views.
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        logoParams.leftMargin = dpToPx(16);
        logoParams.bottomMargin = dpToPx(20);
        logoView.setGravity(Gravity.CENTER);
        logoView.setPadding(dpToPx(2), 0, 0, 0);
        logoView.setLayoutParams(logoParams);

        // Adding layout components
        rootLayout.addView(mainImage);
        rootLayout.addView(topContainer);
        topContainer.addView(appIcon);
        topContainer.addView(contentContainer);
        contentContainer.addView(titleText);
        contentContainer.addView(ratingContainer);
        ratingContainer.addView(ratingBar);
        if (styleType == 2) {
            ratingContainer.addView(sourceText);
        }
        rootLayout.addView(descriptionText);
        rootLayout.addView(ctaButton);
        rootLayout.addView(logoView);
        return rootLayout;
    }
}
