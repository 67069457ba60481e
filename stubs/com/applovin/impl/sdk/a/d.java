// Stand-in for the SDK class com.applovin.impl.sdk.a.d (only the members the callers use): a view declared as a friendly obstruction.
package com.applovin.impl.sdk.a;

import android.view.View;

import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

public class d {
    public final View view;
    public final FriendlyObstructionPurpose purpose;
    public final String reason;

    public d(View view, FriendlyObstructionPurpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        this.reason = reason;
    }
}
