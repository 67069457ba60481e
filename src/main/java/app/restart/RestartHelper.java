package app.restart;

/** Small text and number helpers called beside the app's screens. */
public class RestartHelper {

    public String combine(String a, String b) {
        return String.valueOf(a) + String.valueOf(b);
    }
}
