/*
 * Dialog shown for an edict notification that displays the current date and the title and subtitle
 * passed in its arguments. Its list button checks connectivity and then downloads all edicts with
 * Retrofit. It records sync timestamps in Preferences and stores the edicts through
 * EdictsDatabaseHandler. It then opens the detail screen for the notified edict id. Its close
 * button clears BaseActionBarActivity.notificationDialog and dismisses. Arguments must be supplied
 * through newInstance before onCreate reads them.
 */
package com.lorrelio.com.borriana.database;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.Edicts.EdictDetailsActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.interfaces.IEdicts;
import com.lorrelio.com.borriana.models.Edicts.Edict;
import com.lorrelio.com.borriana.models.Edicts.Edicts;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.Preferences;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class EdictNotificationDialog extends DialogFragment {

	/**
	 * Edict to open after a successful download; Bundle.getInt yields 0 when the key is absent.
	 */
	private int id;
	private String title;
	private String subtitle;

	private TextView textViewDate, textViewTitle, textViewSubTitle;

	public static EdictNotificationDialog newInstance(Bundle args) {
		EdictNotificationDialog f = new EdictNotificationDialog();
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args =  getArguments();
		// getArguments is null when the dialog was built without newInstance, and this line would
		// then throw.
		id = args.getInt("id");
		title = args.getString("title");
		subtitle = args.getString("subtitle");
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_notification_edicts, container, false);

		textViewDate = v.findViewById(R.id.textview_notification_date);
		textViewTitle = v.findViewById(R.id.textview_notification_title);
		textViewSubTitle = v.findViewById(R.id.textview_notification_subtitle);

		// Set content
		textViewDate.setText(DateUtils.getDateTimeNowEUFormat());
		textViewTitle.setText(title);
		textViewSubTitle.setText(subtitle);

        // Replaces the window title with the app name.
        getDialog().setTitle(getString(R.string.app_name));

		Button buttonList = v.findViewById(R.id.button_list);
		buttonList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Application context is captured so the Toast, Preferences and later callback
				// work do not depend on the dialog's activity.
				final Context context = getActivity().getApplicationContext();
				// When offline the click does nothing and shows no message.
				if (AppUtilites.isConnectedToNetwork(context)) {
					Toast.makeText(context, getResources().getString(R.string.edicts_loading), Toast.LENGTH_LONG).show();

					Log.d("DEBUG", "Loading new Edicts!");
					// A new adapter is built on every click, and FULL logging writes request and
					// response bodies to the log.
					RestAdapter adapter = new RestAdapter.Builder().setEndpoint(AppUtilites.getPath()).setClient(new OkClient()).setLogLevel(RestAdapter.LogLevel.FULL).build();
					IEdicts edicts = adapter.create(IEdicts.class);
					String lang = AppUtilites.getLanguageInUse(context);

					edicts.getEdicts(lang,"","",new Callback<Edicts>() {
						@Override
						public void success(Edicts edicts, Response response) {
							ArrayList<Edict> edictArray = edicts.getEdicts();

							Preferences shPref = Preferences.getInstance(context);
							String now = DateUtils.getDateTimeNow();
							// edicts_last_updated is set to the current time whenever the call
							// succeeds, even when no edicts come back.
							shPref.setValue("edicts_last_updated", now);
							if(edictArray.size()>0) {
								shPref.setValue("edicts_last_updated", now);
								if(edictArray.size()>0){
									// Only the first edict with status 1, in response order, sets
									// edicts_last_published to its modified_at; the loop stops
									// there.
									for(Edict edict:edictArray){
										if(edict.getStatus()==1) {
											shPref.setValue("edicts_last_published", edict.getModified_at());
											break;
										}
									}
								}
							}

							// Store the edicts and open the notified one
							// A dialog closed or recreated meanwhile has no screen left to open it from.
							if(EdictsDatabaseHandler.getInstance(context).insertEdicts(edictArray) && isAdded()){
								// Dismisses before starting the detail activity, so the dialog
								// does not remain over it.
								dismiss();
								Intent intent = new Intent(context, EdictDetailsActivity.class);
								// Detail screen receives the notified id under the key id_edict.
								intent.putExtra("id_edict", id);
								startActivity(intent);
							}
						}

						@Override
						public void failure(RetrofitError error) {
							// Failure is only logged; the dialog stays open so the button can be
							// pressed again.
							Log.d("DEBUG", "Error! " + error.toString());
						}
					});
				}
			}
		});

		// close
		Button buttonClose = v.findViewById(R.id.button_accept);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the shared static reference before dismissing, so the activity no longer
				// holds this dialog.
				BaseActionBarActivity.notificationDialog = null;
				dismiss();
			}
		});


        return v;
    }
}
