package app.util4.listener;

/** What the training screen's exercise, rest and quit panels report to their host. */
public interface ActionListener {

    /** The pause button of the exercise panel was pressed. */
    void onStart();

    /** One exercise is done and more follow. */
    void onStepDone();

    /** The rest between exercises is over. */
    void onRestEnd();

    /** The user goes on with the session. */
    void onContinue();

    /** The user quits the session. */
    void onQuit();
}
