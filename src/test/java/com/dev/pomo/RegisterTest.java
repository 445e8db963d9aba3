/*
 * Drives RegisterActivity through validation, referral-code suggestion and checks, failed lookups
 * and the link back to login. fill writes five values and assertErrors checks five errors, both in
 * the same field order: name, email, password, confirmation, code. Each test starts on a fresh
 * activity from openRegister, and one test changes only the code field between two submits.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.RegisterActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.installations.FirebaseInstallations;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RegisterTest extends AppTestBase {

    RegisterActivity register;

    @Before
    public void openRegister() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    /**
     * Every field is written on each call, so leftovers from a previous fill cannot hide an error.
     */
    void fill(String name, String email, String password, String confirm, String code) {
        TextInputLayout[] fields = {register.nameLayout, register.emailLayout, register.passwordLayout,
                register.confirmPasswordLayout, register.refCodeLayout};
        String[] values = {name, email, password, confirm, code};
        for (int i = 0; i < fields.length; i++) {
            fields[i].getEditText().setText(values[i]);
        }
    }

    /**
     * Needs at least five entries in field order; 0 means that field must have no error, anything
     * else is a string resource id.
     */
    void assertErrors(int... errors) {
        TextInputLayout[] fields = {register.nameLayout, register.emailLayout, register.passwordLayout,
                register.confirmPasswordLayout, register.refCodeLayout};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(errors[i] == 0 ? null : register.getString(errors[i]), fields[i].getError());
        }
    }

    @Test
    public void eachValidationErrorIsShown() {
        // A 26-letter name is too long, "cy@" is invalid and "abc" is weak; the confirmation has
        // no error here, and "POMO-2021" gets the empty error.
        fill("Abcdefghijklmnopqrstuvwxyz", "cy@", "abc", "abc", "POMO-2021");
        register.submitBtn.performClick();
        assertErrors(R.string.name_too_long, R.string.enter_valid_email, R.string.pass_weak, 0, R.string.empty);
        // A space as the email counts as empty, so all five fields report empty.
        fill("", " ", "", "", "");
        register.submitBtn.performClick();
        assertErrors(R.string.empty, R.string.empty, R.string.empty, R.string.empty, R.string.empty);
        fill("Cy", "cy@example.com", "Secret12", "Secret13", "POMO2021");
        register.submitBtn.performClick();
        // A mismatch flags both password fields while the other three stay clear.
        assertErrors(0, 0, R.string.pass_not_match, R.string.pass_not_match, 0);
        idle(0);
        // No account may be created when validation fails, even after queued work has run.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpWithTheSuggestedCodeCreditsTheReferrer() {
        fill("Cy", "cy@example.com", "Secret12", "Secret12", "");
        // The suggestion link fills POMO2021 into the code field and leaves submit enabled.
        register.suggestRefText.performClick();
        idle(0);
        assertEquals("POMO2021", register.refCodeLayout.getEditText().getText().toString());
        assertTrue(register.submitBtn.isEnabled());
        register.submitBtn.performClick();
        idle(0);
        String uid = FirebaseAuth.getInstance().getUid();
        Map<?, ?> user = (Map<?, ?>) IntroTest.value("Users/" + uid);
        assertEquals("cy@example.com", user.get("email"));
        assertEquals("POMO2021", user.get("refCode"));
        // After sign-up the referrer is at 110 and this user's reference entry at 10, the same
        // credit as the Google path.
        assertEquals(110L, IntroTest.value("Users/referrer0001/pomoCoin"));
        assertEquals(10L, IntroTest.value("ReferralCodes/POMO2021/References/" + uid + "/kazanc"));
        next(register, MainActivity.class);
    }

    @Test
    public void signUpWithAnUnknownCodeIsRefusedAndTheCorrectedCodeSignsUp() {
        fill("Cy", "cy@example.com", "Secret12", "Secret12", "NOPE4242");
        register.submitBtn.performClick();
        idle(0);
        // An unknown code is refused with a toast before any account exists, and no screen opens.
        assertEquals(register.getString(R.string.ref_code_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(register).getNextStartedActivity());
        // Only the code is changed; the rest of the form is kept and must now sign up.
        register.refCodeLayout.getEditText().setText("POMO2021");
        register.submitBtn.performClick();
        idle(0);
        Map<?, ?> user = (Map<?, ?>) IntroTest.value("Users/" + FirebaseAuth.getInstance().getUid());
        assertEquals("cy@example.com", user.get("email"));
        next(register, MainActivity.class);
    }

    @Test
    public void failedLookupsGiveTheFormBackAndSayWhy() {
        // With reads of App/suggestedRefCode refused, the spinner must hide and submit stay usable
        // while the error shows as a toast.
        y9.i_2.deny("App/suggestedRefCode");
        register.suggestRefText.performClick();
        idle(0);
        assertEquals(View.GONE, register.refProgress.getVisibility());
        assertTrue(register.submitBtn.isEnabled());
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());

        // With installations unavailable, sign-up must close its progress dialog, show the reason
        // and create no user.
        FirebaseInstallations.setUnavailable(true);
        fill("Cy", "cy@example.com", "Secret12", "Secret12", "POMO2021");
        register.submitBtn.performClick();
        idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Firebase Installations Service is unavailable"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void haveAnAccountOpensLogin() {
        register.haveAccountLayout.performClick();
        next(register, LoginActivity.class);
        // Register finishes itself after opening login.
        assertTrue(register.isFinishing());
    }
}
