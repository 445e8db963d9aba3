package com.dev.pomo.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.pomo.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.security.SecureRandom;
import java.util.regex.Pattern;

import app.clicks.ButtonClickHandler;
import app.clicks.MultiScreenClickListener;
import app.clicks.LoginClickListener;
import app.util.LoadingDialog;

/**
 * Email sign-up. The form is checked by ButtonClickHandler kind 2, which then starts the chain
 * FidLookupCallback -> create the account -> ReferralCodeVerifier -> ... -> NavigateToMainListener
 * kind 0. The referral code comes from the dynamic link that opened the app when there was one;
 * "use a suggested code" (MultiScreenClickListener kind 2) reads App/suggestedRefCode into the field.
 */
public class RegisterActivity extends AppCompatActivity {

    /** The same password rule as the sign-in screen. */
    public static final Pattern PASSWORD_PATTERN = LoginActivity.PASSWORD_PATTERN;

    /** Characters of the referral codes made for new users. */
    private static final String REF_CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /**
     * 32 characters over 8 positions give 32^8, about 1.1 × 10^12 codes; nothing here checks a new
     * code against existing ones.
     */
    private static final int REF_CODE_LENGTH = 8;
    /**
     * One generator for all calls; SecureRandom may be shared across threads.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public TextInputLayout nameLayout, emailLayout, passwordLayout, confirmPasswordLayout, refCodeLayout;
    public Button submitBtn;
    public ProgressBar refProgress;
    public TextView suggestRefText;
    public LinearLayout haveAccountLayout;

    /** The app's loader, shown while the sign-up chain runs. */
    public final LoadingDialog loadingDialog = LoadingDialog.getInstance();

    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final y9.i_2 database = y9.i_2.getInstance();
    public final y9.f usersRef = database.getReference().child("Users");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        nameLayout = findViewById(R.id.registerNameEt);
        emailLayout = findViewById(R.id.registerEmailEt);
        passwordLayout = findViewById(R.id.registerPassEt);
        confirmPasswordLayout = findViewById(R.id.registerConfirmPassEt);
        refCodeLayout = findViewById(R.id.registerRefCodeEt);
        submitBtn = findViewById(R.id.submitBtn);
        refProgress = findViewById(R.id.refProgress);
        suggestRefText = findViewById(R.id.suggestRefTw);
        haveAccountLayout = findViewById(R.id.haveAccountLayout);

        // A code from the link that opened the app is filled in for the user.
        EditText refCodeEdit = refCodeLayout.getEditText();
        if (refCodeEdit != null && !TextUtils.isEmpty(SplashActivity.referrerCode)) {
            refCodeEdit.setText(SplashActivity.referrerCode);
        }

        submitBtn.setOnClickListener(new ButtonClickHandler(this, 2));
        suggestRefText.setOnClickListener(new MultiScreenClickListener(this, 2));
        haveAccountLayout.setOnClickListener(new LoginClickListener(this, 2));
    }

    /** A new random referral code for a new user (letters and digits only). */
    public static String newRefCode() {
        StringBuilder code = new StringBuilder(REF_CODE_LENGTH);
        for (int i = 0; i < REF_CODE_LENGTH; i++) {
            code.append(REF_CODE_CHARS.charAt(RANDOM.nextInt(REF_CODE_CHARS.length())));
        }
        return code.toString();
    }
}
