/*
 * Shows a page slider, a popular grid and an apps grid, filled from three database queries whose
 * results go to separate listeners on the main thread. onCreateView binds every view field and
 * must run before onViewCreated, showDots or the slider code touch them. The slider advances
 * through slideRunnable and a Timer that startSlider creates and onStop cancels, with currentPage
 * as the shared position. onPageSelected redraws the dot row from sliderUrls. Both the submit card
 * and the add image open a promotion dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dev.pomo.Class.DAppsItem;
import com.dev.pomo.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.clicks.ResultHandler;
import app.clicks.SuccessHandler;

public class DAppsFragment extends Fragment {
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the fragment; onStop removes slideRunnable from it.
     */
    public final Handler handler = new Handler();
    /**
     * Changed only by slideRunnable, which wraps it using the adapter count.
     */
    public int currentPage = 0;
    public View rootView;
    public CardView submitCard;
    public final y9.i_2 database = y9.i_2.a();
    public ViewPager slider;
    public LinearLayout dotsLayout;
    public RecyclerView popularRecycler, appsRecycler;
    public ProgressBar appsProgress, popularProgress;
    /**
     * Its size sets how many dots showDots draws.
     */
    public ArrayList<String> sliderUrls;
    public ArrayList<DAppsItem> popularItems, appItems;
    /**
     * Both stay null when the fragment has no activity during onCreateView.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView addImage;
    public Context context;
    /**
     * Auto-advances the slider while the tab is started; see startSlider().
     */
    public java.util.Timer timer;
    // Moves the slider to the next page, wrapping around after the last one
    public final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            if (slider.getAdapter() != null) {
                int count = slider.getAdapter().getCount();
                // With 4 pages and currentPage 3, (3 + 1) % 4 = 0, so the slider goes back to the
                // first page.
                currentPage = (currentPage + 1) % count;
                slider.setCurrentItem(currentPage);
            }
        }
    };
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int i) {
            showDots(i);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_dapps_fragment, container, false);
        context = getContext();
        rootView = v;
        submitCard = rootView.findViewById(R.id.submitDAppCard);
        popularRecycler = rootView.findViewById(R.id.popularRecylerView);
        appsRecycler = rootView.findViewById(R.id.appsRecylerView);
        slider = v.findViewById(R.id.dAppViewPager);
        dotsLayout = v.findViewById(R.id.dotsLayout);
        popularProgress = v.findViewById(R.id.popularPb);
        appsProgress = v.findViewById(R.id.appsPb);
        addImage = v.findViewById(R.id.addDAppImg);
        popularItems = new ArrayList<>();
        appItems = new ArrayList<>();
        sliderUrls = new ArrayList<>();
        if (getActivity() != null) {
            prefs = getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
        }
        popularRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // A horizontal GridLayoutManager lays its 3 spans out as rows, so the apps grid is 3 rows
        // high and scrolls sideways, while the popular grid keeps 5 columns.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        appsRecycler.setLayoutManager(manager);
        // Set the page margin
        float dpi = context.getResources().getDisplayMetrics().xdpi;
        float dpWidth = dpi / 160f;
        // xdpi / 160 gives pixels per dp, and the gap is 10 dp, e.g. 320 / 160 = 2 and 10 * 2 = 20
        // px between pages.
        int margin = Math.round((16f - 6f) * dpWidth);
        slider.setPageMargin(margin);
        submitCard.setOnClickListener(view -> showPromotionDialog());
        addImage.setOnClickListener(view -> showPromotionDialog());
        // The queries run only while attached; the two Apps queries differ only by c(true) or
        // c(false) on the same "popular" key and report to SuccessHandler and ResultHandler, each
        // with code 2.
        if (getActivity() != null) {
            database.b().k("DApps").k("Slider").d()
                    .addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new DispatchingListener(this, 1));
            database.b()
                    .k("DApps").k("Apps").g("popular").c(true)
                    .d().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new SuccessHandler(this, 2));
            database.b()
                    .k("DApps").k("Apps").g("popular").c(false)
                    .d().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new ResultHandler(this, 2));
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to the tab resumes the auto-advance that onStop stopped.
        if (slider != null && slider.getAdapter() != null) {
            startSlider();
        }
    }

    @Override
    public void onStop() {
        // Stops the auto-advance and clears a pending slide, so no timer outlives the visit.
        handler.removeCallbacks(slideRunnable);
        if (timer != null) timer.cancel();
        super.onStop();
    }

    /**
     * Auto-advances the slider after 1 s and then every 3 s, replacing a timer already running.
     */
    public void startSlider() {
        // Cancelling first keeps two timers from running at once, which would advance the slider
        // twice per period.
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot take new tasks, so each start creates a fresh one.
        timer = new java.util.Timer();
        // The task runs on the Timer's own thread, not the main thread, and fixed-rate scheduling
        // runs delayed executions in quick succession to catch up.
        timer.scheduleAtFixedRate(new DelayedPostTask(this), 1000L, 3000L);
    }

    /**
     * Rebuilds one dot per slider image and highlights the one at position.
     */
    public final void showDots(int position) {
        TextView[] dots = new TextView[sliderUrls.size()];
        // Clearing first keeps repeated calls from piling up dots.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++){
            dots[i] = new TextView(context);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.transparentBlack));
            dotsLayout.addView(dots[i]);
        }
        // A position at or past the dot count, including any position when sliderUrls is empty,
        // leaves every dot dim; e.g. with 3 images, position 3 highlights none.
        if (position < dots.length) dots[position].setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState){
        // Both progress bars show once the view exists; the fields come from onCreateView.
        popularProgress.setVisibility(View.VISIBLE);
        appsProgress.setVisibility(View.VISIBLE);
    }

    public void showPromotionDialog() {
        // A new dialog is built on every tap, and Next hands it to SubmitDAppClickListener
        // together with this fragment.
        final Dialog promotionDialog = new Dialog(context);
        promotionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promotionDialog.setContentView(R.layout.dapp_promotion_ly);
        Button nextBtn = promotionDialog.findViewById(R.id.nextBtn);
        Button cancelBtn = promotionDialog.findViewById(R.id.cancelBtn);
        nextBtn.setOnClickListener(new SubmitDAppClickListener(this, promotionDialog));
        cancelBtn.setOnClickListener(view -> promotionDialog.dismiss());
        promotionDialog.show();
        // Sizing comes after show() so the full-width layout applies to the window of the shown
        // dialog.
        promotionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        promotionDialog.setCancelable(true);
        promotionDialog.setCanceledOnTouchOutside(true);
    }
}
