// Stand-in for the ad SDK's download helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class DownloadHelper {
}
