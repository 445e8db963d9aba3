package com.dev.pomo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dev.pomo.Class.User;
import com.dev.pomo.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import app.clicks.ActionClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.FailureListener;
import app.clicks.MultiClickListener;
import app.clicks.ReferralCodeValidator;
import app.main.IntroSlideAdapter;
import app.util.DateFormatter;

/**
 * Intro: three pages about the app, then the ways in. "Sign in" opens LoginActivity, "Register"
 * opens RegisterActivity, and the Google button signs in with a Google account. A Google account
 * seen for the first time is registered here: its user record is written and the default
 * referral code is credited through the ReferralCodeValidator chain, which ends in MainActivity.
 */
public class SlideActivity extends AppCompatActivity {

    /** Request code of the Google sign-in screen (MultiClickListener kind 1). */
    public static final int RC_GOOGLE_SIGN_IN = 1000;

    /** Referral code a Google sign-up is credited to; the chain after ReferralCodeValidator uses it. */
    public static final String GOOGLE_REF_CODE = "POMO2021";

    public ViewPager slidePager;
    public Button signInButton, registerButton, googleButton;

    public GoogleSignInClient googleSignInClient;

    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final y9.i_2 database = y9.i_2.getInstance();
    public final y9.f usersRef = database.getReference().child("Users");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);

        slidePager = findViewById(R.id.slideViewPager);
        signInButton = findViewById(R.id.signInBtn);
        registerButton = findViewById(R.id.registerBtn);
        googleButton = findViewById(R.id.googleSignInBtn);

        slidePager.setAdapter(new IntroSlideAdapter(this));

        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, options);

        signInButton.setOnClickListener(new ClickActionHandler(this, 0));
        registerButton.setOnClickListener(new ActionClickListener(this, 1));
        googleButton.setOnClickListener(new MultiClickListener(this, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get only the default handling.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the message is
                // shown and nothing else happens.
                GoogleSignInAccount account = accountTask.getResult(ApiException.class);
                if (account != null) {
                    signInWithGoogle(account);
                }
            } catch (ApiException e) {
                DateFormatter.showMessage(this, e.getMessage());
            }
        }
    }

    /** Signs in to Firebase with the Google account's id token. */
    public void signInWithGoogle(GoogleSignInAccount account) {
        // The id token is present because the options request it with the web client id; no access
        // token is needed.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        auth.signInWithCredential(credential)
                .addOnSuccessListener(this, result -> openOrRegister(account))
                .addOnFailureListener(this, new FailureListener(this, 1));
    }

    /** A known user goes to the home screen; a new one is registered first. */
    public void openOrRegister(GoogleSignInAccount account) {
        // Null only when no Firebase user is signed in; then nothing happens and no message is
        // shown.
        String uid = auth.getUid();
        if (uid == null) {
            return;
        }
        // An existing Users entry decides between home and registration, so a returning Google
        // user is not registered again.
        usersRef.child(uid).get()
                .addOnSuccessListener(this, snapshot -> {
                    if (snapshot.exists()) {
                        openMain();
                    } else {
                        registerUser(uid, account);
                    }
                })
                .addOnFailureListener(this, new FailureListener(this, 1));
    }

    /**
     * Looks the referral code up; ReferralCodeValidator writes the user when it exists and goes on
     * with the coins and the referrer's credit.
     */
    public void registerUser(String uid, GoogleSignInAccount account) {
        // Google may omit the display name and photo: the name falls back to empty, the photo to
        // null.
        String name = account.getDisplayName() != null ? account.getDisplayName() : "";
        String imageUrl = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null;
        // Every Google sign-up is credited to GOOGLE_REF_CODE and gets its own new code from
        // newRefCode.
        User user = new User(name, account.getEmail(), GOOGLE_REF_CODE, RegisterActivity.newRefCode(),
                imageUrl, y9.p.TIMESTAMP, 0, 0);
        // The user record is written only from ReferralCodeValidator after this lookup succeeds;
        // on failure no record is written here.
        database.getReference().child("ReferralCodes").child(GOOGLE_REF_CODE).get()
                .addOnSuccessListener(this, new ReferralCodeValidator(this, usersRef, uid, user, database, GOOGLE_REF_CODE))
                .addOnFailureListener(this, new FailureListener(this, 1));
    }

    /** Home screen, with this screen and the splash out of the back stack. */
    public void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK works only with NEW_TASK; together they empty the task, so Back leaves the
        // app instead of returning to the intro.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
