/*
 * Binds Store items to RecyclerView rows from item_store, each showing the store name, its
 * headline and an image loaded with Picasso. onCreateViewHolder inflates a row and builds a
 * MyViewHolder that looks up its views once and handles touches. onBindViewHolder fills those
 * views for each position from the list held by reference. A touch vibrates briefly, greys the row
 * and fires its click at press, and release or cancel clears the grey.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Stores.Store;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.List;

public class StoresAdapter extends RecyclerView.Adapter<StoresAdapter.MyViewHolder> {

    private Context context;
    private List<Store> items;

    /**
     * Holds the image, name, headline and row layout of one row; the vibrator service is fetched
     * once and reused for every touch.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private final RelativeLayout itemLayout;
        private ImageView thumbnail;
        private TextView title;
        private TextView headline;
        private final Vibrator vibrator;

        public MyViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.store_image);
            title = itemView.findViewById(R.id.store_name);
            headline = itemView.findViewById(R.id.store_headline);
            itemLayout = itemView.findViewById(R.id.item_layout);
            itemLayout.setOnTouchListener(this);

            vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A press vibrates for 50 ms, greys the row and fires its click at once rather than on
            // release; moves leave the highlight in place.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    vibrator.vibrate(50);
                    itemLayout.setBackgroundColor(Color.LTGRAY);
                    itemLayout.performClick();
                } break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    itemLayout.setBackgroundColor(Color.TRANSPARENT);
                    break;
            }
            // Consuming every event is needed for the release or cancel of the same gesture to
            // arrive here and clear the highlight.
            return true;
        }
    }

    public StoresAdapter(Context context, List<Store> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Store item = items.get(position);

        // A null entry binds nothing.
        if (item != null) {

            //Title
            holder.title.setText(item.getName());

            //Headline
            holder.headline.setText(item.getHeadline());

            //Load image
            String image = item.getImage();
            // A null, empty or literal "null" image name shows the placeholder; otherwise the URL
            // is base path, "/", then the name, e.g. base B and s.jpg give B/s.jpg, and a failed
            // download also falls back to the placeholder.
            if ((image !=null) && !image.equals("null") && !image.isEmpty()) {
                String path = AppUtilites.getPath();
                String url = path + "/" + image;
                Picasso.get()
                        .load(url)
                        .error(R.drawable.placeholder)
                        .into(holder.thumbnail);

            } else {
                // Loading the placeholder through Picasso replaces any request still pending for
                // the recycled ImageView.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(holder.thumbnail);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store, parent, false);
        return new MyViewHolder(itemView);
    }

}
