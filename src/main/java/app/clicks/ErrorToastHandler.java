package app.clicks;

import android.widget.Toast;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Activity.WithdrawActivity;

public final class ErrorToastHandler implements k7.e_2 {
    private final int    kind;
    private final Object target;

    public ErrorToastHandler(g.e_2 activity, int kind) {
        this.kind   = kind;
        this.target = activity;
    }

    @Override
    public final void e(Exception e) {
        switch (kind) {
            case 0: {
                ChatActivity a = (ChatActivity) target;
                Toast.makeText(a, e.getMessage(),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                WithdrawActivity w = (WithdrawActivity) target;
                Toast.makeText(w, e.getMessage(),
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
