// Stand-in for the ad SDK's OM measurement session wrapper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.data;

import android.util.Pair;
import android.view.View;

import com.iab.omid.library.bytedance2.adsession.AdEvents;
import com.iab.omid.library.bytedance2.adsession.AdSession;
import com.iab.omid.library.bytedance2.adsession.FriendlyObstructionPurpose;

import java.util.Set;

public class OmidSession {
    public final AdSession adSession;
    public final AdEvents adEvents;
    public final View adView;

    public OmidSession(AdSession adSession, AdEvents adEvents, View adView) {
        this.adSession = adSession;
        this.adEvents = adEvents;
        this.adView = adView;
    }

    public void progress(float seconds, boolean skippable) {}

    public void setMuted(boolean muted) {}

    public void quartile(int quartile) {}

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {}

    public void addFriendlyObstructions(Set<Pair<View, FriendlyObstructionPurpose>> obstructions) {}

    public void resume() {}

    public void pause() {}

    public void finish() {}

    public void volumeChange(boolean muted, float volume) {}

    public void loaded() {}
}
