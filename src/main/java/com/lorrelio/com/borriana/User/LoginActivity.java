/*
 * Validates the e-mail and password fields, then posts them through a Retrofit ILogin service
 * together with device data. On a server code of 200 it writes the user's profile and a loggedIn
 * flag to the default SharedPreferences, then opens the screen chosen by the launching intent. A
 * tap on the reset text opens PasswordResetDialog, which calls back into resetPassword. Both
 * network calls first check connectivity and report problems through the one AlertDialog helper.
 * Retrofit delivers the callbacks on the main thread, so they update views directly.
 */
package com.lorrelio.com.borriana.User;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.Edicts.EdictSubscriptionsActivity;
import com.lorrelio.com.borriana.Incidences.IncidenceActivity;
import com.lorrelio.com.borriana.Incidences.SentIncidencesActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.PasswordResetDialog;
import com.lorrelio.com.borriana.interfaces.ILogin;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.StringConverter;
import com.lorrelio.com.borriana.utils.main.Network;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Logs the user in with e-mail and password and stores the session, then continues to the screen
 * named by the "forwardTo" extra ("newIncidence", "sentIncidences", "edictSubscription"), or back.
 */
public class LoginActivity extends BaseActionBarActivity {

    private EditText editUsername;
    private EditText editPassword;
    /**
     * Read by checkFields and login; the button is also disabled while a login request is waiting
     * for its answer.
     */
    private Button buttonLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        setToolbar(getString(R.string.login_title));

        editUsername = findViewById(R.id.login_edit_username);
        editPassword = findViewById(R.id.login_edit_password);
        buttonLogin = findViewById(R.id.login_button_login);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // login runs only when both field checks pass, so no request goes out with an
                // invalid address or an empty password.
                if (checkFields()) {
                    login();
                }
            }
        });

        TextView textReset = findViewById(R.id.login_text_reset);
        textReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown through the framework fragment manager under the tag
                // "DIALOG".
                PasswordResetDialog.newInstance().show(getFragmentManager(), "DIALOG");
            }
        });
    }

    private boolean checkFields() {
        // Both checks always run, so both fields can show their errors at once; the method returns
        // true only when neither check set an error.
        boolean error = false;
        // The address is trimmed before validation, and login sends the same trimmed value.
        if (!AppUtilites.isValidEmail(editUsername.getText().toString().trim())) {
            editUsername.setError(getString(R.string.login_dialog_fieldserror_email_body));
            error = true;
        }
        // Only an empty password fails here; a password made of spaces passes and is sent
        // untrimmed.
        if (editPassword.getText().length() == 0) {
            editPassword.setError(getString(R.string.login_error_password));
            error = true;
        }
        return !error;
    }

    /**
     * Sends the credentials with the device's token, id, platform, version and language, as
     * sendFCMTokenToServer sends them.
     */
    private void login() {
        // Without a connection the user gets a dialog and no request is built.
        if (!Network.isConnectedToNetwork(getApplicationContext())) {
            showDialog(getString(R.string.contacts_dialog_nonetwork_title), getString(R.string.contacts_dialog_nonetwork_body));
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The stored FCM token, or "" if none has been saved yet.
        String fcmToken = sp.getString("fcm_id", "");
        // The device id sent is the ANDROID_ID passed through AppUtilites.md5, not the raw value.
        String uuid = AppUtilites.md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // Language code sent to the server: "es" gives "1", any other language gives "2".
        String lang = AppUtilites.getLanguageInUse(getApplicationContext()).equals("es") ? "1" : "2";
        // Stays "" if the package lookup fails; otherwise it holds the versionCode as text, so a
        // code of 42 is sent as "42".
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Disabled until the callback arrives so a second tap cannot send a parallel login; both
        // success and failure enable it again.
        buttonLogin.setEnabled(false);
        // A new adapter is built per call; StringConverter makes the callback receive the raw
        // response body as a String, which is parsed by hand below.
        ILogin iLogin = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient())
                .setConverter(new StringConverter())
                .build()
                .create(ILogin.class);

        // The username is trimmed as in checkFields, the password is sent exactly as typed, and
        // "4" is passed as a fixed value.
        iLogin.login(editUsername.getText().toString().trim(), editPassword.getText().toString(), fcmToken, uuid, "4",
                versionName, lang, new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                Log.d("DEBUG", "Login message received from server: " + s);
                // Enabled again before parsing, so the button comes back even when the body is not
                // valid JSON.
                buttonLogin.setEnabled(true);
                try {
                    JSONObject json = new JSONObject(s);
                    // The server's own code field, not the HTTP status, decides success; any other
                    // value shows the server's message and keeps the user on this screen.
                    if (json.getInt("code") != 200) {
                        showDialog(getString(R.string.login_title), json.getString("message"));
                        return;
                    }
                    // If any of these keys is missing, getInt or getString throws before commit,
                    // so none of the new values is saved and the generic error is shown.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putInt("id", json.getInt("id"));
                    editor.putString("salt", json.getString("salt"));
                    editor.putString("name", json.getString("name"));
                    editor.putString("surname", json.getString("surname"));
                    editor.putString("email", json.getString("email"));
                    editor.putString("telephone", json.getString("telephone"));
                    editor.putString("avatar", json.getString("avatar"));
                    editor.putString("avatar_thumbnail", json.getString("avatar_thumb"));
                    editor.putBoolean("loggedIn", true);
                    // commit writes synchronously, so the screen opened by forward already sees
                    // loggedIn and the profile.
                    editor.commit();
                    forward();
                } catch (JSONException e) {
                    showDialog(getString(R.string.login_title), getString(R.string.user_dialog_error));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network errors and non-2xx HTTP answers both end here with one generic message.
                buttonLogin.setEnabled(true);
                showDialog(getString(R.string.login_title), getString(R.string.user_dialog_error));
            }
        });
    }

    private void forward() {
        // An absent or unknown value leaves next null, so the activity only finishes and the user
        // returns to the previous screen.
        String forwardTo = getIntent().getStringExtra("forwardTo");
        Intent next = null;
        if ("newIncidence".equals(forwardTo)) {
            next = new Intent(getApplicationContext(), IncidenceActivity.class);
        } else if ("sentIncidences".equals(forwardTo)) {
            next = new Intent(getApplicationContext(), SentIncidencesActivity.class);
        } else if ("edictSubscription".equals(forwardTo)) {
            next = new Intent(getApplicationContext(), EdictSubscriptionsActivity.class);
        }
        if (next != null) {
            startActivity(next);
        }
        // finish runs in every case, after startActivity, so the login screen is not left on the
        // back stack behind the target.
        finish();
    }

    /** Called by PasswordResetDialog with a valid address; shows the server's answer. */
    public void resetPassword(String email) {
        // Without a connection only the dialog is shown and no request is made.
        if (!Network.isConnectedToNetwork(getApplicationContext())) {
            showDialog(getString(R.string.contacts_dialog_nonetwork_title), getString(R.string.contacts_dialog_nonetwork_body));
            return;
        }
        ILogin iLogin = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient())
                .setConverter(new StringConverter())
                .build()
                .create(ILogin.class);

        // Unlike login, no button is disabled here, and the server's message is shown whatever its
        // code.
        iLogin.resetPassword(email, new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                try {
                    // A body without a message key falls into the catch and shows the generic
                    // error.
                    showDialog(getString(R.string.login_reset_dialog_title), new JSONObject(s).getString("message"));
                } catch (JSONException e) {
                    showDialog(getString(R.string.login_reset_dialog_title), getString(R.string.user_dialog_error));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showDialog(getString(R.string.login_reset_dialog_title), getString(R.string.user_dialog_error));
            }
        });
    }

    private void showDialog(String title, String message) {
        // The null positive listener means OK only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so these base-class events cause no action on the login screen.
     */
    @Override
    protected void onIncidenceReceivedActions(Bundle extras) {
    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {
    }
}
