/*
 * News screen. onCreateView builds a reversed vertical RecyclerView over an empty newsItems list.
 * onStart calls d() on the News reference and passes its success to ResultHandler kind 4. onResume
 * makes the root view take focus so that BackKeyListener can remove the mainContainer fragment
 * when back is released. The toolbar's navigation button uses LoginClickListener kind 5.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ResultHandler;
import app.clicks.LoginClickListener;
import app.main.NewsAdapter;

import com.dev.pomo.Class.NewsItem;
import com.dev.pomo.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewsFragment extends androidx.fragment.app.Fragment {
    public View rootView;
    /**
     * NewsAdapter is given this same list object in onCreateView.
     */
    public ArrayList<NewsItem> newsItems;
    public RecyclerView newsRecycler;
    public NewsAdapter newsAdapter;
    public final y9.f newsRef = y9.i_2.a().b().k("News");

    public NewsFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        // With no view there is nothing to attach the key listener to.
        if (view == null) {
            return;
        }
        // A view gets key events only while focused, so it is made focusable in touch mode and
        // asked for focus before the listener is set. Without this the back key would not reach
        // BackKeyListener.
        view.setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped while detached from an activity. Otherwise the fetch repeats on every onStart.
        if (getActivity() != null) {
            com.google.android.gms.tasks.Task task = newsRef.d();
            task.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new ResultHandler(this, 4));
        }
    }

    public void removeMainFragment() {
        if (getActivity() != null) {
            // The fragment removed is whichever one carries the mainContainer tag. When none is
            // found, the transaction is never committed.
            androidx.fragment.app.Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("mainContainer");
            androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            if (fragment != null) {
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_ly, container, false);
        Toolbar backToolbar = rootView.findViewById(R.id.toolbar);
        backToolbar.setNavigationOnClickListener(new LoginClickListener(this, 5));
        newsRecycler = rootView.findViewById(R.id.newsRecylerView);
        newsItems = new ArrayList<>();
        Context context = getContext();
        ArrayList<NewsItem> items = newsItems;
        newsAdapter = new NewsAdapter(context, items);
        // reverseLayout and stackFromEnd are both true, so LinearLayoutManager lays out from the
        // top, with items in reverse order and the last item of newsItems first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        newsRecycler.setLayoutManager(layoutManager);
        newsRecycler.setAdapter(newsAdapter);
        return rootView;
    }
}
