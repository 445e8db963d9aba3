package com.dev.pomo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.pomo.R;
import com.google.firebase.auth.FirebaseAuth;

import app.clicks.ResultListener;
import links.LinkService;

/**
 * Launcher. Shows the logo for a moment, then opens the home screen when a user is signed in and
 * the intro otherwise. A dynamic link that brought the user here may carry a referrer code;
 * ResultListener kind 1 keeps it in {@link #referrerCode} for the sign-up form.
 */
public class SplashActivity extends AppCompatActivity {

    /** How long the splash stays, in milliseconds. */
    public static final long SPLASH_DELAY = 1500L;

    /** Referral code from the dynamic link that opened the app, or null. Read by RegisterActivity. */
    public static String referrerCode;

    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The listener is scoped to this activity, so it fires only while the splash is still
        // alive.
        LinkService.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new ResultListener(this, 1));

        // Posted on the main looper; onDestroy removes it so a closed splash never opens another
        // screen.
        handler.postDelayed(this::openNextScreen, SPLASH_DELAY);
    }

    /** Signed in: the home screen; otherwise the intro with the sign-in choices. */
    public void openNextScreen() {
        if (auth.getCurrentUser() != null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, SlideActivity.class));
        }
        // Finished so Back from the next screen does not return to the splash.
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
