/*
 * Binds StoreCategory items to RecyclerView rows from item_store_category, each showing the
 * category name and an icon loaded with Picasso. MyViewHolder finds its views once and gives touch
 * feedback, while onBindViewHolder fills them for each position from the list held by reference.
 * Here the touched item_layout is a LinearLayout, unlike the RelativeLayout rows of the other
 * adapters.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Stores.StoreCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.List;

public class StoreCategoriesAdapter extends RecyclerView.Adapter<StoreCategoriesAdapter.MyViewHolder> {

    private Context context;
    private List<StoreCategory> items;


    /**
     * Looks up the icon, name and row layout once per inflated row; the vibrator service is
     * fetched once and reused for every touch.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private final LinearLayout itemLayout;
        private ImageView thumbnail;
        private TextView title;
        private final Vibrator vibrator;

        public MyViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.category_image);
            title = itemView.findViewById(R.id.category_text);
            itemLayout = itemView.findViewById(R.id.item_layout);
            itemLayout.setOnTouchListener(this);
            vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A press vibrates for 50 ms, greys the row and fires its click at touch down; release
            // or cancel restores a transparent background.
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
            // Returning true keeps the gesture with this listener, so the release that clears the
            // highlight reaches it.
            return true;
        }
    }

    public StoreCategoriesAdapter(Context context, List<StoreCategory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StoreCategory item = items.get(position);
        // A null entry binds nothing.
        if (item != null) {
            //Name
            holder.title.setText(item.getName());

            //Load icon
            String icon = item.getIcon();
            // Null, empty or literal "null" icons show the placeholder; otherwise the URL is base
            // path, "/", then the icon name, e.g. base B and icon c.png give B/c.png, with the
            // placeholder also used if the download fails.
            if ((icon !=null) && !icon.equals("null") && !icon.isEmpty()) {
                String path = AppUtilites.getPath();
                String url = path + "/" + icon;
                Picasso.get()
                        .load(url)
                        .error(R.drawable.placeholder)
                        .into(holder.thumbnail);

            } else {
                // Going through Picasso replaces any load still pending for the recycled
                // ImageView.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(holder.thumbnail);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_category, parent, false);
        return new MyViewHolder(itemView);
    }

}
