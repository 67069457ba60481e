// Stand-in for the SDK class com.iab.omid.library.bytedance2.walking.ViewCache (only the members the callers use).
package com.iab.omid.library.bytedance2.walking;

import com.iab.omid.library.bytedance2.internal.SessionInfo;
import java.util.ArrayList;

public class ViewCache {

    public static class Entry {
        public SessionInfo sessionInfo;
        public final ArrayList<String> labels = new ArrayList<>();

        public SessionInfo getSessionInfo() {
            return sessionInfo;
        }

        public ArrayList<String> getLabels() {
            return labels;
        }
    }
}
