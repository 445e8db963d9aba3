/*
 * Shows the POMO contract address and the project wallet address from string resources, and wires
 * a copy control next to each. Both public copy methods go through copy(), which puts the text on
 * the system clipboard under a label and shows a short confirmation toast.
 */
package com.dev.pomo.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dev.pomo.R;

import app.clicks.ButtonClickHandler;
import app.clicks.MultiScreenClickListener;

/**
 * The POMO token's details: its contract address and the project wallet, each with a copy button.
 */
public class TokenDetailsActivity extends AppCompatActivity {
    public TextView trc20Text;
    public TextView walletEt;
    public ImageView copyContractImg, copyWalletImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_details);

        trc20Text = findViewById(R.id.trc20Text);
        walletEt = findViewById(R.id.walletEt);
        copyContractImg = findViewById(R.id.copyContractImg);
        copyWalletImg = findViewById(R.id.copyWalletImg);

        trc20Text.setText(R.string.token_contract_address);
        walletEt.setText(R.string.pomo_wallet_address);

        copyContractImg.setOnClickListener(new ButtonClickHandler(this, 3));
        copyWalletImg.setOnClickListener(new MultiScreenClickListener(this, 3));
    }

    /**
     * Labels the clip with the contract_address string, so the clipboard entry names what was
     * copied.
     */
    public void copyToClipboard(String text) {
        copy(getString(R.string.contract_address), text);
    }

    public void copyWallet(String text) {
        copy(getString(R.string.pomo_wallet), text);
    }

    /**
     * Replaces whatever is on the primary clipboard, then shows the copied toast.
     */
    private void copy(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }
}
