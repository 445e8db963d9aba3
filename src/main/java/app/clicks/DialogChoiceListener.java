package app.clicks;

import android.content.DialogInterface;

import com.dev.pomo.Activity.SubmitDAppActivity;

import app.ui.SettingsFragment;

/**
 * Dialog button listener picked by kind: 0 closes the "request received" dialog and the dApp form,
 * any other kind applies the language chosen in the settings dialog.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogChoiceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Kind 0 needs a SubmitDAppActivity target, so the form closes together with the
                // dialog.
                SubmitDAppActivity activity = (SubmitDAppActivity) target;
                dialog.dismiss();
                activity.finish();
                return;
            }
            default: {
                // Same order as the names in ClickActionHandler kind 8.
                String[] codes = {"en", "tr", "in", "as", "ko", "zh"};
                SettingsFragment fragment = (SettingsFragment) target;
                // An index outside the code list, or a fragment without a host activity, sets no
                // language, but the dialog is still dismissed.
                if (which >= 0 && which < codes.length && fragment.getActivity() != null) {
                    fragment.setLanguage(codes[which]);
                }
                dialog.dismiss();
            }
        }
    }
}
