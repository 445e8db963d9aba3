package app.clicks;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation: tapping the tab already shown keeps its screen as it is.
 */
public final class ItemReselectedListener implements NavigationBarView.OnItemReselectedListener {
    public static final ItemReselectedListener INSTANCE = new ItemReselectedListener();

    private ItemReselectedListener() {
    }

    /**
     * Empty, so reselecting a tab neither rebuilds its fragment nor reaches the selected listener.
     */
    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
    }
}
