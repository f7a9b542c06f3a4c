/*
 * Feeds a ListView one row per Album. getCount and getItem read the list given to the constructor,
 * and getView fills a row_album row with the album's name and starts a Glide load of its photo
 * into the row image. The adapter keeps the caller's list itself, not a copy, so later changes
 * show only after the adapter is told of them.
 */
package app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnoza.R;

import java.util.ArrayList;

import app.core.model.Album;

/**
 * ListView rows of albums: the album's photo, loaded from its URL, and its name.
 */
public class AlbumAdapter extends BaseAdapter {
    private final ArrayList<Album> albums;
    private final Context context;

    public AlbumAdapter(ArrayList<Album> albums, Context context) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // album.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView hands back a row that scrolled away; a new row is inflated only when there is
        // none, with attachToRoot false because ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_album, parent, false);
        }
        // Both views are set on every call, since a reused row still shows the album it held
        // before.
        Album album = albums.get(position);
        ((TextView) convertView.findViewById(R.id.rowname)).setText(album.getName());
        Glide.with(context).load(album.getPhoto()).into((ImageView) convertView.findViewById(R.id.rowimage));
        return convertView;
    }
}
