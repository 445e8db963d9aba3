package app.clicks;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.a_2;
import androidx.fragment.app.m_2;
import androidx.fragment.app.z_2;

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

    public ClickActionHandler(Object t, int tag) {
        this.kind = tag;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        int selectedLanguage;
        String[] langNames;
        switch (kind) {
            default:
                // Medium page
                SocialMediaFragment fragment0 = (SocialMediaFragment) target;
                int x0 = SocialMediaFragment.startPage;
                Objects.requireNonNull(fragment0);
                Intent intent0 = new Intent(Intent.ACTION_VIEW);
                intent0.setData(Uri.parse("https://medium.com/@exampleapp/"));
                fragment0.n0(intent0);
                return;
            case 0:
                // signin
                SlideActivity slideActivity = (SlideActivity) target;
                int x = SlideActivity.DEFAULT_VALUE;
                Objects.requireNonNull(slideActivity);
                Intent loginIntent = new Intent(slideActivity, LoginActivity.class);
                slideActivity.startActivity(loginIntent);
                return;
                // select language
            case 8:
                SettingsFragment fragment1 = (SettingsFragment) target;
                int x2 = SettingsFragment.initialValue;
                Objects.requireNonNull(fragment1);
                langNames = new String[]{"English", "Turkish", "Indonesian", "Indian", "Korean", "Chinese"};
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment1.m());
                builder.setTitle(R.string.choose_language);
                builder.setNegativeButton(R.string.cancel, DismissDialogListener2.instance);
                if (fragment1.j() != null) {
                    String code = fragment1.j()
                            .getSharedPreferences("myPref", 0)
                            .getString("language", null);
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
                    builder.setSingleChoiceItems(langNames, selectedLanguage, new DialogChoiceListener(fragment1, 1));
                    builder.create().show();
                    return;
                }
                return;
            case 1:
                // step back in the dApp submission form
                SubmitDAppActivity submitDAppDialogActivity = (SubmitDAppActivity) target;
                if (submitDAppDialogActivity.step == 0) {
                    submitDAppDialogActivity.onBackPressed();
                } else {
                    submitDAppDialogActivity.step--;
                    switch (submitDAppDialogActivity.step) {
                        case 0:
                            submitDAppDialogActivity.nameLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.doesLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.descriptionLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.urlLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.imageLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.categoryLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.cancelButton.setText(submitDAppDialogActivity.getString(R.string.cancel));
                            break;
                        case 1:
                            submitDAppDialogActivity.nameLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.doesLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.descriptionLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.urlLayout.setVisibility(View.GONE);
                            submitDAppDialogActivity.imageLayout.setVisibility(View.VISIBLE);
                            submitDAppDialogActivity.categoryLayout.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            submitDAppDialogActivity.telegramLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                return;
            case 2:
                // exit import wallet
                WalletActivity walletActivity = (WalletActivity) target;
                walletActivity.createWalletLayout.setVisibility(View.GONE);
                walletActivity.importWalletLayout.setVisibility(View.GONE);
                walletActivity.buttonsLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                // clear the withdraw amount
                ((WithdrawActivity)target).amountEdit.setText(null);
                return;
            case 4:
                // close the fragment shown in mainContainer
                AccountFragment fragment2 = (AccountFragment) target;
                int x3 = AccountFragment.initialValue;
                if (fragment2.j() != null) {
                    m_2 fragment = fragment2.j().u().I("mainContainer");
                    z_2 manager = fragment2.j().u();
                    final a_2 transaction = new a_2((z_2) manager);
                    if (fragment != null) {
                        transaction.o(fragment);
                        transaction.c();
                    }
                }
                return;
            case 5:
                DAppsFragment fragment = (DAppsFragment) target;
                int x10 = DAppsFragment.startPage;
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
                int x6 = ProfileFragment.defaultFlag;
                if (fragment4.j() != null) {
                    SocialMediaFragment socialMediaFragment = new SocialMediaFragment();
                    z_2 socialMediaManager = fragment4.j().u();
                    final a_2 socialMediaTransaction = new a_2((z_2) socialMediaManager);
                    socialMediaTransaction.f(R.anim.slide_left_enter, R.anim.slide_left_enter);
                    socialMediaTransaction.d(R.id.mainLayout, (m_2) socialMediaFragment, "mainContainer", 1);
                    socialMediaTransaction.c();
                }
                return;
        }
    }
}
