// Stand-in for the ad SDK's native video OM measurement session (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.data;

import android.view.View;

import com.iab.omid.library.bytedance2.adsession.AdEvents;
import com.iab.omid.library.bytedance2.adsession.AdSession;
import com.iab.omid.library.bytedance2.adsession.media.MediaEvents;

public class NativeVideoOmidSession extends OmidSession {
    public final MediaEvents mediaEvents;

    public NativeVideoOmidSession(AdSession adSession, AdEvents adEvents, View adView, MediaEvents mediaEvents) {
        super(adSession, adEvents, adView);
        this.mediaEvents = mediaEvents;
    }
}
