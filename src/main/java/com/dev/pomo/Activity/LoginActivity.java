/*
 * Login screen that finds the email, password, sign-up, back and forgot-password views and gives
 * each clickable one a listener built from this activity and a flag of 0. The views, the shared
 * FirebaseAuth, the LoadingDialog instance and the password pattern are public fields, so code
 * holding the activity can reach them.
 */
package com.dev.pomo.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.pomo.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.regex.Pattern;

import app.util.LoadingDialog;

import app.clicks.BackClickListener;
import app.clicks.MultiScreenClickListener;
import app.clicks.LoginClickListener;
import app.clicks.ButtonClickHandler;

public class LoginActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Requires at least one ASCII letter, no whitespace anywhere, and a length of at least 4. For
     * example, "abc1" matches, "1234" fails because it has no letter, and "ab c1" fails because of
     * the space.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("^(?=.*[a-zA-Z])(?=\\S+$).{4,}$");
    public LinearLayout signUpLayout;
    public Button loginButton;
    public TextInputLayout emailLayout,passwordLayout;
    public ImageView backImage;
    public TextView forgetPassText;

    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Obtained through getInstance, so this is the shared LoadingDialog, not one owned by this
     * screen.
     */
    public final LoadingDialog loadingDialog = LoadingDialog.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailLayout = findViewById(R.id.loginEmailEt);
        passwordLayout = findViewById(R.id.loginPassEt);
        loginButton = findViewById(R.id.loginBtn);
        signUpLayout = findViewById(R.id.signUpLayout);
        backImage =findViewById(R.id.backImg);
        forgetPassText =findViewById(R.id.forgetPassTw);

        backImage.setOnClickListener(new BackClickListener(this,0));

        loginButton.setOnClickListener(new LoginClickListener(this,0));

        signUpLayout.setOnClickListener(new ButtonClickHandler(this,0));

        forgetPassText.setOnClickListener(new MultiScreenClickListener(this,0));

    }
}
