/*
 * Home screen: it inflates activity_main and gives each of its five rows its own listener class,
 * which receives this activity. What each row does is decided inside those classes, so this screen
 * holds only the wiring.
 */
package com.welnoza.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.welnoza.R;

public class MainActivity extends Activity {
    LinearLayout sampleLayout, latestLayout, photoLayout, ownAlbumLayout, shareLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // findViewById returns null when an id is missing from the layout, and the
        // setOnClickListener calls below would then throw.
        sampleLayout = (LinearLayout) findViewById(R.id.sample);
        latestLayout = (LinearLayout) findViewById(R.id.latest);
        photoLayout = (LinearLayout) findViewById(R.id.photo);
        ownAlbumLayout = (LinearLayout) findViewById(R.id.ownalbum);
        shareLayout = (LinearLayout) findViewById(R.id.shareapp);

        sampleLayout.setOnClickListener(new OpenSampleClickListener(this)
        );
        latestLayout.setOnClickListener(new OpenLatestClickListener(this)
        );

        photoLayout.setOnClickListener(new OpenPhotographyClickListener(this)
        );

        ownAlbumLayout.setOnClickListener(new OpenOwnAlbumClickListener(this)
        );
        shareLayout.setOnClickListener(new ShareClickListener(this)
        );
    }
}
