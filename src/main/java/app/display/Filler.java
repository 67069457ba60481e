package app.display;

/** List item standing for the default-mode row of the workout settings. */
public class Filler {
}
