package app.ads.display;

import java.util.ArrayList;
import java.util.List;

/** Activity classes of the app's detail screens. */
public class ActivityRegistry {

    public static final List<Class<?>> classes = new ArrayList<>();

    public static synchronized void register(Class<?> cls) {
        if (!classes.contains(cls)) classes.add(cls);
    }

    public static synchronized boolean isRegistered(Class<?> cls) {
        return classes.contains(cls);
    }
}
