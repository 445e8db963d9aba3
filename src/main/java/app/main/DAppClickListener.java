/*
 * Handles a tap on a dApp in the DAppsAdapter list. Until the privacyPolicy preference is true, it
 * shows a consent dialog with no title; once it is true, it opens WebViewActivity with the item's
 * name and link. The accept button's PrivacyAcceptListener sets the preference and opens the same
 * page, so the dialog appears only until it is accepted once. The cancel button is handed to
 * LoginClickListener with the dialog and the code 3.
 */
package app.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.dev.pomo.Activity.WebViewActivity;
import com.dev.pomo.Class.DAppsItem;
import com.dev.pomo.R;

import app.clicks.LoginClickListener;

public final class DAppClickListener implements View.OnClickListener {
	public final DAppsAdapter adapter;
	public final int position;
	public final DAppsItem item;

	@Override
	public final void onClick(View v) {
		// A missing key reads as false, so the dialog appears on the first tap after a fresh
		// install.
		if (!adapter.prefs.getBoolean("privacyPolicy", false)) {
			// Ask for the privacy policy once before opening a dApp
			Dialog dialog = new Dialog(adapter.context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.privacy_accept_ly);
			Button nextButton = dialog.findViewById(R.id.nextBtn);
			Button cancelButton = dialog.findViewById(R.id.cancelBtn);
			// Only the position is passed here, so PrivacyAcceptListener fetches the item again
			// from adapter.items when the user accepts.
			nextButton.setOnClickListener(new PrivacyAcceptListener(adapter, position, dialog));
			cancelButton.setOnClickListener(new LoginClickListener(dialog, 3));
			dialog.show();
			// Sizes the dialog window to its content and makes the window background transparent,
			// so only the layout itself is drawn.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		} else {
			Intent intent = new Intent(adapter.context, WebViewActivity.class);
			intent.putExtra("name", item.getName());
			intent.putExtra("url", item.getLink());
			adapter.context.startActivity(intent);
		}
	}

    public DAppClickListener(DAppsAdapter dAppsAdapter, int position2, DAppsItem dAppsItem) {
        adapter = dAppsAdapter;
        position = position2;
        item = dAppsItem;
    }
}
