/*
 * setInterface wires the views, prefills name and e-mail for a logged-in user and hides the
 * keyboard on taps outside the body field. It also routes the send button through checkFields to
 * sendForm. sendForm disables the button and posts the trimmed fields with the stored user id,
 * salt and language. It reads the answer as JSON text whose status picks the result dialog. After
 * a send attempt a dialog re-enables the button: the no-connection dialog keeps the form for a
 * retry, while the result dialog's OK closes the screen.
 */
package com.lorrelio.com.borriana.Suggestions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.interfaces.ISuggestions;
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
 * Suggestion form sent to the web service, built as the contact form is: every field is needed
 * and both agreement boxes must be checked before sending.
 */
public class SuggestionsActivity extends BaseActionBarActivity {

    /**
     * Form fields; sendForm reads and trims them only after checkFields has passed.
     */
    private EditText editName;
    private EditText editEmail;
    private EditText editSubject;
    private EditText editBody;
    /**
     * Both boxes must be checked to send; checkFields tests them together.
     */
    private CheckBox agreementPrivacy;
    private CheckBox agreementContact;
    /**
     * Disabled while a request is pending; the result and no-connection dialogs re-enable it.
     */
    private Button buttonSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        setToolbar(getString(R.string.suggestions_title));

        setInterface();
    }

    private void setInterface(){

        this.editName = this.findViewById(R.id.suggestions_name);
        this.editEmail = this.findViewById(R.id.suggestions_email);
        this.editSubject = this.findViewById(R.id.suggestions_subject);
        this.editBody = this.findViewById(R.id.suggestions_body);
        this.agreementPrivacy = this.findViewById(R.id.suggestions_agreement_1);
        this.agreementContact = this.findViewById(R.id.suggestions_agreement_2);
        this.buttonSend = this.findViewById(R.id.suggestions_button_send);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        // A logged-in user's stored name and e-mail prefill the form.
        if (prefs.getBoolean("loggedIn", false)){
            String name = prefs.getString("name", "");
            String surname = prefs.getString("surname", "");

            // Joined with a space, so an empty surname leaves "Ana "; sendForm trims it back to
            // "Ana".
            this.editName.setText(name + " " + surname);
            // Clears any error icon a previous check left on the field.
            this.editName.setError(null);
            this.editEmail.setText(prefs.getString("email", ""));
            this.editEmail.setError(null);
        }

        ScrollView scrollview = this.findViewById(R.id.touchInterceptor);
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press outside the focused body field clears its focus and hides the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN && editBody.isFocused()) {
                    Rect outRect = new Rect();
                    // Both sides are in screen coordinates: the field's global visible rect is
                    // compared with the raw touch point.
                    editBody.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                        editBody.clearFocus();
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Returning false lets the ScrollView still scroll on the same touch.
                return false;
            }
        });

        this.buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while any check fails.
                if (checkFields()){
                    sendForm();
                }
            }
        });
        // Keeps the keyboard closed when the screen opens, until a field is tapped.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void sendForm(){

        // Disabled until a dialog answers, so repeated taps cannot send twice.
        this.buttonSend.setEnabled(false);

        String language = AppUtilites.getLanguageInUse(getApplicationContext());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // When no user is stored, -1 and an empty salt are sent.
        int userId = prefs.getInt("id", -1);
        String salt = prefs.getString("salt", "");

        // Checked before building the client; when offline, the no-connection dialog re-enables
        // the button.
        if (Network.isConnectedToNetwork(getApplicationContext())){
            // With StringConverter the callback is typed String, and success parses that text as
            // JSON itself; logging is off.
            RestAdapter restAdapter = new RestAdapter
                    .Builder()
                    .setEndpoint(AppUtilites.getPath())
                    .setLogLevel(RestAdapter.LogLevel.NONE)
                    .setClient(new OkClient())
                    .setConverter(new StringConverter())
                    .build();

            ISuggestions services = restAdapter.create(ISuggestions.class);

            // Trimmed as in checkFields, so a field of only spaces never gets this far.
            String name = this.editName.getText().toString().trim();
            String email = this.editEmail.getText().toString().trim();
            String subject = this.editSubject.getText().toString().trim();
            String body = this.editBody.getText().toString().trim();

            services.sendSuggestion(name, email, subject, body, userId, salt, language, new Callback<String>() {
                @Override
                public void success(String s, Response response) {

                    try {
                        JSONObject jObject = new JSONObject(s);
                        // status is read as a string and parsed; for example {"status":"200"}
                        // gives 200 and the sent dialog, and any other number gives the error
                        // dialog.
                        int status = Integer.parseInt(jObject.getString("status"));
                        jObject.getString("message");

                        if (status == 200){
                            showResultDialog(getResources().getString(R.string.contacts_dialog_sent));
                        }else {
                            showResultDialog(getResources().getString(R.string.contacts_dialog_error));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Network or HTTP errors show the same error dialog, whose OK also closes the
                    // form.
                    showResultDialog(getResources().getString(R.string.contacts_dialog_error));
                }
            });

        }else {
            this.showDialogNoConnection();
        }
    }

    /**
     * Returns true only when every field is non-blank after trimming and both boxes are checked.
     * Each empty field gets its own error; unchecked boxes are told in a dialog.
     */
    private boolean checkFields(){

        // Every check runs even after one fails, so all problems show at once; an empty subject
        // with an unchecked box marks the subject, opens the agreement dialog and returns false.
        boolean error = false;

        if (this.editName.getText().toString().trim().equals("")){
            this.editName.setError(getResources().getString(R.string.contacts_error_name));
            error = true;
        }

        // The e-mail is checked only for being blank.
        if (this.editEmail.getText().toString().trim().equals("")){
            this.editEmail.setError(getResources().getString(R.string.contacts_error_email));
            error = true;
        }

        if (this.editSubject.getText().toString().trim().equals("")){
            this.editSubject.setError(getResources().getString(R.string.contacts_error_subject));
            error = true;
        }

        if (this.editBody.getText().toString().trim().equals("")){
            this.editBody.setError(getResources().getString(R.string.suggestions_error_body));
            error = true;
        }

        // One dialog covers either box or both being unchecked.
        if (!this.agreementPrivacy.isChecked() || !this.agreementContact.isChecked()){
            showMessageDialog(getResources().getString(R.string.suggestions_error_agreement));
            error = true;
        }

        return ! error;
    }

    private void showMessageDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionsActivity.this);
        // OK only dismisses, leaving the form as it was for correction.
        builder.setMessage(message)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.create().show();
    }

    /** Re-enables the send button and leaves the form open, so the user can try again once connected. */
    private void showDialogNoConnection(){
        this.buttonSend.setEnabled(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionsActivity.this);
        builder.setTitle(getResources().getString(R.string.contacts_dialog_nonetwork_title));
        // Not cancelable: back does not dismiss it, only OK does.
        builder.setMessage(getResources().getString(R.string.contacts_dialog_nonetwork_body))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.create().show();
    }

    /** Shows the server's answer; its OK button closes the form, after a success or an error. */
    private void showResultDialog(String message){
        this.buttonSend.setEnabled(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(SuggestionsActivity.this);
        // Not cancelable, so back cannot skip the finish that OK performs.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
