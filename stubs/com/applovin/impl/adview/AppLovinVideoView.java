// Stand-in for the SDK class com.applovin.impl.adview.AppLovinVideoView (only the members the callers use): the platform video view.
package com.applovin.impl.adview;

import android.content.Context;
import android.widget.VideoView;

public class AppLovinVideoView extends VideoView {
    public AppLovinVideoView(Context context) {
        super(context);
    }
}
