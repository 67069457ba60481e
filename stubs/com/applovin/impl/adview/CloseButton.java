// Stand-in for the SDK class com.applovin.impl.adview.CloseButton (only the members the callers use).
package com.applovin.impl.adview;

public class CloseButton {
    public void setVisibility(int p0) {
    }


}
