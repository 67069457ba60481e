// Stand-in for the SDK class com.applovin.impl.adview.activity.video.c (only the members the callers use).
package com.applovin.impl.adview.activity.video;

public class c {
}
