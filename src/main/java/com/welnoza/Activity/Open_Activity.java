/*
 * Shows the photography images from AppState.photoItems in a swipeable pager, opened at the image
 * passed in the "curimg" extra. It flattens the items into one list of URLs and finds the starting
 * position. The list is then handed to ImagePagerAdapter, with a page transformer for the swipe
 * animation.
 */
package com.welnoza.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.adapter.ImagePagerAdapter;
import app.core.transformer.PagerAnimationTransformer;
import app.core.util.AdLoader;
import app.core.util.AppState;

import com.welnoza.R;

import java.util.ArrayList;

public class Open_Activity extends AppCompatActivity {
    ArrayList<String> paths;
    String currentImage;
    ViewPager viewPager;
    int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        // Initialize viewpager
        viewPager = (ViewPager) findViewById(R.id.vpager);
        paths = new ArrayList<String>();
        // Get path
        currentImage = getIntent().getExtras().getString("curimg");
        //Banner Ad
        View adview = findViewById(R.id.adView);
        AdLoader adLoader = new AdLoader(this, adview);
        adLoader.loadAd();

        // AppState.photoItems must already be filled, for example by a photography response
        // listener, before this screen opens.
        for (int i = 0; i < AppState.photoItems.size(); i++) {
            // Type "P", in either case, adds two pages and any other type adds one. Example: items
            // [P(a,b), S(c)] give pages [a, b, c].
            if (AppState.photoItems.get(i).getType().toUpperCase().toString().equals("P")) {
                paths.add(AppState.photoItems.get(i).getPhoto1());
                paths.add(AppState.photoItems.get(i).getPhoto2());
            } else {
                paths.add(AppState.photoItems.get(i).getPhoto1());
            }
        }
        // Get index
        for (int j = 0; j < paths.size(); j++) {
            if (paths.get(j).equals(currentImage)) {
                currentIndex = j;
                break;
            }
        }
        // Create adapter
        ImagePagerAdapter adapter = new ImagePagerAdapter(paths, Open_Activity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        // To apply animation
        viewPager.setPageTransformer(true, new PagerAnimationTransformer());
    }
}
