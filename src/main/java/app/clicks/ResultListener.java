/*
 * Success callbacks for tasks started elsewhere, with kind choosing how the result object and
 * target are cast. Kind 0 puts a fetched suggested referral code into the registration form, and
 * kind 1 keeps a referrer code from an incoming deep link. Kind 2 starts a second read of
 * App/growingCoin for the mining timer. Any other kind copies a short referral link and offers it
 * for sharing.
 */
package app.clicks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.ui.CoinSnapshotListener;
import app.ui.HomeFragment;
import app.ui.ReferralFragment;

import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Activity.SplashActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import y9.a_2;
import linkapi.LinkData;
import links.PendingLinkData;
import links.ShortLink;

public final class ResultListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public ResultListener(Object registerActivity, int i) {
        this.kind = i;
        this.target = registerActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        switch (kind) {
            case 0: {
                RegisterActivity registerActivity = (RegisterActivity) target;
                a_2 snapshot = (a_2) object;
                // Only when the read value converts to a non-null String are the field filled,
                // submit re-enabled and the spinner hidden; otherwise the form stays as the caller
                // left it.
                if (snapshot.exists() && snapshot.value() != null) {
                    String suggestedRefCode = ha.a_2.b(snapshot.a.a.getValue(), String.class);
                    if (suggestedRefCode != null) {
                        EditText editText = registerActivity.refCodeLayout.getEditText();
                        Objects.requireNonNull(editText);
                        editText.setText(suggestedRefCode);
                        registerActivity.submitBtn.setEnabled(true);
                        registerActivity.refProgress.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) target;
                PendingLinkData pendingLinkData = (PendingLinkData) object;
                // Each level of the pending link data can be null, and uri stays null unless a
                // deep link string is present.
                Uri uri = null;
                if (pendingLinkData != null) {
                    LinkData linkData = pendingLinkData.data;
                    if (linkData != null) {
                        String deepLink = linkData.deepLink;
                        if (deepLink != null) {
                            uri = Uri.parse(deepLink);
                        }
                    }
                }
                // The code is kept only when FirebaseAuth's f is null, a uri exists, and
                // getBooleanQueryParameter reads the parameter as true; for example
                // ?referrerCode=ABC12 counts as true and stores ABC12, while ?referrerCode=0
                // counts as false and is skipped.
                if (FirebaseAuth.getInstance().f == null && uri != null
                        && uri.getBooleanQueryParameter("referrerCode", false)) {
                    splashActivity.referrerCode = uri.getQueryParameter("referrerCode");
                }
                break;
            }
            case 2: {
                HomeFragment.MiningTimer timer = (HomeFragment.MiningTimer) target;
                // This read starts only after the task this listener was attached to has
                // succeeded; its result goes to CoinSnapshotListener kind 0 on the main thread.
                Task<a_2> task = timer.getFragment().database.getRoot().child("App").child("growingCoin").get();
                CoinSnapshotListener listener = new CoinSnapshotListener(timer, 0);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                break;
            }
            default: {
                ReferralFragment fragment = (ReferralFragment) target;
                ShortLink shortLink = (ShortLink) object;
                // Nothing happens when the short link is null or the fragment is detached;
                // otherwise the link goes on the clipboard and into a share chooser through the
                // share_dl text.
                if (shortLink.getLink() != null) {
                    String link = shortLink.getLink().toString();
                    if (fragment.getActivity() != null) {
                        ((ClipboardManager) fragment.getActivity().getSystemService("clipboard"))
                                .setPrimaryClip(ClipData.newPlainText("Referral", link));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        Object[] formatArgs = {link};
                        intent.putExtra("android.intent.extra.TEXT", fragment.getResources().getString(R.string.share_dl, formatArgs));
                        intent.setType("text/plain");
                        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)));
                    }
                }
                break;
            }
        }
    }
}
