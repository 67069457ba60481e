// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentFlowPresenter (only the members the callers use).
package com.applovin.impl.consent.flow;

import android.app.Activity;
import com.applovin.impl.sdk.AppSdk;
import com.applovin.sdk.AppLovinCFService;
import java.util.List;

public class ConsentFlowPresenter {

    public final AppSdk sdk;
    public final Activity activity;
    public final AppLovinCFService.OnCFCompletionCallback callback;
    public final ConsentStatus status;
    public final List<ConsentAction> actions;

    public ConsentFlowPresenter(AppSdk sdk, Activity activity, AppLovinCFService.OnCFCompletionCallback callback,
                                ConsentStatus status, List<ConsentAction> actions) {
        this.sdk = sdk;
        this.activity = activity;
        this.callback = callback;
        this.status = status;
        this.actions = actions;
    }

    public void presentConsentFlow() {}
}
