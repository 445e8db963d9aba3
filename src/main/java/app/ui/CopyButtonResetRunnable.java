/*
 * Puts the content-copy icon back on HomeFragment's walletCopyImg and enables it again for taps.
 */
package app.ui;

import com.dev.pomo.R;

public final class CopyButtonResetRunnable implements Runnable {
    public final HomeFragment fragment;

    public CopyButtonResetRunnable(HomeFragment f){
        fragment = f;
    }

    @Override
    public final void run(){
        fragment.walletCopyImg.setImageResource(R.drawable.ic_baseline_content_copy_24);
        fragment.walletCopyImg.setEnabled(true);
    }
}
