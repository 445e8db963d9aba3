/*
 * Tests the referral and profile tabs and log-out for a user with stored data. signedInMain stores
 * Ann's user map and her referral code ANN123, which has a reward total of 20 and two referred
 * people, and then opens MainActivity; tab switches tabs through the bottom navigation, and clip
 * reads the text of the first clipboard item. The referral test also opens SplashActivity with the
 * shared link and resets its static referrerCode before and after, so no value leaks into other
 * tests.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Activity.SplashActivity;
import com.dev.pomo.Activity.TokenDetailsActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Utility.AlertReceiver;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.ui.AccountFragment;
import app.ui.ProfileFragment;
import app.ui.ReferralFragment;
import app.ui.SettingsFragment;
import app.ui.SocialMediaFragment;

public class ReferralProfileTest extends AppTestBase {

    /** Signs Ann in, writes her Users node and her referral code with two referred people; opens the main screen. */
    static MainActivity signedInMain() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("fullName", "Ann Lee");
        user.put("email", "ann@example.com");
        user.put("myRefCode", "ANN123");
        user.put("registerDate", 1609459200000L);
        // pomoCoin is stored as a double (12.5) here, unlike the whole numbers used in other
        // tests.
        user.put("pomoCoin", 12.5);
        y9.i_2.getInstance().getReference().child("Users").child(uid).setValue(user);
        Map<String, Object> code = new HashMap<>();
        code.put("uid", uid);
        code.put("kazanc", 20);
        // The two entries u1 and u2 give a person count of "2", and kazanc 20 gives a reward of
        // "20".
        Map<String, Object> refs = new HashMap<>();
        refs.put("u1", true);
        refs.put("u2", true);
        code.put("References", refs);
        y9.i_2.getInstance().getReference().child("ReferralCodes").child("ANN123").setValue(code);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    static Fragment tab(MainActivity main, int item) {
        // Selecting by item id goes through the same listener as a tap; idle lets the resulting
        // fragment change commit.
        MainActivity.bottomNavigation.setSelectedItemId(item);
        idle(0);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String clip(MainActivity main) {
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns null when nothing was copied, so callers must only use this after
        // a copy.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void referralTabShowsCodeAndCountCopiesItAndSharesALinkThatResolvesBack() {
        MainActivity main = signedInMain();
        ReferralFragment referral = (ReferralFragment) tab(main, R.id.item3);
        assertEquals(View.VISIBLE, referral.rootView.getVisibility());
        assertEquals("ANN123", referral.codeText.getText().toString());
        assertEquals("2", referral.personText.getText().toString());
        assertEquals("20", referral.rewardText.getText().toString());

        referral.copyButton.performClick();
        assertEquals("ANN123", clip(main));
        // After a copy the button shows copied and is disabled, then it is enabled again 1500 ms
        // later.
        assertEquals(main.getString(R.string.copied), referral.copyButton.getText().toString());
        assertFalse(referral.copyButton.isEnabled());
        idle(1500);
        assertTrue(referral.copyButton.isEnabled());

        referral.shareButton.performClick();
        idle(0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share also copies the link, so the clipboard text is what must appear in the chooser's
        // EXTRA_TEXT.
        String link = clip(main);
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).contains(link));
        // The short link, opened while nobody is signed in, gives the splash screen the code back.
        FirebaseAuth.getInstance().signOut();
        // referrerCode is static, so it is cleared first; otherwise a value left by another run
        // would make the check below pass.
        SplashActivity.referrerCode = null;
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        idle(0);
        assertEquals("ANN123", SplashActivity.referrerCode);
        // Cleared again so this value does not leak into later tests.
        SplashActivity.referrerCode = null;

        referral.bannerImg.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void profileTabShowsTheUserAndEachRowOpensItsScreen() {
        MainActivity main = signedInMain();
        ProfileFragment profile = (ProfileFragment) tab(main, R.id.item4);
        assertEquals(View.VISIBLE, profile.rootView.getVisibility());
        assertEquals("Ann Lee", profile.nameText.getText().toString());
        // Only checks that a date is shown, so the exact format does not matter.
        assertFalse(profile.registerDateText.getText().toString().isEmpty());

        profile.personalDataLayout.performClick();
        idle(0);
        // Personal data opens AccountFragment tagged mainContainer, already filled from the stored
        // user.
        AccountFragment account = (AccountFragment) main.getSupportFragmentManager().findFragmentByTag("mainContainer");
        assertEquals("ann@example.com", account.emailLayout.getEditText().getText().toString());
        assertEquals("Ann Lee", account.nameLayout.getEditText().getText().toString());
        account.backImg.performClick();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("mainContainer"));

        profile.settingsLayout.performClick();
        idle(0);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainContainer") instanceof SettingsFragment);
        // Each overlay is removed before the next row is tapped, so the lookup by tag always finds
        // the fragment just opened.
        main.onBackPressed();
        idle(0);
        profile.communityLayout.performClick();
        idle(0);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainContainer") instanceof SocialMediaFragment);
        main.onBackPressed();
        idle(0);

        profile.tokenDetailLayout.performClick();
        assertEquals(TokenDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        profile.walletLayout.performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        profile.giveStarLayout.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/"));
        profile.faqsLayout.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // Gives the package manager one app for message/rfc822 sends before the live chat card is
        // tapped, so the chooser has a mail app to list.
        Intent mail = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "mail.app";
        info.activityInfo.name = "Mail";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(mail, info);
        profile.liveChatCard.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // This row switches the bottom tab itself and does not add an overlay.
        profile.referralLayout.performClick();
        idle(0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReferralFragment);
    }

    @Test
    public void logOutWhileMiningWarnsFirstThenClearsMiningSignsOutAndOpensTheIntro() {
        MainActivity main = signedInMain();
        String uid = FirebaseAuth.getInstance().getUid();
        y9.f mining = y9.i_2.getInstance().getReference().child("Users").child(uid).child("miningFinishTime");
        // A miningFinishTime an hour ahead means mining is still running when log-out is tapped.
        mining.setValue(System.currentTimeMillis() + 3600000L);
        ProfileFragment profile = (ProfileFragment) tab(main, R.id.item4);
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        // An alarm for AlertReceiver is scheduled so the test can see log-out clear every alarm.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000L, PendingIntent.getBroadcast(main, 1001,
                new Intent(main, AlertReceiver.class), PendingIntent.FLAG_IMMUTABLE));

        profile.logOutButton.performClick();
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping log-out only warns: the user is still signed in until the positive button is
        // pressed.
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Confirming removes miningFinishTime, signs the user out, clears the alarms and opens
        // SlideActivity.
        assertFalse(mining.get().getResult().exists());
        assertNull(FirebaseAuth.getInstance().getUid());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        next(main, SlideActivity.class);
    }
}
