/*
 * Binds Content models to rows from item_content, and each row shows a localized title, a
 * formatted publish date and a thumbnail. MyViewHolder caches the row's views, acts as touch
 * listener on the row's RelativeLayout and holds the system Vibrator. onBindViewHolder picks the
 * title by the language from AppUtilites.getLanguageInUse, formats the date with
 * DateUtils.convertToEdictDate and has Picasso load the thumbnail from the server path or the
 * placeholder. The caller's list is kept by reference and its size drives getItemCount.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Contents.Content;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;

import java.util.List;

public class ContentsAdapter extends RecyclerView.Adapter<ContentsAdapter.MyViewHolder> {
    private Context context;
    private List<Content> items;

    public ContentsAdapter(Context context, List<Content> items) {
        this.context = context;
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private ImageView thumbnail;
        private TextView title, date;
        private RelativeLayout itemLayout;
        private Vibrator vibrator;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.content_thumbnail);
            title = view.findViewById(R.id.content_title);
            date = view.findViewById(R.id.content_date);
            itemLayout = view.findViewById(R.id.item_layout);
            // The listener sits on item_layout rather than itemView, so any click handler must be
            // attached to that layout to be triggered by performClick below.
            itemLayout.setOnTouchListener(this);

            vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        /**
         * A press vibrates for 50 ms, greys the row and calls performClick immediately, so clicks
         * fire on touch down; release or cancel restores a transparent background. Returning true
         * consumes the whole gesture, so the layout's normal release-time click does not also run.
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

        Content item = items.get(position);

        if (item != null) {
            String lang = AppUtilites.getLanguageInUse(context);
            // "es" shows the Spanish title; "ca" and any other language code show the Catalan
            // title.
            switch (lang) {
                case "ca":
                    holder.title.setText(item.getTitleCa());
                    break;
                case "es":
                    holder.title.setText(item.getTitleEs());
                    break;
                default:
                    holder.title.setText(item.getTitleCa());
                    break;
            }

            // The raw publish value goes through the same date formatter that the edict list uses.
            holder.date.setText(DateUtils.convertToEdictDate(item.getPublishAt()));

            String thumb = item.getThumbnail();
            // The literal string "null" counts as no thumbnail, like null or empty.
            if (thumb != null && !thumb.equals("null") && !thumb.isEmpty()) {
                // The thumbnail is appended to getPath() with no separator added, e.g. "/c/1.jpg"
                // gives getPath() + "/c/1.jpg"; a failed download shows the placeholder.
                String thumbPath = AppUtilites.getPath() + thumb;
                Picasso.get()
                        .load(thumbPath)
                        .error(R.drawable.placeholder)
                        .into(holder.thumbnail);
            } else {
                // Loading the placeholder through Picasso also supersedes any request still
                // pending for this recycled ImageView.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(holder.thumbnail);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_content, parent, false);
        return new MyViewHolder(itemView);
    }
}
