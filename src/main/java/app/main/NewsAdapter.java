/*
 * Shows news items in a RecyclerView, each as a news_item_ly row with a headline, shortened text,
 * a formatted date and an image. onBindViewHolder fills the row from items in several steps. It
 * cuts the text at 120 characters and converts the seconds timestamp to milliseconds for
 * DateFormatter. Glide loads the image behind a loading placeholder, and a NewsLinkListener opens
 * the item's link when the row is tapped.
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
import com.dev.pomo.Class.NewsItem;
import com.dev.pomo.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.util.DateFormatter;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    
    public final Context context;
    public ArrayList<NewsItem> items;
    
    public NewsAdapter(final Context context, final ArrayList<NewsItem> items) {
        this.context = context;
        this.items = items;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @NotNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.news_item_ly, parent, false);
        
        return new NewsViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NotNull NewsViewHolder viewHolder, int position) {
        final NewsItem item = items.get(position);

        viewHolder.nameText.setText(item.getName());
    
        final String detail;
        // A text longer than 120 characters keeps its first 120 plus "...", so 300 characters
        // become 123; a text of 120 characters or fewer is shown unchanged.
        if (item.getDetail().length() > 120){
            detail = item.getDetail().substring(0, 120) + "...";
        } else {
            detail = item.getDetail();
        }
        
        viewHolder.detailText.setText(detail);
        
        // The date is stored in seconds
        final String date = DateFormatter.formatDate(item.getDate() * 1000L);
        // Multiplying by the long literal 1000L makes the product a long, so 1,700,000,000 seconds
        // becomes 1,700,000,000,000 ms without int overflow.
        viewHolder.dateText.setText(date);
    
        // Glide shows the placeholder while the request loads, so a recycled row does not go on
        // showing the previous item's image.
        Glide.with(context)
                .load(item.getImage())
                .placeholder(R.drawable.loading2)
                .into(viewHolder.imageView);
        
        // Each bind sets the listener again so that, after recycling, the row opens this
        // position's item.
        viewHolder.itemView.setOnClickListener(new NewsLinkListener(this, item));
    }
    
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        
        public final TextView nameText, detailText, dateText;
        public final ImageView imageView;
        
        public NewsViewHolder(@NotNull View v) {
            super(v);
            
            nameText = v.findViewById(R.id.newsName);
            detailText = v.findViewById(R.id.newsDetail);
            imageView = v.findViewById(R.id.newsImg);
            dateText = v.findViewById(R.id.newsDate);
        }
    }
}
