/*
 * Hosts the main screen: a bottom navigation bar, a fragment container that starts on
 * HomeFragment, and a trade button. When Constant.BUILD_TYPE is true, it loads an interstitial ad
 * and a native banner ad. At creation it requests "App"/"withdraw" once for MainSetupListener.
 * While started, it watches "version" and "maintenanceMode" and can show a non-cancelable update
 * or maintenance dialog. A back press first removes any fragment in mainLayout; otherwise a second
 * press is needed to finish.
 */
package com.dev.pomo.Activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.dev.pomo.R;
import com.dev.pomo.Utility.NetworkChangeListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.material.navigation.NavigationBarView;

import com.google.android.gms.tasks.TaskExecutors;

import org.jetbrains.annotations.NotNull;

import app.clicks.ItemReselectedListener;
import app.clicks.ItemSelectedListener;
import app.clicks.FlagResetRunnable;
import app.clicks.InterstitialAdHandler;
import app.clicks.NativeAdHandler;
import app.clicks.RateDialogClickListener;
import app.clicks.MaintenanceClickListener;
import app.clicks.MainSetupListener;

import app.ui.HomeFragment;

import y9.a_2;
import y9.b_2;
import y9.i_2;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Static, so each onCreate overwrites it with the newest activity's view.
     */
    public static BottomNavigationView bottomNavigation;
    public FloatingActionButton tradeFab;
    /**
     * Boxed so that it can hold null when the stored value cannot be read as a boolean; the
     * listener checks for null before unboxing.
     */
    public Boolean maintenanceMode;
    public androidx.appcompat.app.AlertDialog.Builder updateDialog,maintenanceDialog;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public InterstitialAd interstitialAd;

    /**
     * Set by the first back press that finds no fragment in mainLayout; exitRunnable is scheduled
     * 2000 ms after that press.
     */
    public boolean backPressedOnce = false;
    public final Handler exitHandler = new Handler();
    public final NetworkChangeListener networkReceiver = new NetworkChangeListener();

    public Handler handler;
    public float currentVersion,latestVersion;

    public i_2 database = i_2.a();
    public final NavigationBarView.OnItemSelectedListener navigationSelectedListener = new ItemSelectedListener(this, 0);
    public final NavigationBarView.OnItemReselectedListener navigationReselectedListener = ItemReselectedListener.INSTANCE;

    public final Runnable exitRunnable = new FlagResetRunnable(this,0);

    @Override
    public void onBackPressed() {
        final Fragment mainLayoutFragment = getSupportFragmentManager().findFragmentById(R.id.mainLayout);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fragment in mainLayout takes priority: back removes it and does not count toward
        // exiting.
        if (mainLayoutFragment != null) {
                transaction.remove(mainLayoutFragment);
                transaction.commit();
        } else {
                // A press that finds the flag still set finishes the activity. The flag stays true
                // until something resets it, and the only scheduled candidate is exitRunnable.
                if (backPressedOnce) {
                    finish();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, R.string.back_again_exit, Toast.LENGTH_SHORT).show();

                    exitHandler.postDelayed(exitRunnable,2000);
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The version resource must parse as a float, such as "1.5"; a non-numeric value makes
        // parseFloat throw NumberFormatException here.
        currentVersion = Float.parseFloat(getResources().getString(R.string.version));

        bottomNavigation = findViewById(R.id.bottomNavigation);
        FragmentContainerView container = findViewById(R.id.fragment_container);
        handler = new Handler();
        tradeFab = findViewById(R.id.tradeFab);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);

        bottomNavigation.setOnItemSelectedListener(navigationSelectedListener);
        bottomNavigation.setOnItemReselectedListener(navigationReselectedListener);

        // The initial transaction is skipped when the activity is already finishing.
        if (!isFinishing()) {
            androidx.fragment.app.FragmentManager ft = getSupportFragmentManager();
            FragmentTransaction transaction = ft.beginTransaction();
            transaction.replace(R.id.fragment_container,new HomeFragment());
            transaction.commit();
        }

        // Created every time, but only loaded below when BUILD_TYPE is true.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id));

        InterstitialAdHandler interstitialAdListener = new InterstitialAdHandler(this);

        if (app.util.Constant.BUILD_TYPE) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

            nativeBannerAd = new NativeBannerAd(this,  ""+getResources().getString(R.string.facebook_native_id));

            NativeAdHandler nativeAdListener = new NativeAdHandler(this);

            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }

        // The result is delivered on the main thread through TaskExecutors.MAIN_THREAD, so the
        // listener runs where views may be touched.
        database.b().k("App").k("withdraw").d().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainSetupListener(this,0));
    }

    public y9.r versionListener = new UpdateDialogHandler();
    public class UpdateDialogHandler implements y9.r {
        /**
         * Gives holders of this handler, such as the click listener below, the enclosing activity.
         */
        public final MainActivity outer = MainActivity.this;
        @Override
        public void a(@NotNull b_2 error) {
            Log.d("TAG", error.b);
        }

        @Override
        public void b(@NotNull a_2 snapshot) {

            // Acts only when snapshot.b() is true and d() is non-null. If e(float.class) still
            // yields null, latestVersion keeps its previous value, 0 on first run.
            if (snapshot.b() &&snapshot.d() != null){
                Float newVersion = snapshot.e(float.class);

                if (newVersion != null) {
                    latestVersion = newVersion;
                }

                // The comparison is numeric, not textual. With currentVersion 1.5, a stored 1.6
                // shows the dialog and a stored 1.5 does not. A stored "1.10" reads as 1.1, which
                // is below 1.9.
                if (latestVersion > currentVersion) {
                    updateDialog = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                    updateDialog.setTitle(R.string.new_update);
                    updateDialog.setMessage(R.string.new_update_detail);
                    // this is the handler, not the activity; the listener reaches the activity
                    // through outer.
                    updateDialog.setPositiveButton(R.string.update, new RateDialogClickListener(this));
                    // Not cancelable, so back and outside touches do nothing and only the Update
                    // button leaves it.
                    updateDialog.setCancelable(false);
                    if (!isFinishing()) updateDialog.show();
                }
            }
        }
    }

    public y9.r maintenanceListener = new y9.r() {
        @Override
        public void a(@NotNull b_2 error) {
            Log.d("TAG", error.b);
        }

        @Override
        public void b(@NotNull a_2 snapshot) {

            if (snapshot.b() && snapshot.d() != null) {
                // Stored in the field. If the value cannot be converted, it is null, and the null
                // check keeps unboxing from throwing.
                maintenanceMode = snapshot.e(boolean.class);

                if (maintenanceMode != null && maintenanceMode) {
                    maintenanceDialog = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
                    maintenanceDialog.setTitle(R.string.maintenance);
                    maintenanceDialog.setMessage(R.string.maintenance_dl);
                    maintenanceDialog.setPositiveButton(R.string.join, new MaintenanceClickListener(MainActivity.this));
                    maintenanceDialog.setCancelable(false);
                    if (!isFinishing()) maintenanceDialog.show();
                }
            }
        }
    };

    @Override
    public void onStart() {
        // Registered here and unregistered in onStop. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        // Both listeners are attached on every start and removed in onStop, so each visible cycle
        // has one of each.
        database.b().k("App").k("version").b(versionListener);
        database.b().k("App").k("maintenanceMode").b(maintenanceListener);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops a pending exitRunnable so it cannot run on a destroyed activity.
        if (exitHandler != null) {
            exitHandler.removeCallbacks(exitRunnable);
        }
        // The same removals as in onStop are repeated here.
        database.b().k("App").k("version").h(versionListener);
        database.b().k("App").k("maintenanceMode").h(maintenanceListener);
    }

    @Override
    public void onStop() {
        // The unregister precedes super.onStop, which mirrors onStart, where registration happens
        // before super.onStart.
        unregisterReceiver(networkReceiver);
        database.b().k("App").k("version").h(versionListener);
        database.b().k("App").k("maintenanceMode").h(maintenanceListener);
        super.onStop();
    }
}
