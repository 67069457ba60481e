package app.store.config;

import app.events.StateEvent;

/** Posted when the remote config has been loaded. */
public class AppStartEvent extends StateEvent {
}
