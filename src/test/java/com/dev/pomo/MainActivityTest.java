/*
 * Covers MainActivity for a signed-in user: bottom tabs, back handling, update and maintenance
 * dialogs, the trade sheet, ads and connectivity toasts. start signs Ann in, stores her user,
 * builds the activity and keeps its controller in a field so tests can drive lifecycle steps
 * afterwards. setApp changes one App setting and idles so listeners on the open screen react
 * before the assertion. The dialog and sheet tests depend on the App values current when the
 * screen opens or changes.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Class.User;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.ui.DAppsFragment;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.ReferralFragment;

public class MainActivityTest extends AppTestBase {

    private ActivityController<MainActivity> controller;

    /** Signs Ann in, writes her Users node, and opens the main screen. */
    private MainActivity start() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        String uid = FirebaseAuth.getInstance().getUid();
        y9.i_2.a().b().k("Users").k(uid)
                .o(new User("Ann", "ann@example.com", "", "ANN123", "", 1609459200000L, 5f, 100));
        // setup runs create, start and resume; idle then lets the first database reads arrive
        // before the test looks at views.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return controller.get();
    }

    private static void setApp(String key, Object value) {
        // Idling here matters: without it the dialog assertions would run before the App listeners
        // fire.
        y9.i_2.a().b().k("App").k(key).o(value);
        idle(0);
    }

    private static Fragment tab(MainActivity main) {
        // Tabs replace the fragment inside fragment_container, so this returns the tab currently
        // shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void eachTabShowsItsFragmentHomeFirst() {
        MainActivity main = start();
        assertTrue(tab(main) instanceof HomeFragment);
        // Parallel arrays: clicking items[i] must show shown[i]; the list ends on item1 to prove
        // Home comes back after other tabs.
        int[] items = {R.id.item2, R.id.item3, R.id.item4, R.id.item1};
        Class<?>[] shown = {DAppsFragment.class, ReferralFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            MainActivity.bottomNavigation.findViewById(items[i]).performClick();
            idle(0);
            assertEquals(shown[i], tab(main).getClass());
        }
    }

    @Test
    public void backRemovesTheOverlayElseExitsOnlyOnASecondPressWithinTwoSeconds() {
        MainActivity main = start();
        // A blank fragment tagged mainContainer is placed over mainLayout, so the first back press
        // must remove it and not exit.
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, new Fragment(), "mainContainer").commitNow();
        main.onBackPressed();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.mainLayout));
        assertFalse(main.isFinishing());

        // With no overlay, the first press only shows back_again_exit.
        main.onBackPressed();
        assertEquals(main.getString(R.string.back_again_exit), ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and does not finish.
        idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Only 1000 ms after that press, the next one falls inside the window and finishes the
        // activity.
        idle(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateDialogShowsForANewerVersionOnlyAndItsButtonOpensTheStore() {
        MainActivity main = start();
        assertNull(ShadowDialog.getLatestDialog());
        // A version of 1.1 in App/version is treated as newer and brings up a non-cancelable
        // dialog.
        setApp("version", 1.1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.dev.pomo", store.getDataString());
        // After opening the store link the dialog is still showing, so the user cannot dismiss it
        // and keep using the app.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void maintenanceDialogShowsWhileMaintenanceIsOn() {
        MainActivity main = start();
        setApp("maintenanceMode", false);
        assertNull(ShadowDialog.getLatestDialog());
        // Two full stop and resume cycles come before maintenance is turned on; exactly one dialog
        // must then appear, so resuming must not add listeners that would show duplicates.
        controller.pause().stop().restart().resume().pause().stop().restart().resume();
        setApp("maintenanceMode", true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(main.getString(R.string.community_url), shadowOf(main).getNextStartedActivity().getDataString());
        // The button opens community_url, yet the dialog stays up while maintenance is on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tradeSheetOnlyWhenWithdrawIsOnAndItsWithdrawRowOpensTheWallet() {
        setApp("withdraw", false);
        // With withdraw false when the screen opens, the trade button gets no click listener at
        // all.
        assertFalse(start().tradeFab.hasOnClickListeners());
        // The first activity is destroyed so its listeners cannot react to the next setting
        // change.
        controller.destroy();

        setApp("withdraw", true);
        MainActivity main = start();
        main.tradeFab.performClick();
        // A tap on the trade button starts an animation on it and shows the sheet.
        assertNotNull(main.tradeFab.getAnimation());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Earlier starts are cleared so the next started activity can only come from the withdraw
        // row.
        shadowOf(main).clearNextStartedActivities();
        sheet.findViewById(R.id.withdrawWallet).performClick();
        assertEquals(WalletActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsAreShownThroughTheAudienceNetworkStandIn() {
        MainActivity main = start();
        TextView title = main.nativeAdContainer.findViewById(R.id.native_ad_title);
        assertEquals("Audience Network", title.getText().toString());
        // The interstitial log line must not appear right after start, only after 3000 ms have
        // passed.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().noneMatch(l -> l.msg.equals("Interstitial ad displayed.")));
        idle(3000);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void lostConnectionIsToldWhileTheScreenIsStarted() {
        start();
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a disconnected Wi-Fi network as active before the connectivity broadcast is
        // sent.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // After pause and stop the same broadcast must not add a toast, so the receiver is only
        // active while the screen is started.
        controller.pause().stop();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
