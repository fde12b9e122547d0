/*
 * Lets the user add a photo, with a comment, to an existing incidence. The preview and the upload
 * both take their bitmap from the DataStorage singleton. On accept, the comment form fields are
 * built as in the message dialog, plus the app version code and a "hay_foto" flag. When a bitmap
 * is present, the file incidence.jpg in the app's external pictures directory is attached as a
 * JPEG part. A successful reply refreshes a host SentIncidenceActivity and closes the dialog; a
 * failure only logs.
 */
package com.lorrelio.com.borriana.Dialogs;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorrelio.com.borriana.Incidences.SentIncidenceActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.interfaces.IIncidences;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DataStorage;
import com.lorrelio.com.borriana.utils.StringConverter;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class IncidenceAddPhotoDialog extends DialogFragment {

    private EditText editTextMessage;
    private String title;
    private String contents;
    private int incidenceId;
    /**
     * Set on each accept tap to the fixed path of the image to upload.
     */
    private File imageFile;

    private ImageView incidenceImage;

    public IncidenceAddPhotoDialog() {

    }

    public static IncidenceAddPhotoDialog newInstance(Bundle args) {
        IncidenceAddPhotoDialog fragment = new IncidenceAddPhotoDialog();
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
        // By onStart the window exists; full width gives the preview and message field the whole
        // screen width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_add_incidence_photo, container, false);

        editTextMessage = v.findViewById(R.id.incidence_message);
        incidenceImage = v.findViewById(R.id.incidence_image);

        // The preview shows whatever bitmap DataStorage holds when the view is built; when it is
        // null the ImageView keeps its layout default.
        DataStorage ds = DataStorage.getInstance();
        Bitmap bitmapOriginal = ds.getFotoOriginal();

        if (bitmapOriginal != null) {
            incidenceImage.setImageBitmap(bitmapOriginal);
        }

        getDialog().setTitle("A\u00f1adir comentario a incidencia");

        Button buttonAccept = v.findViewById(R.id.button_accept);
        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setEndpoint(AppUtilites.getPath()).setClient(new OkClient())
                        .setConverter(new StringConverter())
                        .setLogLevel(RestAdapter.LogLevel.FULL).build();

                IIncidences incidencesInterface = restAdapter.create(IIncidences.class);

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                int userId = sp.getInt("id", -1);
                String userSalt = sp.getString("salt", "");
                String language = AppUtilites.getLanguageInUse(getActivity().getApplicationContext());
                String userMessage = editTextMessage.getText().toString();

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id_user", String.valueOf(userId));
                params.put("salt", userSalt);
                params.put("language", language);
                params.put("id_incidence", String.valueOf(incidenceId));
                params.put("user_message", userMessage);

                // Añadimos versión de la app
                int appVersion = -1;
                try {
                    // The version code of this app's own installed package is looked up through
                    // its package name.
                    appVersion = getActivity().getApplicationContext().getPackageManager().getPackageInfo(getActivity().getApplicationContext().getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                params.put("app_version", String.valueOf(appVersion));

                // The path is fixed, so each upload reads the same file name and the bitmap itself
                // is never encoded here.
                imageFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "incidence.jpg");
                TypedFile fotoFile = null;

                // The bitmap is read again at tap time, so it may differ from the one shown in the
                // preview; it only decides whether the file part is attached.
                DataStorage ds = DataStorage.getInstance();
                Bitmap bitmapOriginal = ds.getFotoOriginal();
                if (bitmapOriginal != null) {
                    // The uploaded bytes come from the file on disk, so that file has to hold the
                    // image when accept is tapped.
                    fotoFile = new TypedFile("image/jpeg", imageFile);
                    params.put("hay_foto", "true");
                } else {
                    // Without a bitmap, fotoFile stays null and the flag tells the server that no
                    // photo part is meant.
                    params.put("hay_foto", "false");
                }

                // Each tap starts a new upload while the dialog remains open.
                incidencesInterface.sendUserImage(params, fotoFile, new Callback<String>() {
                    @Override
                    public void success(String s, Response response) {
                        Log.d("DEBUG", "Message received from server: " + s);

                        // The open incidence syncs and shows the new line, as on a push.
                        if (getActivity() instanceof SentIncidenceActivity) {
                            ((SentIncidenceActivity) getActivity()).onIncidenceReceivedActions(null);
                        }

                        // Only a successful reply closes the dialog. On failure it stays open. One
                        // closed or recreated meanwhile is no longer added and has nothing to close.
                        if (isAdded()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure the dialog stays open with the message and preview in place.
                        Log.d("DEBUG", "ERROR! Message received from server: " + error.getMessage());
                    }
                });
            }
        });

        Button buttonCancel = v.findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return v;
    }
}
