package com.dev.pomo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Each test starts from the shipped database data and no accounts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetStandIns() {
        // Clears what the previous test left. Without this, accounts and database writes carry
        // over between tests.
        y9.i_2.reset();
        FirebaseAuth.reset();
        // Makes installations available again after a test that turned them off.
        com.google.firebase.installations.FirebaseInstallations.setUnavailable(false);
    }

    /** Runs what the main looper has due, and what falls due within the given milliseconds. */
    public static void idle(long millis) {
        // With 0, only what is already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that the given one started last, as the host would start it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, as the host does when it opens the activity.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(0);
        return activity;
    }
}
