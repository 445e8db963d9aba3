/*
 * Opens the exchange link stored in the pancakeswap_url string with a VIEW intent, leaving the
 * system to choose the browser or app that handles it.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.R;

/**
 * Trade sheet: opens the PancakeSwap exchange page for the token.
 */
public final class PancakeSwapClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PancakeSwapClickListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.pancakeswap_url)));
        activity.startActivity(intent);
    }
}
