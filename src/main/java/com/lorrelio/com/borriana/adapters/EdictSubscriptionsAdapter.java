/*
 * Shows each EdictCategory as a checkbox labelled in the current language and writes the user's
 * ticks back into the category objects. onBindViewHolder restores each checkbox from isChecked and
 * installs a listener that calls check or unCheck on the list entry for that position. Because the
 * caller's list is kept by reference and returned by getCategories, reading it afterwards gives
 * the categories the user selected.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Edicts.EdictCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.ArrayList;

public class EdictSubscriptionsAdapter extends RecyclerView.Adapter<EdictSubscriptionsAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<EdictCategory> items;

    public EdictSubscriptionsAdapter(Context context, ArrayList<EdictCategory> items) {
        this.context = context;
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox categoryName;

        public MyViewHolder(View view) {
            super(view);
            categoryName = view.findViewById(R.id.edict_category_checkbox);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        EdictCategory cat = items.get(position);

        if (cat != null) {
            String lang = AppUtilites.getLanguageInUse(context);
            // The Spanish name is used only for "es"; "ca" and any other code use the Catalan
            // name.
            switch (lang) {
                case "ca":
                    holder.categoryName.setText(cat.getName_ca());
                    break;
                case "es":
                    holder.categoryName.setText(cat.getName_es());
                    break;
                default:
                    holder.categoryName.setText(cat.getName_ca());
                    break;
            }

            // Detach the listener of a recycled view before restoring the checked state
            holder.categoryName.setOnCheckedChangeListener(null);
            // Without the detach above, this setChecked would fire the listener left by the row's
            // previous binding and change that other category's state.
            if (cat.isChecked()) {
                holder.categoryName.setChecked(true);
            } else {
                holder.categoryName.setChecked(false);
            }

            holder.categoryName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The state is stored in the list entry rather than only in the view, so it
                    // survives the row being recycled and is restored at the next bind.
                    if (isChecked) {
                        items.get(position).check();
                    } else {
                        items.get(position).unCheck();
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edict_subscription, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returns the same list object the checkboxes modify, not a copy.
     */
    public ArrayList<EdictCategory> getCategories() {
        return items;
    }
}
