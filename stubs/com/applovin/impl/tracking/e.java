// Stand-in for the SDK class com.applovin.impl.tracking.e (only the members the callers use).
package com.applovin.impl.tracking;

import com.applovin.impl.sdk.utils.aa;
import java.util.ArrayList;
import java.util.List;

public class e {

    public final List<aa> responses = new ArrayList<>();
    public int wrapperCount;

    public int h() {
        return wrapperCount;
    }

    public List<aa> b() {
        return responses;
    }
}
