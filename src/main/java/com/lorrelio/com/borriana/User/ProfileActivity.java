/*
 * Fills the profile form from the default SharedPreferences written at login and loads the avatar
 * with Picasso. Save sends the edited fields to the ILogin service, adding the password fields
 * when a new password is typed; only on server code 200 are the stored name, surname, e-mail and
 * telephone replaced with the sent values. Account removal goes through a confirmation dialog,
 * then a server call that sends the stored id, salt and e-mail, and on code 200
 * makeEffectiveLogout. The notifications switch is synced again on every onResume.
 */
package com.lorrelio.com.borriana.User;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.interfaces.ILogin;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.StringConverter;
import com.lorrelio.com.borriana.utils.main.Network;
import com.lorrelio.com.borriana.utils.picasso.CircleTransform;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Shows the stored profile and saves changes to it, the notifications switch, and the removal of
 * the account, which ends with a logout.
 */
public class ProfileActivity extends BaseActionBarActivity {

    /**
     * Header text with the stored name and surname; saveProfile rewrites it after a successful
     * save.
     */
    private TextView userNameSurname;
    private EditText editName;
    private EditText editSurname;
    private EditText editEmail;
    private EditText editTelephone;
    private EditText editOldPassword;
    private EditText editNewPassword1;
    private EditText editNewPassword2;
    /**
     * Its listener is attached in onResume, not onCreate, so its state is read again whenever the
     * screen returns.
     */
    private Switch switchNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setToolbar(getString(R.string.profile_title));

        userNameSurname = findViewById(R.id.profile_user_namesurname);
        editName = findViewById(R.id.profile_edit_name);
        editSurname = findViewById(R.id.profile_edit_surname);
        editEmail = findViewById(R.id.profile_edit_email);
        editTelephone = findViewById(R.id.profile_edit_telephone);
        editOldPassword = findViewById(R.id.profile_edit_oldpassword);
        editNewPassword1 = findViewById(R.id.profile_edit_newpassword1);
        editNewPassword2 = findViewById(R.id.profile_edit_newpassword2);
        switchNotifications = findViewById(R.id.profile_switch_notifications);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Missing keys read as "", so without a stored profile the fields are empty and the header
        // is a single space.
        String name = sp.getString("name", "");
        String surname = sp.getString("surname", "");
        userNameSurname.setText(name + " " + surname);
        editName.setText(name);
        editSurname.setText(surname);
        editEmail.setText(sp.getString("email", ""));
        editTelephone.setText(sp.getString("telephone", ""));

        // Like the drawer, "null" or an empty value means no avatar; otherwise it is a server path.
        ImageView avatar = findViewById(R.id.profile_avatar);
        String avatarUrl = sp.getString("avatar", "");
        if (avatarUrl.equals("null") || avatarUrl.length() <= 0) {
            // The local placeholder is loaded without CircleTransform.
            Picasso.get().load(R.drawable.ic_drawer_user).into(avatar);
        } else {
            // The stored value is appended to AppUtilites.getPath(); error() falls back to the
            // same placeholder when the download fails.
            Picasso.get().load(AppUtilites.getPath() + avatarUrl)
                    .transform(new CircleTransform())
                    .error(R.drawable.ic_drawer_user)
                    .into(avatar);
        }

        Button buttonSave = findViewById(R.id.profile_button_save);
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveProfile runs only after the password rule in checkFields holds.
                if (checkFields()) {
                    saveProfile();
                }
            }
        });

        Button buttonRemove = findViewById(R.id.profile_button_remove_account);
        buttonRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only from the positive button; the negative button has a null
                // listener and just closes the dialog.
                new AlertDialog.Builder(ProfileActivity.this)
                        .setTitle(getString(R.string.delete_account_button))
                        .setMessage(getString(R.string.delete_account_text))
                        .setPositiveButton(getString(R.string.delete_account_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAccount();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch shows whether the system lets the app notify; turning it on asks for the
        // permission.
        switchNotifications.setOnCheckedChangeListener(null);
        // The listener was removed just above, so this programmatic setChecked cannot trigger a
        // permission request.
        switchNotifications.setChecked(areNotificationsEnabled());
        switchNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off does nothing here, and turning it on when notifications
                // are already allowed asks for nothing.
                if (isChecked && !areNotificationsEnabled()) {
                    requestNotificationPermission();
                }
            }
        });
    }

    /** When any password field is filled, the two new passwords must match. */
    private boolean checkFields() {
        // Examples: all three fields empty passes; old password "a" with both new fields empty
        // fails; new "abc" and "abd" fail; new "abc" in both fields passes.
        String newPassword1 = editNewPassword1.getText().toString();
        String newPassword2 = editNewPassword2.getText().toString();
        boolean passwordFilled = editOldPassword.getText().length() > 0 || newPassword1.length() > 0 || newPassword2.length() > 0;
        if (passwordFilled && (newPassword1.length() == 0 || !newPassword1.equals(newPassword2))) {
            // The error is always shown on the second new-password field, whichever field caused
            // it.
            editNewPassword2.setError(getString(R.string.profile_error_passwords));
            return false;
        }
        return true;
    }

    private ILogin loginService() {
        // Builds a fresh Retrofit service per request; StringConverter hands the raw body to the
        // callbacks as a String.
        return new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setClient(new OkClient())
                .setConverter(new StringConverter())
                .build()
                .create(ILogin.class);
    }

    private void saveProfile() {
        if (!Network.isConnectedToNetwork(getApplicationContext())) {
            // Without a connection only a dialog is shown and no request is sent.
            showDialog(getString(R.string.contacts_dialog_nonetwork_body));
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // final so the callback can read it; on success the stored profile is updated from these
        // sent values, not from the fields as they are by then.
        final Map<String, String> profile = new HashMap<>();
        // Without a stored session the id is sent as "-1" and the salt as "".
        profile.put("id", String.valueOf(sp.getInt("id", -1)));
        profile.put("salt", sp.getString("salt", ""));
        profile.put("name", editName.getText().toString().trim());
        profile.put("surname", editSurname.getText().toString().trim());
        profile.put("email", editEmail.getText().toString().trim());
        profile.put("telephone", editTelephone.getText().toString().trim());
        // Password keys are added only when a new password is typed; checkFields has then ensured
        // both new fields match, so new_password stands for both.
        if (editNewPassword1.getText().length() > 0) {
            profile.put("old_password", editOldPassword.getText().toString());
            profile.put("new_password", editNewPassword1.getText().toString());
        }

        loginService().saveProfile(profile, null, new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                Log.d("DEBUG", "Profile message received from server: " + s);
                try {
                    JSONObject json = new JSONObject(s);
                    // Stored values and the header change only on server code 200; the server's
                    // message is shown in either case.
                    if (json.getInt("code") == 200) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        editor.putString("name", profile.get("name"));
                        editor.putString("surname", profile.get("surname"));
                        editor.putString("email", profile.get("email"));
                        editor.putString("telephone", profile.get("telephone"));
                        // id, salt and avatar keep their stored values; only the four edited text
                        // fields are written.
                        editor.commit();
                        userNameSurname.setText(profile.get("name") + " " + profile.get("surname"));
                    }
                    showDialog(json.getString("message"));
                } catch (JSONException e) {
                    // Also reached when code or message is missing from the body.
                    showDialog(getString(R.string.user_dialog_error));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network errors and non-2xx HTTP answers get the same generic message.
                showDialog(getString(R.string.user_dialog_error));
            }
        });
    }

    /** Removes the account on the server, then logs out (which ends the process). */
    private void deleteAccount() {
        if (!Network.isConnectedToNetwork(getApplicationContext())) {
            showDialog(getString(R.string.contacts_dialog_nonetwork_body));
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The account is identified by the stored id, salt and e-mail, not by the form, so an
        // unsaved edit of the e-mail field has no effect here.
        loginService().deleteAccount(sp.getInt("id", -1), sp.getString("salt", ""), sp.getString("email", ""), new Callback<String>() {
            @Override
            public void success(String s, Response response) {
                Log.d("DEBUG", "Delete account message received from server: " + s);
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getInt("code") == 200) {
                        // Only server code 200 leads to the logout; any other code shows the
                        // server's message and the session stays.
                        makeEffectiveLogout();
                    } else {
                        showDialog(json.getString("message"));
                    }
                } catch (JSONException e) {
                    showDialog(getString(R.string.user_dialog_error));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showDialog(getString(R.string.user_dialog_error));
            }
        });
    }

    private void showDialog(String message) {
        // Every dialog of this screen carries the profile title, and its OK button only dismisses
        // it.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.profile_title))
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
     * Left empty, so these base-class events trigger nothing on the profile screen.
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
