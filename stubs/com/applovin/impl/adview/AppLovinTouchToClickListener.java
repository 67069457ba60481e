// Stand-in for the SDK class com.applovin.impl.adview.AppLovinTouchToClickListener (only the members the callers use).
package com.applovin.impl.adview;

public class AppLovinTouchToClickListener {
    public static class ClickRecognitionState {
        public static class ACTION_DOWN {
            public static int ordinal() {
                return 0;
            }
        }
    }
    public interface OnClickListener {
    }
}
