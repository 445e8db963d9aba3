/*
 * Checks the home screen of MainActivity: the user's name, wallet id, balance and energy, the
 * mining countdown and its reward, reward videos, the finishing alarm and its notification, and
 * the home icons. home(finishTime) creates Ann's account and writes her user record before
 * building the activity, so the screen's first read finds it. Because app.time is instrumented,
 * idle(ms) advances the same clock that now() reads, so finish times set relative to now() come
 * due as a test idles. What the screen stored is checked by reading paths back with read and
 * number.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Utility.AlertReceiver;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.time.TimeSource;
import app.ui.NewsFragment;

/** app.time is instrumented so that TimeSource reads the clock that idle(ms) advances. */
@Config(instrumentedPackages = "app.time")
public class HomeTest extends AppTestBase {
    /**
     * One hour in milliseconds, the length of a session and of the ad cooldown checked below.
     */
    private static final long HOUR = 3_600_000;
    private String uid;

    private static y9.f ref(String path) {
        return y9.i_2.a().getReference(path);
    }

    private static Object read(String path) {
        return ref(path).get().getResult().getValue();
    }

    /**
     * Casting through Number accepts whichever numeric type was stored, so 40 and 1234.5 compare
     * the same way.
     */
    private static double number(String path) {
        return ((Number) read(path)).doubleValue();
    }

    private static long now() {
        return TimeSource.with(null).now();
    }

    /** Signs Ann in with 1234.5 POMO (and a running session finishing at finishTime, unless 0). */
    private MainActivity home(long finishTime) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        uid = FirebaseAuth.getInstance().c();
        Map<String, Object> user = new HashMap<>();
        user.put("fullName", "Ann Lee");
        user.put("pomoCoin", 1234.5);
        user.put("energy", 40);
        // A finishTime of 0 leaves miningFinishTime out, so the screen opens with no session
        // running.
        if (finishTime != 0) user.put("miningFinishTime", finishTime);
        ref("Users/" + uid).setValue(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheUsersNameWalletIdBalanceAndEnergy() {
        MainActivity main = home(0);
        assertEquals("Ann Lee", text(main, R.id.fullNameTw));
        assertEquals(uid, text(main, R.id.pomoWalletIdTw));
        // 1234.5 is shown with a grouping comma and two decimals, as 1,234.50.
        assertEquals("1,234.50", text(main, R.id.pomoAmountTW));
        assertEquals("40", text(main, R.id.energyTw));
        assertEquals(40, ((ProgressBar) main.findViewById(R.id.energyPb)).getProgress());
    }

    @Test
    public void homeSendsAVisitorWhoIsNotSignedInToTheIntroAndLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recorded starts are read in order, LoginActivity first and SlideActivity second.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SlideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startMiningStoresTheFinishTimeSetsTheAlarmAndStartsTheCountdown() {
        MainActivity main = home(0);
        // clickedAt is taken before the click and now() after the idle, so the stored finish must
        // fall one hour after some moment between them, whatever time the click itself takes.
        long clickedAt = now();
        main.findViewById(R.id.startMiningLy).performClick();
        idle(0);
        long finish = (Long) read("Users/" + uid + "/miningFinishTime");
        assertTrue(finish >= clickedAt + HOUR && finish <= now() + HOUR);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlertReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(1001, shadowOf(alarm.operation).getRequestCode());
        assertEquals(View.GONE, main.findViewById(R.id.startMiningLy).getVisibility());
        // The Users listener read the stored finish time back and started the countdown.
        assertTrue(text(main, R.id.miningFinishTimeTw).matches("01 : 00 : 00|00 : 59 : 5\\d"));
    }

    @Test
    public void countdownShowsTheTimeLeftAndTheBalanceGrowingEachSecond() {
        // At 0.25 per second the balance grows by 0.5 in two seconds, from 1234.5 to the
        // 1,235.00000 asserted below.
        ref("App/growingSecond").setValue(0.25);
        // Half a second over the hour, so that the milliseconds the screen takes to open do not
        // change the seconds shown.
        MainActivity main = home(now() + HOUR + 500);
        idle(2000);
        assertEquals("00 : 59 : 58", text(main, R.id.miningFinishTimeTw));
        assertEquals("1,235.00000", text(main, R.id.pomoAmountTW));
        ProgressBar bar = main.findViewById(R.id.miningPb);
        // The bar stands at seconds left: 3600 - 2 = 3598.
        assertEquals(3600 - 2, bar.getProgress());
    }

    @Test
    public void finishedMiningPaysTheSessionRewardShowsItAndDoublesItAfterAVideo() {
        MainActivity main = home(now() + HOUR);
        // Idling a full hour reaches the finish time, so the screen pays, clears miningFinishTime
        // and shows the reward dialog.
        idle(HOUR);
        assertNull(read("Users/" + uid + "/miningFinishTime"));
        // A session pays 1 POMO, 1234.5 + 1 = 1235.5, and the 1e-3 delta absorbs floating-point
        // error.
        assertEquals(1234.5 + 1, number("Users/" + uid + "/pomoCoin"), 1e-3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.startMiningLy).getVisibility());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("You earned 1.0 POMO", ((TextView) reward.findViewById(R.id.earnedTw)).getText().toString());
        reward.findViewById(R.id.doubleRewardBtn).performClick();
        idle(0);
        assertEquals(1234.5 + 2, number("Users/" + uid + "/pomoCoin"), 1e-3);
        // The video pays a second 1 POMO, giving 1236.5, and the toast formats the amount with two
        // decimals where the dialog shows 1.0.
        assertEquals("You earned 1.00 POMO", ShadowToast.getTextOfLatestToast());
        assertFalse(reward.isShowing());
    }

    @Test
    public void aSessionThatEndedWhileAwayShowsOneRewardDialogThatNextCloses() {
        // A finish time one second in the past is already due when the screen opens.
        home(now() - 1000);
        idle(2000); // the video that the screen loads on opening
        Dialog[] rewards = rewardDialogsShowing();
        // Exactly one reward dialog shows, so the due session is paid once and not once per read.
        assertEquals(1, rewards.length);
        rewards[0].findViewById(R.id.nextBtn).performClick();
        idle(0);
        assertEquals(0, rewardDialogsShowing().length);
    }

    private static Dialog[] rewardDialogsShowing() {
        // Only dialogs that are showing and hold earnedTw count, so the ad loader dialog and the
        // unlock dialog are left out.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.earnedTw) != null).toArray(Dialog[]::new);
    }

    @Test
    public void alarmPostsTheMiningFinishedNotificationThatOpensHome() {
        Context context = RuntimeEnvironment.getApplication();
        // onReceive is called directly with an empty intent, with no alarm scheduled, and the
        // notification is then found under id 1.
        new AlertReceiver().onReceive(context, new Intent());
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("1", notification.getChannelId());
        assertEquals(context.getString(R.string.mining_finished_dl), shadowOf(notification).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void rewardVideoPaysTheAdsRewardAndStartsTheCooldown() {
        // An adsFinishTime of 1 ms after the epoch is long past, so the cooldown has ended and the
        // reward video can be offered.
        RuntimeEnvironment.getApplication().getSharedPreferences("myPref", Context.MODE_PRIVATE)
                .edit().putLong("adsFinishTime", 1).commit();
        MainActivity main = home(0);
        View rewardAnim = main.findViewById(R.id.rewardImg);
        idle(1000); // the video loads
        assertEquals(View.VISIBLE, rewardAnim.getVisibility());
        long clickedAt = now();
        rewardAnim.performClick();
        idle(0);
        // The ads reward is 5 POMO: 1234.5 + 5 = 1239.5.
        assertEquals(1234.5 + 5, number("Users/" + uid + "/pomoCoin"), 1e-3);
        long cooldown = main.getSharedPreferences("myPref", Context.MODE_PRIVATE).getLong("adsFinishTime", 0);
        // The new cooldown must end one hour after some moment between clickedAt and now, as in
        // the mining test.
        assertTrue(cooldown >= clickedAt + HOUR && cooldown <= now() + HOUR);
        assertEquals(View.GONE, rewardAnim.getVisibility());
        assertEquals("You earned 5.00 POMO", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void underAnHourLeftTheUnlockVideoEndsMiningAtOnce() {
        MainActivity main = home(now() + HOUR / 2);
        // With half an hour left, the dialog shown while the video loads is the latest right after
        // opening.
        Dialog adLoader = ShadowDialog.getLatestDialog();
        idle(1000); // the video loads
        ProgressBar bar = main.findViewById(R.id.miningPb);
        assertEquals(bar.getMax() - 1, bar.getProgress());
        // After the video loads, the unlock dialog replaces the loader dialog.
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertFalse(adLoader.isShowing());
        unlock.findViewById(R.id.unlockBtn).performClick();
        idle(0);
        assertNull(read("Users/" + uid + "/miningFinishTime"));
        // Unlocking ends the session at once and pays the same 1 POMO as a session run to its end.
        assertEquals(1234.5 + 1, number("Users/" + uid + "/pomoCoin"), 1e-3);
        // The reward dialog appears only after further idling, so the check waits three more
        // seconds.
        idle(3000);
        assertEquals("You earned 1.0 POMO", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.earnedTw)).getText().toString());
    }

    @Test
    public void aLongerSessionOffersTheUnlockVideoOnceUnderAnHourIsLeft() {
        // The session opens at an hour plus 3 s; after 1 s an hour plus 2 s is left, so no unlock
        // dialog shows, and after 4 s an hour minus 1 s is left, so one does.
        home(now() + HOUR + 3000);
        idle(1000); // the video loads
        assertEquals(0, unlockDialogsShowing());
        idle(3000);
        assertEquals(1, unlockDialogsShowing());
    }

    private static long unlockDialogsShowing() {
        // Counts showing dialogs that hold unlockBtn, and count() returns a long, hence the return
        // type.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.unlockBtn) != null).count();
    }

    @Test
    public void homeLeftForAnotherTabNoLongerListensToTheUser() {
        MainActivity main = home(0);
        // The clicks go away, back home and away again, so a listener left over from either home
        // visit would show in the count.
        for (int item : new int[]{R.id.item2, R.id.item1, R.id.item2}) {
            MainActivity.bottomNavigation.findViewById(item).performClick();
            idle(0);
        }
        // The last tab selected is not home, so nothing should be left listening on the user's
        // path.
        assertEquals(0, y9.i_2.listenerCount("Users/" + uid));
    }

    @Test
    public void homeIconsOpenChatCopyOrHideTheWalletIdOpenNewsAndTellEnergyIsComing() {
        MainActivity main = home(0);
        View chat = main.findViewById(R.id.chatImg);
        assertEquals(View.VISIBLE, chat.getVisibility());
        chat.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.walletIdCopyImg).performClick();
        assertEquals(uid, main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        // The first click masks the amount as seven asterisks, and the second brings back the
        // formatted balance.
        main.findViewById(R.id.walletVisibleImg).performClick();
        assertEquals("*******", text(main, R.id.pomoAmountTW));
        main.findViewById(R.id.walletVisibleImg).performClick();
        assertEquals("1,234.50", text(main, R.id.pomoAmountTW));
        main.findViewById(R.id.energyLy).performClick();
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.homeNewsImg).performClick();
        idle(0);
        // News opens in mainLayout, a different container from the tabs' fragment_container, once
        // idle(0) has committed the transaction.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainLayout) instanceof NewsFragment);
    }

    @Test
    public void chatIconStaysHiddenWhenChatIsOff() {
        // chatMode is written before home() builds the screen, so the screen reads false when it
        // opens.
        ref("App/chatMode").setValue(false);
        assertEquals(View.GONE, home(0).findViewById(R.id.chatImg).getVisibility());
    }
}
