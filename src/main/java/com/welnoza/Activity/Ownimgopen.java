/*
 * Lists the pictures saved for one album. It reads the ownpic rows of my.db whose mid equals the
 * "id" extra, builds a PhotoItem from each row, publishes the list as AppState.photoItems and
 * shows it in a vertical RecyclerView through PhotoAdapter. An id with no rows gives an empty
 * list.
 */
package com.welnoza.Activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoza.R;

import java.util.ArrayList;

import app.core.adapter.PhotoAdapter;
import app.core.model.PhotoItem;
import app.core.util.ActivityLauncher;
import app.core.util.AdLoader;
import app.core.util.AppState;

public class Ownimgopen extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<PhotoItem> photoItems=new ArrayList<>();
    ActivityLauncher viewHelper;
    String uid;
    String id;
    Toolbar toolbar;
    SQLiteDatabase database;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ownimgopen);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewHelper=new ActivityLauncher(this,1);
        View adView = findViewById(R.id.adView);
        AdLoader adLoader = new AdLoader(this,adView);
        adLoader.loadAd();
        // getExtras returns null when the intent carries no extras, so the launching code must
        // supply "uid" and "id".
        uid=getIntent().getExtras().getString("uid");
        recyclerView=(RecyclerView) findViewById(R.id.rv);
        id=getIntent().getExtras().getString("id");
        database=openOrCreateDatabase("my.db",MODE_PRIVATE,null);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        photoItems=new ArrayList<>();
        // String.valueOf turns a null id into the text "null", which matches no row.
        Cursor cursor=database.rawQuery("select * from ownpic where mid =?",new String[]{String.valueOf(id)});
        while (cursor.moveToNext()){
            PhotoItem photoItem=new PhotoItem();
            // Indices follow the column order of the ownpic table: 0 is id, followed by mid,
            // ptype, photo1 and photo2.
            photoItem.setMid(cursor.getString(1));
            photoItem.setType(cursor.getString(2));
            photoItem.setPhoto1(cursor.getString(3));
            photoItem.setPhoto2(cursor.getString(4));
            photoItems.add(photoItem);
        }
        // The rows are read: nothing else here uses the cursor or the database.
        cursor.close();
        database.close();
        // The adapter receives the same list object that AppState holds, not a copy.
        AppState.photoItems=photoItems;
        PhotoAdapter photoAdapter=new PhotoAdapter(AppState.photoItems,this,viewHelper);
        recyclerView.setAdapter(photoAdapter);
    }
}
