// Stand-in for the ad SDK class PangleWebView (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.widget;

public class PangleWebView {
}
