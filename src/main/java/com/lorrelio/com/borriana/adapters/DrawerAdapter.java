/*
 * Feeds a navigation drawer ListView with two kinds of row, section headers and pressable items,
 * taken from a list of IDrawerItem. getItemViewType reports each item's own type, and getView
 * inflates item_drawer_header or item_drawer_element and keeps a holder in the row's tag so that
 * recycled rows skip the view lookups. Each item row gets a touch listener that vibrates, resets
 * every visible item to the default colour through resetColors, highlights the pressed row and
 * restores it on release. resetColors walks the ListView given to setListView, so that ListView
 * has to be set before any item row is touched.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Drawer.DrawerHeader;
import com.lorrelio.com.borriana.models.Drawer.DrawerItem;
import com.lorrelio.com.borriana.models.Drawer.IDrawerItem;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter<IDrawerItem> {

    /**
     * Cached title view of a header row, stored in the row's tag.
     */
    private static class HeaderViewHolder {
        TextView title;
    }

    private static class ItemViewHolder {
        TextView title;
        ImageView icon;
        RelativeLayout container;
        /**
         * Tints the title text and the icon in the drawer_item colour; the null checks let it run
         * on a holder whose views were not found.
         */
        void resetColor() {
            if (title != null) title.setTextColor(ContextCompat.getColor(title.getContext(),R.color.drawer_item));
            if (icon != null) icon.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.drawer_item), PorterDuff.Mode.SRC_IN);
        }
    }

    private Context context;
    /**
     * Rows are served from this list rather than from ArrayAdapter's own storage, which is why
     * getCount and getItem are overridden; a null list shows no rows.
     */
    private ArrayList<IDrawerItem> objects;
    private ListView mDrawerListView;

    public DrawerAdapter(Context context, int layoutResourceId, ArrayList<IDrawerItem> objects) {
        // Only the layout id reaches the superclass, so its internal list stays empty and the
        // overrides below do not read it.
        super(context, layoutResourceId);
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public IDrawerItem getItem(int position) {
        return objects != null ? objects.get(position) : null;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types give ListView separate recycling pools, so a header row is only handed
        // back as convertView for another header; the item types must be 0 or 1 to fit.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item reports its own type, 0 for a header and 1 for a pressable item.
        return getItem(position).getItemViewType();
    }

    public void setListView(ListView listview){
        this.mDrawerListView = listview;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        String title;

        IDrawerItem item = objects.get(position);
        int type = item.getItemViewType();

        // 0 = header, 1 = item
        if(type == 0) {
            HeaderViewHolder headerHolder = null;
            title = ((DrawerHeader) item).getHeaderTitle();
            // A non-null convertView already holds the holder of the same kind in its tag, because
            // ListView pools rows by the type reported above.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflating with a null root means the layout's root layout parameters are not
                // applied; ListView supplies its own when it adds the row.
                row = inflater.inflate(R.layout.item_drawer_header, null);
                headerHolder = new HeaderViewHolder();
                headerHolder.title = row.findViewById(R.id.drawer_item_title);
                row.setTag(headerHolder);
            } else {
                headerHolder = (HeaderViewHolder) row.getTag();
            }
            headerHolder.title.setText(title);
        }

        if(type == 1) {
            ItemViewHolder itemHolder = null;
            Drawable icon;
            DrawerItem drItem = (DrawerItem) item;
            title = drItem.getTitle();
            icon = drItem.getIcon();

            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                row = inflater.inflate(R.layout.item_drawer_element, null);
                itemHolder = new ItemViewHolder();
                itemHolder.container = row.findViewById(R.id.drawer_item_container);
                itemHolder.title = row.findViewById(R.id.drawer_item_title);
                itemHolder.icon = row.findViewById(R.id.drawer_item_icon);
                row.setTag(itemHolder);

                // A final copy lets the anonymous listener reach this row's holder; the listener
                // is set once, when the row is created, and stays with the row through later
                // recycling.
                final ItemViewHolder holder = itemHolder;

                row.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        // Returning false below leaves each event to the row's normal touch
                        // handling after this listener has run.
                        switch(event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                vibrate();

                                // Every visible item's title and icon go back to the drawer_item
                                // colour first, and then this row alone gets the pressed
                                // background.
                                resetColors();

                                holder.container.setBackgroundColor(getContext().getResources().getColor(R.color.drawer_item_pressed));
                                
                                view.performClick();
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // On release or cancel the row takes the drawer_menu_item colour
                                // for its title and icon and a white background.
                                holder.title.setTextColor(getContext().getResources().getColor(R.color.drawer_menu_item));
                                holder.icon.setColorFilter(getContext().getResources().getColor(R.color.drawer_menu_item), PorterDuff.Mode.SRC_IN);
                                holder.container.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            } else {
                itemHolder = (ItemViewHolder) row.getTag();
            }

            itemHolder.title.setText(title);
            // A recycled row may still carry an earlier icon, so the view is hidden when the item
            // has none; INVISIBLE keeps the space so titles stay aligned.
            if(icon != null) {
                itemHolder.icon.setVisibility(View.VISIBLE);
                itemHolder.icon.setImageDrawable(icon);
            }
            else {
                itemHolder.icon.setVisibility(View.INVISIBLE);
            }
        }

        return row;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    public void resetColors() {
        // ListView children hold only the visible rows, so the child index is the position minus
        // firstVisible: with positions 4 to 9 visible, position 6 is child 2.
        int firstVisible = mDrawerListView.getFirstVisiblePosition();
        int lastVisible = mDrawerListView.getLastVisiblePosition();

        for (int i = firstVisible; i <= lastVisible; i++) {
            View view = mDrawerListView.getChildAt(i - firstVisible);

            if (view != null) {
                Object data = view.getTag();

                // Header rows carry a HeaderViewHolder and are skipped.
                if (data instanceof ItemViewHolder) {
                    ((ItemViewHolder) data).resetColor();
                }
            }
        }

        // notifyDataSetChanged then makes the ListView rebind its rows through getView.
        notifyDataSetChanged();

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return; // Verifica si el dispositivo tiene capacidad de vibración.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int vibrationDuration = 50; // Duración de la vibración en milisegundos
            vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE)); // Vibra el dispositivo (Android 8.0+).
        }
        else {
            int vibrationDuration = 50; // Duración de la vibración en milisegundos
            vibrator.vibrate(vibrationDuration); // Vibra el dispositivo (versiones anteriores a Android 8.0).
        }
    }
}
