package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.SocialMediaFragment;

/**
 * Community screen "Telegram" row: opens the Telegram channel, like the other rows open theirs.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final SocialMediaFragment fragment;
    public final int kind;

    public FragmentClickListener(SocialMediaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind is ignored. startActivity throws ActivityNotFoundException when no app handles the
        // link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://t.me/SampleApp"));
        fragment.startActivity(intent);
    }
}
