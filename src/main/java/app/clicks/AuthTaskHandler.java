/*
 * Success callback that carries on one of two flows after an earlier task finishes; the
 * constructor used decides which flow runs. Kind 0 comes from SlideActivity and attaches a
 * ReferralHandler to the reference reached from reference.b() through k("ReferralCodes") and then
 * k(email). Kind 1 comes from AccountFragment. It takes the signed-in FirebaseAuth user, builds an
 * mb_2 request from the email string, the app, the user and a g9.o0_2 made from auth, and submits
 * it through auth.e. The request's outcome goes to EmailUpdateListener on success or
 * PasswordChangeFailureListener on failure.
 */
package app.clicks;

import android.app.Dialog;
import android.widget.Button;

import app.ui.AccountFragment;
import app.ui.EmailUpdateListener;
import app.ui.PasswordChangeFailureListener;
import com.dev.pomo.Activity.SlideActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.concurrent.Executor;

import y6.mb_2;
import y6.mc_2;
import y6.oc_2;

/**
 * Both flows share one class. The kind field chooses the branch in onSuccess, and the Object
 * fields mean different things for each kind, so the casts in a branch only hold for instances
 * built by that branch's constructor.
 */
public final class AuthTaskHandler implements OnSuccessListener {
    public final String email;
    public final Object host;
    public final Object input;
    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * Kind 0 constructor. The email string becomes the key after "ReferralCodes", and code and num
     * are passed on to ReferralHandler.
     */
    public AuthTaskHandler(SlideActivity activity, y9.i_2 reference, String email, String code, String num) {
        this.kind = 0;
        this.host = activity;
        this.payload = reference;
        this.email = email;
        this.input = code;
        this.extra = num;
    }

    @Override
    public final void onSuccess(Object result) {
        SlideActivity activity;
        y9.i_2 reference;
        String token;
        String num;
        Executor x5;
        switch (kind) {
            case 0:
                activity = (SlideActivity) host;
                reference = (y9.i_2) payload;
                token = email;
                num = (String) extra;
                String codeText = (String) input;
                Objects.requireNonNull(activity);
                y9.o_2 codeRef = reference.b().k("ReferralCodes").k(token);
                ReferralHandler valueEventListener = new ReferralHandler(activity, codeText, reference, token, num);
                // The ReferralHandler is wrapped in y9.m_2 and then da.r0_2, together with
                // codeRef's a field and its f() result, before being handed to codeRef.a.
                codeRef.a(new da.r0_2(codeRef.a,
                        new y9.m_2(codeRef, valueEventListener), codeRef.f()));
                return;
            default:
                AccountFragment fragment = (AccountFragment) host;
                token = email;
                Dialog dialog = (Dialog) payload;
                TextInputLayout textLayout = (TextInputLayout) input;
                Button button = (Button) extra;
                Objects.requireNonNull(fragment);
                // Reads the current user from field f of the default FirebaseAuth. requireNonNull
                // throws NullPointerException when nobody is signed in, before any request is
                // built.
                g9.r user = FirebaseAuth.getInstance().f;
                Objects.requireNonNull(user);
                Preconditions.checkNotEmpty(token);
                // The FirebaseAuth instance is taken for the app returned by user.e0(), and its e
                // and a fields feed the request below.
                FirebaseAuth auth = FirebaseAuth.getInstance(user.e0());
                Objects.requireNonNull(auth);
                Preconditions.checkNotEmpty(token);
                oc_2 authApi = auth.e;
                y8.e_2 firebaseApp = auth.a;
                g9.o0_2 actionCodeSettings = new g9.o0_2(auth);
                Objects.requireNonNull(authApi);
                mc_2 request = new mb_2(token);
                request.f(firebaseApp);
                request.g(user);
                request.d(actionCodeSettings);
                request.f = actionCodeSettings;
                Task taskFirebaseUser = authApi.a(request);
                EmailUpdateListener completeListener = new EmailUpdateListener(fragment, user, dialog);
                // The cast to Task<Void> is unchecked and only changes compile-time typing.
                Task<Void> completeTask = (Task<Void>) taskFirebaseUser;
                Objects.requireNonNull(completeTask);
                x5 = TaskExecutors.MAIN_THREAD;
                // Both listeners run on the main thread, so they can touch the dialog, text layout
                // and button directly. Success receives the user and the dialog; failure receives
                // the layout and the button.
                completeTask.addOnSuccessListener(x5, completeListener);
                completeTask.addOnFailureListener(x5, new PasswordChangeFailureListener(fragment, textLayout, button));
        }
    }

    /**
     * Kind 1 constructor. num is stored in email and becomes the string given to the mb_2 request.
     */
    public AuthTaskHandler(AccountFragment fragment, String num, Dialog dialog, TextInputLayout dialogCode, Button button) {
        this.kind = 1;
        this.host = fragment;
        this.email = num;
        this.payload = dialog;
        this.input = dialogCode;
        this.extra = button;
    }
}
