/*
 * Binds ContentCategory models to rows from item_content_category, and each row shows a localized
 * name and an icon and gives feedback when pressed. MyViewHolder caches the views, registers
 * itself as the touch listener of the row's inner layout and holds the system Vibrator.
 * onBindViewHolder fills the title and chooses the icon source: a server URL, a drawable bundled
 * with the app and found by name, or the placeholder. The adapter keeps the caller's list by
 * reference.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Contents.ContentCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.List;

public class ContentCategoriesAdapter extends RecyclerView.Adapter<ContentCategoriesAdapter.MyViewHolder> {
    private Context context;
    private List<ContentCategory> items;

    public ContentCategoriesAdapter(Context context, List<ContentCategory> items) {
        this.context = context;
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private ImageView thumbnail;
        private TextView title;
        private LinearLayout itemLayout;
        private Vibrator vibrator;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.category_image);
            title = view.findViewById(R.id.category_text);
            itemLayout = view.findViewById(R.id.item_layout);
            // Touch is handled on the inner item_layout view, not on the whole itemView, so a
            // click listener meant to react to it must be set on that layout.
            itemLayout.setOnTouchListener(this);
            // Vibrator
            vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        /**
         * On press the row vibrates for 50 ms, turns light grey and fires its click listener at
         * once, so the click happens on touch down rather than on release. Release or cancel
         * clears the background. Returning true consumes every event, so the layout's own
         * release-time click and long-press handling does not run.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    vibrator.vibrate(50);
                    itemLayout.setBackgroundColor(Color.LTGRAY);
                    itemLayout.performClick();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    itemLayout.setBackgroundColor(Color.TRANSPARENT);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ContentCategory item = items.get(position);

        if (item != null) {
            // Logs the id and Catalan name of each category as it is bound, under the DEBUG tag.
            Log.d("DEBUG", "Cat " + item.getId() + " name " + item.getNameCat());
            String lang = AppUtilites.getLanguageInUse(context);
            // "es" selects the Spanish name; "ca" and any other code use the Catalan one.
            switch (lang) {
                case "ca":
                    holder.title.setText(item.getNameCat());
                    break;
                case "es":
                    holder.title.setText(item.getNameEsp());
                    break;
                default:
                    holder.title.setText(item.getNameCat());
                    break;
            }

            String icon = item.getIcon();

            if (icon != null && !icon.equals("null") && !icon.isEmpty()) {

                // An icon containing "/" is loaded from the server, with "/" inserted
                // after getPath(). Any other icon is looked up as a drawable resource name in this
                // package.
                if (icon.indexOf('/') != -1) {
                    // For example an icon "icons/a.png" becomes getPath() + "/icons/a.png"; if the
                    // download fails Picasso shows the placeholder instead.
                    String thumbPath = AppUtilites.getPath() + "/" + icon;
                    Picasso.get()
                            .load(thumbPath)
                            .error(R.drawable.placeholder)
                            .into(holder.thumbnail);
                } else {
                    Resources resources = context.getResources();
                    // An icon such as "ic_news" resolves to the drawable of that name in this app;
                    // getIdentifier returns 0 when no such drawable exists, and the check below
                    // turns that into the placeholder.
                    final int resourceId = resources.getIdentifier(icon, "drawable",
                            context.getPackageName());
                    if (resourceId != 0) {
                        Picasso.get().load(resourceId).into(holder.thumbnail);
                    } else {
                        Picasso.get()
                                .load(R.drawable.placeholder)
                                .into(holder.thumbnail);
                    }
                }
            } else {
                // Null, the string "null" and empty all fall through to the placeholder.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(holder.thumbnail);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout parameters from
        // the RecyclerView while leaving attachment to RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_content_category, parent, false);
        return new MyViewHolder(itemView);
    }
}
