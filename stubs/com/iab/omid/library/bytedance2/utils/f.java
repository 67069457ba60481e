// Stand-in for the SDK class com.iab.omid.library.bytedance2.utils.f (only the members the callers use).
package com.iab.omid.library.bytedance2.utils;

import java.util.Date;

public class f {

    public Date a() {
        return new Date();
    }
}
