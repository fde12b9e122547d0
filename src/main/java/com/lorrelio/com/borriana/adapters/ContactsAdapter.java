/*
 * Binds a list of Contact models to RecyclerView rows inflated from item_contact, and each row
 * shows a name, an HTML-rendered position and a thumbnail. RecyclerView calls onCreateViewHolder
 * to inflate a row and cache its three views in MyViewHolder, then calls onBindViewHolder to fill
 * those views for a given position. The position text follows the language returned by
 * AppUtilites.getLanguageInUse, and Picasso loads the thumbnail from the server path or falls back
 * to the placeholder drawable. The list passed to the constructor is kept by reference, so its
 * current size is what getItemCount reports.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Contacts.Contact;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.MyViewHolder> {
    private Context context;
    private List<Contact> items;

    public ContactsAdapter(Context context, List<Contact> items) {
        this.context = context;
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView name, details;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.contact_thumbnail);
            name = view.findViewById(R.id.contact_name);
            details = view.findViewById(R.id.contact_details);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Contact contact = items.get(position);

        // A null entry leaves the row untouched, so a recycled row keeps whatever its previous
        // binding set.
        if (contact != null) {
            String lang = AppUtilites.getLanguageInUse(context);
            // Only "es" selects the Spanish position; "ca" and every other language code show the
            // Catalan text.
            switch (lang) {
                case "ca":
                    // Html.fromHtml turns markup in the stored position into styled text, so tags
                    // are rendered rather than shown literally.
                    holder.details.setText(Html.fromHtml(contact.getPosition_ca()));
                    break;
                case "es":
                    holder.details.setText(Html.fromHtml(contact.getPosition_es()));
                    break;
                default:
                    holder.details.setText(Html.fromHtml(contact.getPosition_ca()));
                    break;
            }

            holder.name.setText(contact.getName());

            String thumb = contact.getThumbnail();
            // The literal string "null" is treated as a missing thumbnail, the same as null or
            // empty.
            if (thumb != null && !thumb.equals("null") && !thumb.isEmpty()) {
                // The thumbnail is appended to getPath() as is, with no separator added: a
                // thumbnail "/img/a.jpg" gives getPath() followed by "/img/a.jpg".
                String thumbPath = AppUtilites.getPath() + thumb;
                Picasso.get()
                        .load(thumbPath)
                        .error(R.drawable.placeholder)
                        .into(holder.thumbnail);
            } else {
                // Going through Picasso instead of setting the resource directly also replaces any
                // pending download for this ImageView left over from an earlier binding.
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(holder.thumbnail);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);
        return new MyViewHolder(itemView);
    }
}
