/*
 * Binds a list of News items to RecyclerView rows inflated from item_news, showing a title chosen
 * by app language, a converted publish date and a thumbnail loaded with Picasso. RecyclerView
 * calls onCreateViewHolder to inflate a row and build a MyViewHolder, which looks up its views
 * once and installs itself as the row's touch listener. onBindViewHolder then fills those views
 * for one position from the list held by reference. Touching a row gives a short vibration, greys
 * it and fires its click at press time, and the background is cleared when the gesture ends or is
 * cancelled.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.VibrationEffect;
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
import com.lorrelio.com.borriana.models.News.News;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {


    /**
     * Holds a row's views, looked up once per inflated row, and serves as the touch listener of
     * the row layout; the vibrator service is fetched once here and reused on every touch.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private RelativeLayout itemLayout;
        private ImageView thumbnail;
        private TextView title;
        private TextView date;
        private Vibrator vibrator;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            thumbnail = itemView.findViewById(R.id.news_thumbnail);
            title = itemView.findViewById(R.id.news_title);
            date = itemView.findViewById(R.id.news_date);
            itemLayout.setOnTouchListener(this);

            vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only press, release and cancel are handled, so moving the finger leaves the grey
            // highlight until it lifts; the vibrate(long) call runs for 50 milliseconds.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    vibrator.vibrate(50);
                    itemLayout.setBackgroundColor(Color.LTGRAY);
                    // The click is fired on the press itself, so a click listener on the layout
                    // runs at touch down rather than at release.
                    itemLayout.performClick();
                } break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    itemLayout.setBackgroundColor(Color.TRANSPARENT);
                    break;
            }
            // Returning true for every event keeps the whole gesture with this listener, which is
            // what lets it receive the later ACTION_UP or ACTION_CANCEL that clears the highlight.
            return true;
        }
    }

    private Context context;
    /**
     * Kept by reference; the adapter reads it but never copies or modifies it.
     */
    private List<News> items;

    public NewsAdapter(Context context, List<News> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        News item = items.get(position);
        // A null entry binds nothing.
        if (item != null) {

            //Title
            String appLanguage = AppUtilites.getLanguageInUse(context);
            // The language code from AppUtilites picks the title getter, e.g. "es" reads
            // getTitleEs.
            if (appLanguage.equals("ca")) {
                holder.title.setText(item.getTitleCa());
            } else if (appLanguage.equals("es")) {
                holder.title.setText(item.getTitleEs());
            } else {
                //Other languages fall back to the Catalan title
                holder.title.setText(item.getTitleCa());
            }

            holder.date.setText(DateUtils.convertToEdictDate(item.getPublishAt()));

            //Load image
            String image = item.getThumbnail();
            // A null value, an empty string and the literal text "null" all count as no thumbnail;
            // otherwise the name is appended directly to AppUtilites.getPath() with no separator
            // added here, and a failed download falls back to the placeholder through error().
            if ((image !=null) && !image.equals("null") && !image.isEmpty()) {
                String path = AppUtilites.getPath();
                String url = path + image;
                Picasso.get()
                        .load(url)
                        .error(R.drawable.placeholder)
                        .into(holder.thumbnail);
            } else {
                // The placeholder is also loaded through Picasso so it replaces any request still
                // pending for this recycled ImageView.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(holder.thumbnail);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Vibrates for 50 ms through the application context's vibrator only when the service exists
     * and reports hardware, using a one-shot VibrationEffect at default amplitude on API 26 and
     * later and the older vibrate(long) call below that.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) context.getApplicationContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50,VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(50);
                }
            }
        }
    }
}
