/*
 * Lists dApps in a RecyclerView, with one dapp_item_detail_ly row per item showing a name, a
 * shortened description and an icon. onCreateViewHolder inflates the row, and DetailViewHolder
 * looks up its three views once. onBindViewHolder fills those views from items and attaches a
 * DAppLinkListener, so tapping a row opens the item's link outside the app through a VIEW intent.
 */
package app.main;

import android.content.Context;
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

public class DAppDetailAdapter extends RecyclerView.Adapter<DAppDetailAdapter.DetailViewHolder> {
    
    public final ArrayList<DAppsItem> items;
    public final Context context;
    
    public DAppDetailAdapter(final ArrayList<DAppsItem> items, final Context context) {
        this.items = items;
        this.context = context;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @NotNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.dapp_item_detail_ly, parent, false);
        
        return new DetailViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NotNull DetailViewHolder viewHolder, int position) {
        final DAppsItem item = items.get(position);
        
        viewHolder.nameText.setText(item.getName());
    
        final String detail;
        // A description longer than 62 characters keeps its first 62 plus "...", so a
        // 100-character text is shown as 65 characters; a text of 62 characters or fewer is shown
        // unchanged.
        if (item.getDetail().length() > 62){
            detail = item.getDetail().substring(0, 62) + "...";
        } else {
            detail = item.getDetail();
        }
        
        viewHolder.detailText.setText(detail);
    
        // Glide loads whatever getIcon returns into the row's image view asynchronously, so
        // binding does not wait for the image.
        Glide.with(context)
                .load(item.getIcon())
                .into(viewHolder.iconImage);
    
        // Each bind sets a new listener, replacing the previous item's listener when the holder is
        // recycled.
        viewHolder.itemView.setOnClickListener(new DAppLinkListener(this, item));
    }
    
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        
        public final TextView nameText, detailText;
        public final ImageView iconImage;
        
        public DetailViewHolder(@NotNull View v) {
            super(v);
            
            nameText = v.findViewById(R.id.dAppDetailNameTw);
            detailText = v.findViewById(R.id.dAppDetailTw);
            iconImage = v.findViewById(R.id.dAppDetailImg);
        }
    }
}
