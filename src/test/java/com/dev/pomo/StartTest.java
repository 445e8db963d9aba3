package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Activity.SplashActivity;
import com.dev.pomo.Utility.MyApp;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void appStartsWithMyAppAndTheLauncherOpensTheIntroWhenNobodyIsSignedIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        next(splash, SlideActivity.class);
    }

    @Test
    public void launcherOpensMainWhenSignedIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        assertEquals(MainActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
