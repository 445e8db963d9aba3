/*
 * Lets a NewsFragment close on the hardware back key. onResume installs this listener on the
 * fragment's focused root view, and onKey passes a back-key release to removeMainFragment.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import java.util.Objects;

public final class BackKeyListener implements View.OnKeyListener {
    public final NewsFragment owner;

    public BackKeyListener(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        NewsFragment this$0 = owner;
        Objects.requireNonNull(this$0);
        // Only the key-up of back is consumed. The key-down and every other key return false and
        // go on to default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            this$0.removeMainFragment();
            handled = true;
        }
        return handled;
    }
}
