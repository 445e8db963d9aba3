/*
 * Backs the referral screen. onCreateView inflates the layout, binds the views, picks one of four
 * banner images at random, wires the click listeners and stores auth.c() as userId. onStart then
 * reads that user's myRefCode entry and passes the result to SnapshotCallback on the main thread.
 * The context field is set in onAttach and cleared in onDetach, so it is null whenever the
 * fragment is detached.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.clicks.ButtonClickHandler;
import app.clicks.LoginClickListener;
import app.clicks.MultiScreenClickListener;

import com.dev.pomo.R;
import com.google.firebase.auth.FirebaseAuth;
import y9.f;
import y9.i_2;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReferralFragment extends Fragment {

    public View rootView;
    public ImageView bannerImg;
    public TextView codeText, personText, rewardText;
    public Button copyButton, shareButton;
    public String userId, userName;
    public Context context;

    /**
     * Initialised when the fragment object is built, before onCreateView, so the Users reference
     * is ready whenever onStart runs.
     */
    public final i_2 database = i_2.getInstance();
    public final f usersRef = database.getReference().child("Users");
    public final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Override
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.activity_referral_fragment, container, false);

        codeText = rootView.findViewById(R.id.referralCodeTw);
        personText = rootView.findViewById(R.id.referralPersTw);
        rewardText = rootView.findViewById(R.id.referralRewardTw);
        copyButton = rootView.findViewById(R.id.referralCopyBtn);
        shareButton = rootView.findViewById(R.id.referralShareBtn);
        bannerImg = rootView.findViewById(R.id.qurekaBannerImg);

        bannerImg.setOnClickListener(new LoginClickListener(this, 6));

        // nextInt(4) returns 0 to 3, so every case is reachable and no default is needed; a draw
        // of 2, for example, shows the third banner.
        switch (new Random().nextInt(4)) {
            case 0:
                bannerImg.setImageResource(R.drawable.qureka_banner);
                break;
            case 1:
                bannerImg.setImageResource(R.drawable.qureka_banner_2);
                break;
            case 2:
                bannerImg.setImageResource(R.drawable.qureka_banner_3);
                break;
            case 3:
                bannerImg.setImageResource(R.drawable.qureka_banner_4);
                break;
        }

        copyButton.setOnClickListener(new ButtonClickHandler(this, 7));
        shareButton.setOnClickListener(new MultiScreenClickListener(this, 7));

        // userId is set before onStart runs, and onStart skips the lookup when it is null.
        userId = auth.c();

        return rootView;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // The root view is made GONE as soon as it is created, so it takes no space in the layout
        // until made visible again.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        // flags the lifecycle callback as handled, as the base method does
        super.onStart();

        // The lookup needs both an activity and a user id; its listener runs on the main thread so
        // it can update the views directly.
        if (getActivity() != null && userId != null) {
            usersRef.child(userId).child("myRefCode").get().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new SnapshotCallback(this, 1));
        }
    }

    @Override
    public void onDetach() {
        // flags the lifecycle callback as handled, as the base method does
        super.onDetach();
        // Dropping the context here stops the fragment from holding the activity after it is
        // detached.
        context = null;
    }
}
