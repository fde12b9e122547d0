/*
 * Shows a pushed edict notification with its title, its subtitle and the current date and time,
 * and offers two buttons. The arguments are read once in onCreate, and onCreateView fills the
 * views and wires the buttons. The list button works only while a network is available. It
 * downloads the edict list asynchronously, records update timestamps in Preferences, stores the
 * list in the local database and then opens EdictDetailsActivity for the notified id when that
 * edict exists. The accept button clears the static BaseActionBarActivity.notificationDialog
 * reference and closes the dialog.
 */
package com.lorrelio.com.borriana.Dialogs;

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
import com.lorrelio.com.borriana.database.EdictsDatabaseHandler;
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

    private TextView textViewTitle;
    private TextView textViewDate;
    private TextView textViewSubTitle;
    private String title;
    private String subtitle;
    /**
     * Edict id carried by the notification; after the download it is looked up in the database and
     * passed on as the "id_edict" extra.
     */
    private int id;

    public EdictNotificationDialog() {

    }

    /**
     * The bundle should hold "id" (int), "title" and "subtitle"; setArguments keeps it across
     * fragment recreation so onCreate can read it again.
     */
    public static EdictNotificationDialog newInstance(Bundle arguments) {
        EdictNotificationDialog f = new EdictNotificationDialog();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null unless the fragment came through newInstance, so the reads below
        // need that path; a missing "id" key reads as 0.
        Bundle arguments = getArguments();
        this.id = arguments.getInt("id");
        this.title = arguments.getString("title");
        this.subtitle = arguments.getString("subtitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v;

        v = inflater.inflate(R.layout.dialog_notification_edicts, container,
                false);

        textViewDate = v.findViewById(R.id.textview_notification_date);
        textViewTitle = v.findViewById(R.id.textview_notification_title);
        textViewSubTitle = v.findViewById(R.id.textview_notification_subtitle);

        // The date is taken when the view is built, not when the notification arrived, so a
        // recreated dialog shows a newer time.
        textViewDate.setText(DateUtils.getDateTimeNowEUFormat());
        textViewTitle.setText(title);
        textViewSubTitle.setText(subtitle);

        getDialog().setTitle(getString(R.string.app_name));

        // The application context outlives this fragment, which lets the toast and the
        // asynchronous callback keep using it after the dialog may have gone.
        final Context context = getActivity().getApplicationContext();

        Button button_list = v.findViewById(R.id.button_list);
        button_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With no connection the click has no effect and shows no message.
                if (AppUtilites.isConnectedToNetwork(context)) {

                    Toast.makeText(context, getResources().getString(R.string.edicts_loading), Toast.LENGTH_LONG).show();

                    Log.d("DEBUG", "Loading new Edicts!");
                    // A fresh adapter is built on each tap; LogLevel.FULL writes full requests and
                    // responses to the log.
                    RestAdapter restAdapter = new RestAdapter.Builder()
                            .setEndpoint(AppUtilites.getPath()).setClient(new OkClient())
                            .setLogLevel(RestAdapter.LogLevel.FULL).build();

                    IEdicts edictsInterface = restAdapter.create(IEdicts.class);

                    // The request is sent with the app's language and two empty strings; the
                    // callback answers on the main thread, so it may touch views and the fragment.
                    edictsInterface.getEdicts(AppUtilites.getLanguageInUse(context), "", "", new Callback<Edicts>() {

                        @Override
                        public void failure(RetrofitError error) {
                            // Failure only logs, so the dialog stays open and the user can tap
                            // again.
                            Log.d("DEBUG", "Error! " + error.toString());
                        }

                        @Override
                        public void success(Edicts edicts, Response response) {
                            ArrayList<Edict> edictList  = edicts.getEdicts();

                            Preferences sp = Preferences.getInstance(context);
                            String datetimeNow = DateUtils.getDateTimeNow();
                            // The last-updated time is stored on every successful reply, even when
                            // the list is empty.
                            sp.setValue("edicts_last_updated", datetimeNow);

                            // Update preferences
                            if (edictList.size() > 0) {
                                sp.setValue("edicts_last_updated", datetimeNow);

                                if (edictList.size() > 0) {
                                    // Takes the first edict with status 1 in the server's order
                                    // and stores its modification time as the last published one;
                                    // if none has status 1, the earlier stored value is kept.
                                    for (Edict e : edictList) {
                                        if (e.getStatus() == 1) {
                                            sp.setValue("edicts_last_published", e.getModified_at());
                                            break;
                                        }
                                    }
                                }
                            }

                            // Insertion runs before the isAdded check, so the downloaded edicts
                            // are saved even when the dialog is already gone.
                            EdictsDatabaseHandler db = EdictsDatabaseHandler.getInstance(context);
                            boolean inserted = db.insertEdicts(edictList);
                            // A dialog closed or recreated while the edicts downloaded has no
                            // screen left to close or to open the details from.
                            if (!isAdded()) {
                                return;
                            }

                            // A failed insert closes the dialog without opening any details.
                            if (inserted) {
                                // Comprobamos si el edicto recibido en la notificación ya existe
                                boolean existsEdict = db.existsEdictInDatabase(id);

                                if (existsEdict) {
                                    // Launch activity with id
                                    EdictNotificationDialog.this.dismiss();

                                    // Example: a notification with id 57 whose edict is now stored
                                    // opens EdictDetailsActivity with id_edict 57.
                                    Intent i = new Intent(context, EdictDetailsActivity.class);
                                    i.putExtra("id_edict", id);
                                    startActivity(i);
                                } else {
                                    //TODO: Hemos recibido una notificacion con un edicto
                                    // que no se encuentra en el servidor.
                                    //TODO: ANALYTICS -> Log, investigar
                                    EdictNotificationDialog.this.dismiss();
                                }
                            } else {
                                EdictNotificationDialog.this.dismiss();
                            }
                        }
                    });
                }
            }
        });

        Button button_accept = v.findViewById(R.id.button_accept);
        button_accept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the shared static reference before closing keeps it from pointing at a
                // dismissed dialog.
                BaseActionBarActivity.notificationDialog = null;
                dismiss();
            }
        });

        return v;
    }
}
