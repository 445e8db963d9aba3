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

import database.ServerValues;
import database.Snapshot;

import errors.FatalErrors;

import java.util.Objects;
import java.util.concurrent.Executor;

import mainthread.MainThreadScheduler;

import observers.CallbackObserver;

import org.apache.commons.io.FileUtils;

import reactive.ResultSource;
import reactive.WorkScheduler;

import schedulers.BackgroundSchedulers;

import signin.GoogleSignInHelper;

import signinintent.SignInIntents;

import single.CallableSource;
import single.ObserveOnResult;

import tasks.PendingTask;
import tasks.TaskImpl;
import tasks.TaskRunners;

import app.ui.ProfileFragment;
import app.ui.SettingsFragment;

import util.DateFormatter;

import wallet.AddressValidator;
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
        int defaultValue = ProfileFragment.defaultFlag;
        Intent intent = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "https://token.example/resources-faqs.html"));

        profileFragment.n0(intent);
        break;
      default:
        SettingsFragment settingsFragment = (SettingsFragment) target;
        int initialValue = SettingsFragment.initialValue;
        if (settingsFragment.m() != null) {
          FileUtils.deleteQuietly(settingsFragment.m().getCacheDir());
          DateFormatter.show(
              settingsFragment.m(),
              settingsFragment.m().getString(R.string.clear_cache_success));
        }
        break;
      case 2:
        SubmitDAppActivity dAppActivity = (SubmitDAppActivity) target;
        int dAppDefault = SubmitDAppActivity.DEFAULT_VALUE;
        dAppActivity.onBackPressed();
        break;
      case 4:
        WithdrawActivity withdrawActivity = (WithdrawActivity) target;
        String address = withdrawActivity.receiveLayout.getEditText().getText().toString();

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
            if (!AddressValidator.isValid(address)) {
              withdrawActivity.receiveLayout.setError(
                  withdrawActivity.getString(R.string.not_valid_address));
            } else {
              if (withdrawActivity.auth.getUid() == null) {
                return;
              }
              withdrawActivity.session.show(withdrawActivity);

              PendingTask<Snapshot> ref =
                  withdrawActivity.database.getReference()
                      .child("Users")
                      .child(withdrawActivity.auth.getUid())
                      .child("pomoCoin")
                      .get();
              WithdrawResultHandler resultHandler = new WithdrawResultHandler(withdrawActivity, address, 0x0);
              TaskImpl task = (TaskImpl) ref;
              Objects.requireNonNull(task);
              Executor executor = TaskRunners.MAIN;
              task.addSuccessListener(executor, resultHandler);
              task.addFailureListener(executor, new ErrorToastHandler(withdrawActivity, 1));
            }
          }
        }
        break;
      case 3:
        WalletActivity walletActivity = (WalletActivity) target;
        EditText keystore = walletActivity.keystoreLayout.getEditText();
        Objects.requireNonNull(keystore);
        String keystoreDirectory = keystore.getText().toString().trim();
        EditText create = walletActivity.importPassLayout.getEditText();
        Objects.requireNonNull(create);
        String password = create.getText().toString().trim();

        boolean store = true;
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
          walletActivity.sessionManager.show(walletActivity);

          EditText keystoreEdit = walletActivity.keystoreLayout.getEditText();
          Objects.requireNonNull(keystoreEdit);
          keystoreDirectory = keystoreEdit.getText().toString().trim();

          EditText passwordEdit = walletActivity.importPassLayout.getEditText();
          Objects.requireNonNull(passwordEdit);
          password = passwordEdit.getText().toString().trim();

          Objects.requireNonNull(walletActivity.wallet);
          WalletFileWriter storeDir = new WalletFileWriter(password, keystoreDirectory, walletActivity);
          ResultSource source = new CallableSource<>(storeDir).subscribeOn(BackgroundSchedulers.IO);
          WorkScheduler mainThread = MainThreadScheduler.get();
          OpenWalletListener resultListener = new OpenWalletListener(walletActivity, password);
          WalletErrorConsumer report = new WalletErrorConsumer(walletActivity);
          CallbackObserver callback = new CallbackObserver<>(resultListener, report);

          // Subscribe directly; any failure is rethrown wrapped in a NullPointerException
          try {
            source.subscribe(new ObserveOnResult.SchedulerObserver<>(callback, mainThread));
          } catch (NullPointerException e) {
            throw e;
          } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
          }
        }
        break;
      case 1:
        SlideActivity slideActivity = (SlideActivity) target;
        GoogleSignInHelper signInHelper = slideActivity.googleSignInClient;
        Context context = signInHelper.context;
        int mode = signInHelper.getMode();
        int modeIndex = mode - 1;
        if (mode == 0) {
          throw null;
        }
        Intent signInIntent;
        if (modeIndex != 2) {
          if (modeIndex != 3) {
            GoogleSignInOptions options = signInHelper.options;
            SignInIntents.LOGGER.log("getNoImplementationSignInIntent()");
            signInIntent = SignInIntents.create(context, options);
            signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
          } else {
            signInIntent = SignInIntents.create(context, signInHelper.options);
          }
        } else {
          GoogleSignInOptions options = signInHelper.options;
          SignInIntents.LOGGER.log("getFallbackSignInIntent()");
          signInIntent = SignInIntents.create(context, options);
          signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
        }
        slideActivity.startActivityForResult(signInIntent, 1000);
        break;
      case 0:
        ChatActivity chatActivity = (ChatActivity) target;
        String message = chatActivity.chatEditText.getText().toString().trim();
        int error = 0;
        boolean valid = true;
        if (message.length() < 0x4) {
          error = R.string.message_too_short;
          valid = false;
        } else {
          if (message.length() > 0x32) {
            valid = false;
            error = R.string.message_too_long;
          } else {
            chatActivity.chatEditText.setText("");
            chatActivity.sendImage.setAlpha(0.5f);
            chatActivity.sendImage.setEnabled(false);

            Chat chat = new Chat(
                ServerValues.SERVER_TIME,
                message,
                chatActivity.userId);
            chatActivity.chatsRef.push()
                .setValue(chat)
                .addOnSuccessListener(new SuccessHandler(chatActivity, 0))
                .addOnFailureListener(new ErrorToastHandler(chatActivity, 0));
          }
        }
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
