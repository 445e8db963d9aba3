/*
 * Plays the shake animation on a dApp row when the row is long-pressed, loading the animation with
 * the adapter's context.
 */
package app.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dev.pomo.R;

public final class ShakeLongClickListener implements View.OnLongClickListener {
	public final DAppsAdapter adapter;
	public final DAppsAdapter.DAppViewHolder holder;

	@Override
	public final boolean onLongClick(View v) {
		Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.shake);
		holder.itemView.startAnimation(animation);
		// Returning true marks the long press as handled, so releasing the finger does not also
		// trigger the row's DAppClickListener.
		return true;
	}

    public ShakeLongClickListener(DAppsAdapter dAppsAdapter, DAppsAdapter.DAppViewHolder dAppViewHolder) {
        adapter = dAppsAdapter;
        holder = dAppViewHolder;
    }
}
