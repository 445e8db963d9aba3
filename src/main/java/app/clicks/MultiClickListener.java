/*
 * One click handler that serves several screens, picked by the kind given at construction, with
 * the target cast to the matching type. The kinds open a fixed web page, clear the cache, go back,
 * validate and start a withdrawal, import a wallet from a keystore, start sign-in, and send a chat
 * message. Slow work is handed to helper listeners, so the click itself returns at once. Database
 * reads and writes use Task callbacks, and the wallet import uses an RxJava Single.
 */
package app.clicks;

import amount.AmountChecker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Activity.SlideActivity;
import com.dev.pomo.Activity.SubmitDAppActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.dev.pomo.Class.Chat;
import com.dev.pomo.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import y9.p;
import y9.a_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.Objects;
import java.util.concurrent.Executor;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;

import app.ui.ProfileFragment;
import app.ui.SettingsFragment;

import app.util.DateFormatter;

import org.web3j.crypto.WalletUtils;
import wallet.WalletFileWriter;

public final class MultiClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public MultiClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 5:
        ProfileFragment profileFragment = (ProfileFragment) target;
        // ACTION_VIEW lets the system choose an installed app to show the page.
        Intent intent = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "https://token.example/resources-faqs.html"));

        profileFragment.startActivity(intent);
        break;
      // Reached for any kind not listed, including negative values, and expects a settings
      // fragment as the target.
      default:
        SettingsFragment settingsFragment = (SettingsFragment) target;
        // getContext is null while the fragment is detached; in that case nothing is deleted and
        // no message is shown.
        if (settingsFragment.getContext() != null) {
          // deleteQuietly removes the cache directory and its contents and swallows any failure,
          // so the success message appears even if deletion was partial.
          FileUtils.deleteQuietly(settingsFragment.getContext().getCacheDir());
          DateFormatter.showMessage(
              settingsFragment.getContext(),
              settingsFragment.getContext().getString(R.string.clear_cache_success));
        }
        break;
      case 2:
        SubmitDAppActivity dAppActivity = (SubmitDAppActivity) target;
        dAppActivity.onBackPressed();
        break;
      case 4:
        WithdrawActivity withdrawActivity = (WithdrawActivity) target;
        // The address is read up front but only checked after both amount checks pass.
        String address = withdrawActivity.receiveLayout.getEditText().getText().toString();

        // The checks run in order, and the first failure sets an error and stops. An amount below
        // maxAmount gets the minimum-quantity error. Next, an amount that AmountChecker finds over
        // maxAmountLimit gets the limit error. Last comes an invalid address. For example, with
        // maxAmount 100, entering 50 fails the first check.
        if (withdrawActivity.amountEdit
            .getNumericValueBigDecimal().compareTo(
                withdrawActivity.maxAmount)
            < 0) {
          EditText editText = withdrawActivity.amountEdit;
          editText.setError(
              withdrawActivity.getString(R.string.min_quantity_required));
        } else {
          if (AmountChecker.exceeds(
              withdrawActivity.amountEdit
                  .getNumericValueBigDecimal(),
              withdrawActivity.maxAmountLimit)) {
            EditText limitEdit = withdrawActivity.amountEdit;
            limitEdit.setError(
                withdrawActivity.getString(R.string.max_limit_exceeded));
          } else {
            if (!WalletUtils.isValidAddress(address)) {
              withdrawActivity.receiveLayout.setError(
                  withdrawActivity.getString(R.string.not_valid_address));
            } else {
              // Without a signed-in uid there is no database path to read, so the click does
              // nothing and the loading dialog is never shown.
              if (withdrawActivity.auth.getUid() == null) {
                return;
              }
              withdrawActivity.loadingDialog.show(withdrawActivity);

              // Reads the user's coin balance; WithdrawResultHandler receives the snapshot
              // together with the address.
              Task<a_2> ref =
                  withdrawActivity.database.getReference()
                      .child("Users")
                      .child(withdrawActivity.auth.getUid())
                      .child("pomoCoin")
                      .get();
              WithdrawResultHandler resultHandler = new WithdrawResultHandler(withdrawActivity, address, 0x0);
              Task<a_2> task = ref;
              Objects.requireNonNull(task);
              // Both callbacks run on the main thread because they touch views.
              Executor executor = TaskExecutors.MAIN_THREAD;
              task.addOnSuccessListener(executor, resultHandler);
              task.addOnFailureListener(executor, new ErrorToastHandler(withdrawActivity, 1));
            }
          }
        }
        break;
      case 3:
        WalletActivity walletActivity = (WalletActivity) target;
        EditText keystore = walletActivity.keystoreLayout.getEditText();
        Objects.requireNonNull(keystore);
        // Values are trimmed, so input made only of whitespace counts as empty.
        String keystoreDirectory = keystore.getText().toString().trim();
        EditText create = walletActivity.importPassLayout.getEditText();
        Objects.requireNonNull(create);
        String password = create.getText().toString().trim();

        boolean store = true;
        // Both fields must be non-empty; if either is empty, both fields show the error, not only
        // the empty one.
        if (!keystoreDirectory.isEmpty() && !password.isEmpty()) {
          walletActivity.keystoreLayout.setError(null);
          walletActivity.importPassLayout.setError(null);
        } else {
          walletActivity.keystoreLayout.setError(
              walletActivity.getString(R.string.empty));
          walletActivity.importPassLayout.setError(
              walletActivity.getString(R.string.empty));
          store = false;
        }

        if (store) {
          walletActivity.loadingDialog.show(walletActivity);

          EditText keystoreEdit = walletActivity.keystoreLayout.getEditText();
          Objects.requireNonNull(keystoreEdit);
          // The fields are read and trimmed again after the loading dialog is shown, giving the
          // same values as the check above.
          keystoreDirectory = keystoreEdit.getText().toString().trim();

          EditText passwordEdit = walletActivity.importPassLayout.getEditText();
          Objects.requireNonNull(passwordEdit);
          password = passwordEdit.getText().toString().trim();

          Objects.requireNonNull(walletActivity.wallet);
          // WalletFileWriter is the callable run on an io thread. Its result goes to
          // OpenWalletListener and any error goes to WalletErrorConsumer, both on the main thread.
          WalletFileWriter storeDir = new WalletFileWriter(password, keystoreDirectory, walletActivity);
          OpenWalletListener resultListener = new OpenWalletListener(walletActivity, password);
          WalletErrorConsumer report = new WalletErrorConsumer(walletActivity);
          Single.fromCallable(storeDir).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread()).subscribe(resultListener, report);

        }
        break;
      case 1:
        SlideActivity slideActivity = (SlideActivity) target;
        Intent signInIntent = slideActivity.googleSignInClient.getSignInIntent();
        // Request code 1000 marks this sign-in when its result comes back to the activity.
        slideActivity.startActivityForResult(signInIntent, 1000);
        break;
      case 0:
        ChatActivity chatActivity = (ChatActivity) target;
        String message = chatActivity.chatEditText.getText().toString().trim();
        int error = 0;
        boolean valid = true;
        // Messages must be 4 to 50 characters after trimming: "hey" (3) is too short and a
        // 51-character text is too long.
        if (message.length() < 0x4) {
          error = R.string.message_too_short;
          valid = false;
        } else {
          if (message.length() > 0x32) {
            valid = false;
            error = R.string.message_too_long;
          } else {
            // The input is cleared and the send button dimmed and disabled before the write, so no
            // second send can start while it is pending.
            chatActivity.chatEditText.setText("");
            chatActivity.sendImage.setAlpha(0.5f);
            chatActivity.sendImage.setEnabled(false);

            Chat chat = new Chat(
                p.TIMESTAMP,
                message,
                chatActivity.userId);
            // The message is written under a new child from push, with success and failure going
            // to SuccessHandler and ErrorToastHandler.
            chatActivity.chatsRef.push()
                .setValue(chat)
                .addOnSuccessListener(new SuccessHandler(chatActivity, 0))
                .addOnFailureListener(new ErrorToastHandler(chatActivity, 0));
          }
        }
        // error holds the string resource for the toast, and is set only on the failing paths.
        if (!valid) {
          Toast.makeText(
              chatActivity,
              chatActivity.getString(error),
              Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }
}
