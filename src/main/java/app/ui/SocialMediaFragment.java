/*
 * Shows five social-media layouts and gives each one a click listener. onCreateView inflates the
 * layout and binds the five fields that onViewCreated then uses, so it must run first. Each layout
 * gets a different listener class, built with this fragment and its own numeric code.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dev.pomo.R;

import org.jetbrains.annotations.Nullable;

import app.clicks.ButtonClickListener;
import app.clicks.ViewClickListener;
import app.clicks.FragmentClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.SocialLinkClickListener;

public class SocialMediaFragment extends Fragment {

    public View rootView;
    /**
     * Null until onCreateView binds them.
     */
    public LinearLayout telegramLayout, twitterLayout, instagramLayout, facebookLayout, mediumLayout;

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        telegramLayout.setOnClickListener(new FragmentClickListener(this, 7));
        twitterLayout.setOnClickListener(new SocialLinkClickListener(this, 2));
        instagramLayout.setOnClickListener(new ViewClickListener(this, 5));
        facebookLayout.setOnClickListener(new ButtonClickListener(this, 6));
        mediumLayout.setOnClickListener(new ClickActionHandler(this, 9));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.social_media_ly, container, false);
        rootView = v;
        telegramLayout = v.findViewById(R.id.telegramLy);
        twitterLayout = v.findViewById(R.id.twitterLy);
        instagramLayout = v.findViewById(R.id.instagramLy);
        facebookLayout = v.findViewById(R.id.facebookLy);
        mediumLayout = v.findViewById(R.id.mediumLy);
        return v;
    }
}
