/*
 * Builds the three intro pages of a ViewPager, each a slide_layout page with a Lottie animation, a
 * title and a description. instantiateItem inflates the page, fills it from three parallel arrays
 * indexed by position, adds it to the container and returns the view as its key. destroyItem
 * removes that view again.
 */
package app.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.dev.pomo.R;

import org.jetbrains.annotations.NotNull;

public class IntroSlideAdapter extends PagerAdapter {
    
    public final Context context;
    
    public IntroSlideAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public int getCount() {
        // Must match the length of the three arrays in instantiateItem, since a larger count would
        // index past their end and throw ArrayIndexOutOfBoundsException.
        return 3;
    }
    
    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        return view == object;
    }
    
    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.slide_layout, container, false);
        
        LottieAnimationView animationView = view.findViewById(R.id.lottieAnim);
        TextView name = view.findViewById(R.id.nameTw);
        TextView detail = view.findViewById(R.id.descriptionTw);
        
        // The strings are read from resources on each call, so they follow the current
        // configuration; position 1, for example, shows slide_name_two and slide_detail_two.
        final String slideNameOne = context.getResources().getString(R.string.slide_name_one);
        final String slideNameTwo = context.getResources().getString(R.string.slide_name_two);
        final String slideNameThree = context.getResources().getString(R.string.slide_name_three);
        final String slideDetailOne = context.getResources().getString(R.string.slide_detail_one);
        final String slideDetailTwo = context.getResources().getString(R.string.slide_detail_two);
        final String slideDetailThree = context.getResources().getString(R.string.slide_detail_three);
        
        final String[] nameList = {slideNameOne, slideNameTwo, slideNameThree};
        final String[] detailList = {slideDetailOne, slideDetailTwo, slideDetailThree};
        // Raw Lottie resources in page order, each matching the title and description at the same
        // index.
        final int[] lottieList = {R.raw.decentralized, R.raw.protocol, R.raw.trustless};
        
        // setAnimation takes the raw resource id directly, so page 0 plays R.raw.decentralized and
        // page 2 plays R.raw.trustless.
        animationView.setAnimation(lottieList[position]);
        detail.setText(detailList[position]);
        name.setText(nameList[position]);
        
        container.addView(view);
        
        return view;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
