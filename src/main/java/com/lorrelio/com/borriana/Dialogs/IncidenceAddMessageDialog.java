/*
 * Lets the user type a comment on an existing incidence and posts it to the server. onCreate reads
 * the arguments, and onStart widens the window. The accept button collects the stored user id and
 * salt, the language, the incidence id and the typed text into a form map and sends it through
 * Retrofit. When the reply succeeds, a host SentIncidenceActivity is refreshed and the dialog
 * closes. Cancel closes without sending.
 */
package com.lorrelio.com.borriana.Dialogs;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lorrelio.com.borriana.Incidences.SentIncidenceActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.interfaces.IIncidences;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.StringConverter;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class IncidenceAddMessageDialog extends DialogFragment {

    private EditText editTextMessage;
    private String title;
    private String contents;
    /**
     * Read from "id_incidence"; Bundle.getInt yields 0 when the key is absent, and that 0 would
     * then be sent as the incidence id.
     */
    private int incidenceId;

    public IncidenceAddMessageDialog() {

    }

    public static IncidenceAddMessageDialog newInstance(Bundle args) {
        IncidenceAddMessageDialog fragment = new IncidenceAddMessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        title = args.getString("title");
        contents = args.getString("contents");
        incidenceId = args.getInt("id_incidence");
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, so its size can be set here; MATCH_PARENT width
        // lets the message field span the screen instead of shrinking to its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_add_incidence_message, container, false);

        editTextMessage = v.findViewById(R.id.incidence_message);

        getDialog().setTitle("A\u00f1adir comentario a incidencia");

        Button buttonAccept = v.findViewById(R.id.button_accept);
        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StringConverter makes the success callback receive the raw response body as a
                // String.
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setEndpoint(AppUtilites.getPath()).setClient(new OkClient())
                        .setConverter(new StringConverter())
                        .setLogLevel(RestAdapter.LogLevel.FULL).build();

                IIncidences incidencesInterface = restAdapter.create(IIncidences.class);

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                // Without stored login data the defaults are sent as they are; for example, no
                // "id" key gives id_user "-1" and an empty salt.
                int userId = sp.getInt("id", -1);
                String userSalt = sp.getString("salt", "");
                String language = AppUtilites.getLanguageInUse(getActivity().getApplicationContext());
                // Nothing checks the text, so an empty field is sent as an empty user_message.
                String userMessage = editTextMessage.getText().toString();

                // The keys are the form field names the server receives; every value is a String,
                // hence the String.valueOf conversions.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id_user", String.valueOf(userId));
                params.put("salt", userSalt);
                params.put("language", language);
                params.put("id_incidence", String.valueOf(incidenceId));
                params.put("user_message", userMessage);

                // Each tap on accept sends a new request, because the dialog remains open until a
                // reply succeeds.
                incidencesInterface.sendUserMessage(params, new Callback<String>() {
                    @Override
                    public void success(String s, Response response) {
                        Log.d("DEBUG", "Message received from server: " + s);

                        // The open incidence syncs and shows the new line, as on a push.
                        if (getActivity() instanceof SentIncidenceActivity) {
                            ((SentIncidenceActivity) getActivity()).onIncidenceReceivedActions(null);
                        }

                        // Only a successful reply closes the dialog. On failure it stays open with
                        // the typed text still in place. One closed or recreated meanwhile is
                        // no longer added and has nothing to close.
                        if (isAdded()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Failure only logs the message; the typed text stays in the field for
                        // another try.
                        Log.d("DEBUG", "ERROR! Message received from server: " + error.getMessage());
                    }
                });
            }
        });

        Button buttonCancel = v.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without any request.
                dismiss();
            }
        });

        return v;
    }
}
