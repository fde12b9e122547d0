/*
 * Binds Place items to RecyclerView rows from item_place, showing the name, an address line and a
 * telephone line that are hidden when blank, and an image loaded with Picasso. onCreateViewHolder
 * inflates a row and builds a MyViewHolder that finds its views once and listens for touches.
 * onBindViewHolder then fills those views from the list for each position. A touch vibrates
 * briefly, greys the row and fires its click at press, and release or cancel restores a
 * transparent background.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Places.Place;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.List;

public class PlacesAdapter extends RecyclerView.Adapter<PlacesAdapter.MyViewHolder> {

    private Context context;
    private List<Place> items;

    /**
     * place_address and place_telephone are the containers shown or hidden as a whole, while
     * address and telephone are the text views inside them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private final RelativeLayout itemLayout;
        private ImageView thumbnail;
        private TextView name;
        private TextView address;
        private TextView telephone;
        private LinearLayout place_address;
        private LinearLayout place_telephone;
        private final Vibrator vibrator;

        public MyViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.place_image);
            name = itemView.findViewById(R.id.place_name);
            address = itemView.findViewById(R.id.place_address);
            telephone = itemView.findViewById(R.id.place_telephone);
            place_address = itemView.findViewById(R.id.place_item_address);
            place_telephone = itemView.findViewById(R.id.place_item_telephone);
            itemLayout = itemView.findViewById(R.id.item_layout);
            itemLayout.setOnTouchListener(this);

            vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A press vibrates for 50 ms, greys the row and fires its click immediately; moves are
            // ignored, so the highlight stays until release or cancel.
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
            // Returning true for every event keeps the gesture with this listener, so the release
            // and cancel that clear the highlight are delivered to it.
            return true;
        }
    }

    public PlacesAdapter(Context context, List<Place> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Place item = items.get(position);
        // Address and phone are trimmed before the length test, so a value of only spaces hides
        // its line, and both must be non-null because trim() is called on them directly.
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of its previous place.
        if (item != null) {

            //Name
            holder.name.setText(item.getName());

            //Address
            if (item.getAddress().trim().length()>0) {
                holder.address.setText(item.getAddress());
                holder.place_address.setVisibility(View.VISIBLE);
            } else {
                holder.place_address.setVisibility(View.GONE);
            }

            //Telephone
            if (item.getPhone().trim().length()>0) {
                holder.telephone.setText(item.getPhone());
                holder.place_telephone.setVisibility(View.VISIBLE);
            } else {
                holder.place_telephone.setVisibility(View.GONE);
            }


            //Load image
            String image = item.getImage();
            // A null, empty or literal "null" name shows the placeholder; otherwise the URL is the
            // base path, a slash, then the name, e.g. base B and name x.png give B/x.png.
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
        // The row is inflated against the parent for its layout params but not attached, as
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_place, parent, false);
        return new MyViewHolder(itemView);
    }

}
