/*
 * Opens a dApp's link through an ACTION_VIEW intent, so the system picks the app that handles that
 * URI. The adapter is used only for its context, which starts the activity.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dev.pomo.Class.DAppsItem;

public final class DAppLinkListener implements View.OnClickListener {
	public final DAppDetailAdapter adapter;
	public final DAppsItem item;
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(item.getLink()));
		adapter.context.startActivity(intent);
	}

    public DAppLinkListener(final DAppDetailAdapter adapter, final DAppsItem dAppsItem) {
        this.adapter = adapter;
        item = dAppsItem;
    }
}
