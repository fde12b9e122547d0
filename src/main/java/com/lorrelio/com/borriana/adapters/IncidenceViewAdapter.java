/*
 * Lists the history entries of an incidence in a classic ListView adapter, one row per
 * IncidenceHistory with an author label, a round avatar, a formatted date, a status text and the
 * content. Rows reuse child views through a holder stored in each view's tag. The status number
 * decides both the author label and the status text: above 0 the row is labelled as city services,
 * otherwise as the user's description with the avatar saved under "avatar_thumbnail" in the
 * default SharedPreferences. getCount and getItem read the same list reference passed to the base
 * ArrayAdapter.
 */
package com.lorrelio.com.borriana.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.models.Incidence.IncidenceHistory;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.picasso.CircleTransform;

import java.util.ArrayList;
import java.util.List;

public class IncidenceViewAdapter extends ArrayAdapter<IncidenceHistory> {

    /**
     * Replaced in the constructor by the caller's list, the same reference given to super, so both
     * see the same entries.
     */
    private List<IncidenceHistory> objects = new ArrayList<>();

    public IncidenceViewAdapter(Context context, int textViewResourceId,
                                List<IncidenceHistory> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than throwing.
        return this.objects != null ? objects.size() : 0;
    }

    @Override
    public IncidenceHistory getItem(int position) {
        return this.objects != null ? objects.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when entries move.
        return position;
    }

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        TextView user;
        TextView date;
        TextView status;
        TextView content;
        ImageView image;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The entry is read before any view is made, so position must be below getCount().
        IncidenceHistory row = objects.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_incidence_list, null);

            holder = new ViewHolder();
            holder.user = convertView.findViewById(R.id.incidence_line_text_user);
            holder.date = convertView.findViewById(R.id.incidence_line_text_date);
            holder.status = convertView.findViewById(R.id.incidence_line_text_status);
            holder.content = convertView.findViewById(R.id.incidence_line_text_content);
            holder.image = convertView.findViewById(R.id.incidence_line_image);
            // The holder is kept in the view's tag, which the else branch reads back when the
            // ListView hands the view in again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (row != null) {
            // A status above 0 marks an entry written by city services, shown with the placeholder
            // avatar.
            if (row.getStatus() > 0) {
                holder.user.setText(getContext().getResources().getString(R.string.city_services));
                Picasso.get().load(R.drawable.placeholder).transform(new CircleTransform()).into(holder.image);
            } else {
                holder.user.setText(getContext().getResources().getString(R.string.description));
                // The placeholder is requested first, then another load into the same ImageView
                // replaces it, and Picasso drops the earlier request for that target.
                Picasso.get().load(R.drawable.placeholder).transform(new CircleTransform()).into(holder.image);

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                String avatarThumbnail = preferences.getString("avatar_thumbnail", "");

                // The stored avatar is used only if it is non-empty and not the text "null"; it is
                // then appended to AppUtilites.getPath() and cropped round. Otherwise
                // ic_drawer_user is shown with no circle transform.
                if(avatarThumbnail.length()!=0 && !avatarThumbnail.equals("null")){
                    String thumbnail = AppUtilites.getPath() + avatarThumbnail;
                    Picasso.get().load(thumbnail).transform(new CircleTransform()).into(holder.image);
                }else{
                    Picasso.get().load(R.drawable.ic_drawer_user).into(holder.image);
                }
            }

            String date = DateUtils.convertToIncidenceDate(row.getDate());
            holder.date.setText(date);

            String status;
            // 0 maps to pending, 1 to processing, 2 to closed, and any other value to processing;
            // for example, status 3 shows "processing" and, being above 0, is also labelled as
            // city services.
            switch (row.getStatus()) {
                case 0:
                    status = getContext().getResources().getString(R.string.incidence_status_pending);
                    break;
                case 1:
                    status = getContext().getResources().getString(R.string.incidence_status_processing);
                    break;
                case 2:
                    status = getContext().getResources().getString(R.string.incidence_status_closed);
                    break;
                default:
                    status = getContext().getResources().getString(R.string.incidence_status_processing);
                    break;
            }

            holder.status.setText(status);
            holder.content.setText(row.getContent());
        }
        return convertView;
    }

}
