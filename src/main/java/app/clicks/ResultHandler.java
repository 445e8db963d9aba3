/*
 * Handles successful task results for six screens, picked by the action number stored with the
 * target object. Cases 0 and 1 confirm a dApp submission and an account update. Cases 2 to 4 and
 * the default cast the result to y9.a_2 and use its b(), c(), d() and e() calls. Actions 2 and 4
 * build lists from the children c() returns, while 3 and the default read one value with e(). Any
 * number above 4 is treated as the settings screen.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.Class.DAppsItem;
import com.dev.pomo.Class.NewsItem;
import com.dev.pomo.R;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

import app.main.DAppDetailAdapter;
import app.main.NewsAdapter;
import app.ui.AccountFragment;
import app.ui.DAppsFragment;
import app.ui.HomeFragment;
import app.ui.NewsFragment;
import app.ui.SettingsFragment;
import app.util.DateFormatter;

public final class ResultHandler implements OnSuccessListener {
    public final int action;
    /**
     * Cast in each case to the type its action implies; a mismatched object throws
     * ClassCastException.
     */
    public final Object target;

    public ResultHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        int actionIdentifier = this.action;

        switch (actionIdentifier) {
            case 0:
                // SubmitDAppActivity
                SubmitDAppActivity submitDAppActivity = (SubmitDAppActivity) target;

                submitDAppActivity.indicatorThree.setImageResource(R.drawable.green_bg);

                submitDAppActivity.loadingDialog.dismiss();
                AlertDialog.Builder confirmDialog = new AlertDialog.Builder(submitDAppActivity);
                confirmDialog.setTitle(submitDAppActivity.getString(R.string.dapp_submit_received));
                confirmDialog.setMessage(submitDAppActivity.getString(R.string.dapp_submit_received_dl));
                confirmDialog.setCancelable(false);
                // The dialog cannot be cancelled, so its OK button, handled by
                // DialogChoiceListener action 0, is the only way to close it.
                confirmDialog.setPositiveButton(submitDAppActivity.getString(android.R.string.ok), new DialogChoiceListener(submitDAppActivity, 0));
                confirmDialog.show();
                break;

            case 1:
                // AccountFragment
                AccountFragment accountFragment = (AccountFragment) target;

                // getContext() returns null once the fragment is detached, and then the message is
                // skipped.
                if (accountFragment.getContext() != null) {
                    DateFormatter.showMessage(accountFragment.getContext(), accountFragment.getContext().getResources().getString(R.string.successfully_updated));
                }
                break;

            case 2:
                // DAppsFragment
                DAppsFragment dAppsFragment = (DAppsFragment) target;
                y9.a_2 snapshot = (y9.a_2) result;

                Objects.requireNonNull(dAppsFragment);
                // When this check fails, nothing changes and the progress indicator stays visible.
                if (snapshot.b() && snapshot.d() != null) {

                    // appItems is not cleared first, unlike newsItems in action 4, so each
                    // delivery appends to whatever the list already holds.
                    for (y9.a_2 appItem : snapshot.c()) {
                        DAppsItem dAppsItem = appItem.e(DAppsItem.class);

                        dAppsFragment.appItems.add(dAppsItem);
                    }
                    // A new adapter is built and set on each delivery instead of updating an
                    // existing one, and only then is the progress indicator hidden.
                    DAppDetailAdapter detailAdapter = new DAppDetailAdapter(dAppsFragment.appItems, dAppsFragment.getContext());
                    dAppsFragment.appsRecycler.setAdapter(detailAdapter);
                    dAppsFragment.appsProgress.setVisibility(View.GONE);
                }
                break;

            case 3:
                // HomeFragment
                HomeFragment homeFragment = (HomeFragment) target;
                y9.a_2 snapshot2 = (y9.a_2) result;

                Objects.requireNonNull(homeFragment);

                if (snapshot2.b()) {
                    // If e() yields null, the chat image keeps its current visibility. True shows
                    // the image and false hides it.
                    Boolean chatAnnouncement = snapshot2.e(boolean.class);

                    if (chatAnnouncement == null) {
                        break;
                    }

                    ImageView chatImage = homeFragment.chatImg;
                    int visibilityState = chatAnnouncement ? View.VISIBLE : View.GONE;
                    chatImage.setVisibility(visibilityState);
                } else {
                    ImageView chatImage = homeFragment.chatImg;
                    chatImage.setVisibility(View.GONE);
                }
                break;

            case 4:
                // NewsFragment
                NewsFragment newsFragment = (NewsFragment) target;
                y9.a_2 snapshot3 = (y9.a_2) result;

                Objects.requireNonNull(newsFragment);
                if (snapshot3.b() && snapshot3.d() != null) {
                    // Clearing first makes a repeated delivery replace the items instead of
                    // duplicating them.
                    newsFragment.newsItems.clear();

                    for (y9.a_2 newsItem : snapshot3.c()) {
                        NewsItem news = newsItem.e(NewsItem.class);

                        newsFragment.newsItems.add(news);
                    }
                    NewsAdapter newsAdapter = newsFragment.newsAdapter;
                    // The adapter is given the fragment's own list object and then told that the
                    // whole data set changed.
                    newsAdapter.items = newsFragment.newsItems;
                    newsAdapter.notifyDataSetChanged();
                }
                break;

            default:
                // SettingsFragment
                SettingsFragment settingsFragment = (SettingsFragment) target;
                y9.a_2 versionSnapshot = (y9.a_2) result;

                Objects.requireNonNull(settingsFragment);
                Float requiredVersion = versionSnapshot.e(float.class);
                // Only a strictly higher required version enables the update prompt. For example,
                // 1.2 against a version of 1.1 shows it, equal values do not, and a null value
                // changes nothing.
                if (requiredVersion != null && requiredVersion > settingsFragment.version) {
                    settingsFragment.versionRequireText.setText(R.string.update);
                    // Nothing here resets the text or clickability when no update is needed, so
                    // the layout keeps whatever state it already had.
                    settingsFragment.versionLayout.setClickable(true);
                }
                break;
        }
    }
}
