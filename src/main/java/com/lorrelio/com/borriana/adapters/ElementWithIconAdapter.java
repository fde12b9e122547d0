/*
 * Binds ElementWithIcon models to rows from item_element_with_icon that show a title and an
 * optional round icon. onCreateViewHolder inflates the row, MyViewHolder caches its two views, and
 * onBindViewHolder sets the title and either loads the icon through Picasso with CircleTransform
 * or clears it. The caller's list is kept by reference, so its size drives getItemCount.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Elements.ElementWithIcon;
import com.lorrelio.com.borriana.utils.picasso.CircleTransform;

import java.util.List;

public class ElementWithIconAdapter extends RecyclerView.Adapter<ElementWithIconAdapter.MyViewHolder> {
    private Context context;
    private List<ElementWithIcon> items;

    public ElementWithIconAdapter(Context context, List<ElementWithIcon> items) {
        this.context = context;
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.element_icon);
            title = view.findViewById(R.id.element_title);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ElementWithIcon element = items.get(position);

        if (element != null) {
            holder.title.setText(element.getTitle());

            // -1 marks an element without an icon. In that case a reused row's earlier icon is
            // cleared.
            if (element.getIcon() != -1) {
                // The icon value is passed to Picasso as a drawable resource id, and
                // CircleTransform reshapes the bitmap before it is displayed.
                Picasso.get()
                        .load(element.getIcon())
                        .transform(new CircleTransform())
                        .into(holder.icon);
            } else {
                // Cancelling first keeps an earlier icon request for this recycled ImageView from
                // setting an image after it has been cleared.
                Picasso.get().cancelRequest(holder.icon);
                holder.icon.setImageDrawable(null);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_element_with_icon, parent, false);
        return new MyViewHolder(itemView);
    }
}
