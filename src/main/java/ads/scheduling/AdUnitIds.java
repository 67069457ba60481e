package ads.scheduling;

import app.events.StateEvent;
import app.events.state.AppState;

/** A scheduled request for an ad unit. */
public class AdUnitIds extends StateEvent {

    public enum AdUnitIdSet {
        fullscreenUnit, rewardedUnit, timedUnit, untimedUnit,
        QUEUE_BY_AD_TYPE, QUEUE_AUXILIARY, DELIVER_BY_AD_TYPE, DELIVER_AUXILIARY,
        ONE, TWO, THREE, FOUR
    }

    public final AdUnitIdSet set;

    public AdUnitIds(AdUnitIdSet set, AppState state) {
        super(state);
        this.set = set;
    }

    public AdUnitIdSet getSet() {
        return set;
    }

    public static class AdUnitBuilder {
        public final AdUnitIdSet set;
        public AppState state;

        public AdUnitBuilder(AdUnitIdSet set) {
            this.set = set;
        }

        public AdUnitBuilder withState(AppState state) {
            this.state = state;
            return this;
        }

        public AdUnitIds build() {
            return new AdUnitIds(set, state);
        }
    }
}
