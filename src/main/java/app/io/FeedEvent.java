package app.io;

import app.ads.gate.ActionEvent;
import app.events.StateEvent;

/** Carries an {@link ActionEvent} to the placement hub. */
public class FeedEvent extends StateEvent {

    public final ActionEvent feed;

    public FeedEvent(ActionEvent feed) {
        super(feed.getAppState());
        this.feed = feed;
    }

    public ActionEvent getFeed() {
        return feed;
    }
}
