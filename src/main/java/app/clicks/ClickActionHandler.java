/*
 * Single click listener whose kind, fixed at construction, chooses one of nine actions to run
 * against target, cast to the screen type that action expects. The actions open a page or
 * activity, show a language picker seeded from shared preferences, step a multi-page submission
 * form backwards, swap wallet panels, clear an amount field, or add or remove the fragment tagged
 * "mainContainer". Cases 7 and 4 work as a pair: 7 adds a SocialMediaFragment under that tag, and
 * 4 removes whatever fragment carries it. Any kind outside 0 to 8 falls to default and treats
 * target as a SocialMediaFragment.
 */
package app.clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.AccountFragment;
import app.ui.DAppsFragment;
import app.ui.DismissDialogListener2;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.SettingsFragment;
import app.ui.SocialMediaFragment;
import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;

import java.util.Objects;

public final class ClickActionHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The target must have the type that the case for tag casts to. A mismatch only shows up as a
     * ClassCastException on the first click.
     */
    public ClickActionHandler(Object t, int tag) {
        this.kind = tag;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        int selectedLanguage;
        String[] langNames;
        switch (kind) {
            // default also catches every unlisted kind and opens the page in whichever app handles
            // ACTION_VIEW.
            default:
                // Medium page
                SocialMediaFragment fragment0 = (SocialMediaFragment) target;
                Objects.requireNonNull(fragment0);
                Intent intent0 = new Intent(Intent.ACTION_VIEW);
                intent0.setData(Uri.parse("https://medium.com/@exampleapp/"));
                fragment0.startActivity(intent0);
                return;
            case 0:
                // signin
                SlideActivity slideActivity = (SlideActivity) target;
                Objects.requireNonNull(slideActivity);
                Intent loginIntent = new Intent(slideActivity, LoginActivity.class);
                slideActivity.startActivity(loginIntent);
                return;
                // select language
            case 8:
                SettingsFragment fragment1 = (SettingsFragment) target;
                Objects.requireNonNull(fragment1);
                // The order must match the switch below, because the index found there is the item
                // shown as checked: 0 is English and 5 is Chinese.
                langNames = new String[]{"English", "Turkish", "Indonesian", "Indian", "Korean", "Chinese"};
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment1.getContext());
                builder.setTitle(R.string.choose_language);
                builder.setNegativeButton(R.string.cancel, DismissDialogListener2.instance);
                // Without a host activity the preference cannot be read, so the dialog is not
                // shown at all.
                if (fragment1.getActivity() != null) {
                    String code = fragment1.getActivity()
                            .getSharedPreferences("myPref", Context.MODE_PRIVATE)
                            .getString("language", null);
                    // A missing code, or one not in the table, gives -1, which shows the list with
                    // nothing checked. For example, a saved "ko" checks index 4, Korean.
                    if (code != null) {
                        switch (code) {
                            case "tr": selectedLanguage = 1; break;
                            case "in": selectedLanguage = 2; break;
                            case "as": selectedLanguage = 3; break;
                            case "ko": selectedLanguage = 4; break;
                            case "zh": selectedLanguage = 5; break;
                            case "en": selectedLanguage = 0; break;
                            default: selectedLanguage = -1; break;
                        }
                    } else {
                        selectedLanguage = -1;
                    }
                    // The choice the user makes is handled by DialogChoiceListener kind 1, which
                    // gets this settings fragment.
                    builder.setSingleChoiceItems(langNames, selectedLanguage, new DialogChoiceListener(fragment1, 1));
                    builder.create().show();
                    return;
                }
                return;
            case 1:
                // step back in the dApp submission form
                SubmitDAppActivity submitDAppDialogActivity = (SubmitDAppActivity) target;
                // Step 0 is the first page. Going back from it leaves the screen through
                // onBackPressed instead of taking step below zero.
                if (submitDAppDialogActivity.step == 0) {
                    submitDAppDialogActivity.onBackPressed();
                } else {
                    // step is decremented first, so each case below sets up the page being
                    // returned to. For example, going from 1 to 0 shows the four text fields,
                    // hides the photo and preview sections and relabels prevButton as cancel.
                    submitDAppDialogActivity.step--;
                    switch (submitDAppDialogActivity.step) {
                        case 0:
                            submitDAppDialogActivity.nameLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.telegramLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.descLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.urlLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.photoLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.previewLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.prevButton.setText(submitDAppDialogActivity.getString(R.string.cancel));
                            break;
                        case 1:
                            submitDAppDialogActivity.nameLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.telegramLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.descLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.urlLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.photoLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.previewLayout.setVisibility(View.VISIBLE);
                            break;
                        // Returning to step 2 changes only telegramLayout; every other view keeps
                        // the visibility it already had.
                        case 2:
                            submitDAppDialogActivity.telegramLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                return;
            case 2:
                // exit import wallet
                WalletActivity walletActivity = (WalletActivity) target;
                // Hides both wallet forms and shows the menu again.
                walletActivity.createWalletLayout.setVisibility(View.GONE);
                walletActivity.importWalletLayout.setVisibility(View.GONE);
                walletActivity.menuLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                // clear the withdraw amount
                ((WithdrawActivity)target).amountEdit.setText(null);
                return;
            case 4:
                // close the fragment shown in mainContainer
                AccountFragment fragment2 = (AccountFragment) target;
                if (fragment2.getActivity() != null) {
                    // The lookup is by tag, so only a fragment added as "mainContainer", as case 7
                    // does, is removed. When none is found, the transaction is begun but never
                    // committed.
                    Fragment fragment = fragment2.getActivity().getSupportFragmentManager().findFragmentByTag("mainContainer");
                    FragmentManager manager = fragment2.getActivity().getSupportFragmentManager();
                    final FragmentTransaction transaction = manager.beginTransaction();
                    if (fragment != null) {
                        transaction.remove(fragment);
                        transaction.commit();
                    }
                }
                return;
            case 5:
                DAppsFragment fragment = (DAppsFragment) target;
                fragment.showPromotionDialog();
                return;
            case 6:
                HomeFragment fragment3 = (HomeFragment) target;
                fragment3.rewardType = 1;
                fragment3.showRewardedAd();
                return;
            case 7:
                // open the social media page
                ProfileFragment fragment4 = (ProfileFragment) target;
                if (fragment4.getActivity() != null) {
                    SocialMediaFragment socialMediaFragment = new SocialMediaFragment();
                    FragmentManager socialMediaManager = fragment4.getActivity().getSupportFragmentManager();
                    final FragmentTransaction socialMediaTransaction = socialMediaManager.beginTransaction();
                    socialMediaTransaction.setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit);
                    // This adds rather than replaces. The fragment goes into R.id.mainLayout under
                    // the tag "mainContainer", which is the tag case 4 looks up, with slide
                    // animations on enter and exit.
                    socialMediaTransaction.add(R.id.mainLayout, socialMediaFragment, "mainContainer");
                    socialMediaTransaction.commit();
                }
                return;
        }
    }
}
