/*
 * Shows the dApp list, with one dapp_item_ly row per item holding a name and an icon. The adapter
 * also holds state that its listeners read: context, items, prefs and prefsEditor.
 * DAppClickListener and PrivacyAcceptListener use these to decide whether the privacy dialog is
 * needed and to record acceptance. Each bound row gets a click listener that opens the dApp and a
 * long-click listener that shakes the row.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dev.pomo.Class.DAppsItem;
import com.dev.pomo.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DAppsAdapter extends RecyclerView.Adapter<DAppsAdapter.DAppViewHolder> {
    public final ArrayList<DAppsItem> items;
    public final Context context;
    /**
     * DAppClickListener reads the privacyPolicy flag from prefs, and PrivacyAcceptListener writes
     * it through prefsEditor. The written flag is visible here only if both come from the same
     * preferences file.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    
    public DAppsAdapter(ArrayList<DAppsItem> items, Context context, SharedPreferences prefs,
                        SharedPreferences.Editor prefsEditor) {
        this.items = items;
        this.context = context;
        this.prefs = prefs;
        this.prefsEditor = prefsEditor;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @NotNull
    @Override
    public DAppViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.dapp_item_ly, parent, false);
        
        return new DAppViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(@NotNull DAppViewHolder viewHolder, int position) {
        DAppsItem item = items.get(position);
        viewHolder.nameText.setText(item.getName());
        
        Glide.with(context)
                .load(item.getIcon())
                .into(viewHolder.iconImage);
        
        // The listener keeps the position and item from bind time; PrivacyAcceptListener later
        // uses that position to fetch the item from items again.
        viewHolder.itemView.setOnClickListener(new DAppClickListener(this, position, item));
        
        // The holder is passed so the animation runs on holder.itemView, the whole row.
        viewHolder.itemView.setOnLongClickListener(new ShakeLongClickListener(this, viewHolder));
    }
    
    public static class DAppViewHolder extends RecyclerView.ViewHolder {
        
        public final TextView nameText;
        public final ImageView iconImage;
        
        public DAppViewHolder(@NotNull View v) {
            super(v);
            
            nameText = v.findViewById(R.id.dAppNameTw);
            iconImage = v.findViewById(R.id.dAppImg);
        }
    }
}
