/*
 * Backs a ViewPager with one ImageView per entry of paths, each filled by Glide. instantiateItem
 * creates the view, adds it to the pager and returns the view itself as the page key. That is why
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 */
package app.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One image a page; an image is a URL or a file path.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final ArrayList<String> paths;
    private final Context context;

    public ImagePagerAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view each time: pages are never reused, so destroyItem must remove every view
        // this adds.
        ImageView imageView = new ImageView(context);
        Glide.with(context).load(paths.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
