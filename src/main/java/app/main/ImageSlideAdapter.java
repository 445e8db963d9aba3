/*
 * Pages through a list of image URLs in a ViewPager, one dapp_slide_layout page per URL, with each
 * image loaded by Glide. instantiateItem adds the inflated page to the container and returns the
 * view itself as the page key. That is why isViewFromObject compares by identity and destroyItem
 * casts the key back to a View to remove it.
 */
package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dev.pomo.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ImageSlideAdapter extends PagerAdapter {
    
    public final Context context;
    public ArrayList<String> images;
    
    public ImageSlideAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
    
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.dapp_slide_layout, container, false);
    
        ImageView imageView = view.findViewById(R.id.dAppSlideImg);
        
        Glide.with(context)
                .load(images.get(position))
                .into(imageView);
    
        // The pager does not attach pages itself, so without this the page would never be shown.
        container.addView(view);
    
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
        // a changed images list is displayed at once.
        return POSITION_NONE;
    }
}
