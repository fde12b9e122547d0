/*
 * Supplies list rows for video Items, each inflated from item_video with a title, a date derived
 * from the publish time and a medium thumbnail. getView inflates a row and caches its views in a
 * ViewHolder kept in the row tag, or reuses that holder for a recycled row. It then reads the
 * title, publish time and thumbnail URL through the item's snippet. The list given to the
 * constructor backs both this adapter's count and the ArrayAdapter base.
 */
package com.lorrelio.com.borriana.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Videos.Item;
import com.lorrelio.com.borriana.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends ArrayAdapter<Item>  {

    /**
     * The constructor replaces this empty list, so the field and the ArrayAdapter base share one
     * list object.
     */
    private List<Item> objects = new ArrayList<>();

    public VideoAdapter(@NonNull Context context, int resource, @NonNull List<Item> objects) {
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
    public Item getItem(int position) {
        if (objects != null) {
            return objects.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        Item video = objects.get(position);

        ViewHolder holder;
        // Views are looked up only on first inflation; a recycled row reuses the holder from its
        // tag.
        if (convertView == null){
            LayoutInflater inflater = (LayoutInflater)getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_video, null);

            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.video_title);
            holder.date = convertView.findViewById(R.id.video_date);
            holder.image = convertView.findViewById(R.id.video_image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (video != null) {

            String thumbUrl;

            // The snippet, its thumbnails and the medium entry are dereferenced without checks, so
            // each must be present for a non-null item.
            holder.title.setText(video.getSnippet().getTitle());
            String date = DateUtils.convertFromZuluDateToRelativeDate(video.getSnippet().getPublishedAt());
            holder.date.setText(date);

            thumbUrl = video.getSnippet().getThumbnails().getMedium().getUrl();
            // The thumbnail URL is used as given, with no base path. An empty or literal "null"
            // URL starts no request and shows the placeholder instead of a reused row's image.
            if (thumbUrl!=null && (!(thumbUrl.equals("null"))) && (!thumbUrl.isEmpty())) {
                Picasso.get()
                        .load(thumbUrl)
                        .error(R.drawable.placeholder)
                        .into(holder.image);
            } else {
                // The request is cancelled before the placeholder is set, so a load started for
                // this view's previous row cannot finish later and replace it.
                Picasso.get().cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.placeholder);
            }


        }
        return convertView;
    }

    private static class ViewHolder {
        TextView title;
        TextView date;
        ImageView image;
    }
}
