/*
 * Opens the page named by the intent extras in a WebView and keeps the progress bar and
 * pull-to-refresh spinner in step with loading. The chrome client shows progress while it is below
 * 100. The page client clears both indicators when a page finishes. Refresh, reload and back are
 * handed to the listener classes.
 */
package com.dev.pomo.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dev.pomo.R;

import app.clicks.ButtonClickHandler;
import app.clicks.MultiScreenClickListener;
import app.clicks.WebViewCallbacks;

/**
 * In-app browser for a dApp: shows the page named by the "name" and "url" extras, with pull to
 * refresh, a reload button and a back button.
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    public TextView titleText;
    public ImageView backImage, reloadImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);
        refreshLayout = findViewById(R.id.webViewRefreshLy);
        progressBar = findViewById(R.id.webViewPb);
        titleText = findViewById(R.id.webViewTitleTw);
        backImage = findViewById(R.id.backImg);
        reloadImage = findViewById(R.id.reloadImg);

        // Both extras can be null. TextView shows empty text for a null title, and the url is
        // checked before loading.
        String name = getIntent().getStringExtra("name");
        String url = getIntent().getStringExtra("url");
        titleText.setText(name);

        WebSettings settings = webView.getSettings();
        // dApps are script pages that keep their state in web storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Stops the refresh spinner and hides the bar when a load ends. This covers reloads
        // started by pulling, which the progress callback alone does not stop.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // For example, 40 keeps the bar on screen and 100 hides it. The bar also reappears
                // when a reload starts at a low value.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        refreshLayout.setOnRefreshListener(new WebViewCallbacks(this));
        reloadImage.setOnClickListener(new MultiScreenClickListener(this, 4));
        backImage.setOnClickListener(new ButtonClickHandler(this, 4));

        // Without a url the title is still shown, but the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
