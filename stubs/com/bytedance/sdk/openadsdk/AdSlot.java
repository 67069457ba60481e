// Stand-in for the ad SDK class AdSlot (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String getSlotId() { return null; }
    public String getBidAdm() { return null; }
    public String getCodeId() { return null; }
    public int getDurationSlotType() { return 0; }
}
