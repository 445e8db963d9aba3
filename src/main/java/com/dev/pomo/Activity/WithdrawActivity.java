package com.dev.pomo.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cottacush.android.currencyedittext.CurrencyEditText;
import com.dev.pomo.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.clicks.ActionClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.ErrorToastHandler;
import app.clicks.InitErrorConsumer;
import app.clicks.MultiClickListener;
import app.clicks.MultiTaskListener;
import app.clicks.ViewClickListener;
import app.clicks.WithdrawBalanceHandler;
import app.wallet.BscClient;
import app.wallet.GasPriceFetcher;
import app.util.LoadingDialog;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Withdraw of mined POMO to a BSC address. The user's wallet (extras "address" and "password")
 * pays the network fee in BNB to the project wallet, which sends the POMO tokens to the receive
 * address; then the POMO is deducted from Users/&lt;uid&gt;/pomoCoin and the withdraw is recorded
 * under Transactions/&lt;uid&gt;/&lt;transactionKey&gt;.
 */
public class WithdrawActivity extends AppCompatActivity {
    /**
     * Used as the log tag for this screen.
     */
    public final String tag = "WithdrawActivity";

    /** Minimum amount of a withdraw, in POMO. */
    public final BigDecimal maxAmount = new BigDecimal("100");
    /** Maximum amount of one withdraw, in POMO. */
    public final BigDecimal maxAmountLimit = new BigDecimal("100000");

    /** Gas of the fee payment (a BNB transfer) and of the token transfer that delivers the POMO. */
    public final BigInteger gasLimit = new BigInteger("21000");
    public final BigInteger extraGasLimit = new BigInteger("65000");
    /**
     * Converts gwei to BNB. For example, 5 gwei × 21000 gas = 105000 gwei = 0.000105 BNB.
     */
    public final BigDecimal gweiToBnb = new BigDecimal("0.000000001");
    /** Fixed parts of the fee, in BNB. */
    public final BigDecimal baseFee = new BigDecimal("0.0002");
    public final BigDecimal serviceFee = new BigDecimal("0.0005");
    /**
     * This is 0.0002 + 0.0005 = 0.0007 BNB. It is fixed when the activity is constructed and does
     * not depend on the gas price.
     */
    public final BigDecimal feeOffset = baseFee.add(serviceFee);
    /**
     * Starts at zero and stays zero until a gas price is stored.
     */
    public BigInteger gasPriceGwei = BigInteger.ZERO;

    public String walletAddress;
    public String password;
    public String transactionKey;

    /** Set when the POMO balance has arrived / when the network fee has arrived. */
    public boolean isReady;
    public boolean gasFeeLoaded;

    public LoadingDialog loadingDialog;
    public FirebaseAuth auth = FirebaseAuth.getInstance();
    public y9.i_2 database = y9.i_2.a();
    public BscClient wallet;

    public ImageView backImg, clearImg;
    public TextView availableBalanceView, maxText, feeText;
    public CurrencyEditText amountEdit;
    public TextInputLayout receiveLayout;
    public Button withdrawBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        walletAddress = getIntent().getStringExtra("address");
        password = getIntent().getStringExtra("password");
        loadingDialog = LoadingDialog.getInstance();
        wallet = new BscClient(this);

        backImg = findViewById(R.id.backImg);
        clearImg = findViewById(R.id.clearImg);
        availableBalanceView = findViewById(R.id.availableBalanceText);
        maxText = findViewById(R.id.maxText);
        feeText = findViewById(R.id.feeText);
        amountEdit = findViewById(R.id.amountEdit);
        receiveLayout = findViewById(R.id.receiveLayout);
        withdrawBtn = findViewById(R.id.withdrawBtn);

        // getEditText() is null when the layout holds no EditText, and the "address" extra may be
        // absent. Either way the receive field stays empty.
        if (receiveLayout.getEditText() != null && walletAddress != null) {
            receiveLayout.getEditText().setText(walletAddress);
        }

        backImg.setOnClickListener(new ViewClickListener(this, 1));
        clearImg.setOnClickListener(new ClickActionHandler(this, 3));
        maxText.setOnClickListener(new ActionClickListener(this, 4));
        withdrawBtn.setOnClickListener(new MultiClickListener(this, 4));

        // Without a signed-in user, nothing is loaded and the loader is never shown. Balance and
        // fee then stay unset.
        String uid = auth.getUid();
        if (uid == null) {
            return;
        }
        // The key is made before the balance read because the balance handler receives it.
        transactionKey = database.b().k("Transactions").k(uid).push().getKey();
        // The loader stays until both the balance and the network fee are in.
        loadingDialog.show(this);
        // A failed read goes to the error handler instead of the balance handler.
        database.b().k("Users").k(uid).k("pomoCoin").d()
                .addOnSuccessListener(new WithdrawBalanceHandler(this, transactionKey))
                .addOnFailureListener(new ErrorToastHandler(this, 1));
        // The gas price is fetched on an io thread. Its result and its error are both handled on
        // the main thread.
        Single.fromCallable(new GasPriceFetcher(wallet))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiTaskListener(this, 0), new InitErrorConsumer(this));
    }
}
