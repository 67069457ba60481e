// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentAction (only the members the callers use).
package com.applovin.impl.consent.flow;

public class ConsentAction {
}
