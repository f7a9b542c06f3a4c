/*
 * Scales and fades ViewPager pages by their distance from the centre.
 */
package app.core.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks the page that leaves and the one that comes in.
 */
public class PagerAnimationTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the centred page. Scale is 1 there, 0.9 at ±0.5 and the floor of 0.8 from
        // ±1 outward; alpha falls from 1 to 0.5 to 0 over the same steps.
        float scale = Math.max(0.8f, 1 - Math.abs(position) * 0.2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.max(0f, 1 - Math.abs(position)));
    }
}
