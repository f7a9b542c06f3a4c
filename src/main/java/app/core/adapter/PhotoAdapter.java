/*
 * Binds each PhotoItem to a row_photo row holding two image views, and wires every shown image to
 * open full size through the ActivityLauncher. onBindViewHolder always loads photo1 and decides
 * from the item's type whether the second view is shown. show does both the Glide load and the
 * click wiring for one view, so one call covers one picture.
 */
package app.core.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnoza.Activity.Open_Activity;
import com.welnoza.R;

import java.util.ArrayList;

import app.core.model.PhotoItem;
import app.core.util.ActivityLauncher;

/**
 * RecyclerView rows of pictures: type "P" shows photo1 and photo2, any other type photo1 alone.
 * A photo is a URL or a file path; a tap opens it in Open_Activity.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    private final ArrayList<PhotoItem> items;
    private final Activity activity;
    /**
     * Starts the Open_Activity intent for a tapped image; the adapter never calls startActivity
     * itself.
     */
    private final ActivityLauncher launcher;

    public PhotoAdapter(ArrayList<PhotoItem> items, Activity activity, ActivityLauncher launcher) {
        this.items = items;
        this.activity = activity;
        this.launcher = launcher;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo1;
        final ImageView photo2;

        Holder(View view) {
            super(view);
            photo1 = view.findViewById(R.id.photo1);
            photo2 = view.findViewById(R.id.photo2);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.row_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PhotoItem item = items.get(position);
        show(holder.photo1, item.getPhoto1());
        // The type is upper-cased first, so both p and P show the pair; the type must not be null
        // here, or toUpperCase throws.
        if (item.getType().toUpperCase().equals("P")) {
            // Set back to VISIBLE on every bind, since a recycled holder may still carry GONE from
            // a single-photo item bound before.
            holder.photo2.setVisibility(View.VISIBLE);
            show(holder.photo2, item.getPhoto2());
        } else {
            holder.photo2.setVisibility(View.GONE);
        }
    }

    private void show(ImageView view, final String photo) {
        Glide.with(activity).load(photo).into(view);
        // Each bind replaces the view's listener, so a recycled view opens the photo bound now,
        // not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Open_Activity.class);
                // Open_Activity gets the image under the extra name curimg; the tests check that a
                // local file path arrives there.
                intent.putExtra("curimg", photo);
                launcher.launch(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
