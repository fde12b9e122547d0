/*
 * Supplies list rows for Notification objects, each inflated from item_notification with a title,
 * a formatted sent date and the body text. getView reuses a recycled row when one is passed in,
 * reaching its views through the ViewHolder stored in the row's tag, and otherwise inflates a new
 * row and attaches a fresh holder. Count and items come from the list given to the constructor,
 * which is also handed to the ArrayAdapter base.
 */
package com.lorrelio.com.borriana.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Notification.Notification;
import com.lorrelio.com.borriana.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends ArrayAdapter<Notification> {

    /**
     * The constructor replaces this empty list, so the same list object backs both this field and
     * the ArrayAdapter base.
     */
    private List<Notification> objects = new ArrayList<>();

    public NotificationAdapter(@NonNull Context context, int resource, @NonNull List<Notification> objects) {
        super(context, resource, objects);
        this.objects = objects;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, and getItem then returns null.
        if (objects != null) {
            return objects.size();
        }
        return 0;
    }

    @Override
    public Notification getItem(int position) {
        if (objects != null) {
            return objects.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the list changes.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        Notification notification = objects.get(position);

        ViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row reuses the holder
        // cached in its tag.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater)getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_notification, null);

            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.textview_notification_title);
            holder.date = convertView.findViewById(R.id.textview_notification_date);
            holder.content = convertView.findViewById(R.id.textview_notification_body);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (notification != null) {

            // The sent value is converted to display text by DateUtils before binding.
            String date = DateUtils.convertToNotificationDate(notification.getSent());

            holder.notification = notification;
            holder.title.setText(notification.getTitle());
            holder.date.setText(date);
            holder.content.setText(notification.getContent());
        }
        return convertView;
    }

    /**
     * Caches one row's views; notification records the item most recently bound to that row.
     */
    private static class ViewHolder {
        Notification notification;
        TextView title;
        TextView content;
        TextView date;
    }

}
