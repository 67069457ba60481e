// Stand-in for the ad SDK class AnimationConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class AnimationConfig {
    public java.lang.String getAnimationType() { return null; }
    public double getFirstTarget() { return 0d; }
    public double getSecondTarget() { return 0d; }
    public Object getSlideValue() { return null; }
    public Object getClipValue() { return null; }
    public int getDelay() { return 0; }
    public java.lang.String getDirection() { return null; }
    public Object getDirectionValue() { return null; }
    public long getDuration() { return 0L; }
    public int getEndAlpha() { return 0; }
    public Object getExpandDirection() { return null; }
    public int getRepeatCount() { return 0; }
    public int getRepeatInterval() { return 0; }
    public float getShakeAmplitude() { return 0f; }
    public int getStartAlpha() { return 0; }
    public double getStartOffset() { return 0d; }
    public Object getTaggedAlphaValue() { return null; }
    public Object getTimingFunction() { return null; }
    public Object getTranslateX() { return null; }
    public Object getTranslateY() { return null; }
    public byte getType() { return 0; }
    public void setAngle(int p0) { }
    public void setDelay(int p0) { }
    public void setDirection(java.lang.String p0) { }
    public void setDuration(int p0) { }
    public void setFillMode(java.lang.String p0) { }
    public void setHeight(int p0) { }
    public void setInterval(int p0) { }
    public void setIterationCount(int p0) { }
    public void setName(java.lang.String p0) { }
    public void setPlayCount(int p0) { }
    public void setScaleX(double p0) { }
    public void setScaleY(double p0) { }
    public void setSource(java.lang.String p0) { }
    public void setStartOffset(double p0) { }
    public void setStartTime(long p0) { }
    public void setTimingFunction(java.lang.String p0) { }
    public void setTranslateX(double p0) { }
    public void setTranslateY(double p0) { }
    public void setType(java.lang.String p0) { }
    public void setWidth(int p0) { }
}
