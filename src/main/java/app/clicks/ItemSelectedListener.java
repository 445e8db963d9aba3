/*
 * Turns a bottom-navigation tap into a screen change. The item id picks one of four fragment
 * classes, and a new instance replaces whatever sits in fragment_container. The boolean result
 * tells the navigation bar whether to mark the tapped item as selected.
 */
package app.clicks;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.R;
import com.google.android.material.navigation.NavigationBarView;

import app.ui.DAppsFragment;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.ReferralFragment;

/**
 * Bottom navigation: shows the tab's screen in fragment_container (item1 Home, item2 DApps,
 * item3 Referral, item4 Profile).
 */
public final class ItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public ItemSelectedListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        // Each tap builds a fresh fragment, so a tab's previous state is not kept between
        // switches.
        if (id == R.id.item1) {
            fragment = new HomeFragment();
        } else if (id == R.id.item2) {
            fragment = new DAppsFragment();
        } else if (id == R.id.item3) {
            fragment = new ReferralFragment();
        } else if (id == R.id.item4) {
            fragment = new ProfileFragment();
        } else {
            // An id outside the four items returns false, so the bar keeps its current selection
            // and no transaction runs.
            return false;
        }
        // A finishing activity skips the transaction but still returns true, so the bar still
        // moves its selection.
        if (!activity.isFinishing()) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
        return true;
    }
}
