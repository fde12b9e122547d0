/*
 * Binds Edict models to rows from item_edict, and each row shows a localized title and subtitle, a
 * formatted publish date and a thumbnail. onCreateViewHolder inflates the row and MyViewHolder
 * caches its four views; onBindViewHolder then fills them for a position. Text is chosen by
 * AppUtilites.getLanguageInUse, the date comes from DateUtils.convertToEdictDate, and Picasso
 * loads the thumbnail from the server path or shows the placeholder. The caller's list is kept by
 * reference, so its size drives getItemCount.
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
import com.lorrelio.com.borriana.models.Edicts.Edict;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;

import java.util.List;

public class EdictsAdapter extends RecyclerView.Adapter<EdictsAdapter.MyViewHolder> {
    private Context context;
    private List<Edict> items;

    public EdictsAdapter(Context context, List<Edict> items) {
        this.context = context;
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView title, subtitle, date;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.edict_thumbnail);
            title = view.findViewById(R.id.edict_title);
            subtitle = view.findViewById(R.id.edict_subtitle);
            date = view.findViewById(R.id.edict_date);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Edict edict = items.get(position);

        // A null entry leaves the row untouched, so a recycled row keeps its previous contents.
        if (edict != null) {
            String lang = AppUtilites.getLanguageInUse(context);
            // Title and subtitle switch together: "es" picks both Spanish fields, while "ca" and
            // any other code pick both Catalan fields.
            switch (lang) {
                case "ca":
                    holder.title.setText(edict.getTitle_ca());
                    holder.subtitle.setText(edict.getSubtitle_ca());
                    break;
                case "es":
                    holder.title.setText(edict.getTitle_es());
                    holder.subtitle.setText(edict.getSubtitle_es());
                    break;
                default:
                    holder.title.setText(edict.getTitle_ca());
                    holder.subtitle.setText(edict.getSubtitle_ca());
                    break;
            }

            // The date string is computed here and only set on its view after the thumbnail
            // request has been started.
            String formattedDate = DateUtils.convertToEdictDate(edict.getPublish_at());

            String thumb = edict.getThumbnail();
            // The literal string "null" is treated as a missing thumbnail, alongside null and
            // empty.
            if (thumb != null && !thumb.equals("null") && !thumb.isEmpty()) {
                // The thumbnail is appended to getPath() as is, e.g. "/e/7.png" gives getPath() +
                // "/e/7.png"; a failed download shows the placeholder.
                String thumbPath = AppUtilites.getPath() + thumb;
                Picasso.get()
                        .load(thumbPath)
                        .error(R.drawable.placeholder)
                        .into(holder.thumbnail);
            } else {
                // Loading the placeholder through Picasso also replaces any pending download for
                // this recycled ImageView.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(holder.thumbnail);
            }
            holder.date.setText(formattedDate);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edict, parent, false);
        return new MyViewHolder(itemView);
    }
}
