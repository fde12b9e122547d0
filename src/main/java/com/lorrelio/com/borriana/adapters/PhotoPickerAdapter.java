/*
 * Builds picker dialog rows, each pairing a caption from one list with a drawable resource id from
 * a second list at the same index. The row count comes from the text list given to ArrayAdapter,
 * so the image list needs at least as many entries. Rows are inflated from adapter_image_picker on
 * first use and recycled afterwards through a ViewHolder kept in the view tag.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrelio.com.borriana.R;

import java.util.List;

public class PhotoPickerAdapter extends ArrayAdapter<String> {


    static class ViewHolder {
        TextView textview;
        ImageView imatge;
    }
    protected List<String> text;
    protected List<Integer> image;
    protected Context context;
    /**
     * Holds the row most recently produced by getView and is reassigned on every call.
     */
    private View currentView;

    public PhotoPickerAdapter (Context context, List<String> text, List<Integer> image) {
        // The base layout id serves only as ArrayAdapter's default, since getView builds every row
        // itself.
        super(context, android.R.layout.select_dialog_item, text);
        this.context = context;
        this.text = text;
        this.image = image;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        currentView = convertView;
        PhotoPickerAdapter.ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = inflater.inflate(R.layout.adapter_image_picker, null);
            holder = new ViewHolder();
            holder.textview = currentView.findViewById(R.id.text_image_picker_dialog);
            holder.imatge = currentView.findViewById(R.id.image_image_picker_dialog);

            currentView.setTag(holder);
        } else {
            holder = (PhotoPickerAdapter.ViewHolder) currentView.getTag();
        }

        holder.textview.setText(text.get(position));
        // Each image entry is a drawable resource id, set directly without Picasso.
        holder.imatge.setImageResource(image.get(position));

        return currentView;
    }

}
