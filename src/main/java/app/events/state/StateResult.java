package app.events.state;

/** An outcome that carries loaded data. */
public interface StateResult extends Outcome {
    Object getData();
}
