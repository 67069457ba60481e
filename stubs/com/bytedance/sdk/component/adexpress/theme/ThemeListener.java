// Stand-in for the ad SDK class ThemeListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.theme;

public interface ThemeListener {
}
