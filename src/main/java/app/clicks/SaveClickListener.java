package app.clicks;

import android.view.View;

import com.dev.pomo.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import app.ui.AccountFragment;
import app.util.ViewUtils;

/**
 * Account "save" button. Of the form only the name is editable here (the email has its own
 * dialog, the password its reset mail, the coin count is read only), so the name is written to
 * Users/<uid>/fullName; ResultHandler kind 1 and ErrorHandler kind 1 report the outcome.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final int kind;

    public SaveClickListener(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // An empty name shows an error and writes nothing. The error is cleared only after the
        // check passes.
        if (ViewUtils.isEmpty(fragment.nameLayout)) {
            fragment.nameLayout.setError(fragment.getString(R.string.empty));
            return;
        }
        fragment.nameLayout.setError(null);
        String uid = FirebaseAuth.getInstance().getUid();
        // When signed out, the click does nothing and shows no message.
        if (uid == null) {
            return;
        }
        // The name is trimmed, so surrounding spaces are never stored.
        String name = Objects.requireNonNull(fragment.nameLayout.getEditText()).getText().toString().trim();
        y9.i_2.a().b().k("Users").k(uid).k("fullName").o(name)
                .addOnSuccessListener(new ResultHandler(fragment, 1))
                .addOnFailureListener(new ErrorHandler(fragment, 1));
    }
}
