/*
 * Binds submitted Incidence records to RecyclerView rows from item_incidence, showing category
 * with subcategory, address, creation date, a status label with its icon, the code and a round
 * thumbnail. onCreateViewHolder inflates a row and builds a MyViewHolder that looks up its views
 * once and gives touch feedback. onBindViewHolder reads the incidence at a position and fills
 * every view. Status labels and icons are read from the adapter's stored context, so that context
 * has to be valid whenever rows are bound.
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
import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.picasso.CircleTransform;

import java.util.List;

public class SentIncidenceAdapter extends RecyclerView.Adapter<SentIncidenceAdapter.MyViewHolder> {

    /**
     * Holds one row's views; image shows the incidence thumbnail and statusImage the icon for its
     * status.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private final RelativeLayout itemLayout;
        private TextView category;
        private TextView address;
        private TextView date;
        private TextView status;
        private ImageView image;
        private ImageView statusImage;
        private TextView code;
        private final Vibrator vibrator;

        public MyViewHolder(View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.incidence_text_category);
            address = itemView.findViewById(R.id.incidence_text_address);
            date = itemView.findViewById(R.id.incidence_text_date);
            status = itemView.findViewById(R.id.incidence_text_status);
            code = itemView.findViewById(R.id.incidence_text_cod);
            image = itemView.findViewById(R.id.incidence_image);
            statusImage = itemView.findViewById(R.id.incidence_status_image);
            itemLayout = itemView.findViewById(R.id.incidence_layout);
            itemLayout.setOnTouchListener(this);

            vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A press vibrates for 50 ms, greys the row and fires its click at touch down; release
            // or cancel clears the grey.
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
            // Consuming every event is what routes the release and cancel of the same gesture back
            // to this listener.
            return true;
        }
    }

    private Context context;
    private List<Incidence> items;

    public SentIncidenceAdapter(Context context, List<Incidence> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Incidence item = items.get(position);
        // A null entry binds nothing; otherwise category and subcategory are joined with " - ",
        // e.g. "Lighting" and "Lamp" show "Lighting - Lamp".
        if (item != null) {

            //Title
            holder.category.setText(item.getCategory()+ " - " + item.getSubcategory());

            //Address
            holder.address.setText(item.getAddress());

            //Date
            String date = DateUtils.convertFromPointsFormat(item.getCreation_date());
            // The creation date is converted to display text by DateUtils.convertFromPointsFormat.
            holder.date.setText(date);

            //Status: 0 pending, 1 processing, 2 closed; anything else is shown as pending
            String status = "";
            // The label starts empty, and only the closed branch can leave it that way.
            int incidenceStatus = item.getStatus();
            int incidenceSubstatus = item.getSubstatus();
            switch(incidenceStatus) {
                case 0:
                default:
                    status = context.getResources().getString(R.string.incidence_status_pending);
                    holder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_incidence_pending));
                    break;
                case 1:
                    status = context.getResources().getString(R.string.incidence_status_processing);
                    holder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_incidence_progress));
                    break;
                // For closed records the substatus picks the label: 10 gives the closed text and
                // 20 the processed text, while any other value keeps the empty label, so e.g.
                // status 2 with substatus 30 shows only the closed icon.
                case 2:
                    if (incidenceSubstatus == 10) {
                        status = context.getResources().getString(R.string.incidence_status_closed);
                    }
                    if (incidenceSubstatus == 20) {
                        status = context.getResources().getString(R.string.incidence_status_processed);
                    }
                    holder.statusImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_incidence_closed));
                    break;
            }
            // Set after the switch so every branch, including an empty label, overwrites the text
            // left by a recycled row.
            holder.status.setText(status);


            //Code
            holder.code.setText(String.valueOf(item.getCod()));

            //Load image
            if (item.getThumbnail() != null &&
                    (item.getThumbnail().length() > 0) &&
                    !item.getThumbnail().equals("null")) {
                // The thumbnail name is appended directly to AppUtilites.getPath() with no
                // separator, and the result is cropped round by CircleTransform.
                String path = AppUtilites.getPath();
                String url = path + item.getThumbnail();
                Picasso.get()
                        .load(url)
                        .transform(new CircleTransform())
                        .into(holder.image);

            } else {
                // The placeholder goes through the same CircleTransform, so rows with and without
                // a thumbnail show the same round shape.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .transform(new CircleTransform())
                        .into(holder.image);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_incidence, parent, false);
        return new MyViewHolder(itemView);
    }

}
