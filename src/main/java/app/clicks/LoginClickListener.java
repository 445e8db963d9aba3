/*
 * Handles clicks for several screens, with kind choosing both the action and the type target is
 * cast to. Kind 0 validates the login email and password fields. When both pass, it starts a
 * password sign-in through the auth client and attaches a completion listener and a main-thread
 * failure handler to the returned task. The other kinds open an external page, switch from
 * registration to login, dismiss a dialog, open chat, remove a fragment, or open a referral page
 * in a browser.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.ui.HomeFragment;
import app.ui.NewsFragment;
import app.ui.ReferralFragment;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import auth.SignInCallback;
import common.AuthApiClient;
import common.AuthOperation;
import common.PasswordSignInOperation;
import com.google.firebase.FirebaseApp;

public final class LoginClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LoginClickListener(Object loginActivity, int i) {
        this.kind = i;
        this.target = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) target;
                // Both fields are validated before either result is used, so both layouts show
                // their errors in one pass; validate tracks the email and validate1 the password.
                boolean validate = true;
                EditText emailEditText = loginActivity.emailLayout.getEditText();
                String emailTEXT = Objects.requireNonNull(emailEditText).getText().toString().trim();
                // Empty input gets the empty message, non-matching input gets the invalid-email
                // message, and a match clears any earlier error; for example "user@" has no
                // domain, so the error is set and validate becomes false.
                if (emailTEXT.isEmpty()) {
                    loginActivity.emailLayout.setError(loginActivity.getString(R.string.empty));
                    validate = false;
                } else if (Patterns.EMAIL_ADDRESS.matcher(emailTEXT).matches()) {
                    loginActivity.emailLayout.setError(null);
                } else {
                    loginActivity.emailLayout.setError(loginActivity.getString(R.string.enter_valid_email));
                    validate = false;
                }
                boolean validate1 = true;
                EditText passwordEditText = loginActivity.passwordLayout.getEditText();
                String passwordTEXT = Objects.requireNonNull(passwordEditText).getText().toString().trim();
                // The text is trimmed before checking, so a password of only spaces counts as
                // empty; non-empty text that fails LoginActivity.PASSWORD_PATTERN gets the
                // weak-password message.
                if (passwordTEXT.isEmpty()) {
                    loginActivity.passwordLayout.setError(loginActivity.getString(R.string.empty));
                    validate1 = false;
                } else if (LoginActivity.PASSWORD_PATTERN.matcher(passwordTEXT).matches()) {
                    loginActivity.passwordLayout.setError(null);
                } else {
                    loginActivity.passwordLayout.setError(loginActivity.getString(R.string.pass_weak));
                    validate1 = false;
                }
                if (validate && validate1) {
                    // The dialog is shown before the request starts; nothing in this method
                    // dismisses it.
                    loginActivity.loadingDialog.show(loginActivity);

                    // The fields are read again rather than reusing emailTEXT and passwordTEXT,
                    // but they yield the same trimmed text.
                    EditText emailEditText1 = loginActivity.emailLayout.getEditText();
                    String emailTEXT1 = Objects.requireNonNull(emailEditText1).getText().toString().trim();

                    EditText passwordEditText1 = loginActivity.passwordLayout.getEditText();
                    String passwordTEXT1 = Objects.requireNonNull(passwordEditText1).getText().toString().trim();

                    FirebaseAuth mAuth = loginActivity.auth;

                    // These throw on empty strings; the validation above has already ruled that
                    // case out before this point.
                    Preconditions.checkNotEmpty(emailTEXT1);
                    Preconditions.checkNotEmpty(passwordTEXT1);

                    AuthApiClient authClient = mAuth.e;
                    FirebaseApp app = mAuth.a;
                    String tenantId = mAuth.i;
                    SignInCallback signInCallback
                            = new SignInCallback(mAuth);

                    Objects.requireNonNull(authClient);
                    // The operation carries the email, password and tenant id, and it is bound to
                    // the app and to a callback built on the same auth instance before the client
                    // executes it.
                    AuthOperation connector = new PasswordSignInOperation(emailTEXT1, passwordTEXT1, tenantId);
                    connector.setApp(app);
                    connector.setCallback(signInCallback);
                    Task task
                            = authClient.execute(connector);
                    // Completion and failure listeners are both attached; the failure handler runs
                    // on the main thread and gets the login screen with kind 0.
                    task.addOnCompleteListener(new LoginSuccessListener(loginActivity));
                    Task failureTask = task;
                    ActivityFailureHandler failureListener = new ActivityFailureHandler(loginActivity, 0);
                    failureTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                }
                break;

            case 1:
                Activity activity = (MainActivity) target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a fixed external page in whatever app handles ACTION_VIEW for that
                // address.
                intent.setData(Uri.parse("https://justswap.io/?lang=en-US#/scan/detail/trx/TYXKH4eqnLmsB4UCDv89STGkUtGmci143w"));
                activity.startActivity(intent);
                break;

            case 2:
                activity = (RegisterActivity) target;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // finish removes the registration screen from the back stack, so pressing back
                // from login does not return to it.
                activity.finish();
                break;
            case 3:
                ((Dialog) target).dismiss();
                break;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                homeFragment.startActivity(new Intent(homeFragment.getContext(), ChatActivity.class));
                break;
            case 5:
                ((NewsFragment) target).removeMainFragment();
                break;
            default:
                ReferralFragment fragment = (ReferralFragment) target;
                Context context = fragment.getContext();
                // A detached fragment has a null context, and then the click does nothing.
                if (context != null) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://863.go.qureka.com"));
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent first targets one browser package; if no activity matches, the
                    // catch clears the package so the system can choose any handler.
                    intent1.setPackage("com.android.chrome");
                    try {
                        context.startActivity(intent1);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        intent1.setPackage(null);
                        context.startActivity(intent1);
                    }
                }
                break;
        }
    }
}
