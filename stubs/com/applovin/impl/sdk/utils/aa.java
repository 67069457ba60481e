// Stand-in for the SDK class com.applovin.impl.sdk.utils.aa (only the members the callers use).
package com.applovin.impl.sdk.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class aa {

    public static final aa a = new aa("", null);

    public final String name;
    public final aa parent;
    public final Map<String, String> attributes = new HashMap<>();
    public final List<aa> children = new ArrayList<>();
    public String text = "";

    public aa(String name, aa parent) {
        this.name = name;
        this.parent = parent;
    }

    public List<aa> a(String childName) {
        List<aa> found = new ArrayList<>();
        for (aa child : children) {
            if (child.name.equals(childName)) {
                found.add(child);
            }
        }
        return found;
    }

    public aa b(String childName) {
        for (aa child : children) {
            if (child.name.equals(childName)) {
                return child;
            }
        }
        return null;
    }

    public aa c(String descendantName) {
        for (aa child : children) {
            if (child.name.equals(descendantName)) {
                return child;
            }
            aa found = child.c(descendantName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public Map<String, String> b() {
        return attributes;
    }

    public String c() {
        return text;
    }

    public List<aa> d() {
        return children;
    }
}
