// Stand-in for the SDK postback service that sdk.o_2.ai() hands out (only the members the callers use).
package com.applovin.impl.sdk.network;

import java.util.ArrayList;
import java.util.List;

public class PostbackService {

    public final List<j_2> dispatched = new ArrayList<>();

    public void a(j_2 request, boolean persist) {
        dispatched.add(request);
    }
}
