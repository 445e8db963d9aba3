package com.dev.pomo.Activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.m_2;

import com.dev.pomo.R;
import com.dev.pomo.Utility.NetworkChangeListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import g8.f;

import k7.k_2;

import org.jetbrains.annotations.NotNull;

import app.clicks.ItemReselectedListener;
import app.clicks.ItemSelectedListener;
import app.clicks.ExitRunnable;
import app.clicks.InterstitialAdListener;
import app.clicks.NativeBannerAdListener;
import app.clicks.UpdateClickListener;
import app.clicks.MaintenanceClickListener;
import app.clicks.WithdrawListener;

import app.ui.HomeFragment;

import y9.a_2;
import y9.b_2;
import y9.i_2;

public class MainActivity extends g.e_2 {
    /**
     * This field is static, so it holds a view from the most recently created instance and
     * outlives that activity.
     */
    public static BottomNavigationView bottomNavigation;
    public FloatingActionButton tradeFab;
    public Boolean maintenanceMode;
    public androidx.appcompat.app.b_2.a_2 updateDialog,maintenanceDialog;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public InterstitialAd interstitialAd;

    /**
     * The flag is armed by the first back press and cleared later by exitRunnable.
     */
    public boolean backPressedOnce = false;
    public final Handler exitHandler = new Handler();
    public final NetworkChangeListener networkReceiver = new NetworkChangeListener();

    public Handler handler;
    public float currentVersion,latestVersion;

    public i_2 database = i_2.a();
    public final f.c_2 navigationSelectedListener = new ItemSelectedListener(this, 0);
    public final f.b_2 navigationReselectedListener = ItemReselectedListener.INSTANCE;

    public final Runnable exitRunnable = new ExitRunnable(this,0);

    /**
     * With a fragment in mainLayout, back removes that fragment; otherwise it takes two presses
     * within about two seconds to exit.
     */
    @Override
    public void onBackPressed() {
        final m_2 mainLayoutFragment = u().H(R.id.mainLayout);

        androidx.fragment.app.z_2 fragmentManager = u();

        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);

        if (mainLayoutFragment != null) {
                transaction.o(mainLayoutFragment);
                transaction.c();
        } else {
                if (backPressedOnce) {
                    f.b();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, R.string.back_again_exit, Toast.LENGTH_SHORT).show();

                    // Once two seconds pass, exitRunnable runs so that a single later press does
                    // not exit.
                    exitHandler.postDelayed(exitRunnable,2000);
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The version string must parse as a float or startup throws; comparing as floats treats
        // "1.10" as lower than "1.9".
        currentVersion = Float.parseFloat(getResources().getString(R.string.version));

        bottomNavigation = findViewById(R.id.bottomNavigation);
        FragmentContainerView container = findViewById(R.id.fragment_container);
        handler = new Handler();
        tradeFab = findViewById(R.id.tradeFab);
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);

        bottomNavigation.setOnItemSelectedListener(navigationSelectedListener);
        bottomNavigation.setOnItemReselectedListener(navigationReselectedListener);

        // The home fragment is only committed while the activity is not finishing.
        if (!isFinishing()) {
            androidx.fragment.app.z_2 ft = u();
            h0_2 transaction = new androidx.fragment.app.a_2(ft);
            transaction.e(R.id.fragment_container,new HomeFragment());
            transaction.c();
        }

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(this);

        // Ads load only when this global flag is set; the interstitial object is created either
        // way.
        if (r6.b_2.g) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

            nativeBannerAd = new NativeBannerAd(this,  ""+getResources().getString(R.string.facebook_native_id));

            NativeBannerAdListener nativeAdListener = new NativeBannerAdListener(this);

            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        }

        l4.b_2.g(database, "App", "withdraw").g(k_2.a, new WithdrawListener(this,0));
    }

    public y9.r versionListener = new y9.r() {
        @Override
        public void a(@NotNull b_2 error) {
            Log.d("TAG", error.b);
        }

        @Override
        public void b(@NotNull a_2 snapshot) {

            // latestVersion keeps its last value when the stored value cannot be read as a float,
            // and starts at 0, which shows no dialog.
            if (snapshot.b() &&snapshot.d() != null){
                Float newVersion = snapshot.e(float.class);

                if (newVersion != null) {
                    latestVersion = newVersion;
                }

                if (latestVersion > currentVersion) {
                    updateDialog = new androidx.appcompat.app.b_2.a_2(MainActivity.this);
                    updateDialog.e(R.string.new_update);
                    updateDialog.c(R.string.new_update_detail);
                    updateDialog.d(R.string.update, new UpdateClickListener(this));
                    // Update and maintenance dialogs cannot be cancelled, leaving only their
                    // action buttons.
                    updateDialog.b(false);
                    if (!isFinishing()) updateDialog.f();
                }
            }
        }
    };

    public y9.r maintenanceListener = new y9.r() {
        @Override
        public void a(@NotNull b_2 error) {
            Log.d("TAG", error.b);
        }

        @Override
        public void b(@NotNull a_2 snapshot) {

            if (snapshot.b() && snapshot.d() != null) {
                // Unboxing a null read would throw, so maintenanceMode stays a boxed Boolean and
                // is checked for null first.
                maintenanceMode = snapshot.e(boolean.class);

                if (maintenanceMode != null && maintenanceMode) {
                    maintenanceDialog = new androidx.appcompat.app.b_2.a_2(MainActivity.this);
                    maintenanceDialog.e(R.string.maintenance);
                    maintenanceDialog.c(R.string.maintenance_dl);
                    maintenanceDialog.d(R.string.join, new MaintenanceClickListener(this));
                    maintenanceDialog.b(false);
                    if (!isFinishing()) maintenanceDialog.f();
                }
            }
        }
    };

    /**
     * The receiver is registered here and unregistered in onStop so the two stay paired on each
     * visible cycle.
     */
    @Override
    public void onStart() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        // Both listeners are attached on every start but removed only in onDestroy, so they pile
        // up over repeated start and stop cycles.
        database.b().k("App").k("version").b(versionListener);
        database.b().k("App").k("maintenanceMode").b(maintenanceListener);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending exit callbacks are removed so the runnable cannot fire after the activity is
        // destroyed.
        if (exitHandler != null) {
            exitHandler.removeCallbacks(exitRunnable);
        }
        database.b().k("App").k("version").h(versionListener);
        database.b().k("App").k("maintenanceMode").h(maintenanceListener);
    }

    @Override
    public void onStop() {
        unregisterReceiver(networkReceiver);
        super.onStop();
    }
}
