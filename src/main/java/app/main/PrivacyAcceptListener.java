/*
 * Runs when the accept button of the privacy dialog is pressed. It stores privacyPolicy as true so
 * that DAppClickListener opens dApps directly from then on. It then opens WebViewActivity for the
 * tapped dApp and dismisses the dialog.
 */
package app.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dev.pomo.Activity.WebViewActivity;
import com.dev.pomo.Class.DAppsItem;

public final class PrivacyAcceptListener implements View.OnClickListener {
	public final DAppsAdapter adapter;
	public final int position;
	public final Dialog dialog;

	@Override
	public final void onClick(View v) {
		adapter.prefsEditor.putBoolean("privacyPolicy", true);
		// apply() writes to disk in the background but updates the in-memory value at once, so the
		// next tap already reads true.
		adapter.prefsEditor.apply();
		// The item is looked up by the saved position in the adapter's current list.
		DAppsItem item = adapter.items.get(position);
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		intent.putExtra("name", item.getName());
		intent.putExtra("url", item.getLink());
		adapter.context.startActivity(intent);
		dialog.dismiss();
	}

    public PrivacyAcceptListener(DAppsAdapter dAppsAdapter, int position2, Dialog dialog) {
        adapter = dAppsAdapter;
        position = position2;
        this.dialog = dialog;
    }
}
