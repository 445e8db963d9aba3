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
                activity.menuLayout.setVisibility(8);
                activity.createWalletLayout.setVisibility(0);
            }

            case 1 -> {
                androidx.fragment.app.m_2 fragment = (AccountFragment) target;
                if (fragment.j() != null) {
                    androidx.fragment.app.l_2 sheet = new ImagePickerBottomSheet();
                    if (androidx.fragment.app.z_2.O(2)) {
                        Log.d("FragmentManager",
                                "Setting style and theme for DialogFragment " + sheet + " to 0, 2131886356");
                    }
                    sheet.j0 = 0;
                    sheet.k0 = R.style.CustomBottomSheetDialogTheme;
                    androidx.fragment.app.z_2 manager = fragment.j().u();
                    sheet.s0 = false;
                    sheet.t0 = true;
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                    transaction.d(0, sheet, "bottomSheet", 1);
                    transaction.c();
                }
            }

            default -> {
                androidx.fragment.app.m_2 fragment = (SocialMediaFragment) target;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://twitter.com/SampleApp"));
                fragment.n0(intent);
            }
        }
    }
}
