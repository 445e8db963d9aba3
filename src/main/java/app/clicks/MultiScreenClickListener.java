/*
 * Handles clicks for several screens, with kind choosing the action and the type target is cast
 * to. The kinds build a password-reset dialog, open the wallet, fetch a suggested referral code
 * behind a spinner, copy a wallet or account id, reload a web view, open the account screen with
 * the user's details, or build a referral short link. The asynchronous kinds hand their results to
 * ResultListener on the main thread. Its kind 0 fills in the referral code and its kind 3 shares
 * the short link.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.AccountFragment;
import app.ui.CopyButtonResetRunnable;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.ReferralFragment;

import com.dev.pomo.Activity.LoginActivity;
import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Activity.TokenDetailsActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Activity.WebViewActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.regex.Pattern;

import common.LinkBuilder;
import y9.a_2;
import linkapi.LinkServiceImpl;
import linkapi.ShortLinkRequest;
import links.LinkService;
import app.util.DateFormatter;

public final class MultiScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiScreenClickListener(Object mainActivity, int i) {
        this.kind = i;
        this.target = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) target;
                Pattern pattern = LoginActivity.PASSWORD_PATTERN;
                Objects.requireNonNull(loginActivity);
                // A new reset dialog is built on each click; its close image dismisses it through
                // ActionClickListener kind 5, and ForgotPasswordClickListener receives the dialog,
                // layout and button so it can act on them.
                Dialog dialog = new Dialog(loginActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.reset_pass_ly);
                Button resetPassBtn = dialog.findViewById(R.id.resetPassBtn);
                ImageView exitImg = dialog.findViewById(R.id.closeImg);
                TextInputLayout layout = dialog.findViewById(R.id.resetPassEt);
                // Focus moves to the dialog's input field before the dialog is shown.
                Objects.requireNonNull(layout.getEditText()).requestFocus();
                exitImg.setOnClickListener(new ActionClickListener(dialog, 5));
                resetPassBtn.setOnClickListener(new ForgotPasswordClickListener(
                        loginActivity, layout, resetPassBtn, dialog));
                dialog.show();
                // The dialog window is sized to full width and content height, with a transparent
                // window background.
                Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.FILL_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                break;
            }
            case 1: {
                Activity mainActivity = (MainActivity) target;
                mainActivity.startActivity(new Intent(mainActivity, WalletActivity.class));
                break;
            }
            // Fetches the suggested referral code. The spinner shows and submit stays disabled
            // until the success callback re-enables them; a failed read restores both and says
            // why.
            case 2: {

                RegisterActivity activity = (RegisterActivity) target;
                activity.refProgress.setVisibility(View.VISIBLE);
                activity.submitBtn.setEnabled(false);
                // The path App/suggestedRefCode is resolved from the root of usersRef, not under
                // the users node itself.
                Task<a_2> task
                        = activity.usersRef
                        .getRoot()
                        .child("App")
                        .child("suggestedRefCode")
                        .get();
                ResultListener listener = new ResultListener(activity, 0);
                task.addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD, listener);
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> {
                    activity.refProgress.setVisibility(View.GONE);
                    activity.submitBtn.setEnabled(true);
                    DateFormatter.showMessage(activity, e.getMessage());
                });
                break;
            }
            case 3: {
                TokenDetailsActivity tokenDetailsActivity = (TokenDetailsActivity) target;
                // Copies the current trimmed text of walletEt, not a stored value.
                tokenDetailsActivity.copyWallet(
                        tokenDetailsActivity.walletEt.getText().toString().trim());
                break;
            }
            case 4:
                ((WebViewActivity) target).webView.reload();
                break;
            case 5: {
                HomeFragment homeFragment = (HomeFragment) target;
                // The button is disabled and switched to a check icon at once;
                // CopyButtonResetRunnable is posted on the fragment's handler 1500 ms later,
                // inside the activity check below.
                homeFragment.walletCopyImg.setEnabled(false);
                homeFragment.walletCopyImg.setImageResource(R.drawable.check);
                DateFormatter.showMessage(homeFragment.getContext(), homeFragment.getString(R.string.account_id_copied));
                if (homeFragment.getActivity() != null) {
                    ClipboardManager clipboard = (ClipboardManager) homeFragment.getActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard entry holds userId under the label Account.
                    ClipData clip = ClipData.newPlainText("Account", homeFragment.userId);
                    clipboard.setPrimaryClip(clip);
                    homeFragment.handler.postDelayed(new CopyButtonResetRunnable(homeFragment), 1500);
                }
                break;
            }
            case 6: {
                ProfileFragment profileFragment = (ProfileFragment) target;

                AccountFragment accountFragment = new AccountFragment();
                Bundle bundle = new Bundle();
                // Name, email and coin balance always go into the bundle; the image key is added
                // only when the user has an image URL, so AccountFragment can find it absent.
                bundle.putString("name", profileFragment.user.getFullName());
                bundle.putString("email", profileFragment.user.getEmail());
                bundle.putFloat("pomo", profileFragment.user.getPomoCoin());
                if (profileFragment.user.getImageUrl() != null) {
                    bundle.putString("image", profileFragment.user.getImageUrl());
                }
                accountFragment.setArguments(bundle);
                if (profileFragment.getActivity() != null) {
                    FragmentManager manager
                            = profileFragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_left_enter, R.anim.slide_left_exit);
                    // The fragment is added rather than replaced, so the profile screen stays
                    // underneath while the account screen sits over it in mainLayout with the tag
                    // mainContainer.
                    transaction.add(R.id.mainLayout, accountFragment, "mainContainer");
                    transaction.commit();
                }
                break;
            }
            default: {
                ReferralFragment fragment = (ReferralFragment) target;
                if (fragment.getActivity() != null) {
                    // The referral link carries userName as the referrerCode query parameter, the
                    // same parameter that ResultListener kind 1 reads from an incoming deep link.
                    String shareLink = "https://referral.example/?referrerCode=" + fragment.userName;
                    LinkBuilder dynamicLink = LinkService.getInstance()
                            .newLinkBuilder();
                    Uri uri = Uri.parse(shareLink);
                    // linkParams receives the link and app fields, and builderParams receives the
                    // request-level fields; both are builder fields cast to Bundle.
                    Bundle bundle1 = (Bundle) dynamicLink.linkParams;
                    bundle1.putParcelable("link", uri);
                    // Each pattern accepts only hosts ending in .app.goo.gl or .page.link; the
                    // fixed prefix here matches neither, so createIOSPrefixLink is false and the
                    // domain key is not set, while domainUriPrefix below is set in every case.
                    boolean createIOSPrefixLink = "https://links.example"
                            .matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$") ||
                            "https://links.example"
                                    .matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$");
                    if (createIOSPrefixLink) {
                        Bundle bundle = (Bundle) dynamicLink.builderParams;
                        bundle.putString("domain", "https://links.example"
                                .replace("https://", ""));
                    }
                    Bundle bundle = (Bundle) dynamicLink.builderParams;
                    bundle.putString("domainUriPrefix",
                            "https://links.example");
                    String packageName = fragment.getActivity()
                            .getPackageName();
                    Bundle params = new Bundle();
                    // apn receives the app's package name and amv the number 125; both are merged
                    // into linkParams.
                    params.putString("apn", packageName);
                    params.putInt("amv", 125);
                    Bundle bundle2 = (Bundle) dynamicLink.linkParams;
                    bundle2.putAll(params);
                    // The bundle is read after prepare; the check needs either a domainUriPrefix
                    // or a dynamicLink, and since domainUriPrefix was set just above, the
                    // exception is not reached on this path.
                    dynamicLink.prepare();
                    LinkServiceImpl linkService
                            = ((LinkServiceImpl) dynamicLink.service);
                    Bundle bundle4 =
                            (Bundle) dynamicLink.builderParams;
                    Uri uri2 = bundle4.getParcelable("dynamicLink");
                    if (TextUtils.isEmpty(bundle4.getString("domainUriPrefix"))
                            && uri2 == null) {
                        throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
                    }
                    // The request is sent with 1 as its first argument; on success, ResultListener
                    // kind 3 copies and shares the returned link.
                    Task shortLinkTask = linkService.api.call(1,
                            new ShortLinkRequest(bundle4));
                    ResultListener listener = new ResultListener(
                            fragment, 3);
                    shortLinkTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                }
                break;
            }
        }
    }
}
