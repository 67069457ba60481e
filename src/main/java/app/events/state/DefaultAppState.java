/*
 * Field-backed implementation of AppState. Each getter returns the matching public field and each
 * setter only stores it, with no checks or notifications. Fields start as null or false. The view
 * group is held only weakly, so the layout may be collected while this state is still alive.
 */
package app.events.state;

import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.ads.init.NoOpCallback;

public class DefaultAppState implements AppState {

    public NoOpCallback owner;
    public boolean active;
    public boolean ready;
    public WeakReference<FrameLayout> viewGroup;
    public Object data;

    @Override public NoOpCallback getOwner() { return owner; }
    @Override public void setOwner(NoOpCallback owner) { this.owner = owner; }
    @Override public boolean isActive() { return active; }
    @Override public void setActive(boolean active) { this.active = active; }
    @Override public boolean isReady() { return ready; }
    @Override public void setReady(boolean ready) { this.ready = ready; }
    @Override public WeakReference<FrameLayout> getViewGroup() { return viewGroup; }
    @Override public void setViewGroup(WeakReference<FrameLayout> viewGroup) { this.viewGroup = viewGroup; }
    @Override public Object getData() { return data; }
    @Override public void setData(Object data) { this.data = data; }
}
