/*
 * Click handler of the reauthentication dialog. It checks both fields, disables the confirm button
 * and builds a credential from the user's Y() and the typed password. It then submits a
 * reauthentication request through auth.e for the signed-in user. Success goes to AuthTaskHandler
 * with the typed email, and failure goes to EmailChangeFailureListener, both on the main thread.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;


import app.clicks.AuthTaskHandler;
import app.util.DateFormatter;

import com.dev.pomo.R;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import g9.o0_2;

import java.util.Objects;

import y6.mc_2;
import y6.ob_2;
import y6.qb_2;
import y6.ub_2;
import y6.xb_2;

public final class ReauthClickListener implements View.OnClickListener {
    public final AccountFragment owner;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final Button confirmButton;
    public final Dialog dialog;

    public ReauthClickListener(AccountFragment owner, TextInputLayout emailLayout, TextInputLayout passwordLayout, Button confirmButton, Dialog dialog) {
        this.owner = owner;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmButton = confirmButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AccountFragment this$0 = owner;
        TextInputLayout emailLayout = this.emailLayout;
        TextInputLayout passwordLayout = this.passwordLayout;
        Button confirmButton = this.confirmButton;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(this$0);
        // If either field is empty, both fields get the error, even a filled one, and nothing is
        // sent; the button stays enabled.
        if (DateFormatter.isEmpty(emailLayout) || DateFormatter.isEmpty(passwordLayout)) {
            EditText emailEditText = emailLayout.getEditText();
            Objects.requireNonNull(emailEditText);
            emailEditText.setError(this$0.getString(R.string.empty));
            EditText passwordEditText = passwordLayout.getEditText();
            Objects.requireNonNull(passwordEditText);
            passwordEditText.setError(this$0.getString(R.string.empty));
            return;
        }
        // Disabled before the request so a second tap cannot start another. On failure,
        // EmailChangeFailureListener re-enables it.
        confirmButton.setEnabled(false);
        EditText emailEditText = emailLayout.getEditText();
        Objects.requireNonNull(emailEditText);
        // Both inputs are trimmed, so " pw " is sent as "pw".
        String email = emailEditText.getText().toString().trim();
        String password = Objects.requireNonNull(passwordLayout.getEditText()).getText().toString().trim();
        final g9.r firebaseUser = FirebaseAuth.getInstance().f;
        // Throws NullPointerException when no user is signed in.
        Objects.requireNonNull(firebaseUser);
        // A null Y() re-enables the button and returns without sending a request.
        if (firebaseUser.Y() == null || firebaseUser.Y() == null) {
            confirmButton.setEnabled(true);
            return;
        }
        String uid = firebaseUser.Y();
        // checkNotEmpty throws IllegalArgumentException on an empty string. A password field
        // holding only "   " trims to "" and throws here, unless isEmpty already rejected it.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(uid);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(password);
        // The credential is built from the account's current email (Y()), not the typed new
        // email, together with the typed password.
        g9.f authCredential = new g9.f(uid, password, null, null, false);
        // The auth instance comes from getInstance with the user's e0() value rather than the
        // default instance.
        FirebaseAuth auth = FirebaseAuth.getInstance(firebaseUser.e0());
        Objects.requireNonNull(auth);
        g9.f credential = (g9.f) authCredential.Y();
        boolean persisted = false;
        // persisted is true exactly when credential.b is non-empty. emailLink is its negation and
        // picks the branch below.
        if (!TextUtils.isEmpty(credential.b)) {
            persisted = true;
        }
        boolean emailLink = !persisted;
        com.google.android.gms.tasks.Task task;
        if (!emailLink) {
            // Non-empty b: a qb_2 request is built from the credential's a and b fields and the
            // user's b0(). It gets the app, the user and one o0_2 callback before authApi.a
            // submits it.
            ub_2 authApi = auth.e;
            y8.e_2 app = auth.a;
            String credentialEmail = credential.a;
            String credentialPassword = credential.b;
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(credentialPassword);
            String userData = firebaseUser.b0();
            o0_2 callback = new o0_2(auth);
            mc_2 request = new qb_2(credentialEmail, credentialPassword, userData);
            request.f(app);
            request.g(firebaseUser);
            request.d(callback);
            request.e(callback);
            task = authApi.a(request);
        } else {
            // Empty b: c is taken as the link, and checkNotEmpty throws if it is empty.
            String link = credential.c;
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(link);
            // When auth.j(link) is true, no request is sent. The task fails at once with a Status
            // of code 17072 wrapped by xb_2.a, and that failure reaches
            // EmailChangeFailureListener.
            if (auth.j(link)) {
                task = com.google.android.gms.tasks.Tasks.forException(xb_2.a(new Status(17072, null)));
            } else {
                ub_2 authApi = auth.e;
                y8.e_2 app = auth.a;
                o0_2 callback = new o0_2(auth);
                mc_2 request = new ob_2(credential);
                request.f(app);
                request.g(firebaseUser);
                request.d(callback);
                request.e(callback);
                task = authApi.a(request);
            }
        }
        com.google.android.gms.tasks.Task task2 = task;
        // AuthTaskHandler receives the trimmed typed email, the dialog, the password layout and
        // the button.
        task2.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new AuthTaskHandler(this$0, email, dialog, passwordLayout, confirmButton));
        task2.addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new EmailChangeFailureListener(this$0, passwordLayout, confirmButton));
    }
}
