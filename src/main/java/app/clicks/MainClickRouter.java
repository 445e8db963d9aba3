/*
 * Routes clicks by clickType to three targets. Type 0 shakes MainActivity's trade button and opens
 * a trade bottom sheet, giving each option its own listener. Type 1 opens WithdrawActivity from
 * ManageWalletActivity with its address and password. Any other type has the
 * ImagePickerBottomSheet either request camera access or, if access is already granted, launch the
 * camera for a result. The target passed in must be the type its clickType casts to.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.sheets.ImagePickerBottomSheet;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;

import java.util.Objects;

public final class MainClickRouter implements View.OnClickListener {

    public final int clickType;

    public final Object target;

    public MainClickRouter(Object target, int clickType) {

        this.clickType = clickType;

        this.target = target;
    }

    @Override
    public void onClick(View v) {

        switch (clickType) {

            case 0: {
                MainActivity activity = (MainActivity) target;
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                activity.tradeFab.startAnimation(animation);
                // A new sheet is built on every click, so each tap inflates the layout again and
                // wires fresh listeners.
                com.google.android.material.bottomsheet.BottomSheetDialog sheet =
                        new com.google.android.material.bottomsheet.BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme);
                sheet.setContentView(R.layout.trade_bottom_sheet_ly);
                LinearLayout justSwapLayout = (LinearLayout) sheet.findViewById(R.id.buyOnJustSwap);
                LinearLayout coinsBitLayout = (LinearLayout) sheet.findViewById(R.id.buyOnCoinsBit);
                LinearLayout withdrawLayout = (LinearLayout) sheet.findViewById(R.id.withdrawWallet);
                LinearLayout pancakeSwapLayout = (LinearLayout) sheet.findViewById(R.id.tradePancakeSwapLy);
                // Visibility 0 is View.VISIBLE, so exchange rows hidden in the layout get no
                // listener. The pancake swap and withdraw rows are wired whenever they are found.
                if (coinsBitLayout != null && coinsBitLayout.getVisibility() == 0) {
                    coinsBitLayout.setOnClickListener(new ButtonClickHandler(activity, 1));
                }
                if (justSwapLayout != null && justSwapLayout.getVisibility() == 0) {
                    justSwapLayout.setOnClickListener(new LoginClickListener(activity, 1));
                }
                if (pancakeSwapLayout != null) {
                    pancakeSwapLayout.setOnClickListener(new PancakeSwapClickListener(activity, 1));
                }
                if (withdrawLayout != null) {
                    withdrawLayout.setOnClickListener(new MultiScreenClickListener(activity, 1));
                }
                sheet.show();
                break;
            }

            case 1: {
                ManageWalletActivity activity = (ManageWalletActivity) target;
                activity.startActivity(new Intent(activity, WithdrawActivity.class)
                        .putExtra("address", activity.walletAddress)
                        .putExtra("password", activity.password));
                break;
            }

            default: {
                androidx.fragment.app.Fragment fragment = (ImagePickerBottomSheet) target;
                if (fragment.getContext() != null) {
                    // A result other than 0 (PERMISSION_GRANTED) means the camera permission is
                    // missing. It is then requested with request code 100, and no photo is taken
                    // on this click.
                    if (fragment.getContext().checkSelfPermission("android.permission.CAMERA") != 0) {
                        String[] permissions = {"android.permission.CAMERA"};
                        fragment.requestPermissions(permissions, 100);
                    } else {
                        // Request code 1888 identifies this capture when its result returns to the
                        // fragment.
                        fragment.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1888);
                    }
                }
                break;
            }
        }
    }
}
