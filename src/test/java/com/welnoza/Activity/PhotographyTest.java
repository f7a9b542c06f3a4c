/*
 * Checks the photography screen against a served list of two rows: the first row has two photos
 * and the second has one with an empty photo2. A row shows its second image only when photo2 is
 * non-empty. Tapping a photo passes that photo as curimg to the pager, and the pager then opens at
 * that photo's place among all the photos.
 */
package com.welnoza.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PhotographyTest extends AlbumTestBase {

    @Test
    public void photoRowsOpenTheTappedPhotoInThePager() throws Exception {
        String a = photo(data, "p/1.jpg"), b = photo(data, "p/2.jpg"), c = photo(data, "p/3.jpg");
        write("api/photography.php", "{\"photography\":["
                + "{\"pid\":\"1\",\"ptype\":\"P\",\"photo1\":\"" + a + "\",\"photo2\":\"" + b + "\"},"
                + "{\"pid\":\"2\",\"ptype\":\"S\",\"photo1\":\"" + c + "\",\"photo2\":\"\"}]}");
        PhotographyActivity activity = Robolectric.buildActivity(PhotographyActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        // The checks wait until an adapter is set and both rows exist, since the list fills only
        // after the document is read.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.photo2).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.photo2).getVisibility());
        list.getChildAt(1).findViewById(R.id.photo1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(c, open.getStringExtra("curimg"));
        Open_Activity pager = Robolectric.buildActivity(Open_Activity.class, open).setup().get();
        // The three non-empty photos come in row order a, b, c, so the tapped photo c is page 2 of
        // 3.
        assertEquals(3, pager.viewPager.getAdapter().getCount());
        assertEquals(2, pager.viewPager.getCurrentItem());
    }
}
