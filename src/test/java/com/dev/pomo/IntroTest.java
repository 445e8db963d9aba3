/*
 * Drives the intro path through application startup, the intro screen's buttons and Google sign-up
 * with a referral code. googleSignIn plays the whole Google round trip on a SlideActivity and
 * hands back the resulting uid, and value reads database paths back for the assertions;
 * RegisterTest reuses value too. The sign-in and database singletons keep their state across the
 * steps of one test, so a second sign-in sees the user the first one wrote. The tests expect the
 * code POMO2021 to exist and credit its referrer unless a test removes it first.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.Set;

public class IntroTest extends AppTestBase {

    /**
     * Chains getReference, get, getResult and getValue, so it returns whatever is stored at the
     * path at the moment of the call; callers idle first so earlier writes and callbacks have run.
     */
    static Object value(String path) {
        return y9.i_2.getInstance().getReference(path).get().getResult().getValue();
    }

    @Test
    public void myAppSubscribesToNoticesUnlessNotificationsAreOff() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // One topics set is kept for the whole test and cleared before each onCreate, so each
        // assertion sees only the subscriptions made by that run.
        Set<String> topics = FirebaseMessaging.getInstance().i.getResult().topics;
        // Lets work queued by the initial startup finish before the first clear, so none of it
        // leaks into the first check.
        idle(0);
        topics.clear();
        app.onCreate();
        idle(0);
        assertTrue(topics.contains("general_notices"));
        topics.clear();
        // commit writes synchronously, so the next onCreate already reads notification as false
        // and must skip the subscription.
        app.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putBoolean("notification", false).commit();
        app.onCreate();
        idle(0);
        assertFalse(topics.contains("general_notices"));
    }

    @Test
    public void introButtonsOpenTheirScreens() {
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class).setup().get();
        slide.signInButton.performClick();
        // Each button must start exactly its own screen; next checks the started activity before
        // the following click.
        next(slide, LoginActivity.class);
        slide.registerButton.performClick();
        next(slide, RegisterActivity.class);
        slide.googleButton.performClick();
        // Google sign-in is started for a result, and the request code is what lets the activity
        // match the later result.
        assertEquals(SlideActivity.RC_GOOGLE_SIGN_IN, shadowOf(slide).getNextStartedActivityForResult().requestCode);
    }

    /** Signs in with Google as the given email, through the sign-in screen's result; returns the new uid. */
    static String googleSignIn(SlideActivity slide, String email) throws Exception {
        slide.googleButton.performClick();
        // The request is taken so the result can be delivered against the same intent the screen
        // started.
        ShadowActivity.IntentForResult request = shadowOf(slide).getNextStartedActivityForResult();
        String payload = Base64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        // The email is set both inside the token and in the account fields, so any code reading
        // either one sees the same address.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1\",\"tokenId\":\"h." + payload
                + ".s\",\"email\":\"" + email + "\",\"displayName\":\"Bea\",\"expirationTime\":\"9999999999\","
                + "\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
        shadowOf(slide).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        idle(0);
        // Read after idle so the sign-in and its database writes have finished.
        return FirebaseAuth.getInstance().getUid();
    }

    @Test
    public void googleSignUpCreatesTheUserAndCreditsTheCodeOnce() throws Exception {
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class).setup().get();
        String uid = googleSignIn(slide, "bea@example.com");
        Map<?, ?> user = (Map<?, ?>) value("Users/" + uid);
        assertEquals("bea@example.com", user.get("email"));
        assertEquals("POMO2021", user.get("refCode"));
        // The new user gets 10 coins, the referrer's balance is expected at 110, the code's total
        // at 20, and this user's own reference entry at 10.
        assertEquals(10L, user.get("pomoCoin"));
        assertEquals(110L, value("Users/referrer0001/pomoCoin"));
        assertEquals(20L, value("ReferralCodes/POMO2021/kazanc"));
        assertEquals(10L, value("ReferralCodes/POMO2021/References/" + uid + "/kazanc"));
        // The user's own generated code must point back to their uid.
        assertEquals(uid, value("ReferralCodes/" + user.get("myRefCode") + "/uid"));
        next(slide, MainActivity.class);
        // Signing in again reads the stored user and goes home without crediting the code again.
        FirebaseAuth.getInstance().signOut();
        SlideActivity again = Robolectric.buildActivity(SlideActivity.class).setup().get();
        // The same email has to map to the same uid, otherwise the check below would pass for a
        // different account.
        assertEquals(uid, googleSignIn(again, "bea@example.com"));
        next(again, MainActivity.class);
        // The referrer is still at 110, so the stored user was not credited a second time.
        assertEquals(110L, value("Users/referrer0001/pomoCoin"));
    }

    @Test
    public void googleSignUpWithAnUnknownCodeIsRefused() throws Exception {
        // With the code gone, the same sign-up must show ref_code_invalid and leave no Users node
        // for the uid.
        y9.i_2.getInstance().getReference("ReferralCodes/POMO2021").removeValue();
        SlideActivity slide = Robolectric.buildActivity(SlideActivity.class).setup().get();
        String uid = googleSignIn(slide, "bea@example.com");
        assertEquals(slide.getString(R.string.ref_code_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(value("Users/" + uid));
    }
}
