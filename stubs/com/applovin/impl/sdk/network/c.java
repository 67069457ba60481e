// Stand-in for the SDK class com.applovin.impl.sdk.network.c (only the members the callers use).
package com.applovin.impl.sdk.network;

public class c<T> {
}
