package app.events.state;

/** The result of a request, told to the request's owner. */
public interface Outcome {
    AppState getState();
    boolean isSuccess();
}
