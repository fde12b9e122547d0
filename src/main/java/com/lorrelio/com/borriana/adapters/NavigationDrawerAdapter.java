/*
 * Builds the navigation drawer list from IDrawerItem entries, each of which reports its own view
 * type. Type 0 is a DrawerHeader shown as a title; type 1 is a DrawerItem shown as a title with an
 * icon. Binding casts each entry to the class that matches its type, so an item must report the
 * type of its own class. Entries can be removed with delete, which also tells the RecyclerView
 * which row went away.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Drawer.DrawerHeader;
import com.lorrelio.com.borriana.models.Drawer.DrawerItem;
import com.lorrelio.com.borriana.models.Drawer.IDrawerItem;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty list is only a default; the constructor replaces it with the caller's list, which
     * is shared, not copied.
     */
    List<IDrawerItem> data = Collections.emptyList();

    public NavigationDrawerAdapter(Context context, List<IDrawerItem> data) {
        this.context = context;
        // One inflater is built from the constructor's context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * The entry is removed before notifyItemRemoved so the RecyclerView sees the new size when it
     * animates the removal; an out-of-range position makes the list remove throw.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so the mapping of values to layouts depends on the
        // IDrawerItem classes keeping 0 for headers and 1 for elements.
        return data.get(position).getItemViewType();
    }

    // View type 0 is a header, 1 is a regular element
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_drawer_header, parent, false);
                viewHolder = new DrawerHeaderViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_drawer_element, parent, false);
                viewHolder = new DrawerItemViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        IDrawerItem item = data.get(position);
        // The casts rely on the type matching the item's class; a type-0 item that is not a
        // DrawerHeader throws ClassCastException here.
        if (itemViewType == 0) {
            String header = ((DrawerHeader) item).getHeaderTitle();
            ((DrawerHeaderViewHolder) holder).title.setText(header);
        }
        if (itemViewType == 1) {
            DrawerItem element = (DrawerItem) item;
            String elementTitle = element.getTitle();
            Drawable elementIcon = element.getIcon();

            DrawerItemViewHolder itemHolder = (DrawerItemViewHolder) holder;
            itemHolder.title.setText(elementTitle);
            itemHolder.icon.setImageDrawable(elementIcon);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner, not static, class holding an element row's icon and title.
     */
    class DrawerItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public DrawerItemViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.drawer_item_icon);
            title = itemView.findViewById(R.id.drawer_item_title);
        }
    }

    class DrawerHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public DrawerHeaderViewHolder(View itemView) {
            super(itemView);
            // Headers look up their title by the same drawer_item_title id that element rows use.
            title = itemView.findViewById(R.id.drawer_item_title);
        }
    }
}
