/*
 * Routes clicks by clickType. Type 0 switches WalletActivity from its menu to the create-wallet
 * form. Type 1 shows the image picker bottom sheet over AccountFragment's activity. Any other
 * value opens a fixed social profile page from SocialMediaFragment.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.sheets.ImagePickerBottomSheet;
import app.ui.AccountFragment;
import app.ui.SocialMediaFragment;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.R;

public final class SocialLinkClickListener implements View.OnClickListener {

    public final int clickType;
    public final Object target;

    public SocialLinkClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        switch (clickType) {

            case 0 -> {
                WalletActivity activity = (WalletActivity) target;
                // GONE rather than INVISIBLE, so the menu takes no space while the form is shown.
                activity.menuLayout.setVisibility(View.GONE);
                activity.createWalletLayout.setVisibility(View.VISIBLE);
            }

            case 1 -> {
                androidx.fragment.app.Fragment fragment = (AccountFragment) target;
                // A fragment not attached to an activity has no fragment manager to show the sheet
                // with, so the click is ignored in that case.
                if (fragment.getActivity() != null) {
                    androidx.fragment.app.DialogFragment sheet = new ImagePickerBottomSheet();
                    sheet.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                    androidx.fragment.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                    sheet.show(manager, "bottomSheet");
                }
            }

            default -> {
                androidx.fragment.app.Fragment fragment = (SocialMediaFragment) target;
                // If no app can handle ACTION_VIEW for the page, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://twitter.com/SampleApp"));
                fragment.startActivity(intent);
            }
        }
    }
}
