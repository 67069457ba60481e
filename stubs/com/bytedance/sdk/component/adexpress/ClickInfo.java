// Stand-in for the ad SDK's click details (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class ClickInfo {
}
