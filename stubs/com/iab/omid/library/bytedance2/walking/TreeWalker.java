// Stand-in for the SDK class com.iab.omid.library.bytedance2.walking.TreeWalker (only the members the callers use).
package com.iab.omid.library.bytedance2.walking;

public class TreeWalker {
    public static final TreeWalker instance = new TreeWalker();

    public static TreeWalker getInstance() {
        return instance;
    }

    public void g() {}

    public void h() {}

    public void j() {}
}
