package app.clicks;

import android.widget.Toast;

import com.dev.pomo.Activity.WalletActivity;
import com.dev.pomo.R;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class WalletErrorConsumer implements Consumer {
    public final WalletActivity activity;

    public WalletErrorConsumer(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) {
        WalletActivity activity = this.activity;
        Throwable throwable = (Throwable) error;

        Objects.requireNonNull(activity);
        // The match is exact and case-sensitive. Any other text, including a null message, falls
        // to the toast. Both branches dismiss the loading dialog.
        if (Objects.equals(throwable.getMessage(), "Invalid password provided")) {
            activity.importPassLayout.setError(activity.getString(R.string.invalid_pass));
            activity.loadingDialog.dismiss();
        } else {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
