// Stand-in for the SDK class com.applovin.impl.mediation.MaxErrorImpl (only the members the callers use).
package com.applovin.impl.mediation;

public class MaxErrorImpl extends com.applovin.mediation.MaxError {
    public final int code;
    public final String message;
    public String adLoadFailureInfo;
    public MaxAdWaterfallInfoImpl waterfall;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setAdLoadFailureInfo(String adLoadFailureInfo) {
        this.adLoadFailureInfo = adLoadFailureInfo;
    }

    public void setWaterfall(MaxAdWaterfallInfoImpl waterfall) {
        this.waterfall = waterfall;
    }
}
