/*
 * Routes a shared click handler to one of ten actions, picked by the integer kind given at
 * construction. Each branch casts the stored target to the screen type its kind expects. Most
 * branches act directly on the target's views. The dApp submission branch moves a three-step form
 * forward through the target's step field. The wallet and withdraw branches start asynchronous
 * work whose results arrive in other callbacks of this package. A kind paired with the wrong
 * target type throws ClassCastException at click time, and any kind outside 0 to 8 falls to the
 * settings branch.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.DAppsFragment;
import app.ui.HomeFragment;
import app.ui.ProfileFragment;
import app.ui.SettingsFragment;
import app.util.ViewUtils;
import app.wallet.CreateWalletCallable;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Activity.RegisterActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.R;
import com.google.android.gms.tasks.TaskExecutors;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

/**
 * Click listener that picks its action by kind and casts the target accordingly.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. It is final, so one instance always performs the same action.
     */
    private final int    kind;
    /**
     * Untyped so one class can serve activities, fragments and a dialog; each branch casts it to
     * the type its kind requires.
     */
    private final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 hands the click to the chat screen's onBackPressed, the same path the system
            // back key takes by default.
            case 0: {
                ChatActivity a = (ChatActivity) target;
                a.onBackPressed();
                return;
            }
            case 1: {
                SlideActivity a = (SlideActivity) target;
                a.startActivity(new Intent(a, RegisterActivity.class));
                return;
            }
            // Kind 2 drives a three-step form: step 0 checks the four text fields, step 1 requires
            // a chosen image, and step 2 checks the price and uploads. Only successful steps 0 and
            // 1 reach the increment at the end; every failure path, and step 2 itself, returns
            // early so step keeps its value.
            case 2: {
                SubmitDAppActivity s = (SubmitDAppActivity) target;
                if (s.step == 0) {
                    // Emptiness is checked again per field, so only the blank fields get the empty
                    // message and filled ones are cleared. For example, with only the URL blank,
                    // only urlLayout shows an error.
                    if (ViewUtils.isEmpty(s.nameLayout) || ViewUtils.isEmpty(s.urlLayout) || ViewUtils.isEmpty(s.telegramLayout) || ViewUtils.isEmpty(s.descLayout)) {
                        s.nameLayout.setError(ViewUtils.isEmpty(s.nameLayout) ? s.getString(R.string.empty) : null); s.urlLayout.setError(ViewUtils.isEmpty(s.urlLayout) ? s.getString(R.string.empty) : null);
                        s.telegramLayout.setError(ViewUtils.isEmpty(s.telegramLayout) ? s.getString(R.string.empty) : null); s.descLayout.setError(ViewUtils.isEmpty(s.descLayout) ? s.getString(R.string.empty) : null);
                        return;
                    } else {
                        // Clears any old errors, hides the four text fields and shows the photo
                        // picker and preview for step 1.
                        s.nameLayout.setError(null); s.urlLayout.setError(null);
                        s.telegramLayout.setError(null); s.descLayout.setError(null);
                        s.nameLayout.setVisibility(View.GONE); s.urlLayout.setVisibility(View.GONE);
                        s.telegramLayout.setVisibility(View.GONE); s.descLayout.setVisibility(View.GONE);
                        s.photoLayout.setVisibility(View.VISIBLE); s.previewLayout.setVisibility(View.VISIBLE);
                        s.prevButton.setText(s.getString(R.string.previous)); s.iconImage.setImageResource(R.drawable.green_bg);
                    }
                } else if (s.step == 1) {
                    // Without an image the user gets the select_img message and step stays at 1.
                    // With one, the photo section is replaced by the price field and the button
                    // text becomes submit.
                    if (s.imageUri != null) {
                        s.submitStepIcon.setImageResource(R.drawable.green_bg); s.photoLayout.setVisibility(View.GONE);
                        s.previewLayout.setVisibility(View.GONE); s.priceLayout.setVisibility(View.VISIBLE);
                        s.submitButton.setText(s.getString(R.string.submit));
                    } else { ViewUtils.showMessage(s, s.getString(R.string.select_img)); return; }
                } else if (s.step == 2) {
                    // Both a price and an image are needed. An empty price flags the field, while
                    // a missing image just returns.
                    if (!ViewUtils.isEmpty(s.priceLayout)) {
                        if (s.imageUri != null) {
                            s.loadingDialog.show(s);
                            HashMap<String, Object> hashMap = new HashMap<>();
                            // All five values are read into strings now and captured by
                            // DAppSubmitCallback, so later edits to the fields do not change this
                            // submission. requireNonNull throws if a layout has no edit text.
                            String name = Objects.requireNonNull(s.nameLayout.getEditText()).getText().toString();
                            String url = Objects.requireNonNull(s.urlLayout.getEditText()).getText().toString();
                            String telegram = Objects.requireNonNull(s.telegramLayout.getEditText()).getText().toString();
                            String desc = Objects.requireNonNull(s.descLayout.getEditText()).getText().toString();
                            String price = Objects.requireNonNull(s.priceLayout.getEditText()).getText().toString();

                            // The reference is built by chaining e with "dAppRequestImages" and
                            // then the entered name.
                            qc.i_2 sRef = qc.b_2.c().e().e("dAppRequestImages").e(name);
                            // The image Uri goes to k, t receives a TaskCallback over the same
                            // reference, and DAppSubmitCallback runs on completion with the
                            // captured fields and the map.
                            sRef.k(s.imageUri).t(null, new TaskCallback(s, sRef, 0))
                                    .addOnCompleteListener(new DAppSubmitCallback(s, hashMap, name, price, desc, url, telegram));
                        }
                        return;
                    } else { s.priceLayout.setError(s.getString(R.string.empty)); return; }
                } else { return; }
                // Reached only from successful steps 0 and 1, moving the form to its next stage.
                s.step++;
                return;
            }
            case 3: {
                // Kind 3 checks the new wallet password pair before creating a wallet.
                WalletActivity w = (WalletActivity) target;
                String passwd = Objects.requireNonNull(w.passLayout.getEditText()).getText().toString().trim();
                String confirm = Objects.requireNonNull(w.confirmLayout.getEditText()).getText().toString().trim();
                boolean valid = false;
                // Checks run in order: both filled, equal, at least 6 and at most 100 characters
                // after trimming. The first failure puts the same error on both fields. For
                // example, "abc" in both fields passes the match check and then fails with
                // too_short.
                if (!passwd.isEmpty() && !confirm.isEmpty()) {
                    if (!passwd.equals(confirm)) { w.passLayout.setError(w.getString(R.string.pass_not_match)); w.confirmLayout.setError(w.getString(R.string.pass_not_match)); }
                    else if (passwd.length() < 6) { w.passLayout.setError(w.getString(R.string.too_short)); w.confirmLayout.setError(w.getString(R.string.too_short)); }
                    else if (passwd.length() > 100) { w.passLayout.setError(w.getString(R.string.too_long)); w.confirmLayout.setError(w.getString(R.string.too_long)); }
                    else { w.passLayout.setError(null); w.confirmLayout.setError(null); valid = true; }
                } else { w.passLayout.setError(w.getString(R.string.empty)); w.confirmLayout.setError(w.getString(R.string.empty)); }
                if (valid) {
                    w.loadingDialog.show(w);
                    // Reads the trimmed password again. It equals passwd here, because valid is
                    // set only after passwd matched confirm.
                    String pass = Objects.requireNonNull(w.passLayout.getEditText()).getText().toString().trim();
                    // Runs the wallet creation on the io scheduler and delivers the result on the main thread.
                    CreateWalletCallable createWallet = new CreateWalletCallable(w.wallet, pass, w);
                    WalletCreatedListener onSuccess = new WalletCreatedListener(w, pass);
                    // Kind 1 selects which error handling ErrorHandlingConsumer applies for this
                    // flow.
                    ErrorHandlingConsumer onError = new ErrorHandlingConsumer(w, 1);
                    Single.fromCallable(createWallet).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
                }
                return;
            }
            case 4: {
                WithdrawActivity w = (WithdrawActivity) target;
                // Kind 4 acts only when a user id exists. It calls d() on the chain keyed by
                // "Users", the uid and "pomoCoin", and TaskResultHandler kind 0 receives the
                // result on the main thread.
                if (w.auth.getUid() != null) {
                    w.database.b().k("Users").k(w.auth.getUid()).k("pomoCoin").d()
                            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskResultHandler(w, 0));
                }
                return;
            }
            case 5: {
                ((Dialog) target).dismiss();
                return;
            }
            case 6: {
                ((DAppsFragment) target).showPromotionDialog();
                return;
            }
            case 7: {
                ((HomeFragment) target).unlockDialog.dismiss(); return;
            }
            case 8: {
                ProfileFragment frag2 = (ProfileFragment) target;
                // Kind 8 builds an email intent with a fixed recipient and subject. The
                // message/rfc822 type narrows the chooser to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Hi");
                intent.setType("message/rfc822");
                // With no attached context nothing happens. If no app can resolve the intent, a
                // toast says so instead of opening the chooser.
                if (frag2.getContext() != null) {
                    if (intent.resolveActivity(frag2.getContext().getPackageManager()) != null) frag2.startActivity(Intent.createChooser(intent, "E-mail"));
                    else Toast.makeText(frag2.getContext(), "You don't have any email apps to contact us.", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Any kind other than 0 to 8 lands here, so such a kind needs a SettingsFragment
            // target.
            default: {
                ((SettingsFragment) target).clearCache(); return;
            }
        }
    }
}
