package app.ui;

import android.view.View;

import com.dev.pomo.Activity.MainActivity;
import com.dev.pomo.R;

/**
 * Code 0 selects item4 in the bottom navigation, any other code selects item3. Both rely on the
 * static bottomNavigation already being set.
 */
public final class MenuSelectListener implements View.OnClickListener {
    public final int type;
    public static final MenuSelectListener item4Listener = new MenuSelectListener(0);
    public static final MenuSelectListener item3Listener = new MenuSelectListener(1);

    public MenuSelectListener(int t){
        type = t;
    }

    @Override
    public final void onClick(View v){
        switch (type){
            case 0:
                MainActivity.bottomNavigation.setSelectedItemId(R.id.item4);
                break;
            default:
                MainActivity.bottomNavigation.setSelectedItemId(R.id.item3);
        }
    }
}
