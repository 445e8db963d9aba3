/*
 * One object implements three callback interfaces, and each method casts the shared target to its
 * own type. An instance therefore only works for the interface that matches what it was built
 * with: WebViewActivity for refresh, j9.b_2 for b(), and uc.c_2 for apply, which returns that
 * target.
 */
package app.clicks;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dev.pomo.Activity.WebViewActivity;

public final class WebViewCallbacks implements SwipeRefreshLayout.OnRefreshListener, l9.a_2, io.reactivex.functions.Function {
    public final Object target;

    public WebViewCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        ((WebViewActivity) target).webView.reload();
    }

    @Override
    public void b(String eventName, Bundle params) {
        ((j9.b_2) target).b.b(eventName, params);
    }

    @Override
    public Object apply(Object t) {
        uc.c_2 quiz = (uc.c_2) target;
        Boolean b = (Boolean) t;
        return quiz;
    }
}
