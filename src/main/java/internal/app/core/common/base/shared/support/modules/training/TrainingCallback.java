package internal.app.core.common.base.shared.support.modules.training;

/** What the training screen's countdown and pause panels report to their host. */
public interface TrainingCallback {

    /** The countdown before the first exercise is over. */
    void onCountdownFinished();

    /** The user goes on from the pause panel. */
    void onContinue();

    /** The user closes the pause panel to leave. */
    void onClose();
}
