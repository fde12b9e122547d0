/*
 * Shows IncidenceSubCategory entries as selectable rows, each with an icon tinted in the primary
 * colour, a name and a radio button. The chosen row is kept in the public mSelectedItem, which
 * binding only reads; the caller updates it and then notifies the adapter. Icon URLs join
 * AppUtilites.getPath() with each entry's icon path. Rows inflate item_incidence_subcategory but
 * look up child views by the same incidence_category ids as the category list.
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
import com.lorrelio.com.borriana.models.Incidence.IncidenceSubCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.ColorFilterTransformation;

public class IncidenceSubCategoryAdapter extends RecyclerView.Adapter<IncidenceSubCategoryAdapter.ViewHolder> {

    /**
     * Position of the chosen row; -1 means none, because no row has a negative position.
     */
    public int mSelectedItem = -1;

    private Context context;
    private ArrayList<IncidenceSubCategory> items;

    public IncidenceSubCategoryAdapter(Context context, ArrayList<IncidenceSubCategory> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Holder for one row. The icon, name and radio fields have package access; the layout and
     * vibrator stay private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        ImageView categoryIcon;
        TextView categoryName;
        RadioButton categoryCheckbox;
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
         * On ACTION_DOWN the row vibrates for 50 ms, goes light grey and gets performClick
         * straight away; ACTION_UP and ACTION_CANCEL make it clear again. Since true is always
         * returned, the layout never runs its own click on release.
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

        IncidenceSubCategory item = items.get(position);
        if (item != null) {
            final String icon = AppUtilites.getPath() + item.getIcon();
            // Every bind logs the icon URL it is about to load under the tag "DEBUG".
            Log.d("DEBUG", "Icon " + icon);

            // The loaded icon is tinted with the primary colour through ColorFilterTransformation
            // before being shown.
            Picasso.get().load(icon).transform(new ColorFilterTransformation(context.getResources().getColor(R.color.primary))).into(holder.categoryIcon);
            holder.categoryName.setText(item.getName());
            // Checked only when this position equals mSelectedItem; setting it every time stops a
            // recycled row from keeping an old check.
            holder.categoryCheckbox.setChecked(position == mSelectedItem);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_incidence_subcategory, parent, false);

        return new ViewHolder(itemView);
    }

}
