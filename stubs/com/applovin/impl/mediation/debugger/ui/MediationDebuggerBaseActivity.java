// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.MediationDebuggerBaseActivity (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui;

public abstract class MediationDebuggerBaseActivity extends android.app.Activity implements com.applovin.communicator.AppLovinCommunicatorSubscriber {
    public final java.util.List<String> communicatorTopics = new java.util.ArrayList<>();
    public String communicatorId;

    public String getCommunicatorId() {
        return communicatorId;
    }

    public abstract com.applovin.impl.sdk.AppSdk getSdk();
}
