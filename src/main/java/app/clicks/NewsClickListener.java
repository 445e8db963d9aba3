package app.clicks;

import android.view.View;

import com.dev.pomo.R;

import app.ui.HomeFragment;
import app.ui.NewsFragment;

/**
 * Home's news icon: opens the news screen over the tabs, in mainLayout under the tag
 * "mainContainer" that the news screen removes itself by.
 */
public final class NewsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    /**
     * kind is accepted but not stored.
     */
    public NewsClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each click adds a new NewsFragment; nothing checks for one that is already shown.
        if (fragment.getActivity() != null) {
            fragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit)
                    .add(R.id.mainLayout, new NewsFragment(), "mainContainer")
                    .commit();
        }
    }
}
