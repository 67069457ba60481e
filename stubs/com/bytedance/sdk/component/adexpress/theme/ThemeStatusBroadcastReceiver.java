// Stand-in for the ad SDK class ThemeStatusBroadcastReceiver (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeStatusBroadcastReceiver {
}
