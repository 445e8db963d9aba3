package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dev.pomo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.clicks.ActionClickListener;
import app.clicks.CacheClickListener;
import app.clicks.NavigationClickListener;
import app.clicks.SecondaryClickListener;
import app.clicks.VersionCheckListener;

/**
 * Settings screen: language, notification switch, cache clearing and version check.
 */
public class SettingsFragment extends Fragment {

    public LinearLayout languageLayout, notificationsLayout, clearCacheLayout, versionLayout;
    public SwitchMaterial notificationSwitch;
    public TextView versionRequireText;
    public ImageView backImg, notificationImg;
    public View rootView;
    public float version;

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_settings_ly, container, false);

        languageLayout = rootView.findViewById(R.id.languageLy);
        backImg = rootView.findViewById(R.id.backImg);

        notificationSwitch = rootView.findViewById(R.id.notificationSwitch);
        notificationImg = rootView.findViewById(R.id.notificationImg);

        clearCacheLayout = rootView.findViewById(R.id.clearCacheLy);
        notificationsLayout = rootView.findViewById(R.id.notificationsLy);
        versionLayout = rootView.findViewById(R.id.versionLy);
        // The version row starts out not clickable and stays so until the version check changes
        // it.
        versionLayout.setClickable(false);

        TextView versionText = rootView.findViewById(R.id.versionTw);
        versionRequireText = rootView.findViewById(R.id.versionRequireTw);

        languageLayout.setOnClickListener(new NavigationClickListener(this, 8));
        backImg.setOnClickListener(new ActionClickListener(this, 9));

        clearCacheLayout.setOnClickListener(new CacheClickListener(this, 6));
        notificationsLayout.setOnClickListener(new SecondaryClickListener(this, 4));
        versionLayout.setOnClickListener(new FragmentClickListener(this, 1));

        if (j() != null) {
            // Defaults to true, so notifications appear enabled until the user turns them off.
            boolean isNotificationEnabled = j()
                    .getSharedPreferences("myPref", Context.MODE_PRIVATE)
                    .getBoolean("notification", true);
            notificationSwitch.setChecked(isNotificationEnabled);
        }

        final String versionStr = A().getString(R.string.version);
        // R.string.version must parse as a float, otherwise NumberFormatException is thrown during
        // view creation.
        version = Float.parseFloat(versionStr);
        FirebaseDatabase.getInstance().getReference().child("App").child("version").get().g(k7.k_2.a, new VersionCheckListener(this, 5));

        // The listener is attached after setChecked, so setting the saved state does not fire a
        // subscribe call.
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        return rootView;
    }

    /**
     * Removes the fragment tagged mainContainer and commits; with no such fragment nothing is
     * committed.
     */
    public void clearCache() {
        if (j() != null) {
            Fragment fragment = j().u().findFragmentByTag("mainContainer");
            FragmentManager fragmentManager = j().u();
            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            if (fragment != null) {
                fragmentTransaction.o(fragment);
                fragmentTransaction.c();
            }
        }
    }

    public final void setLanguage(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        // The locale applies only to resources loaded after this update; views already on screen
        // keep their old text.
        configuration.locale = locale;

        if (j() != null) {
            j().getResources().updateConfiguration(configuration, j().getResources().getDisplayMetrics());
        }

        // Unlike the update above, this line has no null check on j(), so it throws when the
        // fragment is detached.
        SharedPreferences.Editor editor = j().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
        editor.putString("language", lang);
        editor.apply();
    }
}
