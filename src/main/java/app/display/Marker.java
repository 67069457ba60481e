package app.display;

/** List item standing for the badges heading. */
public class Marker {
}
