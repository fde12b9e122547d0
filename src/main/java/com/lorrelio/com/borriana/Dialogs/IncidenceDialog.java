/*
 * Shows an incidence update that has arrived: its title, its message and its id after a label.
 * Both buttons clear the static BaseActionBarActivity.incidenceDialog reference and close the
 * dialog. The view button also first opens SentIncidenceActivity for that incidence.
 */
package com.lorrelio.com.borriana.Dialogs;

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

public class IncidenceDialog extends DialogFragment {

   private TextView textViewTitle;
   private TextView textViewBody;
   private TextView textViewID;
   private String title;
   private String message;
   /**
    * Kept as a String and only turned into a number when the view button is tapped.
    */
   private String id;

   /**
    * Builds the bundle itself; note the contents parameter is stored under the "message" key,
    * which is what onCreate reads.
    */
   public static IncidenceDialog newInstance(String title, String contents,
                                             String id) {
      IncidenceDialog f = new IncidenceDialog();

      Bundle args = new Bundle();
      args.putString("title", title);
      args.putString("message", contents);
      args.putString("id", id);

      f.setArguments(args);

      return f;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Bundle args = getArguments();
      id = args.getString("id");
      message = args.getString("message");
      title = args.getString("title");
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View v;

      v = inflater.inflate(R.layout.dialog_incidence_received, container,
            false);

      textViewTitle = v.findViewById(R.id.textview_Incidence_title);
      textViewBody = v.findViewById(R.id.textview_incidence_body);
      textViewID = v.findViewById(R.id.textview_incidence_id);

      textViewTitle.setText(title);
      textViewBody.setText(message);
      // Example: an id of "42" shows the incidence_id label followed by " 42".
      textViewID.setText(getString(R.string.incidence_id) + " " + id);

      getDialog().setTitle(getString(R.string.incidence_info_received));

      Button button = v.findViewById(R.id.button_accept);
      button.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            BaseActionBarActivity.incidenceDialog = null;
            dismiss();
         }
      });

      Button button_list = v.findViewById(R.id.button_view_incidence);
      button_list.setOnClickListener(new View.OnClickListener() {

         public void onClick(View v) {
            // The activity is started before dismiss, while getActivity() is still attached.
            Intent i = new Intent(getActivity().getApplicationContext(), SentIncidenceActivity.class);
            // Integer.valueOf throws NumberFormatException for a null or non-numeric id; "42"
            // gives 42, while "abc" makes the tap throw before the dialog closes.
            i.putExtra("id_incidence", Integer.valueOf(id));
            startActivity(i);
            BaseActionBarActivity.incidenceDialog = null;
            dismiss();
         }
      });

      return v;
   }
}
