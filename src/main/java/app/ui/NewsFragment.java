package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.DataLoadedListener;
import app.clicks.LoginClickListener;
import app.main.NewsAdapter;

import com.dev.pomo.Class.NewsItem;
import com.dev.pomo.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows news items from the "News" database node in a reversed vertical list.
 */
public class NewsFragment extends androidx.fragment.app.m_2 {
    public static final int defaultFlag = 0;
    public View rootView;
    public ArrayList<NewsItem> newsItems;
    public RecyclerView newsRecycler;
    public NewsAdapter newsAdapter;
    /**
     * Points at the "News" node only. The data is loaded in U().
     */
    public final y9.f newsRef = y9.i_2.a().b().k("News");

    public NewsFragment() {
    }

    /**
     * Focus must be taken from touch mode, otherwise the root view never receives the Back key
     * events that BackKeyListener handles.
     */
    @Override
    public void S() {
        L = true;
        View view = P;
        if (view == null) {
            return;
        }
        view.setFocusableInTouchMode(true);
        P.requestFocus();
        P.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Loads once per call, and only while the fragment is attached, so a detached fragment does
     * not fire the database request.
     */
    @Override
    public void U() {
        L = true;
        if (j() != null) {
            k7.e0_2 task = (k7.e0_2) newsRef.d();
            task.g(k7.k_2.a, new DataLoadedListener(this, 4));
        }
    }

    /**
     * Removes the fragment tagged "mainContainer" if it is present. The transaction is committed
     * only when there is something to remove.
     */
    public void removeMainFragment() {
        if (j() != null) {
            androidx.fragment.app.m_2 fragment = j().u().I("mainContainer");
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(j().u());
            if (fragment != null) {
                transaction.o(fragment);
                transaction.c();
            }
        }
    }

    @Nullable
    @Override
    public View L(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment_ly, container, false);
        Toolbar backToolbar = rootView.findViewById(R.id.toolbar);
        backToolbar.setNavigationOnClickListener(new LoginClickListener(this, 5));
        newsRecycler = rootView.findViewById(R.id.newsRecylerView);
        // The adapter keeps this list, so the loaded items must be added to this same instance.
        newsItems = new ArrayList<>();
        Context context = m();
        ArrayList<NewsItem> items = newsItems;
        newsAdapter = new NewsAdapter(context, items);
        m();
        // reverseLayout together with n1(true) lists the items from the end of the data, next to
        // the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, true);
        layoutManager.n1(true);
        newsRecycler.setLayoutManager(layoutManager);
        newsRecycler.setAdapter(newsAdapter);
        return rootView;
    }
}
