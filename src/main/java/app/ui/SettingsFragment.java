/*
 * Backs the settings screen. onCreateView binds the rows, attaches their listeners, restores the
 * notification switch from myPref, parses this build's version string and starts a read of
 * App/version whose result goes to ResultHandler on the main thread. The version field and the
 * public views are shared with that handler and the listener classes. clearCache removes the
 * fragment tagged mainContainer, and setLanguage switches the locale and stores it under language
 * in the same preferences.
 */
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

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dev.pomo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import y9.i_2;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.clicks.ActionClickListener;
import app.clicks.MultiClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.SecondaryClickListener;
import app.clicks.ResultHandler;

public class SettingsFragment extends Fragment {
    public LinearLayout languageLayout, notificationsLayout, clearCacheLayout, versionLayout;
    public SwitchMaterial notificationSwitch;
    public TextView versionRequireText;
    public ImageView backImg, notificationImg;
    public View rootView;
    /**
     * This build's version, parsed from the version string resource and kept for the version check
     * against the fetched value.
     */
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

        TextView versionText = rootView.findViewById(R.id.versionTw);
        versionRequireText = rootView.findViewById(R.id.versionRequireTw);

        languageLayout.setOnClickListener(new ClickActionHandler(this, 8));
        backImg.setOnClickListener(new ActionClickListener(this, 9));

        clearCacheLayout.setOnClickListener(new MultiClickListener(this, 6));
        notificationsLayout.setOnClickListener(new SecondaryClickListener(this, 4));
        versionLayout.setOnClickListener(new app.ui.ActionClickListener(this, 1));
        // setOnClickListener makes the row clickable, so it is made not clickable after it; it stays
        // so until the version check finds a newer version.
        versionLayout.setClickable(false);

        if (getActivity() != null) {
            boolean isNotificationEnabled = getActivity()
                    .getSharedPreferences("myPref", Context.MODE_PRIVATE)
                    .getBoolean("notification", true);
            // The default is true, so the switch shows as on when the preference has never been
            // saved.
            notificationSwitch.setChecked(isNotificationEnabled);
        }

        final String versionStr = getResources().getString(R.string.version);
        // parseFloat throws NumberFormatException if the resource is not a number; a string such
        // as "1.2" becomes 1.2f.
        version = Float.parseFloat(versionStr);
        i_2.getInstance().getReference().child("App").child("version").get().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new ResultHandler(this, 5));

        // Attached after setChecked above, so restoring the saved state does not fire the listener
        // and repeat the request and the save.
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        return rootView;
    }

    /**
     * When no fragment carries the mainContainer tag, nothing is committed and the transaction is
     * simply dropped.
     */
    public void clearCache() {
        if (getActivity() != null) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("mainContainer");
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commit();
            }
        }
    }

    public final void setLanguage(String lang) {
        Locale locale = new Locale(lang);
        // Locale.setDefault changes the default for the whole process, not only this screen.
        Locale.setDefault(locale);
        // A fresh Configuration with only the locale set; updateConfiguration applies it to the
        // activity's resources, so strings loaded after this call use the new language.
        Configuration configuration = new Configuration();
        configuration.locale = locale;

        if (getActivity() != null) {
            getActivity().getResources().updateConfiguration(configuration, getActivity().getResources().getDisplayMetrics());
        }

        // The chosen code is stored under the language key in the same preferences file as the
        // notification flag.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
        editor.putString("language", lang);
        editor.apply();
    }
}
