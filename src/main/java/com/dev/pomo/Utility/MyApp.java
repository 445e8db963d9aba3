package com.dev.pomo.Utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;

import helper.AdsInitListener;

import initializer.ContextInitializer;

/*
Application startup: initializes the ad network, forces the light theme, sets up OneSignal
and subscribes to the general notices topic when notifications are enabled.
*/

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();

        // Checked first so a second start of the process does not initialize the ad network again.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context).withInitListener(new AdsInitListener()).initialize();
        }

        ContextInitializer.from(getApplicationContext()).initialize();

        // Set before any activity is created, so every screen starts in the light theme regardless
        // of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Set log levels and initialize onesignal
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // initWithContext comes before setAppId, in the order the OneSignal setup expects.
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        SharedPreferences settings = getSharedPreferences("myPref", Context.MODE_PRIVATE);

        // Defaults to true, so a fresh install with no saved choice subscribes to the topic.
        if (settings.getBoolean("notification", true)) {
            // If notification from settings is true, then subscribe to the firebase general_notices topic.
            FirebaseMessaging.getInstance().subscribeToTopic("general_notices");
        }
    }

}
