/*
 * Holds the views for three panels: a menu and two forms, one for creating a wallet and one for
 * importing a keystore. Only the menu is visible on start, and each button gets a click listener
 * of a given kind. It also keeps a BscClient for the wallet work. WalletFileWriter reads this
 * activity's wallet field to run the import, so the import relies on onCreate having set it.
 */
package com.dev.pomo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.pomo.R;
import com.google.android.material.textfield.TextInputLayout;

import app.clicks.ActionClickListener;
import app.clicks.ClickActionHandler;
import app.clicks.MultiClickListener;
import app.clicks.SocialLinkClickListener;
import app.clicks.ViewClickListener;
import app.wallet.BscClient;
import app.util.LoadingDialog;

/**
 * The BSC wallet entry: create a new wallet (password twice) or import a keystore (JSON and its
 * password). Both end in ManageWalletActivity with the wallet's address and password.
 */
public class WalletActivity extends AppCompatActivity {
    public LinearLayout menuLayout, createWalletLayout, importWalletLayout;
    public Button createWalletBtn, importWalletBtn, createBtn, importBtn;
    public ImageView closeCreateImg, closeImportImg;
    public TextInputLayout passLayout, confirmLayout, keystoreLayout, importPassLayout;

    public LoadingDialog loadingDialog;
    public BscClient wallet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        menuLayout = findViewById(R.id.menuLayout);
        createWalletLayout = findViewById(R.id.createWalletLayout);
        importWalletLayout = findViewById(R.id.importWalletLayout);
        createWalletBtn = findViewById(R.id.createWalletBtn);
        importWalletBtn = findViewById(R.id.importWalletBtn);
        createBtn = findViewById(R.id.createBtn);
        importBtn = findViewById(R.id.importBtn);
        closeCreateImg = findViewById(R.id.closeCreateImg);
        closeImportImg = findViewById(R.id.closeImportImg);
        passLayout = findViewById(R.id.passLayout);
        confirmLayout = findViewById(R.id.confirmLayout);
        keystoreLayout = findViewById(R.id.keystoreLayout);
        importPassLayout = findViewById(R.id.importPassLayout);

        loadingDialog = LoadingDialog.getInstance();
        // Built with this activity as its context and kept in a public field, because
        // WalletFileWriter calls importWallet on it.
        wallet = new BscClient(this);

        // The first state is the menu alone; the create and import forms are hidden until
        // something shows them.
        menuLayout.setVisibility(View.VISIBLE);
        createWalletLayout.setVisibility(View.GONE);
        importWalletLayout.setVisibility(View.GONE);

        createWalletBtn.setOnClickListener(new SocialLinkClickListener(this, 0));
        importWalletBtn.setOnClickListener(new ViewClickListener(this, 0));
        // Both close buttons share the same listener kind, so closing either form goes through one
        // handler.
        closeCreateImg.setOnClickListener(new ClickActionHandler(this, 2));
        closeImportImg.setOnClickListener(new ClickActionHandler(this, 2));
        createBtn.setOnClickListener(new ActionClickListener(this, 3));
        importBtn.setOnClickListener(new MultiClickListener(this, 3));
    }
}
