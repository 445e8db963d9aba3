/*
 * Handles successful tasks for the chat, wallet management and dApps screens, chosen by kind. Each
 * branch casts the target and the result as it needs.
 */
package app.clicks;

import android.view.View;

import com.dev.pomo.Activity.ChatActivity;
import com.dev.pomo.Activity.ManageWalletActivity;
import com.dev.pomo.Class.DAppsItem;

import app.main.DAppsAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import app.ui.DAppsFragment;

/**
 * Success listener that picks its action by kind and casts the target accordingly.
 */
public final class SuccessHandler implements OnSuccessListener {

    private final int kind;
    private final Object target;

    public SuccessHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                ChatActivity c = (ChatActivity) target;
                // Re-enables the send control at full opacity and scrolls to the last message.
                // With an empty chats list, the position passed is -1.
                c.sendImage.setAlpha(1f);
                c.sendImage.setEnabled(true);
                c.chatRecyclerView.scrollToPosition(c.chats.size() - 1);
                return;
            }
            case 1: {
                ManageWalletActivity m = (ManageWalletActivity) target;
                y9.a_2 ds = (y9.a_2) result;
                // The export click listener is attached only when ds.b() holds and the stored
                // boolean is true. A null or false value leaves the button unchanged.
                if (ds.b()) {
                    Boolean allowExport = ds.e(boolean.class);
                    if (allowExport != null && allowExport)
                        m.exportButton.setOnClickListener(new ManageWalletClickListener(m, 1));
                }
                return;
            }
            default: {
                DAppsFragment d = (DAppsFragment) target;
                y9.a_2 snapshot = (y9.a_2) result;
                // Converts each child to a DAppsItem and appends it to the fragment's
                // popularItems. A new adapter over that list then replaces the old one.
                if (snapshot.b() && snapshot.d() != null) {
                    for (y9.a_2 child : snapshot.c()) {
                        DAppsItem item = child.e(DAppsItem.class);
                        d.popularItems.add(item);
                    }
                    DAppsAdapter a = new DAppsAdapter(d.popularItems,
                            d.getContext(), d.prefs, d.prefsEditor);
                    d.popularRecycler.setAdapter(a);
                    // The progress indicator is hidden only in this branch. If the check above
                    // fails, it stays visible.
                    d.popularProgress.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
