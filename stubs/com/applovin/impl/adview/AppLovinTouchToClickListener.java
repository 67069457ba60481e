// Stand-in for the SDK class com.applovin.impl.adview.AppLovinTouchToClickListener (only the members the callers use): reports a tap on the view as a click.
package com.applovin.impl.adview;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class AppLovinTouchToClickListener implements View.OnTouchListener {
    public enum ClickRecognitionState {
        ACTION_DOWN
    }

    public interface OnClickListener {
        void onClick(View view, PointF clickPoint);
    }

    public final com.applovin.impl.sdk.o_2 sdk;
    public final com.applovin.impl.sdk.c.b<Integer> recognitionSetting;
    public final android.content.Context context;
    public final OnClickListener listener;

    public AppLovinTouchToClickListener(com.applovin.impl.sdk.o_2 sdk, com.applovin.impl.sdk.c.b<Integer> recognitionSetting, android.content.Context context, OnClickListener listener) {
        this.sdk = sdk;
        this.recognitionSetting = recognitionSetting;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            listener.onClick(view, new PointF(event.getX(), event.getY()));
        }
        return true;
    }
}
