// Stand-in for the ad SDK class JProtect (not in this project; members are those the fragments call).
package com.bytedance;

public @interface JProtect {
}
