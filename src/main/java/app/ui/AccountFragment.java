/*
 * Backs the account screen. onCreateView inflates the layout, stores the views it needs in public
 * fields and attaches the click listeners, and onStart fills the text fields from the fragment
 * arguments. The listener classes receive this fragment and an integer mode, so the public fields
 * must be set before any click arrives. showChangeEmailDialog builds a separate full-screen dialog
 * and hands its views, this fragment and the dialog to its own listeners.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dev.pomo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.clicks.ActionClickListener;
import app.clicks.ButtonClickListener;
import app.clicks.ViewClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.SocialLinkClickListener;
import app.clicks.SaveClickListener;

public class AccountFragment extends Fragment {
    /**
     * Public so that the listener classes given this fragment can reach the views; each stays null
     * until onCreateView runs.
     */
    public View rootView;
    public Button changeEmailButton;
    public Button resetPassButton;

    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout nameLayout;
    public TextInputLayout pomoLayout;

    public ImageView avatarImg;
    public ImageView rePhotoImg;
    public ImageView backImg;

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        rootView = inflater.inflate(R.layout.fragment_account_ly, container, false);

        avatarImg = rootView.findViewById(R.id.personalDataImg);
        rePhotoImg = rootView.findViewById(R.id.personalDataRePhotoImg);
        backImg = rootView.findViewById(R.id.backImg);
        changeEmailButton = rootView.findViewById(R.id.changeEmailBtn);
        resetPassButton = rootView.findViewById(R.id.resetPassBtn);

        emailLayout = rootView.findViewById(R.id.personalDataEmailEt);
        passwordLayout = rootView.findViewById(R.id.personalDataPasswordEt);
        nameLayout = rootView.findViewById(R.id.personalDataNameEt);
        pomoLayout = rootView.findViewById(R.id.personalPomoCountEt);

        FloatingActionButton save = rootView.findViewById(R.id.saveAccountFab);

        // Each shared listener class receives this fragment and an integer mode; the numbers have
        // meaning only inside those classes.
        save.setOnClickListener(new SaveClickListener(this, 4));
        rePhotoImg.setOnClickListener(new SocialLinkClickListener(this, 1));
        changeEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeEmailDialog();
            }
        });
        changeEmailButton.setOnClickListener(new ViewClickListener(this, 2));
        resetPassButton.setOnClickListener(new ButtonClickListener(this, 3));
        backImg.setOnClickListener(new ClickActionHandler(this, 4));

        return rootView;
    }

    @Override
    public void onStart() {
        // flags the lifecycle callback as handled, as the base method does
        super.onStart();
        // Arguments are optional; without them the fields keep what the layout holds. getFloat
        // returns 0.0 when "pomo" is absent, so the count then reads "0.0", and a stored 12 shows
        // as "12.0".
        if (getArguments() != null) {
            String email = getArguments().getString("email");
            String name = getArguments().getString("name");
            String imageUrl = getArguments().getString("image");
            float pomo = getArguments().getFloat("pomo");
            // Glide needs a context, so the load is skipped when the fragment is detached or no
            // URL was passed, leaving avatarImg unchanged.
            if (imageUrl != null && getContext() != null) {
                Glide.with(getContext()).load(imageUrl).into(avatarImg);
            }
            // requireNonNull throws NullPointerException if a TextInputLayout has no EditText
            // child; a null email or name simply sets empty text.
            Objects.requireNonNull(emailLayout.getEditText()).setText(email);
            Objects.requireNonNull(nameLayout.getEditText()).setText(name);
            Objects.requireNonNull(pomoLayout.getEditText()).setText(String.valueOf(pomo));
            // The password itself is not among the arguments, so a fixed mask of six asterisks
            // fills the field.
            Objects.requireNonNull(passwordLayout.getEditText()).setText("******");
        }
    }

    /**
     * getContext() is null once the fragment is detached, so this must only be called while it is
     * attached.
     */
    public final void showChangeEmailDialog() {
        Dialog dialog = new Dialog(getContext());
        // Window features must be requested before setContentView, otherwise Android throws when
        // the feature is requested.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.change_email_ly);

        ImageView backDialogImg = dialog.findViewById(R.id.backImg);
        TextInputLayout newEmailEt = dialog.findViewById(R.id.newEmailEt);
        TextInputLayout passwordEt = dialog.findViewById(R.id.passwordEt);
        Button submitEmailBtn = dialog.findViewById(R.id.submitBtn);
        TextView forgetPassTw = dialog.findViewById(R.id.forgetPassTw);

        backDialogImg.setOnClickListener(new ActionClickListener(dialog, 5));
        submitEmailBtn.setOnClickListener(new ReauthClickListener(this, newEmailEt, passwordEt, submitEmailBtn, dialog));
        forgetPassTw.setOnClickListener(new DeleteAccountClickListener(this, forgetPassTw, dialog));

        dialog.show();
        // Called after show() so the dialog's window already exists; it stretches the dialog to
        // fill the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Cancelability is enabled only after the dialog is shown, so from then on back presses
        // and touches outside close it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }
}
