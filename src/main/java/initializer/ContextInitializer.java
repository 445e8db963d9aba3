package initializer;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Starts, at application start, what needs the application context before any screen opens:
 * the Firebase app (and with it the Firebase services the screens use).
 */
public final class ContextInitializer {

    private final Context context;

    private ContextInitializer(Context context) {
        // Keeps the application context so that an activity passed in is not held after it ends.
        this.context = context.getApplicationContext();
    }

    public static ContextInitializer from(Context context) {
        return new ContextInitializer(context);
    }

    public void initialize() {
        FirebaseApp.initializeApp(context);
    }
}
