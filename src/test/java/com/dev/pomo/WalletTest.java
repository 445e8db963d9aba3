package com.dev.pomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.Activity.TokenDetailsActivity;
import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.Activity.WithdrawActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.wallet.BscClient;
import bsc.BscNode;

public class WalletTest extends AppTestBase {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void startNode() {
        BscNode.start();
    }

    /** Runs the main looper until the io work has delivered its result. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(0);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void type(TextInputLayout layout, String text) {
        layout.getEditText().setText(text);
    }

    private String clip() {
        return ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Object read(String path) {
        com.google.android.gms.tasks.Task<y9.a_2> task = y9.i_2.a().getReference(path).get();
        idle(0);
        return task.getResult().getValue();
    }

    private <T extends Activity> T open(Class<T> cls, String address) {
        Intent intent = new Intent(ctx, cls).putExtra("address", address).putExtra("password", "secret1");
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(0);
        return activity;
    }

    private String signedInWithPomo(int coins) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.com", "Secret12");
        String uid = FirebaseAuth.getInstance().getUid();
        y9.i_2.a().getReference("Users/" + uid + "/pomoCoin").setValue(coins);
        idle(0);
        return uid;
    }

    @Test
    public void createsAWalletRefusingBadPasswordsAndReopensItByImport() throws Exception {
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class).setup().get();
        w.createWalletBtn.performClick();
        assertEquals(View.GONE, w.menuLayout.getVisibility());
        type(w.passLayout, "secret1");
        type(w.confirmLayout, "secret2");
        w.createBtn.performClick();
        assertEquals(w.getString(R.string.pass_not_match), w.passLayout.getError());
        type(w.passLayout, "abc");
        type(w.confirmLayout, "abc");
        w.createBtn.performClick();
        assertEquals(w.getString(R.string.too_short), w.confirmLayout.getError());
        type(w.passLayout, "secret1");
        type(w.confirmLayout, "secret1");
        w.createBtn.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent manage = shadowOf(w).getNextStartedActivity();
        assertEquals(ManageWalletActivity.class.getName(), manage.getComponent().getClassName());
        String address = manage.getStringExtra("address");
        assertEquals(address, Credentials.create(clip()).getAddress());

        WalletActivity im = Robolectric.buildActivity(WalletActivity.class).setup().get();
        im.importWalletBtn.performClick();
        im.closeImportImg.performClick();
        assertEquals(View.VISIBLE, im.menuLayout.getVisibility());
        im.importWalletBtn.performClick();
        type(im.keystoreLayout, w.wallet.readKeystore(address));
        type(im.importPassLayout, "wrong12");
        im.importBtn.performClick();
        await(() -> im.importPassLayout.getError() != null);
        assertEquals(im.getString(R.string.invalid_pass), im.importPassLayout.getError());
        type(im.importPassLayout, "secret1");
        im.importBtn.performClick();
        await(() -> shadowOf(im).peekNextStartedActivity() != null);
        assertEquals(address, shadowOf(im).getNextStartedActivity().getStringExtra("address"));
    }

    @Test
    public void manageWalletShowsNodeBalancesRefreshesCopiesExportsAndOpensWithdraw() throws Exception {
        String address = new BscClient(ctx).createWallet("secret1").address;
        BscNode.setBalance(address, new BigInteger("1500000000000000000"));
        BscNode.setTokenBalance(ctx.getString(R.string.token_contract_address), address, BigInteger.TEN.pow(20));
        ManageWalletActivity m = open(ManageWalletActivity.class, address);
        await(() -> !m.swipeRefresh.isRefreshing());
        assertEquals("1.5", m.bnbAmountText.getText().toString());
        assertEquals("100", m.tokenAmountText.getText().toString());

        BscNode.setBalance(address, new BigInteger("2000000000000000000"));
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(m.swipeRefresh)).onRefresh();
        await(() -> m.bnbAmountText.getText().toString().equals("2"));

        m.copyAddressImg.performClick();
        assertEquals(address, clip());
        m.exportButton.performClick();
        Intent send = shadowOf(m).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(m.wallet.readKeystore(address), send.getStringExtra(Intent.EXTRA_TEXT));
        m.withdrawButton.performClick();
        next(m, WithdrawActivity.class);
    }

    @Test
    public void withdrawPaysTheFeeSendsTheTokenDeductsPomoCoinAndRecordsIt() throws Exception {
        String uid = signedInWithPomo(500);
        String address = new BscClient(ctx).createWallet("secret1").address;
        BscNode.setBalance(address, new BigInteger("100000000000000000"));
        String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
        WithdrawActivity w = open(WithdrawActivity.class, address);
        await(() -> w.feeText.getText().toString().endsWith("BNB"));
        assertEquals("500 POMO", w.availableBalanceView.getText().toString());

        w.amountEdit.setText("200");
        type(w.receiveLayout, to);
        w.withdrawBtn.performClick();
        await(w::isFinishing);
        assertEquals(300, ((Number) read("Users/" + uid + "/pomoCoin")).intValue());
        Map<?, ?> record = (Map<?, ?>) read("Transactions/" + uid + "/" + w.transactionKey);
        assertEquals("200", record.get("amount"));
        assertEquals(to, record.get("address"));
        assertEquals(0, new BigDecimal(200).compareTo(new BscClient(ctx).getTokenBalance(to)));
    }

    @Test
    public void withdrawRefusesAmountsOutOfBoundsBadAddressesAndMoreThanTheBalance() throws Exception {
        signedInWithPomo(150);
        WithdrawActivity w = open(WithdrawActivity.class, "0x" + Keys.getAddress(Keys.createEcKeyPair()));
        w.maxText.performClick();
        idle(0);
        assertEquals("150", w.amountEdit.getText().toString());
        w.clearImg.performClick();
        assertEquals("", w.amountEdit.getText().toString());
        w.amountEdit.setText("50");
        w.withdrawBtn.performClick();
        assertEquals(w.getString(R.string.min_quantity_required), w.amountEdit.getError());
        w.amountEdit.setText("200000");
        w.withdrawBtn.performClick();
        assertEquals(w.getString(R.string.max_limit_exceeded), w.amountEdit.getError());
        w.amountEdit.setText("200");
        type(w.receiveLayout, "0x1234");
        w.withdrawBtn.performClick();
        assertEquals(w.getString(R.string.not_valid_address), w.receiveLayout.getError());
        type(w.receiveLayout, "0x" + Keys.getAddress(Keys.createEcKeyPair()));
        w.withdrawBtn.performClick();
        idle(0);
        assertEquals(w.getString(R.string.insufficient_balance), w.amountEdit.getError());
        assertEquals(w.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tokenDetailsCopiesTheContractAndTheWallet() {
        TokenDetailsActivity t = Robolectric.buildActivity(TokenDetailsActivity.class).setup().get();
        t.copyContractImg.performClick();
        assertEquals(t.getString(R.string.token_contract_address), clip());
        t.copyWalletImg.performClick();
        assertEquals(t.getString(R.string.pomo_wallet_address), clip());
    }
}
