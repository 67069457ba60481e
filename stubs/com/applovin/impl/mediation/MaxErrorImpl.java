// Stand-in for the SDK class com.applovin.impl.mediation.MaxErrorImpl (only the members the callers use).
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}
