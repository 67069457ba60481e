/*
 * Holds an adapter's class name, display name and installed flag, all fixed at construction; the
 * flag comes from h_2.a applied to the given class name and context.
 */
package com.applovin.impl.mediation.debugger.model;

import android.content.Context;

import com.applovin.impl.sdk.utils.h_2;

import text.StringDecoder;

public class AdapterInstallInfo {
    public final String className;
    public final String displayName;
    public final boolean isInstalled;

    public AdapterInstallInfo(String className, String displayName, Context context) {
        this.className = className.replace(StringDecoder.decode(""), "");
        this.displayName = displayName;

        // This checks the class name as passed in, not the stored copy with the substring removed.
        isInstalled = h_2.a(className, context);
    }

    public String getClassName() {
        return className;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isInstalled() {
        return isInstalled;
    }
}
