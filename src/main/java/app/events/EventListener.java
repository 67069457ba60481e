/*
 * Callback of the event bus. It gets each posted event that is an instance of a class it
 * registered for.
 */
package app.events;

public interface EventListener {
    void onEvent(StateEvent event);
}
