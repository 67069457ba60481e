package app.events.state;

import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.ads.init.NoOpCallback;

/** State of one ad request: who asked, where it shows, and the loaded ad once there is one. */
public interface AppState {
    NoOpCallback getOwner();
    void setOwner(NoOpCallback owner);
    boolean isActive();
    void setActive(boolean active);
    boolean isReady();
    void setReady(boolean ready);
    WeakReference<FrameLayout> getViewGroup();
    void setViewGroup(WeakReference<FrameLayout> viewGroup);
    Object getData();
    void setData(Object data);
}
