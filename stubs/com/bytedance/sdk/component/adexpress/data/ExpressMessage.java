// Stand-in for the ad SDK class ExpressMessage (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.data;

public class ExpressMessage {
}
