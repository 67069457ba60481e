// Stand-in for the ad SDK's express render message (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.data;

public class ExpressMessage {
}
