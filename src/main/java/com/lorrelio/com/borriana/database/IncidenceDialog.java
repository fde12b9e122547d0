/*
 * Shows a dialog announcing information received about an incidence, with its title, body and id.
 * newInstance packs the three strings into the fragment arguments, onCreate copies them into
 * fields, and onCreateView fills the layout and wires two buttons. Both buttons clear
 * BaseActionBarActivity.incidenceDialog before dismissing, and the second also opens
 * SentIncidenceActivity for the incidence.
 */
package com.lorrelio.com.borriana.database;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.Incidences.SentIncidenceActivity;
import com.lorrelio.com.borriana.R;

public class IncidenceDialog extends DialogFragment
{

    private String title;
    private String message;
    private String id;
    private TextView textViewTitle;
    private TextView textViewBody;
    private TextView textViewID;


    /**
     * The values travel in the arguments Bundle rather than through fields, so they are still
     * available when the system recreates the fragment.
     */
    public static IncidenceDialog newInstance(String title, String content, String id) {
        IncidenceDialog frag = new IncidenceDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("id", id);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the arguments placed by newInstance, under the keys title, content and id.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        message = bundle.getString("content");
        title = bundle.getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_incidence_received, container, false);

        textViewTitle = view.findViewById( R.id.textview_Incidence_title );
        textViewBody = view.findViewById( R.id.textview_incidence_body );
        textViewID = view.findViewById( R.id.textview_incidence_id );

        textViewTitle.setText(title);
        textViewBody.setText(message);
        // The id is shown after the localized incidence_id label and a single space.
        textViewID.setText(getString(R.string.incidence_id)+" "+id);

        getDialog().setTitle(getString(R.string.incidence_info_received));

        // ACCEPT
        final Button positiveButton = view.findViewById(R.id.button_accept);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears the static reference on BaseActionBarActivity that points at this dialog,
                // then closes it.
                BaseActionBarActivity.incidenceDialog = null;
                IncidenceDialog.this.dismiss();
            }
        });
        // VIEW INCIDENCE
        final Button positiveIncidence = view.findViewById(R.id.button_view_incidence);
        positiveIncidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Open the incidence details
                Intent intent = new Intent( IncidenceDialog.this.getActivity().getApplicationContext() , SentIncidenceActivity.class);
                // The id must be a decimal integer string, because Integer.valueOf converts it for
                // the id_incidence extra that SentIncidenceActivity receives.
                intent.putExtra("id_incidence", Integer.valueOf(id) );
                startActivity(intent);

                BaseActionBarActivity.incidenceDialog = null;
                IncidenceDialog.this.dismiss();
            }
        });

        return view;
    }

}
