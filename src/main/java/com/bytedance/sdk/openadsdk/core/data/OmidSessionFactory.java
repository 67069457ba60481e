/*
 * Builds Open Measurement ad sessions from the OMID library: native video sessions checked by
 * verification scripts, and HTML display sessions bound to a WebView. Both need the partner from
 * OmidManager. The native path turns a set of TrackingUrl into verification resources, builds a
 * native session context with OmidManager's script content, and wraps the session with its
 * AdEvents and MediaEvents in a NativeVideoOmidSession. The HTML path wraps its session and
 * AdEvents in a plain OmidSession.
 */
package com.bytedance.sdk.openadsdk.core.data;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.Logger;
import com.iab.omid.library.bytedance2.adsession.AdEvents;
import com.iab.omid.library.bytedance2.adsession.AdSession;
import com.iab.omid.library.bytedance2.adsession.AdSessionConfiguration;
import com.iab.omid.library.bytedance2.adsession.AdSessionContext;
import com.iab.omid.library.bytedance2.adsession.CreativeType;
import com.iab.omid.library.bytedance2.adsession.ImpressionType;
import com.iab.omid.library.bytedance2.adsession.Owner;
import com.iab.omid.library.bytedance2.adsession.Partner;
import com.iab.omid.library.bytedance2.adsession.VerificationScriptResource;
import com.iab.omid.library.bytedance2.adsession.media.MediaEvents;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OmidSessionFactory {

    @NonNull
    public static OmidSession createNativeVideoSession(@NonNull View adView, @NonNull Set<TrackingUrl> urls) {
        // Media events are owned by the native side (Owner.NATIVE), which is why a MediaEvents
        // object is created alongside AdEvents.
        AdSession adSession = createNativeSession(CreativeType.VIDEO, urls, Owner.NATIVE);
        AdEvents adEvents = AdEvents.createAdEvents(adSession);
        return new NativeVideoOmidSession(adSession, adEvents, adView, MediaEvents.createMediaEvents(adSession));
    }

    public static OmidSession createHtmlSession(WebView view) {
        Partner partner = OmidManager.getPartner();
        if (partner == null) {
            // With no partner the HTML path throws, while createNativeSession returns null.
            // OmidSessionManager catches Throwable around both.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(partner, view, "", "");
        // HTML display session with impressions beginning at render, impressions owned natively,
        // and no media events owner.
        AdSession session = AdSession.createAdSession(AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false), context);
        AdEvents events = AdEvents.createAdEvents(session);
        return new OmidSession(session, events,view);
    }


    public static AdSession createNativeSession(CreativeType creativeType, Set<TrackingUrl> verifications, Owner videoEventsOwner) {
        List<VerificationScriptResource> resources = toVerificationResources(verifications);
        // An empty resource list is only logged; the session is still created without verification
        // scripts.
        if (resources.isEmpty()) {
            Logger.d(StringDecoder.decode(""));
        }
        Partner partner = OmidManager.getPartner();
        if (partner == null) {
            return null;
        }
        AdSessionContext context = AdSessionContext.createNativeAdSessionContext(partner, OmidManager.getScriptContent(), resources, "", "");
        return AdSession.createAdSession(AdSessionConfiguration.createAdSessionConfiguration(creativeType, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, videoEventsOwner, false), context);
    }

    public static List<VerificationScriptResource> toVerificationResources(Set<TrackingUrl> trackingUrls) {
        List<VerificationScriptResource> resources = new ArrayList<>();

        for (TrackingUrl url : trackingUrls) {
            try {
                // The form with parameters is used only when both label and content are non-empty;
                // otherwise only the URL is passed.
                if (!TextUtils.isEmpty(url.getLabel()) &&
                        !TextUtils.isEmpty(url.getContent())) {

                    resources.add(VerificationScriptResource.createVerificationScriptResourceWithParameters(
                            url.getLabel(),
                            url.getUrl(),
                            url.getContent()));

                } else {
                    resources.add(VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url.getUrl()));
                }
            } catch (Throwable ignored) {
            }
        }
        return resources;
    }

}
