/*
 * Lists IncidenceCategory entries as rows with a tinted icon, a name and a radio button that marks
 * one chosen row. Which row is chosen is held in the public field mSelectedItem, which the shown
 * code only reads. Whoever changes it must notify the adapter so the radio buttons redraw. Each
 * icon URL is AppUtilites.getPath() plus the category's icon path. Rows give the same press
 * feedback as event rows.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Incidence.IncidenceCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.ColorFilterTransformation;

public class IncidenceCategoryAdapter extends RecyclerView.Adapter<IncidenceCategoryAdapter.ViewHolder> {

    /**
     * Index of the chosen row, or -1 when none is chosen; since positions start at 0, -1 never
     * matches a row.
     */
    public int mSelectedItem = -1;

    private Context context;
    private ArrayList<IncidenceCategory> items;

    public IncidenceCategoryAdapter(Context context, ArrayList<IncidenceCategory> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Inner, not static, class. It holds one row's views and is the touch listener for that row's
     * item_layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        private ImageView categoryIcon;
        private TextView categoryName;
        private RadioButton categoryCheckbox;
        private LinearLayout itemLayout;

        private Vibrator vibrator;

        public ViewHolder(View view) {
            super(view);
            categoryIcon = view.findViewById(R.id.incidence_category_icon);
            categoryName = view.findViewById(R.id.incidence_category_title);
            categoryCheckbox = view.findViewById(R.id.incidence_category_checkbox);
            itemLayout = view.findViewById(R.id.item_layout);

            itemLayout.setOnTouchListener(this);
            vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        /**
         * A press vibrates for 50 ms, turns the row light grey and fires performClick at once;
         * release or cancel restores a clear background. Returning true consumes every event, so
         * that early performClick is the only click the layout gets.
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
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
            return true;
        }
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        IncidenceCategory item = items.get(position);
        if (item != null) {
            final String icon = AppUtilites.getPath() + item.getIcon();
            // Logs the full icon URL under the tag "DEBUG" each time a row binds.
            Log.d("DEBUG", "Icon " + icon);

            holder.categoryName.setText(item.getName());
            // ColorFilterTransformation repaints the loaded icon with the primary colour, so all
            // icons show in one colour whatever their source colour.
            Picasso.get().load(icon).transform(new ColorFilterTransformation(context.getResources().getColor(R.color.primary))).into(holder.categoryIcon);
            // The radio state is set on every bind, so a recycled row that was checked before is
            // cleared unless its new position equals mSelectedItem; for example, with
            // mSelectedItem 2 only position 2 is checked.
            holder.categoryCheckbox.setChecked(position == mSelectedItem);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_incidence_category, parent, false);

        return new ViewHolder(itemView);
    }

}
