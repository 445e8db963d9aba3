/*
 * Routes clicks by clickType to one of six actions. These are: showing WalletActivity's import
 * form in place of its menu, going back from WithdrawActivity, opening AccountFragment's
 * change-email dialog, showing a coming-soon message from HomeFragment, opening
 * TokenDetailsActivity from ProfileFragment, or, for any other value, opening a fixed social
 * profile page from SocialMediaFragment. The target must be the type its clickType casts to.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.AccountFragment;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.SocialMediaFragment;
import com.dev.pomo.Activity.TokenDetailsActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;

public final class ViewClickListener implements View.OnClickListener {

    public final int clickType;

    public final Object target;

    public ViewClickListener(Object target, int clickType) {

        this.clickType = clickType;

        this.target = target;
    }

    @Override
    public void onClick(View v) {

        switch (clickType) {

            case 0 -> {
                WalletActivity activity = (WalletActivity) target;
                activity.menuLayout.setVisibility(View.GONE);
                activity.importWalletLayout.setVisibility(View.VISIBLE);
            }

            case 1 -> ((WithdrawActivity) target).onBackPressed();

            case 2 -> ((AccountFragment) target).showChangeEmailDialog();

            case 3 -> {
                androidx.fragment.app.Fragment fragment = (HomeFragment) target;
                // A detached fragment has no context, so no message is shown in that case.
                if (fragment.getContext() != null) {
                    app.util.DateFormatter.showMessage(fragment.getContext(), fragment.getContext().getResources().getString(R.string.coming_soon));
                }
            }

            case 4 -> {
                androidx.fragment.app.Fragment fragment = (ProfileFragment) target;
                fragment.startActivity(new Intent(fragment.getContext(), TokenDetailsActivity.class));
            }

            default -> {
                androidx.fragment.app.Fragment fragment = (SocialMediaFragment) target;
                // The page opens in whichever app handles ACTION_VIEW for it; if there is none,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.instagram.com/sampleapp/"));
                fragment.startActivity(intent);
            }
        }
    }
}
