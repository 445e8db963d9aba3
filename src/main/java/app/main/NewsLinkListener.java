/*
 * Opens a news item's link in whichever app handles ACTION_VIEW for that URI, starting the
 * activity from the owning NewsAdapter's context.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dev.pomo.Class.NewsItem;

public final class NewsLinkListener implements View.OnClickListener {
	public final NewsAdapter adapter;
	public final NewsItem item;

	@Override
	public final void onClick(View v) {
		// For an item with no link, the tap does nothing instead of passing null to Uri.parse.
		if (item.getLink() != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(item.getLink()));
			adapter.context.startActivity(intent);
		}
	}

    public NewsLinkListener(final NewsAdapter adapter, final NewsItem newsItem) {
        this.adapter = adapter;
        item = newsItem;
    }
}
