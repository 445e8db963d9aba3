/*
 * Drives LoginActivity through field validation, email and password sign-in, the reset-password
 * dialog and the link to registration. Each test starts on a fresh activity from openLogin, and
 * signIn fills both fields, taps the button and idles so sign-in callbacks run before the
 * assertions.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    LoginActivity login;

    @Before
    public void openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Both fields are set on every call, so each call checks a full resubmission and not leftovers
     * from the previous one.
     */
    void signIn(String email, String password) {
        login.emailLayout.getEditText().setText(email);
        login.passwordLayout.getEditText().setText(password);
        login.loginButton.performClick();
        idle(0);
    }

    @Test
    public void eachValidationErrorIsShown() {
        // An email made only of a space counts as empty, just like a truly empty password.
        signIn(" ", "");
        assertEquals(login.getString(R.string.empty), login.emailLayout.getError());
        assertEquals(login.getString(R.string.empty), login.passwordLayout.getError());
        // "ann@" fails the email check and "1234 a" fails the strength check.
        signIn("ann@", "1234 a");
        assertEquals(login.getString(R.string.enter_valid_email), login.emailLayout.getError());
        assertEquals(login.getString(R.string.pass_weak), login.passwordLayout.getError());
        signIn("ann@example.com", "1234");
        // Errors are cleared on each submit: the valid email now has no error while the short
        // password keeps pass_weak.
        assertNull(login.emailLayout.getError());
        assertEquals(login.getString(R.string.pass_weak), login.passwordLayout.getError());
        // A failed validation must not start any screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightPasswordReachesMainAndWrongOneIsRefused() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Creating the user also signs it in, so the uid is taken first and the user is signed out
        // before the UI login.
        auth.createUserWithEmailAndPassword("ann@example.com", "Secret12");
        String uid = auth.getUid();
        auth.signOut();
        signIn("ann@example.com", "Wrong123");
        // The auth failure message is shown as a toast, and no user is left signed in.
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());
        signIn("ann@example.com", "Secret12");
        // The correct password must sign in the same account created above.
        assertEquals(uid, auth.getUid());
        next(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordSendsResetMailForAKnownEmail() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        // Every tap opens a new dialog, so the dialog and its field are looked up again before
        // each use.
        login.forgetPassText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = ((TextInputLayout) dialog.findViewById(R.id.resetPassEt)).getEditText();
        email.setText("bob@example.com");
        dialog.findViewById(R.id.resetPassBtn).performClick();
        idle(0);
        // An unknown email gives an error toast, and no mail is recorded for it.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("There is no user record"));
        login.forgetPassText.performClick();
        dialog = ShadowDialog.getLatestDialog();
        email = ((TextInputLayout) dialog.findViewById(R.id.resetPassEt)).getEditText();
        email.setText("ann@example.com");
        dialog.findViewById(R.id.resetPassBtn).performClick();
        idle(0);
        // Only the known address appears among the sent reset mails, so the first failed try sent
        // none.
        assertEquals("[ann@example.com]", FirebaseAuth.getInstance().e.resetMails.toString());
        assertEquals(login.getString(R.string.reset_mail_sent), ShadowToast.getTextOfLatestToast());
        // The dialog closes after a successful send and shows reset_mail_sent.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signUpLinkOpensRegisterAndLeavesLogin() {
        login.signUpLayout.performClick();
        next(login, RegisterActivity.class);
        // Login finishes itself after opening registration, so back does not return to it.
        assertTrue(login.isFinishing());
    }
}
