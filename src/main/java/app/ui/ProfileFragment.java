/*
 * Profile screen. onCreateView inflates the layout and wires each menu row to a click listener,
 * and onViewCreated hides the view. Between onResume and onStop, userListener is registered on the
 * current user's entry under Users. Each delivery with data parses a User, loads the photo with
 * Glide and fills in the name and formatted register date, and only then shows rootView again, so
 * the screen stays hidden until the first such snapshot. cancelAlarm cancels the AlertReceiver
 * broadcast and is called by the logout path in DispatchingListener.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.clicks.ActionClickListener;
import app.clicks.ButtonClickListener;
import app.clicks.MultiScreenClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.MultiClickListener;
import app.clicks.ButtonClickHandler;
import app.clicks.SecondaryClickListener;
import app.clicks.SettingsClickListener;
import app.clicks.ViewClickListener;
import app.util.DateFormatter;

import com.bumptech.glide.Glide;
import com.dev.pomo.Class.User;
import com.dev.pomo.R;
import com.dev.pomo.Utility.AlertReceiver;
import com.google.firebase.auth.FirebaseAuth;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProfileFragment extends androidx.fragment.app.Fragment {
    public View rootView;
    public ImageView profileImage;
    public TextView nameText;
    public TextView registerDateText;
    public LinearLayout walletLayout;
    public LinearLayout personalDataLayout;
    public LinearLayout settingsLayout;
    public LinearLayout referralLayout;
    public LinearLayout tokenDetailLayout;
    public LinearLayout giveStarLayout;
    public LinearLayout communityLayout;
    public LinearLayout faqsLayout;
    public CardView liveChatCard;
    public Button logOutButton;
    /**
     * These fields are set when the fragment object is constructed. userId is read once from auth
     * and never updated, and it may be null, which onResume and onStop check.
     */
    public final y9.f usersRef = y9.i_2.a().b().k("Users");
    public final FirebaseAuth auth = FirebaseAuth.getInstance();
    public final String userId = auth.c();
    /**
     * The last User that userListener parsed; it stays null until a snapshot with data arrives.
     */
    public User user;
    public ProgressBar progressBar;
    /**
     * The photo dialog while it is shown; ActionResultListener closes it once the photo is removed.
     */
    public android.app.Dialog photoDialog;

    /**
     * The same instance is added in onResume and removed in onStop, so both calls must keep using
     * this one object.
     */
    public y9.r userListener = new y9.r() {
        @Override
        public void b(@NotNull y9.a_2 dataSnapshot) {
            // A snapshot that arrives after the fragment is detached is ignored.
            if (getActivity() == null) {
                return;
            }
            // A snapshot for which b() is false or d() is null changes nothing, so the view stays
            // hidden.
            if (!dataSnapshot.b()) {
                return;
            }
            if (dataSnapshot.d() != null) {
                user = ha.a_2.b(dataSnapshot.a.a.getValue(), User.class);
                if (user != null) {
                    // Glide needs a context. Without an image URL, whatever the layout shows
                    // stays.
                    if (user.getImageUrl() != null && getContext() != null) {
                        Glide.with(getContext()).load(user.getImageUrl()).into(profileImage);
                    }
                    // The spinner is hidden only once a User has been parsed; if the parse gives
                    // null it keeps spinning.
                    progressBar.setVisibility(View.GONE);
                    nameText.setText(user.getFullName());
                    if (user.getRegisterDate() != null) {
                        // The stored value goes through String.valueOf and then Long.parseLong. An
                        // Integer 12345 becomes 12345L, but a Double 12345.0 gives the text
                        // "12345.0", which throws NumberFormatException.
                        long registerDateDb = Long.parseLong(String.valueOf(user.getRegisterDate()));
                        registerDateText.setText(DateFormatter.formatDate(registerDateDb));
                    }
                    // Undoes the GONE set in onViewCreated.
                    rootView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void a(@NotNull y9.b_2 databaseError) {
            // Errors are only logged, and the view stays hidden.
            Log.d("TAG", databaseError.b);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_profile_fragment, container, false);

        if (rootView != null) {
            profileImage = rootView.findViewById(R.id.profilePictureImg);
            progressBar = rootView.findViewById(R.id.profileImgPb);
            nameText = rootView.findViewById(R.id.profileNameSurnameTw);
            registerDateText = rootView.findViewById(R.id.profileRegisterDateTw);
            personalDataLayout = rootView.findViewById(R.id.personalDataLy);
            settingsLayout = rootView.findViewById(R.id.settingsLy);
            referralLayout = rootView.findViewById(R.id.referralCodeLy);
            tokenDetailLayout = rootView.findViewById(R.id.tokenDetailLy);
            faqsLayout = rootView.findViewById(R.id.profileFaqsLy);
            giveStarLayout = rootView.findViewById(R.id.profileGiveStarLy);
            communityLayout = rootView.findViewById(R.id.profileCommunityLy);
            liveChatCard = rootView.findViewById(R.id.profileLiveChatCard);
            logOutButton = rootView.findViewById(R.id.logOutBtn);
            walletLayout = rootView.findViewById(R.id.walletLy);
        }

        logOutButton.setOnClickListener(new ButtonClickHandler(this, 6));
        personalDataLayout.setOnClickListener(new MultiScreenClickListener(this, 6));
        settingsLayout.setOnClickListener(new SettingsClickListener(this, 6));
        // The referral row shares the static MenuSelectListener.item3Listener instead of getting a
        // new listener bound to this fragment.
        referralLayout.setOnClickListener(MenuSelectListener.item3Listener);
        tokenDetailLayout.setOnClickListener(new ViewClickListener(this, 4));
        giveStarLayout.setOnClickListener(new ButtonClickListener(this, 5));
        communityLayout.setOnClickListener(new ClickActionHandler(this, 7));
        liveChatCard.setOnClickListener(new ActionClickListener(this, 8));
        faqsLayout.setOnClickListener(new MultiClickListener(this, 5));
        walletLayout.setOnClickListener(new SecondaryClickListener(this, 3));

        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The view stays hidden until userListener makes rootView visible.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a user id no listener is registered.
        if (userId != null) {
            usersRef.k(userId).b(userListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (userId != null) {
            // The listener is removed in onStop rather than onPause, so updates keep arriving
            // while the fragment is paused.
            usersRef.k(userId).h(userListener);
        }
    }

    /**
     * Shows the default picture after the stored photo was removed.
     */
    public final void refresh() {
        // profileImage is null before onCreateView has assigned it.
        if (profileImage != null) {
            profileImage.setImageResource(R.drawable.more_avatar_bg);
        }
    }

    public final void cancelAlarm() {
        // Without a context the AlarmManager cannot be reached, so nothing is cancelled.
        if (getContext() == null) return;

        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(getContext(), AlertReceiver.class);

        // To match a pending broadcast, AlarmManager.cancel needs the same request code, 1001, and
        // an Intent with the same target component as the one used when the alarm was set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getContext(),1001,intent,
                PendingIntent.FLAG_IMMUTABLE);

        alarmManager.cancel(pendingIntent);
    }
}
