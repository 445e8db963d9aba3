/*
 * Dispatches a shared click handler, by the kind fixed at construction, to one of seven actions.
 * These are copying the wallet address, resetting the wallet panels, clearing the withdraw amount,
 * requesting a password reset email, starting a rewarded ad, and opening two external pages. Each
 * branch casts the untyped target to the screen type its kind expects. Every kind above 5 uses the
 * last branch.
 */
package app.clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ui.AccountFragment;
import app.ui.DispatchingListener;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.SocialMediaFragment;

import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

/**
 * Click listener that picks its action by kind and casts the target accordingly.
 */
public final class ButtonClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ManageWalletActivity m = (ManageWalletActivity) target;
                // Copies only when an address is loaded. The clip label is "Copied", and a short
                // toast confirms the copy.
                if (m.walletAddress != null) {
                    ((ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied", m.walletAddress));
                    Toast.makeText(m.getBaseContext(), m.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                WalletActivity w = (WalletActivity) target;
                // Hides both the import and create panels and shows the menu, so the wallet screen
                // returns to its choice state.
                w.importWalletLayout.setVisibility(View.GONE);
                w.createWalletLayout.setVisibility(View.GONE);
                w.menuLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                WithdrawActivity w = (WithdrawActivity) target;
                // Moves focus to the amount field and clears it, so the user can type a fresh
                // value.
                w.amountEdit.requestFocus();
                w.amountEdit.setText(null);
                return;
            }
            case 3: {
                AccountFragment account = (AccountFragment) target;
                // The button is disabled first, which stops further taps while the request runs.
                // DispatchingListener kind 0 and FailureListener kind 2 handle the outcome on the
                // main thread.
                account.resetPassButton.setEnabled(false);
                FirebaseAuth rAuth = FirebaseAuth.getInstance();
                // Acts only when rAuth.f is non-null. The address comes from its Y() and must be
                // non-null, or requireNonNull throws.
                if (rAuth.f != null) {
                    String emailAddress = rAuth.f.Y();
                    Objects.requireNonNull(emailAddress);
                    rAuth.d(emailAddress).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DispatchingListener(account, 0))
                            .addOnFailureListener(TaskExecutors.MAIN_THREAD, new FailureListener(account, 2));
                }
                return;
            }
            case 4: {
                HomeFragment h = (HomeFragment) target;
                // rewardType is set to 0 before showRewardedAd runs, so anything that reads it
                // during the ad sees this button's value.
                h.rewardType = 0;
                h.showRewardedAd();
                return;
            }
            case 5: {
                ProfileFragment frag2 = (ProfileFragment) target;
                // Opens a fixed store page URL with ACTION_VIEW through the fragment.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
                frag2.startActivity(i);
                return;
            }
            default: {
                SocialMediaFragment frag3 = (SocialMediaFragment) target;
                // Kinds 6 and above open a fixed social profile URL with ACTION_VIEW.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.facebook.com/profile.php?id=100000000000000"));
                frag3.startActivity(i);
                return;
            }
        }
    }
}
