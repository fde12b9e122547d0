/*
 * Binds a list of Event objects to a RecyclerView as two kinds of row, picked by each event's
 * header flag: header rows that show only a title, and event rows that show title, type, start and
 * end day, month and time, date colours and a thumbnail. getItemViewType returns 1 for headers and
 * 0 for events, and onCreateViewHolder and onBindViewHolder both branch on that number, so each
 * must keep the same mapping for the holder casts to hold. Text comes from the _ca or _es fields,
 * depending on AppUtilites.getLanguageInUse. Event rows react to a press by vibrating, turning
 * grey and firing a click at once.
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
import com.lorrelio.com.borriana.models.Events.Event;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as passed in, so the adapter and the caller share one list and the caller's changes
     * show once the adapter is notified.
     */
    private List<Event> items;

    public EventsAdapter(Context context, List<Event> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Holds the child views of one event row and also serves as the touch listener for that row's
     * item_layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private RelativeLayout itemLayout;
        private TextView title;
        private TextView type;
        private TextView startDate;
        private TextView startMonth;
        private TextView startTime;
        private TextView endDate;
        private TextView endMonth;
        private TextView endTime;
        private ImageView thumbnail;
        private LinearLayout eventEnd;

        private Vibrator vibrator;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.event_title);
            type = view.findViewById(R.id.event_type);
            startDate = view.findViewById(R.id.event_start_date);
            startMonth = view.findViewById(R.id.event_start_month);
            startTime = view.findViewById(R.id.event_start_time);
            endDate = view.findViewById(R.id.event_end_date);
            endMonth = view.findViewById(R.id.event_end_month);
            endTime = view.findViewById(R.id.event_end_time);
            thumbnail = view.findViewById(R.id.event_thumbnail);
            eventEnd = view.findViewById(R.id.event_layout_end);
            itemLayout = view.findViewById(R.id.item_layout);

            itemLayout.setOnTouchListener(this);
            // The Vibrator is fetched once per holder from the row's context and reused on every
            // press.
            vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // ACTION_DOWN vibrates for 50 ms, greys the row and calls performClick straight away,
            // so a click fires on press rather than on release. ACTION_UP and ACTION_CANCEL clear
            // the grey. Moves and other actions change nothing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    itemLayout.setBackgroundColor(Color.TRANSPARENT);
                    break;
                case MotionEvent.ACTION_DOWN:
                    vibrator.vibrate(50);
                    itemLayout.setBackgroundColor(Color.LTGRAY);
                    itemLayout.performClick();
                    break;
            }
            // Returning true consumes every event, so the layout's own touch handling never runs
            // and the performClick on press is the only way a click is fired.
            return true;
        }
    }


    /**
     * Header rows use their own layout, but the title is looked up by the same event_title id as
     * in event rows.
     */
    public static class EventHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public EventHeaderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.event_title);

        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * An event whose getIsHeader() is true maps to type 1, and any other to type 0; for example, a
     * header at position 0 followed by two events gives types 1, 0, 0.
     */
    @Override
    public int getItemViewType(int position) {
        boolean isHeader = items.get(position).getIsHeader();
        if (isHeader) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The type is worked out again from the item at this position, so it picks the same branch
        // as the holder that onCreateViewHolder built.
        if (getItemViewType(position) == 0) {
            final Event event = items.get(position);
            final MyViewHolder normalViewHolder = (MyViewHolder) holder;
            if (event != null) {

                // Only "ca" and "es" are checked; any other language falls back to the _ca title
                // and type.
                String language = AppUtilites.getLanguageInUse(context);
                if (language.equals("ca")) {
                    normalViewHolder.title.setText(event.getTitle_ca());
                    normalViewHolder.type.setText(event.getType_ca());
                } else if (language.equals("es")) {
                    normalViewHolder.title.setText(event.getTitle_es());
                    normalViewHolder.type.setText(event.getType_es());
                } else {
                    normalViewHolder.title.setText(event.getTitle_ca());
                    normalViewHolder.type.setText(event.getType_ca());
                }

                // DateUtils.getEventsDate returns an array whose index 0 is shown as the day and
                // index 1 as the month after a slash; for example, {"12", "03"} shows as "12" and
                // "/03".
                String[] startDate = null;
                String startTime = "";
                if (event.getStart_date() != null) {
                    startDate = DateUtils.getEventsDate(event.getStart_date());
                    startTime = DateUtils.getEventsTime(event.getStart_date());

                    String startDay = startDate[0];
                    String startMonth = "/" + startDate[1];

                    normalViewHolder.startDate.setText(startDay);
                    normalViewHolder.startMonth.setText(startMonth);
                    normalViewHolder.startTime.setText(startTime);
                }

                if (event.getEnd_date() != null) {

                    String[] endDate = DateUtils.getEventsDate(event.getEnd_date());
                    String endTime = DateUtils.getEventsTime(event.getEnd_date());

                    String endDay = endDate[0];
                    String endMonth = "/" + endDate[1];

                    normalViewHolder.endDate.setText(endDay);
                    normalViewHolder.endMonth.setText(endMonth);
                    normalViewHolder.endTime.setText(endTime);
                    // The end block is made visible first so a recycled row hidden by an earlier
                    // bind shows again, then it is hidden below if the end falls on the start's
                    // day and month.
                    normalViewHolder.eventEnd.setVisibility(View.VISIBLE);

                    // The day and month strings are compared, ignoring case. When both match the
                    // start's, the end block is hidden.
                    if (endDate[0].equalsIgnoreCase(startDate[0]) && endDate[1].equalsIgnoreCase(startDate[1])) {
                        normalViewHolder.eventEnd.setVisibility(View.GONE);
                    }
                } else {
                    // With no end date, the end fields are filled with the start values and the
                    // block is hidden, so a recycled row keeps no end values from another event.
                    normalViewHolder.endDate.setText(startDate[0]);
                    normalViewHolder.endMonth.setText("/" + startDate[1]);
                    normalViewHolder.endTime.setText(startTime);
                    normalViewHolder.eventEnd.setVisibility(View.GONE);
                }

                // The start date is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time
                // zone, so the text must match that pattern exactly.
                try {
                    Calendar date = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    date.setTime(sdf.parse(event.getStart_date()));

                    Calendar today = Calendar.getInstance();

                    Date dateToday = new Date(today.getTimeInMillis());
                    Date dateCompare = new Date(date.getTimeInMillis());

                    // A negative compareTo means now is before the start, so for an upcoming event
                    // the start fields get event_dates_before and the end fields get
                    // event_dates_after; once the start has passed, the two colours swap.
                    if (dateToday.compareTo(dateCompare) < 0) {
                        normalViewHolder.startDate.setTextColor(context.getResources().getColor(R.color.event_dates_before));
                        normalViewHolder.startMonth.setTextColor(context.getResources().getColor(R.color.event_dates_before));
                        normalViewHolder.startTime.setTextColor(context.getResources().getColor(R.color.event_dates_before));
                        normalViewHolder.endDate.setTextColor(context.getResources().getColor(R.color.event_dates_after));
                        normalViewHolder.endMonth.setTextColor(context.getResources().getColor(R.color.event_dates_after));
                        normalViewHolder.endTime.setTextColor(context.getResources().getColor(R.color.event_dates_after));
                    } else {
                        normalViewHolder.startDate.setTextColor(context.getResources().getColor(R.color.event_dates_after));
                        normalViewHolder.startMonth.setTextColor(context.getResources().getColor(R.color.event_dates_after));
                        normalViewHolder.startTime.setTextColor(context.getResources().getColor(R.color.event_dates_after));
                        normalViewHolder.endDate.setTextColor(context.getResources().getColor(R.color.event_dates_before));
                        normalViewHolder.endMonth.setTextColor(context.getResources().getColor(R.color.event_dates_before));
                        normalViewHolder.endTime.setTextColor(context.getResources().getColor(R.color.event_dates_before));
                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }


                final String thumb = event.getThumbnail();
                // The thumbnail is used only if it is non-null, non-empty and not the literal text
                // "null"; it is then appended to AppUtilites.getPath() to form the URL, and the
                // placeholder shows if the load fails.
                if (thumb != null && !thumb.equals("null") && !thumb.isEmpty()) {
                    String url = AppUtilites.getPath() + thumb;

                    Picasso.get().load(url).error(R.drawable.placeholder).into(normalViewHolder.thumbnail);
                } else {
                    // The placeholder is loaded even when there is no thumbnail, so a recycled row
                    // drops the previous event's image.
                    Picasso.get().load(R.drawable.placeholder).into(normalViewHolder.thumbnail);
                }
            }

        }
        // Header rows show only the title, chosen by language with the same _ca fallback as event
        // rows.
        if (getItemViewType(position) == 1) {
            final Event header = items.get(position);
            final EventHeaderViewHolder headerViewHolder = (EventHeaderViewHolder) holder;
            if (header != null) {
                String language = AppUtilites.getLanguageInUse(context);
                if (language.equals("ca")) {
                    headerViewHolder.title.setText(header.getTitle_ca());
                } else if (language.equals("es")) {
                    headerViewHolder.title.setText(header.getTitle_es());
                } else {
                    headerViewHolder.title.setText(header.getTitle_ca());
                }
            }
        }
    }

    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Type 0 inflates item_event; any other value inflates the header layout. Inflating
            // with attachToRoot false is needed because the RecyclerView adds the row itself.
            if (viewType == 0) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_event, parent, false);
                viewHolder = new MyViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_event_header, parent, false);
                viewHolder = new EventHeaderViewHolder(itemView);
            }
            return viewHolder;
    }
}
