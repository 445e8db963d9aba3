/*
 * Robolectric tests of the account, settings and community screens reached from the profile tab.
 * Each test uses open() to start a signed-in main screen, click a profile row and take the
 * fragment tagged mainContainer. It then drives views and dialogs and checks the database, the
 * auth user, toasts, shared preferences and started activities. db() and type() read stored values
 * and fill text fields.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.dev.pomo.Activity.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import app.sheets.ImagePickerBottomSheet;
import app.ui.AccountFragment;
import app.ui.ProfileFragment;
import app.ui.SettingsFragment;
import app.ui.SocialMediaFragment;

public class AccountSettingsTest extends AppTestBase {

    MainActivity main;

    /** Ann's profile, then the row that slides the given screen over it. */
    <T> T open(int row) {
        main = ReferralProfileTest.signedInMain();
        ProfileFragment profile = (ProfileFragment) ReferralProfileTest.tab(main, R.id.item4);
        profile.rootView.findViewById(row).performClick();
        idle(0);
        return (T) main.getSupportFragmentManager().findFragmentByTag("mainContainer");
    }

    /**
     * Takes the result of the read at once without waiting, so tests call it only after idling.
     */
    static Object db(String path) {
        return y9.i_2.getInstance().getReference(path).get().getResult().getValue();
    }

    static void type(Object layout, String text) {
        ((TextInputLayout) layout).getEditText().setText(text);
    }

    @Test
    public void accountSavesTheNameAndRefusesAnEmptyOne() {
        AccountFragment account = open(R.id.personalDataLy);
        String uid = FirebaseAuth.getInstance().getUid();
        // The empty name is rejected before any write: the error is checked without idling.
        type(account.nameLayout, "");
        account.rootView.findViewById(R.id.saveAccountFab).performClick();
        assertEquals(main.getString(R.string.empty), account.nameLayout.getError().toString());
        type(account.nameLayout, "Ann Smith");
        account.rootView.findViewById(R.id.saveAccountFab).performClick();
        idle(0);
        assertEquals("Ann Smith", db("Users/" + uid + "/fullName"));
        assertEquals(main.getString(R.string.successfully_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailChangeNeedsTheRightPasswordThenUpdatesAuthAndTheUser() {
        AccountFragment account = open(R.id.personalDataLy);
        String uid = FirebaseAuth.getInstance().getUid();
        // A wrong password must leave the auth email unchanged, re-enable submit, clear only the
        // password field and keep the dialog open so the user can retry.
        account.changeEmailButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button submit = dialog.findViewById(R.id.submitBtn);
        type(dialog.findViewById(R.id.newEmailEt), "ann.new@example.com");
        type(dialog.findViewById(R.id.passwordEt), "Wrong123");
        submit.performClick();
        idle(0);
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertTrue(submit.isEnabled());
        assertEquals("", ((TextInputLayout) dialog.findViewById(R.id.passwordEt)).getEditText().getText().toString());
        assertTrue(dialog.isShowing());

        // With the right password, both the auth user and Users/<uid>/email take the new address,
        // and the dialog closes.
        type(dialog.findViewById(R.id.passwordEt), "Secret12");
        submit.performClick();
        idle(0);
        assertEquals("ann.new@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("ann.new@example.com", db("Users/" + uid + "/email"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resetMailIsSentFromTheAccountAndFromTheEmailDialogLink() {
        AccountFragment account = open(R.id.personalDataLy);
        account.resetPassButton.performClick();
        idle(0);
        // The first mail comes from the account button, and the button is enabled again
        // afterwards. The dialog's forgot link adds a second mail, at index 1, to the current
        // address.
        assertEquals(1, FirebaseAuth.getInstance().e.resetMails.size());
        assertTrue(account.resetPassButton.isEnabled());
        account.changeEmailButton.performClick();
        TextView forget = ShadowDialog.getLatestDialog().findViewById(R.id.forgetPassTw);
        forget.performClick();
        idle(0);
        assertEquals("ann@example.com", FirebaseAuth.getInstance().e.resetMails.get(1));
    }

    @Test
    public void galleryPhotoIsUploadedItsUrlSavedAndTheOldOneDeleted() throws Exception {
        AccountFragment account = open(R.id.personalDataLy);
        String uid = FirebaseAuth.getInstance().getUid();
        // A three-byte temp file stands in for the picked image, and the same file is picked on
        // both passes.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            account.rePhotoImg.performClick();
            idle(0);
            ImagePickerBottomSheet sheet = (ImagePickerBottomSheet) main.getSupportFragmentManager().findFragmentByTag("bottomSheet");
            sheet.galleryLayout.performClick();
            // Takes the chooser intent the gallery row started and returns the file's uri as its
            // result, as a gallery app would.
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // idle(10) gives the upload and the imageUrl write time before the value is read.
            idle(10);
            urls[i] = (String) db("Users/" + uid + "/imageUrl");
            assertTrue(urls[i].contains("profileImages"));
        }
        // After the second upload, the first file's path no longer resolves to a download url,
        // while the new one does.
        String oldPath = Uri.parse(urls[0]).getLastPathSegment();
        assertFalse(qc.b_2.c().e().e(oldPath).getDownloadUrl().isSuccessful());
        assertTrue(qc.b_2.c().e().e(Uri.parse(urls[1]).getLastPathSegment()).getDownloadUrl().isSuccessful());
    }

    @Test
    public void notificationSwitchChangesTheTopicAndThePreference() {
        SettingsFragment settings = open(R.id.settingsLy);
        // The topic set is fetched once and checked again after each click.
        Set<String> topics = FirebaseMessaging.getInstance().i.getResult().topics;
        assertTrue(settings.notificationSwitch.isChecked());
        settings.notificationsLayout.performClick();
        idle(0);
        assertFalse(topics.contains("general_notices"));
        // The default true means a missing key would fail, so false must really be stored. The
        // later check uses default false for the same reason.
        assertFalse(main.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean("notification", true));
        assertEquals(main.getString(R.string.notifications_off), ShadowToast.getTextOfLatestToast());
        // Clicking the switch itself turns notifications back on, the same as the row does.
        settings.notificationSwitch.performClick();
        idle(0);
        assertTrue(topics.contains("general_notices"));
        assertTrue(main.getSharedPreferences("myPref", Context.MODE_PRIVATE).getBoolean("notification", false));
    }

    @Test
    public void languageChoiceIsSavedAndANewerVersionOpensTheStore() {
        // Set before the screen opens, so the stored version is newer than the app's and the
        // version row becomes clickable.
        y9.i_2.getInstance().getReference("App/version").setValue(99.0);
        SettingsFragment settings = open(R.id.settingsLy);
        settings.languageLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 stores "tr" and dismisses the dialog.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("tr", main.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("language", null));
        assertFalse(dialog.isShowing());

        assertTrue(settings.versionLayout.isClickable());
        settings.versionLayout.performClick();
        assertTrue(shadowOf(main.getApplication()).getNextStartedActivity().getDataString().contains("play.google.com"));
        settings.clearCacheLayout.performClick();
        assertEquals(main.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
        settings.backImg.performClick();
        idle(0);
        // Back removes the settings fragment, so no fragment is tagged mainContainer anymore.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("mainContainer"));
    }

    @Test
    public void turkishChosenInTheDialogShowsWhenSettingsIsOpenedAgain() {
        SettingsFragment settings = open(R.id.settingsLy);
        settings.languageLayout.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        settings.backImg.performClick();
        idle(0);
        // Reopens settings from the profile in fragment_container, so the label is read from a new
        // settings fragment.
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        profile.rootView.findViewById(R.id.settingsLy).performClick();
        idle(0);
        settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("mainContainer");
        // Robolectric resets the default locale and the resources' configuration before each test.
        assertEquals("Dil", ((TextView) settings.languageLayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void communityRowsOpenTheirPages() {
        SocialMediaFragment community = open(R.id.profileCommunityLy);
        // The hosts are listed in the same order as the rows. Each click must start an activity
        // whose data contains the matching host.
        String[] pages = {"t.me", "twitter.com", "instagram.com", "facebook.com", "medium.com"};
        android.view.View[] rows = {community.telegramLayout, community.twitterLayout,
                community.instagramLayout, community.facebookLayout, community.mediumLayout};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains(pages[i]));
        }
    }
}
