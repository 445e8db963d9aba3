/*
 * Shows one wallet's address and its BNB and POMO balances, fetched from the chain on io threads.
 * onCreate reads the extras, builds the chain client and wires the listeners, then calls
 * refreshViews before refreshData. The two balance requests run in parallel, and the bnbFetched
 * and tokenFetched flags let finishRefreshIfReady stop the refresh indicator only once both are
 * true.
 */
package com.dev.pomo.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dev.pomo.R;

import app.clicks.ActionConsumer;
import app.clicks.BalanceConsumer;
import app.clicks.ButtonClickListener;
import app.clicks.ErrorHandlingConsumer;
import app.clicks.MainClickRouter;
import app.clicks.ManageWalletClickListener;
import app.clicks.MultiCallbackAdapter;
import app.clicks.SuccessHandler;
import app.clicks.TriggerUpdateConsumer;
import app.wallet.AddressLookupCallable;
import app.wallet.BscClient;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The wallet dashboard: the address (copy), the BNB and POMO balances (pull to refresh), export of
 * the keystore when the App/walletExport flag allows it, and withdraw. Started with the extras
 * "address" and "password".
 */
public class ManageWalletActivity extends AppCompatActivity {
    public String walletAddress;
    public String password;

    public SwipeRefreshLayout swipeRefresh;
    public TextView addressText, bnbAmountText, tokenAmountText;
    public ImageView backImg, copyAddressImg;
    public Button exportButton, withdrawButton;

    /**
     * Reset by refreshData before each round of requests; both must be true before the indicator
     * is hidden.
     */
    public boolean bnbFetched;
    public boolean tokenFetched;

    public BscClient wallet;
    public y9.i_2 database = y9.i_2.a();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_wallet);

        walletAddress = getIntent().getStringExtra("address");
        password = getIntent().getStringExtra("password");
        // The client takes its node URL and token contract from this context's string resources,
        // so it needs the activity to exist.
        wallet = new BscClient(this);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        addressText = findViewById(R.id.addressText);
        bnbAmountText = findViewById(R.id.bnbAmountText);
        tokenAmountText = findViewById(R.id.tokenAmountText);
        backImg = findViewById(R.id.backImg);
        copyAddressImg = findViewById(R.id.copyAddressImg);
        exportButton = findViewById(R.id.exportButton);
        withdrawButton = findViewById(R.id.withdrawButton);

        backImg.setOnClickListener(new ManageWalletClickListener(this, 0));
        copyAddressImg.setOnClickListener(new ButtonClickListener(this, 0));
        withdrawButton.setOnClickListener(new MainClickRouter(this, 1));
        swipeRefresh.setOnRefreshListener(new MultiCallbackAdapter(this));

        // Export is offered only while the App/walletExport flag is true.
        database.b().k("App").k("walletExport").d().addOnSuccessListener(new SuccessHandler(this, 1));

        // The spinner is turned on here, before the requests, so a quick result cannot finish the
        // refresh before it has started.
        refreshViews();
        refreshData();
    }

    /** Fetches both balances again; each result calls finishRefreshIfReady. */
    public void refreshData() {
        // Clearing both flags first stops a result left over from an earlier round from hiding the
        // spinner on its own.
        bnbFetched = false;
        tokenFetched = false;
        // This returns the BNB balance already converted from wei. It is computed on an io thread
        // and delivered on the main thread, so the consumers can update the views.
        Single.fromCallable(new AddressLookupCallable(wallet, walletAddress))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(this, 0), new ErrorHandlingConsumer(this, 0));
        // balanceOf on the token contract, scaled down by 18 decimals, e.g. 2500000000000000000
        // units become 2.5 tokens.
        Single.fromCallable(() -> wallet.getTokenBalance(walletAddress))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceConsumer(this), new TriggerUpdateConsumer(this, 0));
    }

    /** Shows the address and the refresh indicator until both balances are in. */
    public void refreshViews() {
        addressText.setText(walletAddress);
        swipeRefresh.setRefreshing(true);
    }

    /**
     * If either balance is still pending, for example BNB in and token not, the indicator stays
     * on.
     */
    public void finishRefreshIfReady() {
        if (bnbFetched && tokenFetched) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
