// Stand-in for the SDK class com.applovin.impl.settings.Toggles (only the members the callers use).
package com.applovin.impl.settings;

public class Toggles {
    public static class Toggle {
        public CharSequence getName() {
            return null;
        }

        public CharSequence getDescription(android.content.Context p0) {
            return null;
        }

        public boolean getValue(android.content.Context p0) {
            return false;
        }
    }
}
