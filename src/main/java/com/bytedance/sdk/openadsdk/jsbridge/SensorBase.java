/*
 * Base class whose hooks all do nothing, so a subclass overrides only the lifecycle, JSON and
 * sensor callbacks it needs. SensorHelper routes every sensor registration through
 * registerListener, and only once isEnabled returns true.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.content.Context;
import android.hardware.SensorEventListener;

import org.json.JSONObject;

public abstract class SensorBase {
    public void onNotify(JSONObject json) {
    }

    public void onSetup(JSONObject json) {
    }

    public void onBegin() {
    }

    public void onEnd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onRequest(JSONObject json) {
    }

    public void onProcess(JSONObject json) {
    }

    public void onFinishJson(JSONObject json) {
    }

    public void onReceive(JSONObject json) {
    }

    public void setSampleRate(int sampleRate) {
    }

    public void onStartRecording(JSONObject json) {
    }

    public void onStop() {
    }

    public void onConfigure(JSONObject json) {
    }

    public void onSuspend() {
    }

    public void onInitialize(JSONObject json) {
    }

    public void setMuted(boolean muted) {
    }

    public void onReset() {
    }

    public void onDispatch(JSONObject json) {
    }

    public void onCleanup() {
    }

    /**
     * Defaults to false, so SensorHelper registers nothing through an instance that does not
     * override this.
     */
    public boolean isEnabled() {
        return false;
    }

    public void setActive(boolean active) {
    }

    public void onSave(JSONObject json) {
    }

    public void onLoad(JSONObject json) {
    }

    public void onUpdate(JSONObject json) {
    }

    /**
     * Returns false by default, so the base class accepts no JSON message.
     */
    public boolean canHandle(JSONObject json) {
        return false;
    }

    public void onBind(JSONObject json) {
    }

    public void onUnbind(JSONObject json) {
    }

    /**
     * Subclasses report their kind here; the base class answers UNKNOWN.
     */
    public SensorType getType() {
        return SensorType.UNKNOWN;
    }

    public void onFlush(JSONObject json) {
    }

    /**
     * The base class ignores the request; a subclass must perform the registration for the given
     * sensor type and delay.
     */
    public void registerListener(Context context, SensorEventListener sensorEventListener, int sensorType, int delay) {
    }

    public void onErrorCode(int code, String message) {
    }

    public void onRelease() {
    }

    public void onClose() {
    }
}
