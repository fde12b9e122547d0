/*
 * Shows a dialog for a notification that has just arrived, with its title, its contents and the
 * current date and time. The caller builds it with newInstance and a bundle holding "title" and
 * "contents". onCreate copies these into fields, and onCreateView then puts them into the layout.
 * One button opens the notification list; the other clears the shared
 * BaseActionBarActivity.notificationDialog reference before closing.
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
import com.lorrelio.com.borriana.Notifications.NotificationListActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.utils.DateUtils;

public class NotificationDialog extends DialogFragment
{
    private String title, contents;
    private TextView textViewBody, textViewDate, textViewTitle;

    static public NotificationDialog newInstance(Bundle args) {
        NotificationDialog notificationDialog = new NotificationDialog();
        notificationDialog.setArguments(args);
        return notificationDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getArguments is read without a null check, so the dialog must be created through
        // newInstance with a non-null bundle.
        Bundle args = getArguments();
        title = args.getString("title");
        contents = args.getString("contents");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.notification_received_dialog, container, false);

        textViewDate  = view.findViewById(R.id.textview_notification_date);
        textViewTitle = view.findViewById(R.id.textview_notification_title);
        textViewBody  = view.findViewById(R.id.textview_notification_body);

        // The date shown is the moment the view is built, not a time taken from the notification.
        textViewDate.setText(DateUtils.getDateTimeNowEUFormat());
        textViewTitle.setText(title);
        textViewBody.setText(contents);

        getDialog().setTitle(getString(R.string.notification_received));

        Button button = view.findViewById(R.id.button_list);
        button.setOnClickListener(new View.OnClickListener() {

            // Only dismisses the dialog and starts the list screen; unlike the accept button, it
            // does not touch BaseActionBarActivity.notificationDialog.
            @Override
            public void onClick(View v) {
                //Close the dialog
                NotificationDialog.this.dismiss();

                //Open NotificationListActivity
                Intent intent = new Intent(NotificationDialog.this.getActivity().getApplicationContext(), NotificationListActivity.class);
                startActivity(intent);

            }
        });

        button = view.findViewById(R.id.button_accept);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Close the dialog
                BaseActionBarActivity.notificationDialog = null;
                NotificationDialog.this.dismiss();
            }
        });

        return view;
    }
}
