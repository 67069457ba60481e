package ads.display;

import app.events.StateEvent;
import app.events.state.AppState;
import app.events.state.Outcome;

/** The result of showing an ad. */
public class StatusEvent extends StateEvent implements Outcome {

    public enum UploadType {
        UPLOAD_START, UPLOAD_FAILED, UPLOAD_FULL_AD_RESULT, UPLOAD_VIDEO_RESULT, SUCCESS, FAILURE,
        ONE, TWO, THREE, FOUR, FIVE, SIX
    }

    public final UploadType type;
    public final boolean success;

    public StatusEvent(UploadType type, boolean success, AppState appState) {
        super(appState);
        this.type = type;
        this.success = success;
    }

    public UploadType getType() { return type; }
    @Override public boolean isSuccess() { return success; }
    @Override public AppState getState() { return appState; }
}
