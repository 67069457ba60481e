// Stand-in for the SDK class com.applovin.impl.consent.flow.MessageFlowEntries (only the members the callers use).
package com.applovin.impl.consent.flow;

public class MessageFlowEntries {
}
