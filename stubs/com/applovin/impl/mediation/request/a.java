// Stand-in for the SDK class com.applovin.impl.mediation.request.a (only the members the callers use).
package com.applovin.impl.mediation.request;

public class a {
}
