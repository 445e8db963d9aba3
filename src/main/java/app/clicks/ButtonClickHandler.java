/*
 * Handles clicks for several screens through one listener class. The constructor stores a screen
 * object and an action number, and onClick casts that object to the screen the number selects and
 * runs its click behaviour. Actions 0 to 6 map to the login, main, register, token details, web
 * view, home and profile screens, and any other number is treated as the referral screen. The
 * register branch checks every form field, then starts an asynchronous chain that fetches the
 * Firebase installation id. The profile branch reads a value through usersRef. Results from both
 * arrive on the main thread.
 */
package app.clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Activity.TokenDetailsActivity;
import com.dev.pomo.Activity.WebViewActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import app.ui.DelayedActionRunnable;
import app.ui.DispatchingListener;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.ReferralFragment;
import app.util.DateFormatter;

import java.util.Locale;
import java.util.Objects;

// Click listener shared by several screens; the action id selects the screen and what the click does.
public final class ButtonClickHandler implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because one class serves many screens. Each case casts it, so the object
     * must be the screen its action number selects, or onClick throws ClassCastException.
     */
    public final Object target;

    public ButtonClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionIdentifier = this.action;

        switch (actionIdentifier) {
            case 0:
                // LoginActivity: open the registration screen
                LoginActivity loginActivity = (LoginActivity) target;
                Objects.requireNonNull(loginActivity);
                loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
                // Finishing the login screen takes it off the back stack, so leaving registration
                // with back does not return to it.
                loginActivity.finish();
                break;

            case 1:
                // MainActivity: open the info link in a browser
                MainActivity mainActivity = (MainActivity) target;
                Objects.requireNonNull(mainActivity);
                Intent browseIntent = new Intent(Intent.ACTION_VIEW);
                browseIntent.setData(Uri.parse(DateFormatter.infoUrl));
                mainActivity.startActivity(browseIntent);
                break;

            case 2:
                // RegisterActivity: validate the form and start the sign-up
                RegisterActivity registerActivity = (RegisterActivity) target;
                String userName, userEmail, password, confirmPassword, referralCode;
                // Every field is checked and its error set or cleared before the combined test
                // below. All invalid fields show their errors at once, instead of stopping at the
                // first bad one.
                boolean nameValid, emailValid, passwordValid, refValid;

                Objects.requireNonNull(registerActivity.nameLayout.getEditText());
                userName = registerActivity.nameLayout.getEditText().getText().toString().trim();

                if (userName.isEmpty()) {
                    registerActivity.nameLayout.setError(registerActivity.getString(R.string.empty));
                    nameValid = false;
                } else if (userName.length() > 25) {
                    registerActivity.nameLayout.setError(registerActivity.getString(R.string.name_too_long));
                    nameValid = false;
                } else {
                    registerActivity.nameLayout.setError(null);
                    nameValid = true;
                }

                Objects.requireNonNull(registerActivity.emailLayout.getEditText());
                userEmail = registerActivity.emailLayout.getEditText().getText().toString().trim();

                if (userEmail.isEmpty()) {
                    registerActivity.emailLayout.setError(registerActivity.getString(R.string.empty));
                    emailValid = false;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                    registerActivity.emailLayout.setError(registerActivity.getString(R.string.enter_valid_email));
                    emailValid = false;
                } else {
                    registerActivity.emailLayout.setError(null);
                    emailValid = true;
                }

                Objects.requireNonNull(registerActivity.passwordLayout.getEditText());
                password = registerActivity.passwordLayout.getEditText().getText().toString().trim();

                Objects.requireNonNull(registerActivity.confirmPasswordLayout.getEditText());
                confirmPassword = registerActivity.confirmPasswordLayout.getEditText().getText().toString().trim();

                // The empty error appears only when both fields are empty. Otherwise the password
                // is checked against PASSWORD_PATTERN first and only then compared with the
                // confirmation, so a weak password reports pass_weak even when the two fields
                // differ.
                if (password.isEmpty() && confirmPassword.isEmpty()) {
                    registerActivity.passwordLayout.setError(registerActivity.getString(R.string.empty));
                    registerActivity.confirmPasswordLayout.setError(registerActivity.getString(R.string.empty));
                    passwordValid = false;
                } else if (!RegisterActivity.PASSWORD_PATTERN.matcher(password).matches()) {
                    registerActivity.passwordLayout.setError(registerActivity.getString(R.string.pass_weak));
                    passwordValid = false;
                } else if (!password.equals(confirmPassword)) {
                    registerActivity.passwordLayout.setError(registerActivity.getString(R.string.pass_not_match));
                    registerActivity.confirmPasswordLayout.setError(registerActivity.getString(R.string.pass_not_match));
                    passwordValid = false;
                } else {
                    registerActivity.passwordLayout.setError(null);
                    registerActivity.confirmPasswordLayout.setError(null);
                    passwordValid = true;
                }

                Objects.requireNonNull(registerActivity.refCodeLayout.getEditText());
                referralCode = registerActivity.refCodeLayout.getEditText().getText().toString().trim();

                // An empty code and one holding anything other than ASCII letters and digits show
                // the same empty-field message. For example, "ab-12" fails because of the hyphen,
                // while "AB12" passes.
                if (referralCode.isEmpty() || !referralCode.matches("[a-zA-Z0-9]*"))
                    {
                    registerActivity.refCodeLayout.setError(registerActivity.getString(R.string.empty));
                    refValid = false;
                } else {
                    registerActivity.refCodeLayout.setError(null);
                    refValid = true;
                }

                // The non-short-circuit & gives the same result as && here, because every flag has
                // already been computed above.
                if (nameValid & emailValid & passwordValid & refValid) {
                    registerActivity.loadingDialog.show(registerActivity);
                    String userEmailID, userPass;

                    // The fields are read again instead of reusing the values above. Email,
                    // password and referral code are trimmed as before, but the name is passed on
                    // untrimmed.
                    Objects.requireNonNull(registerActivity.emailLayout.getEditText());
                    userEmailID = registerActivity.emailLayout.getEditText().getText().toString().trim();
                    Objects.requireNonNull(registerActivity.passwordLayout.getEditText());
                    userPass = registerActivity.passwordLayout.getEditText().getText().toString().trim();

                    Objects.requireNonNull(registerActivity.nameLayout.getEditText());
                    String userNameText = registerActivity.nameLayout.getEditText().getText().toString();
                    Objects.requireNonNull(registerActivity.refCodeLayout.getEditText());
                    String referralCodeText = registerActivity.refCodeLayout.getEditText().getText().toString().trim();

                    // When the code reads as empty here, the loading dialog shown just above is
                    // dismissed before the error and message appear.
                    if (referralCodeText.isEmpty()) {
                        registerActivity.loadingDialog.dismiss();
                        registerActivity.refCodeLayout.setError(registerActivity.getString(R.string.empty));
                        DateFormatter.showMessage(registerActivity, registerActivity.getString(R.string.ref_code_empty));
                    } else {
                        // The Firebase installation id is fetched first. FidLookupCallback
                        // receives it on the main thread together with the form values; a failed
                        // lookup hides the loader and shows why (FailureListener kind 0).
                        Task<String> instanceIdTask = FirebaseInstallations.getInstance(FirebaseApp.getInstance()).getId();
                        instanceIdTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FidLookupCallback(registerActivity, userEmailID, userPass, userNameText, referralCodeText));
                        instanceIdTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new FailureListener(registerActivity, 0));
                    }
                }
                break;

            case 3:
                // TokenDetailsActivity: copy the shown address
                TokenDetailsActivity tokenDetailsActivity = (TokenDetailsActivity) target;
                // Copies the trimmed text of trc20Text through the activity's own copyToClipboard.
                tokenDetailsActivity.copyToClipboard(tokenDetailsActivity.trc20Text.getText().toString().trim());
                break;

            case 4:
                // WebViewActivity: go back
                WebViewActivity webViewActivity = (WebViewActivity) target;
                webViewActivity.onBackPressed();
                break;

            case 5:
                // HomeFragment: toggle hiding of the wallet amount and id
                HomeFragment homeFragment = (HomeFragment) target;
                // paused records whether the wallet values are currently masked: false means they
                // are shown. Each click switches to the other state and updates the eye icon to
                // match.
                if (!homeFragment.paused) {
                    homeFragment.paused = true;
                    homeFragment.walletVisibleImg.setImageResource(R.drawable.eye_crossed);
                    homeFragment.pomoAmountText.setText("*******");
                    homeFragment.walletIdText.setText("****************************");
                } else {
                    homeFragment.paused = false;
                    homeFragment.walletVisibleImg.setImageResource(R.drawable.eye);
                    // Restores the amount with grouping separators and two decimals in the device
                    // locale. For example, 12345.678 becomes 12,345.68 in an English locale.
                    homeFragment.pomoAmountText.setText(String.format(Locale.getDefault(), "%1$,.2f", homeFragment.pomoCoin));
                    homeFragment.walletIdText.setText(homeFragment.userId);
                }
                break;




            case 6:
                // ProfileFragment: read the mining finish time
                ProfileFragment profileFragment = (ProfileFragment) target;
                // The read is skipped when the fragment is detached or no user id is known.
                // Otherwise the miningFinishTime child under this user in usersRef is read, and
                // DispatchingListener action 2 gets the result.
                if (profileFragment.getActivity() != null) {
                    if (profileFragment.userId != null) {
                        Task<y9.a_2> miningFinishTimeTask = profileFragment.usersRef.k(profileFragment.userId).k("miningFinishTime").d();
                        miningFinishTimeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DispatchingListener(profileFragment, 2));
                    }
                }
                break;

            default:
                // ReferralFragment: copy the referral code
                ReferralFragment referralFragment = (ReferralFragment) target;
                // userName is the text copied as the referral code. While it is null, the click
                // does nothing at all.
                if (referralFragment.userName != null) {
                    // The button is disabled and relabelled at once. DelayedActionRunnable action
                    // 0 is posted to run 1500 ms later through a Handler on the current thread's
                    // looper.
                    referralFragment.copyButton.setEnabled(false);
                    referralFragment.copyButton.setText(R.string.copied);

                    // The message is shown before the activity check, so it appears even when the
                    // copy is then skipped for a detached fragment.
                    DateFormatter.showMessage(referralFragment.getContext(), referralFragment.getString(R.string.ref_code_copied));
                    if (referralFragment.getActivity() != null) {
                        ClipboardManager clipboard = (ClipboardManager) referralFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("Referral", referralFragment.userName));

                        Handler handler = new Handler();
                        handler.postDelayed(new DelayedActionRunnable(referralFragment, 0), 1500L);
                    }
                }
                break;
        }
    }
}
