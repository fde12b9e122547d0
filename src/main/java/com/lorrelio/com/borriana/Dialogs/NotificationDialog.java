/*
 * Title and contents come from the arguments, and the shown date is taken when the view is
 * created. The list button closes the dialog and opens NotificationListActivity. The accept button
 * clears the static BaseActionBarActivity.notificationDialog reference and then closes.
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
import com.lorrelio.com.borriana.Notifications.NotificationListActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.utils.DateUtils;

/**
 * Clase que muestra la información (title y body) de una notificación recibida.
 * Muestra también la fecha de recepción.
 */
public class NotificationDialog extends DialogFragment {

   private TextView textViewTitle;
   private TextView textViewBody;
   private TextView textViewDate;
   private String title;
   private String contents;

   /**
    * The bundle should hold "title" and "contents"; as fragment arguments it survives recreation.
    */
   public static NotificationDialog newInstance(Bundle arguments) {
      NotificationDialog f = new NotificationDialog();
      f.setArguments(arguments);
      return f;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // getArguments() is null unless newInstance was used, so the fragment should be built
      // through it.
      Bundle arguments = getArguments();
      this.title = arguments.getString("title");
      this.contents = arguments.getString("contents");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v;

      v = inflater.inflate(R.layout.notification_received_dialog, container, false);

      textViewDate = v.findViewById(R.id.textview_notification_date);
      textViewTitle = v.findViewById(R.id.textview_notification_title);
      textViewBody = v.findViewById(R.id.textview_notification_body);

      // The time shown is when the view was built, so it changes if the dialog is recreated.
      textViewDate.setText(DateUtils.getDateTimeNowEUFormat());
      textViewTitle.setText(title);
      textViewBody.setText(contents);

      getDialog().setTitle(getString(R.string.notification_received));

      Button button = v.findViewById(R.id.button_list);
      button.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // dismiss() completes asynchronously, so getActivity() below still returns the host.
            NotificationDialog.this.dismiss();

            Intent i = new Intent(getActivity().getApplicationContext(), NotificationListActivity.class);
            startActivity(i);
         }
      });

      Button button_accept = v.findViewById(R.id.button_accept);
      button_accept.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // Clearing the shared static reference keeps it from pointing at a dismissed dialog.
            BaseActionBarActivity.notificationDialog = null;
            dismiss();
         }
      });

      return v;
   }
}
