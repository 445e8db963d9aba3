/*
 * Runs a home screen that stays hidden until the signed-in user's database node first reports
 * back, then shows name, wallet id, coin balance and energy, and runs a countdown while that node
 * holds miningFinishTime. userListener is the hub: it sets miningStarted and remainingMillis,
 * swaps the start and active mining layouts, and starts MiningTimer with a counter that
 * SnapshotCallback later fills from App/miningTime. MiningTimer updates remainingMillis and the
 * labels each second, and its onFinish leads, through callbacks such as MiningCallback, to
 * miningRewardReady being set. When a rewarded video finishes loading, its listener reads that
 * shared state to choose between the time-unlock and reward dialogs, and rewardType selects what a
 * completed video grants. onCreateView runs initializeLogic, which creates the ad objects,
 * dialogs, handler and view references that the listeners and onDestroyView use.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Class.User;
import com.dev.pomo.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ads.AdManager;
import app.clicks.LoginClickListener;
import app.clicks.ErrorHandler;
import app.clicks.ResultHandler;
import app.clicks.ActionClickListener;
import app.clicks.SecondaryClickListener;
import app.clicks.ViewClickListener;
import app.clicks.NavigateToMainListener;
import app.clicks.NewsClickListener;
import app.clicks.ResultListener;
import app.clicks.ButtonClickListener;
import app.clicks.StartMiningClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.MultiScreenClickListener;
import app.clicks.ButtonClickHandler;
import app.data.DatabaseTasks;
import app.time.TimeSource;
import app.util.Constant;

/**
 * Fields are public; MiningCallback, for one, sets miningRewardReady and switches the two mining
 * layouts directly through a fragment reference.
 */
public class HomeFragment extends Fragment {

    // ─── Constants ───────────────────────────────────────────────────────────
    public final String logTag          = "MainActivity";

    // ─── Firebase ────────────────────────────────────────────────────────────
    public final FirebaseAuth auth      = FirebaseAuth.getInstance();
    /**
     * Read once when the fragment is constructed; onResume and initializeLogic test this captured
     * value, not a fresh one.
     */
    public final g9.r currentUser       = auth.f;

    public final y9.i_2 database        = y9.i_2.a();
    /**
     * Used together with userId in onResume, onPause, userListener's setup and
     * MiningTimer.onFinish, so userId must already hold the value from auth.c() before any of them
     * run.
     */
    public final y9.f usersRef          = database.b()
                                                            .k("Users");

    // ─── User data ───────────────────────────────────────────────────────────
    public String userId;
    /**
     * Last object mapped from the user node; MiningTimer.onTick reads its coin balance on every
     * tick as the base of the animated total.
     */
    public User user;
    /**
     * Balance cached from user for the unlock dialog, which prints it with two decimals followed
     * by POMO.
     */
    public float pomoCoin;

    // ─── Timer / mining state ────────────────────────────────────────────────
    public CountDownTimer miningTimer;
    /**
     * Milliseconds of mining left: set when mining is seen as active and updated on each tick, so
     * checks against it use the time left.
     */
    public long remainingMillis;
    /**
     * Coins added per elapsed second in the animated total; it starts at 0, so until something
     * sets it the display stays at the stored balance.
     */
    public float coinPerSecond          = 0.0F;
    /**
     * Amount printed in the reward dialog through the reward_pomo string.
     */
    public float earnedAmount;
    /**
     * Set on the first snapshot holding miningFinishTime and cleared when that field disappears
     * while a timer exists; it stops later snapshots from starting a second MiningTimer, and while
     * true initializeLogic skips loading the interstitial.
     */
    public boolean miningStarted;
    /**
     * Set by MiningCallback after mining ends and cleared on every MiningTimer tick; when a
     * rewarded video loads, it selects the reward dialog and blocks the unlock dialog.
     */
    public boolean miningRewardReady;
    /**
     * Set on the first tick under one hour so the ad loader runs only once for the time unlock;
     * MiningCallback reads it to skip a second adManager.show.
     */
    public boolean timeUnlockShown;
    /**
     * While true, onTick skips the coin animation but still updates remainingMillis, the labels
     * and the progress bar.
     */
    public boolean paused;

    // ─── Ad state ────────────────────────────────────────────────────────────
    /**
     * Selects the step run when a rewarded video completes:
     * {@code 2} reads growingCoin, {@code 1} finishes the mining timer,
     * any other value reads the Ads settings.
     */
    public int rewardType               = 0;
    /**
     * Shared instance; MiningCallback calls show on it, and the rewarded listener calls hide on it
     * in its dialog and error paths.
     */
    public AdManager adManager          = AdManager.getInstance();
    public RewardedVideoAd rewardedVideoAd;
    /**
     * Created in initializeLogic and loaded only when ads are enabled and mining has not started;
     * its listener only logs.
     */
    public InterstitialAd interstitialAd;

    // ─── Views ───────────────────────────────────────────────────────────────
    // Dialogs
    public Dialog unlockDialog;
    /**
     * Replaced with a new Dialog each time the reward is offered, while unlockDialog keeps the
     * instance made in initializeLogic.
     */
    public Dialog rewardDialog;

    // Home page views
    public View rootView;
    /**
     * walletIdText shows the same auth.c() value that initializeLogic stores in userId.
     */
    public TextView fullNameText, pomoAmountText, walletIdText;
    public ImageView walletCopyImg, walletVisibleImg;
    public ImageView chatImg, newsImg, profileImg, bannerImg;
    public LinearLayout energyLayout;

    // Mining views
    public FrameLayout startMiningLayout, miningLayout;
    public ProgressBar miningBar, energyBar;
    /**
     * miningTimeText stays null until the unlock dialog is built, which is why onTick checks it
     * before writing.
     */
    public TextView energyText, miningFinishText, miningTimeText;

    // Reward animation
    public LottieAnimationView rewardAnim;

    // Misc
    public Handler handler;

    // ─── Lifecycle ───────────────────────────────────────────────────────────

    @Override
    @Nullable
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.activity_home_fragment, container, false);
        // Runs before the view is returned, so every findViewById in initializeLogic works on
        // rootView while the fragment is still being created.
        initializeLogic();
        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        // The view is the same object as rootView; userListener's success and error paths both end
        // by making it visible, so a half-filled screen is never shown.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentUser != null) {
            // Each resume attaches userListener again for the signed-in user; onPause detaches
            // it. Without a user, the screen goes to login and this activity closes.
            // Detached first, so it stays attached once however often the screen resumes.
            usersRef.k(userId).h(userListener);
            usersRef.k(userId).b(userListener);
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
            requireActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // userId is null when auth.c() returned null in initializeLogic, and the listener call is
        // skipped in that case.
        if (userId != null) {
            usersRef.k(userId).h(userListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both ad objects are created unconditionally in initializeLogic, so they exist here even
        // when no ad was ever loaded.
        rewardedVideoAd.destroy();
        interstitialAd.destroy();
    }

    /**
     * Sets up the screen in order: signed-in check, user-node listener, ad objects, view bindings,
     * dialogs and handler, the chatMode read, the banner and the click listeners; the click
     * listeners need the views bound above them.
     */
    private void initializeLogic() {
        // Redirect to the intro slides if not signed in
        if (currentUser == null) {
            startActivity(new Intent(getActivity(), SlideActivity.class));
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        // Listen for the current user's data
        userId = auth.c();
        // auth.c() supplies both the node key used here and the wallet id that userListener later
        // shows.
        if (userId != null) {
            usersRef.k(userId).b(userListener);
        }

        // Initialise ad objects
        rewardedVideoAd = new RewardedVideoAd(requireActivity(), requireActivity().getResources().getString(R.string.facebook_reward_id));
        interstitialAd = new InterstitialAd(requireActivity(), getResources().getString(R.string.facebook_interstitial_id));

        // Pre-load ads if enabled
        if (Constant.BUILD_TYPE) {
            // miningStarted is false on a fresh fragment; it can be true only when the view is
            // recreated on an instance whose timer had already started.
            if (!miningStarted) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                              .withAdListener(interstitialListener)
                                              .build());
            }
            // Loading this ad is what later triggers onAdLoaded, where the dialog decisions are
            // made.
            rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig()
                                           .withAdListener(rewardedListener)
                                           .build());
        }

        // Bind views
        chatImg           = rootView.findViewById(R.id.chatImg);
        rewardAnim        = rootView.findViewById(R.id.rewardImg);
        pomoAmountText    = rootView.findViewById(R.id.pomoAmountTW);
        walletCopyImg     = rootView.findViewById(R.id.walletIdCopyImg);
        walletVisibleImg  = rootView.findViewById(R.id.walletVisibleImg);
        walletIdText      = rootView.findViewById(R.id.pomoWalletIdTw);
        energyBar         = rootView.findViewById(R.id.energyPb);
        energyText        = rootView.findViewById(R.id.energyTw);
        miningFinishText  = rootView.findViewById(R.id.miningFinishTimeTw);
        startMiningLayout = rootView.findViewById(R.id.startMiningLy);
        miningLayout      = rootView.findViewById(R.id.miningFrameLy);
        miningBar         = rootView.findViewById(R.id.miningPb);
        fullNameText      = rootView.findViewById(R.id.fullNameTw);
        profileImg        = rootView.findViewById(R.id.homeProfileImg);
        newsImg           = rootView.findViewById(R.id.homeNewsImg);
        energyLayout      = rootView.findViewById(R.id.energyLy);

        // Initialise dialogs and handlers
        rewardDialog = new Dialog(getActivity());
        // Built once and reused each time the unlock offer appears; onAdLoaded sets its content
        // view again before every show.
        unlockDialog = new Dialog(getActivity());
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the delayed RewardedAdLoader in onRewardedVideoCompleted runs on the main thread.
        handler = new Handler();

        // Hide the chat icon, then read the chatMode setting
        chatImg.setVisibility(View.GONE);
        com.google.android.gms.tasks.Task chatModeTask = DatabaseTasks.fetch(database, "App", "chatMode");
        // Both chatMode listeners run on the main thread, so their handlers can touch views.
        Executor mainExecutor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
        chatModeTask.addOnSuccessListener(mainExecutor, new ResultHandler(this, 3));
        chatModeTask.addOnFailureListener(mainExecutor, new ErrorHandler(this, 2));

        // Pick a random Qureka banner
        bannerImg = rootView.findViewById(R.id.qurekaBannerImg);
        // nextInt(3) returns 0, 1 or 2 with equal odds.
        switch (new Random().nextInt(3)) {
            case 0:  bannerImg.setImageResource(R.drawable.qureka_banner_3); break;
            case 1:  bannerImg.setImageResource(R.drawable.qureka_banner_2); break;
            case 2:  bannerImg.setImageResource(R.drawable.qureka_banner_4); break;
            case 3:  bannerImg.setImageResource(R.drawable.qureka_banner);   break;
        }

        // ── Click listeners ──────────────────────────────────────────────────

        startMiningLayout.setOnClickListener(new StartMiningClickListener(this, 3));

        chatImg.setOnClickListener(new LoginClickListener(this, 4));

        walletVisibleImg.setOnClickListener(new ButtonClickHandler(this, 5));

        walletCopyImg.setOnClickListener(new MultiScreenClickListener(this, 5));

        newsImg.setOnClickListener(new NewsClickListener(this, 5));

        // profileImg uses a static listener from MenuSelectListener instead of one built around
        // this fragment.
        profileImg.setOnClickListener(MenuSelectListener.item4Listener);

        energyLayout.setOnClickListener(new ViewClickListener(this, 3));

        rewardAnim.setOnClickListener(new ButtonClickListener(this, 4));
    }

    /**
     * Listener on the current user's DB node: updates the profile, wallet and energy
     * views and starts or stops the mining timer depending on {@code miningFinishTime}.
     */
    public final y9.r userListener = new y9.r() {
        // Called with each snapshot of the user node; it returns early without revealing the view
        // when the fragment has no activity, because getActivity is passed to TimeSource further
        // down.
        @Override
        public void b(@NotNull final y9.a_2 dataSnapshot) {
            // Guard: fragment may have been detached
            if (getActivity() == null) { return; }

            if (dataSnapshot.b() && dataSnapshot.d() != null) {
                // Populate the profile/wallet/energy views
                user    = ha.a_2.b(dataSnapshot.a.a.getValue(), User.class);
                if (user != null) {
                    // Cached before the texts are set so the unlock dialog can print it later.
                    pomoCoin = user.getPomoCoin();

                    fullNameText.setText(user.getFullName());
                    walletIdText.setText(auth.c());
                    // %1$,.2f groups thousands and keeps two decimals, so 1234.5 shows as 1,234.50
                    // in an English locale.
                    pomoAmountText.setText(String.format(Locale.getDefault(), "%1$,.2f", user.getPomoCoin()));
                    energyText.setText(String.format("%s", user.getEnergy()));

                    // The animated two-argument setProgress exists only from API 24; older devices
                    // jump straight to the new value.
                    if (Build.VERSION.SDK_INT >= 24) {
                        energyBar.setProgress(user.getEnergy(), true);
                    } else {
                        energyBar.setProgress(user.getEnergy());
                    }
                }

                // This branch runs once per mining session; a later snapshot without the field
                // takes the else branch and resets the timer.
                if (dataSnapshot.a("miningFinishTime").b()) {
                    // On later snapshots during mining the method returns here after refreshing
                    // only the profile views above, skipping the visibility line at the end and
                    // leaving the view as earlier calls left it.
                    if (miningStarted) { return; }

                    // Mining is active – show the active-mining UI and start the timer
                    miningStarted = true;
                    startMiningLayout.setVisibility(View.GONE);
                    miningLayout.setVisibility(View.VISIBLE);

                    // Calculate remaining mining time from the stored finish timestamp
                    long currentTime      = TimeSource.with(getActivity())
                                                    .now();
                    // Read as a long; when it comes back null the method returns before any timer
                    // is started.
                    Long finishTime       = dataSnapshot.a("miningFinishTime")
                                                    .e(long.class);
                    if (finishTime == null) { return; }

                    remainingMillis = finishTime - currentTime;
                    // The bar counts whole seconds: finish 10,000,000 and now 9,400,000 give
                    // 600,000 ms left and a maximum of 600, and onTick then sets progress to the
                    // seconds remaining, so the bar drains from full.
                    miningBar.setMax((int) (remainingMillis / 1000));

                    // Read the miningTime and growingSecond settings
                    final AtomicInteger counter = new AtomicInteger();
                    com.google.android.gms.tasks.Task<y9.a_2> miningTimeTask = y9.i_2.a().b().k("App").k("miningTime").d();
                    // SnapshotCallback mode 0 stores miningTime in counter; the timer starts right
                    // away, so ticks that run before this read completes see 0.
                    miningTimeTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new SnapshotCallback(counter, 0));
                    DatabaseTasks.fetch(database, "App", "growingSecond")
                            .addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new NavigateToMainListener(HomeFragment.this, 2));

                    // Count down to the mining finish time
                    miningTimer = new MiningTimer(remainingMillis, 1000, counter).start();
                } else if (miningTimer != null) {
                    // No mining finish time – stop the timer and show the start layout
                    miningTimer.cancel();
                    miningTimer   = null;
                    // Clearing miningStarted lets the next snapshot with miningFinishTime start a
                    // fresh timer, while the null timer makes this branch do nothing on snapshots
                    // in between.
                    miningStarted = false;
                    miningLayout.setVisibility(View.GONE);
                    startMiningLayout.setVisibility(View.VISIBLE);
                }
            }

            rootView.setVisibility(View.VISIBLE);
        }

        @Override
        public void a(@NotNull final y9.b_2 databaseError) {
            // Errors still reveal the screen after the message is logged and shown to the user.
            Log.d("TAG", databaseError.b);
            Constant.showMessage(getContext(), databaseError.b);
            rootView.setVisibility(View.VISIBLE);
        }
    };

    // ─── Ad listeners ────────────────────────────────────────────────────────

    /** Facebook Audience Network rewarded video listener. */
    public RewardedVideoAdListener rewardedListener = new RewardedVideoAdListener() {

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(logTag, "Rewarded video ad is loaded and ready to be displayed!");

            // Without an activity the preference check is skipped, but the dialog checks below
            // still run.
            if (getActivity() != null) {
                SharedPreferences prefs  = getActivity().getSharedPreferences("myPref", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // 0 is getLong's fallback when adsFinishTime was never stored, and the branch
                // below treats it as no saved time.
                long savedFinishTime     = prefs.getLong("adsFinishTime", 0);
                long currentTime         = TimeSource.with(getContext())
                                                   .now();

                Log.d("TAG", "loadRewardADS: " + savedFinishTime);
                Log.d("TAG", "loadRewardCURRENT: " + currentTime);

                if (savedFinishTime == 0) {
                    // No saved finish time yet – read App/Ads/time
                    com.google.android.gms.tasks.Task<y9.a_2> adsTimeTask = database.b().k("App").k("Ads").k("time").d();
                    // AdsTimeCallback receives the editor and the current time taken above, so it
                    // works from the same moment as this check.
                    adsTimeTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new AdsTimeCallback(editor, currentTime));
                } else if (currentTime > savedFinishTime) {
                    // The reward animation shows only once the saved time has passed: saved 5,000
                    // and now 6,000 show it, while now 5,000 or earlier hides it.
                    rewardAnim.setVisibility(View.VISIBLE);
                } else {
                    rewardAnim.setVisibility(View.GONE);
                }
            }

            // Less than an hour of mining left – show the time-unlock dialog
            if (remainingMillis != 0 && !miningRewardReady && 3_600_000 > remainingMillis) {
                // The condition needs remainingMillis set by userListener or onTick, and 0, the
                // field's starting value, means no countdown has been seen; with 1,800,000 ms left
                // and no reward pending, the dialog is built.
                unlockDialog.setContentView(R.layout.time_unlock_ly);

                Button unlockBtn      = unlockDialog.findViewById(R.id.unlockBtn);
                ImageView closeImg    = unlockDialog.findViewById(R.id.closeImg);
                // Kept in the field so MiningTimer.onTick keeps this label counting down while the
                // dialog is open.
                miningTimeText        = unlockDialog.findViewById(R.id.miningTimeTw);
                TextView coinTw       = unlockDialog.findViewById(R.id.coinTw);

                // Prints pomoCoin with two decimals, so 12.5 shows as 12.50 POMO in an English
                // locale.
                coinTw.setText(String.format(Locale.getDefault(), "%.2f", pomoCoin) + " POMO");

                unlockBtn.setOnClickListener(new ClickActionHandler(HomeFragment.this, 6));
                closeImg.setOnClickListener(new ActionClickListener(HomeFragment.this, 7));

                unlockDialog.show();
                unlockDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
                unlockDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The unlock dialog can be closed with back or an outside tap, unlike the reward
                // dialog below.
                unlockDialog.setCancelable(true);
                unlockDialog.setCanceledOnTouchOutside(true);

                adManager.hide();
            }

            // Mining finished – show the POMO reward dialog
            if (miningRewardReady) {
                // earnedAmount is widened to double and printed with String.valueOf, so a float
                // 2.5 shows as 2.5 with no fixed number of decimals.
                double reward  = earnedAmount;

                if (getActivity() != null) {
                    // A fresh Dialog replaces the one from initializeLogic, and this new one is
                    // what the later isShowing checks and dismiss calls act on.
                    rewardDialog = new Dialog(getActivity());
                    rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    rewardDialog.setContentView(R.layout.mining_reward_ly);

                    ImageView closeImg   = rewardDialog.findViewById(R.id.closeImg);
                    TextView earnedTw    = rewardDialog.findViewById(R.id.earnedTw);
                    Button doubleRewardBtn = rewardDialog.findViewById(R.id.doubleRewardBtn);
                    Button nextBtn       = rewardDialog.findViewById(R.id.nextBtn);

                    earnedTw.setText(getResources().getString(R.string.reward_pomo, String.valueOf(reward)));

                    doubleRewardBtn.setOnClickListener(new SecondaryClickListener(HomeFragment.this, 2));

                    nextBtn.setOnClickListener(new app.ui.ActionClickListener(HomeFragment.this, 0));

                    closeImg.setOnClickListener(new DialogClickListener(HomeFragment.this, 0));

                    rewardDialog.show();
                    rewardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Not cancelable, so the reward dialog closes only through its own buttons or
                    // the ad callbacks that dismiss it.
                    rewardDialog.setCancelable(false);
                    rewardDialog.setCanceledOnTouchOutside(false);
                }

                adManager.hide();
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Log the error and dismiss any open dialogs so the user isn't stuck
            Log.e(logTag, "Rewarded video ad failed to load: " + adError.getErrorMessage());

            adManager.hide();

            // A message is shown only for a dialog that is open, so a failed load with no dialog
            // on screen is only logged.
            if (rewardDialog.isShowing()) {
                rewardDialog.dismiss();
                Constant.showMessage(getContext(), adError.getErrorMessage());
            }
            if (unlockDialog.isShowing()) {
                if (unlockDialog.isShowing()) {
                    unlockDialog.dismiss();
                }
                Constant.showMessage(getContext(), adError.getErrorMessage());
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(logTag, "Rewarded video ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d(logTag, "Rewarded video ad impression logged!");
        }

        @Override
        public void onRewardedVideoCompleted() {
            // Called when the user has fully watched the ad and earned the reward
            Log.d(logTag, "Rewarded video completed!");

            // Each branch builds a new AdTrigger holding this fragment, so the handler it reaches
            // can act on the fragment.
            if (rewardType == 2) {
                AdTrigger trigger = new AdTrigger();
                DatabaseTasks.fetch(database, "App", "growingCoin")
                        .addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new CoinTaskListener(trigger, 0));
            } else if (rewardType == 1) {
                // Type 1 does nothing when no timer is running.
                if (miningTimer != null) {
                    AdTrigger trigger = new AdTrigger();
                    if (miningTimer == null && getContext() != null) {
                        Constant.showMessage(getContext(), getContext().getResources().getString(R.string.try_again));
                    }
                    // Calling onFinish directly runs the same end-of-mining write as a countdown
                    // that ran out, so the session ends early.
                    miningTimer.onFinish();
                    handler.postDelayed(new RewardedAdLoader(trigger), 1000);
                }
            } else {
                AdTrigger trigger = new AdTrigger();
                DatabaseTasks.fetch(database, "App", "Ads").addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new AdsTaskListener(trigger, 0));
            }

            // Both dialogs close in every branch once the video is complete.
            if (rewardDialog.isShowing()) {
                rewardDialog.dismiss();
            }
            if (unlockDialog.isShowing()) {
                unlockDialog.dismiss();
            }
        }

        @Override
        public void onRewardedVideoClosed() {
            Log.d(logTag, "Rewarded video ad closed!");
            // Closing the video also closes both dialogs, whether or not the reward was earned.
            if (rewardDialog.isShowing()) {
                rewardDialog.dismiss();
            }
            if (unlockDialog.isShowing()) {
                unlockDialog.dismiss();
            }
        }
    };

    /** Facebook Audience Network interstitial listener. */
    public InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        // Each callback here only logs under the tag TAG; no other part of this class reacts to
        // the interstitial's state.
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Log.e("TAG", "Interstitial ad displayed.");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Log.e("TAG", "Interstitial ad dismissed.");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d("TAG", "Interstitial ad is loaded and ready to be displayed!");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d("TAG", "Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d("TAG", "Interstitial ad impression logged!");
        }
    };

    // ─── Helpers ─────────────────────────────────────────────────────────────

    /** Shows the rewarded ad only if it is loaded and not invalidated. */
    public final void showRewardedAd() {
        // All three checks must pass; otherwise the method returns without showing anything.
        if (rewardedVideoAd != null
                    && rewardedVideoAd.isAdLoaded()
                    && !rewardedVideoAd.isAdInvalidated()) {
            rewardedVideoAd.show();
        }
    }

    /** Formats a millisecond value as {@code HH : MM : SS} with zero-padded fields. */
    public static String formatMillis(long millis) {
        // Example: 3,723,000 ms gives 3 seconds, 2 minutes and 1 hour, printed as 01 : 02 : 03;
        // hours wrap at 24, so 25 hours print as 01.
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) ((millis / (1000 * 60)) % 60);
        int hours   = (int) ((millis / (1000 * 60 * 60)) % 24);
        return padTwoDigits(hours) + " : "
                + padTwoDigits(minutes) + " : "
                + padTwoDigits(seconds);
    }

    /** Left-pads a number with a leading zero when it is a single digit. */
    public static String padTwoDigits(long number) {
        // 0 returns 00 directly; for other values a quotient of 0 after dividing by 10 marks a
        // single digit, so 7 gives 07 and 12 stays 12.
        if (number == 0) { return "00"; }
        return number / 10 == 0 ? "0" + number : String.valueOf(number);
    }

    // ─── Inner classes ────────────────────────────────────────────────────────

    /** Mining countdown started by {@link #userListener}. */
    public class MiningTimer extends CountDownTimer {
        /**
         * Shared with SnapshotCallback, which sets it to the miningTime value after the timer has
         * started.
         */
        private final AtomicInteger counter;

        public MiningTimer(long millisInFuture, long countDownInterval, AtomicInteger counter) {
            super(millisInFuture, countDownInterval);
            this.counter = counter;
        }

        /**
         * Lets MiningCallback, which receives this timer as its owner, reach the fragment's
         * fields.
         */
        public HomeFragment getFragment() {
            return HomeFragment.this;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Animate coin display while not paused
            if (!paused) {
                // Both values are divided by 1000 in integer division: counter 7,200,000 and
                // 7,000,000 ms left give 7,200 - 7,000 = 200 elapsed, so at 0.01 per second the
                // display adds 2 to the stored balance and shows five decimals.
                float elapsed  = (int) ((counter.get() / 1000) - (millisUntilFinished / 1000));
                float grown    = elapsed * coinPerSecond;
                float total    = user.getPomoCoin() + grown;
                pomoAmountText.setText(String.format(Locale.getDefault(), "%1$,.5f", total));
            }

            // A running tick means the reward is not ready, so a flag left from an earlier session
            // is cleared.
            if (miningRewardReady) {
                miningRewardReady = false;
            }

            // Show the ad loader once when less than an hour of mining is left, offering the video
            remainingMillis = millisUntilFinished;
            // A session started with two hours left first meets this condition on the first tick
            // under 3,600,000 ms, about an hour in; later ticks skip it because timeUnlockShown is
            // already true.
            if (3_600_000 > remainingMillis && !timeUnlockShown) {
                timeUnlockShown = true;
                new RewardedAdLoader(new AdTrigger()).run();
            }

            // Update countdown labels
            if (miningTimeText != null) {
                miningTimeText.setText(formatMillis(millisUntilFinished));
            }
            miningFinishText.setText(formatMillis(millisUntilFinished));

            // Update the mining progress bar
            int elapsedSec = miningBar.getMax() - (int) (millisUntilFinished / 1000);
            // Progress becomes max minus (max minus seconds left), which is the seconds left: with
            // max 600 and 150,000 ms left, progress is 150.
            if (Build.VERSION.SDK_INT >= 24) {
                miningBar.setProgress(miningBar.getMax() - elapsedSec, true);
            } else {
                miningBar.setProgress(miningBar.getMax() - elapsedSec);
            }
        }

        /**
         * Runs when the countdown reaches zero and also when onRewardedVideoCompleted calls it for
         * reward type 1; once miningFinishTime is gone from the user node, userListener's next
         * call takes its else branch and cancels and clears this timer, and ResultListener
         * receives this timer when the write succeeds.
         */
        @Override
        public void onFinish() {
            // Remove the mining finish time
            usersRef.k(userId)
                    .k("miningFinishTime")
                    .n()
                    .addOnSuccessListener(new ResultListener(this, 2));
        }
    }

    /** Passed to the reward listeners once a rewarded video completes. */
    public class AdTrigger {
        /**
         * Captures the enclosing fragment, so CoinTaskListener, AdsTaskListener and
         * RewardedAdLoader can all receive it through one object.
         */
        public final HomeFragment homeFragment = HomeFragment.this;
    }
}
