/*
 * Checks the news screen, which opens over mainLayout from the home news image, lists its items
 * from the database and closes. openMain signs Ann in, stores her user and returns the controller
 * after idling; openNews taps the image and returns the fragment found in mainLayout. Both tests
 * open news from a fresh main screen, and one of them opens it twice.
 */
package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.Class.User;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.NewsFragment;

public class NewsTest extends AppTestBase {

    /** MainActivity as a signed-in user with a Users node sees it. */
    static ActivityController<MainActivity> openMain() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        y9.i_2.a().b().k("Users").k(FirebaseAuth.getInstance().getUid())
                .o(new User("Ann", "ann@example.com", "", "ANN123", "", 1L, 5f, 0));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return main;
    }

    private static NewsFragment openNews(MainActivity main) {
        // Idle lets the fragment transaction commit, otherwise findFragmentById would still return
        // null.
        main.findViewById(R.id.homeNewsImg).performClick();
        idle(0);
        Fragment news = main.getSupportFragmentManager().findFragmentById(R.id.mainLayout);
        return (NewsFragment) news;
    }

    @Test
    public void newsFromTheDatabaseAreListedAndAnItemOpensItsLink() {
        MainActivity main = openMain().get();
        NewsFragment news = openNews(main);
        RecyclerView list = news.newsRecycler;
        // A RecyclerView only binds rows once it is measured and laid out, so without a fixed 480
        // by 2000 layout findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        // Three items are expected, and rows must appear in the same order as names.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"Pomo mining is live", "Invite friends", "Wallet withdrawals"};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.newsName)).getText().toString());
        }

        // Clicking the row at position 1 must open that item's link as an ACTION_VIEW intent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://pomo.example/news/referral", opened.getDataString());
    }

    @Test
    public void toolbarBackAndTheBackKeyRemoveTheScreen() {
        MainActivity main = openMain().get();
        NewsFragment news = openNews(main);
        Toolbar toolbar = news.rootView.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id, so every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle(0);
        // The toolbar back must remove the news fragment from mainLayout.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.mainLayout));

        news = openNews(main);
        // A full back key press, down then up, is sent to rootView and must remove the screen just
        // like the toolbar button.
        news.rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        news.rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.mainLayout));
    }
}
