/*
 * Shows a photography list. After setting up the toolbar, an ad and a vertical RecyclerView, it
 * sends one GET request through Volley and leaves the response to PhotographyResponseListener and
 * any failure to PhotographyErrorListener.
 */
package com.welnoza.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welnoza.R;

import java.util.ArrayList;

import app.core.model.PhotoItem;
import app.core.util.ActivityLauncher;
import app.core.util.AdLoader;

public class PhotographyActivity extends AppCompatActivity {
    Toolbar toolbar;
    ActivityLauncher viewHelper;
    ArrayList<PhotoItem> photoItems=new ArrayList<>();
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photography);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView=(RecyclerView) findViewById(R.id.rv);
        viewHelper = new ActivityLauncher(this,1);
        View adView = findViewById(R.id.adView);
        AdLoader adLoader = new AdLoader(this,adView);
        adLoader.loadAd();
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // Volley calls both listeners on the main thread, so they can change the views directly.
        StringRequest request=new StringRequest(Request.Method.GET, "http://gallery.example/api/photography.php", new PhotographyResponseListener(this),new PhotographyErrorListener(this));
        // A new request queue is created on every onCreate, and the request starts as soon as it
        // is added.
        Volley.newRequestQueue(this).add(request);

    }
}
