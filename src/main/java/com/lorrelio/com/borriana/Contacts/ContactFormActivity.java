/*
 * Shows one contact chosen on the list screen, offers its telephone, email, web, Twitter and
 * Facebook as tappable icons, and lets the user send that contact a message through the web
 * service. onCreate reads the selected contact from the DataStorage singleton and calls
 * setInterface, which wires the icons, fills the header, prefills the form from saved login data
 * and attaches the send handler. A send runs checkFields, then sendForm, which posts the fields
 * with the stored user id, salt and language, and ends in showResultDialog or
 * showDialogNoConnection. The send button is disabled while a request runs and either dialog
 * enables it again.
 */
package com.lorrelio.com.borriana.Contacts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.interfaces.IContacts;
import com.lorrelio.com.borriana.models.Contacts.Contact;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DataStorage;
import com.lorrelio.com.borriana.utils.StringConverter;
import com.lorrelio.com.borriana.utils.main.Network;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class ContactFormActivity extends BaseActionBarActivity {

    private TextView contactName;
    private TextView contactDetails;
    private ImageView contactImage;
    private ImageView contactTelephone;
    private ImageView contactEmail;
    private ImageView contactWeb;
    private ImageView contactTwitter;
    private ImageView contactFacebook;

    private EditText editName;
    private EditText editEmail;
    private EditText editTelephone;
    private EditText editSubject;
    private EditText editBody;
    private Button buttonSend;

    /**
     * The contact picked on the list screen, read once in onCreate; the icon handlers, the header
     * and the id sent with the form all come from it.
     */
    private Contact contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_form);

        setToolbar(getString(R.string.contacts_title));

        // Must run before setInterface, which reads this field straight away; ContactListActivity
        // stores the selection before it starts this activity.
        this.contact = DataStorage.getInstance().getSelectedContact();

        setInterface();

    }

    /**
     * Called once from onCreate after setContentView, so every findViewById here finds a view of
     * activity_contact_form.
     */
    private void setInterface(){

        // Imatges de contacte
        this.contactTelephone = this.findViewById(R.id.contact_image_telephone);
        this.contactEmail = this.findViewById(R.id.contact_image_email);
        this.contactWeb = this.findViewById(R.id.contact_image_web);
        this.contactTwitter = this.findViewById(R.id.contact_image_twitter);
        this.contactFacebook = this.findViewById(R.id.contact_image_facebook);

        // Each channel icon, with the word under it, is hidden when its value is empty, so only
        // channels that have data can be tapped. The getters must not return null here.
        if (contact.getTelephone().length() == 0){
            ((View) contactTelephone.getParent()).setVisibility(View.GONE);
        }else {
            contactTelephone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in and the user
                    // still places the call, so no call permission is involved; a stored number
                    // 555 becomes the uri tel:555.
                    String uri = "tel:" + ContactFormActivity.this.contact.getTelephone();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(uri));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContactFormActivity.this.startActivity(intent);
                }
            });
        }

        if (contact.getEmail().length() == 0){
            ((View) contactEmail.getParent()).setVisibility(View.GONE);
        }else {
            contactEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The rfc822 type limits the chooser to apps that handle mail, and EXTRA_EMAIL
                    // takes a String array, hence the one-element array with the contact's
                    // address.
                    emailIntent.setType("message/rfc822");
                    String mail = ContactFormActivity.this.contact.getEmail();
                    emailIntent .putExtra(Intent.EXTRA_EMAIL,
                            new String[] { mail });
                    // The chooser lets the user pick the mail app each time, under the given
                    // title.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                }
            });
        }

        if (contact.getWeb().length() == 0){
            ((View) contactWeb.getParent()).setVisibility(View.GONE);
        }else {
            contactWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ContactFormActivity.this.contact.getWeb();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
        }

        if (contact.getTwitter().length() == 0){
            ((View) contactTwitter.getParent()).setVisibility(View.GONE);
        }else {
            contactTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same path as the web icon: the stored Twitter value is opened as a link.
                    String url = ContactFormActivity.this.contact.getTwitter();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
        }

        if (contact.getFacebook().length() == 0){
            ((View) contactFacebook.getParent()).setVisibility(View.GONE);
        }else {
            contactFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same path as the web icon, for the Facebook value.
                    String url = ContactFormActivity.this.contact.getFacebook();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
        }



        // Informació del contacte
        this.contactName = this.findViewById(R.id.contact_name);
        this.contactDetails = this.findViewById(R.id.contact_details);
        this.contactImage = this.findViewById(R.id.contact_thumbnail);


        if (this.contact != null){

            // Considerar position_ca o position_es dependiendo del idioma en uso.
            String language = AppUtilites.getLanguageInUse(getApplicationContext());
            // Any language other than ca or es, including an empty one, falls back to the Catalan
            // position; fromHtml renders the markup stored in the position text.
            if (language.equals("ca")){
                contactDetails.setText(Html.fromHtml(contact.getPosition_ca()));
            }else if (language.equals("es")){
                contactDetails.setText(Html.fromHtml(contact.getPosition_es()));
            }else {
                contactDetails.setText(Html.fromHtml(contact.getPosition_ca()));
            }

            this.contactName.setText(this.contact.getName());

            String url = this.contact.getThumbnail();
            // Null, the empty string and the literal text "null" all count as no thumbnail and
            // show the bundled placeholder. Otherwise the relative path is appended to the base
            // also used as the REST endpoint, so "img/a.jpg" becomes getPath() + "img/a.jpg", and
            // error() swaps in the placeholder if that download fails.
            if (url != null && ! url.equals("null")&& ! url.isEmpty()){
                url = AppUtilites.getPath() + url;
                Picasso.get()
                        .load(url)
                        .error(R.drawable.placeholder)
                        .into(this.contactImage);

            }else {
                Picasso.get()
                        .load(R.drawable.placeholder)
                        .into(this.contactImage);
            }

        }

        // Formulari de contacte

        this.editName = this.findViewById(R.id.contact_text_name);
        this.editEmail = this.findViewById(R.id.contact_text_email);
        this.editTelephone = this.findViewById(R.id.contact_text_telephone);
        this.editSubject = this.findViewById(R.id.contact_text_subject);
        this.editBody = this.findViewById(R.id.contact_text_body);
        this.buttonSend = this.findViewById(R.id.contact_button_send);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        // Saved profile values prefill the form only after a login; without one the fields start
        // empty.
        boolean loggedIn = prefs.getBoolean("loggedIn", false);
        if (loggedIn){
            String name = prefs.getString("name", "");
            String surname = prefs.getString("surname", "");
            String email = prefs.getString("email", "");
            String telephone = prefs.getString("telephone", "");

            // With an empty surname this gives a trailing space, e.g. "Ana ", which the trimming
            // in checkFields and sendForm removes. setError(null) clears any error marker left on
            // the field.
            this.editName.setText(name + " " + surname);
            this.editName.setError(null);
            this.editEmail.setText(email);
            this.editEmail.setError(null);
            this.editTelephone.setText(telephone);
            this.editTelephone.setError(null);
        }

        ScrollView scrollview = this.findViewById(R.id.touchInterceptor);
        // A tap outside the message body while it has focus takes the focus away and hides the
        // keyboard. The raw event point and the global visible rect are both in screen
        // coordinates, so they compare directly.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                Log.d("DEBUG", "Soy el ClearFocus");
                if (action == MotionEvent.ACTION_DOWN && editBody.isFocused()) {
                    Rect outRect = new Rect();
                    editBody.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                        editBody.clearFocus();
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still handles it,
                // e.g. to scroll.
                return false;
            }
        });

        this.buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Checking here first lets empty fields get their error markers without disabling
                // the button; sendForm repeats the check.
                boolean res = checkFields();
                if (res){
                    sendForm(v);
                }
            }
        });
        // Keeps the keyboard closed when the screen opens, although the form has editable fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void sendForm(final View view){

        // Disabled first so a second tap can't start a second request; showResultDialog and
        // showDialogNoConnection enable it again.
        this.buttonSend.setEnabled(false);

        boolean res = checkFields();

        if (res){

            String language = AppUtilites.getLanguageInUse(getApplicationContext()) ;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            // Without a login these give -1 and an empty salt, and those defaults are sent as they
            // are.
            int userId = prefs.getInt("id", -1);
            String salt = prefs.getString("salt", "");

            if (Network.isConnectedToNetwork(getApplicationContext())){
                // StringConverter hands the reply over as a raw String, which success parses as
                // JSON itself; request logging is off.
                RestAdapter restAdapter = new RestAdapter
                        .Builder()
                        .setEndpoint(AppUtilites.getPath())
                        .setLogLevel(RestAdapter.LogLevel.NONE)
                        .setClient(new OkClient())
                        .setConverter(new StringConverter())
                        .build();

                IContacts services = restAdapter.create(IContacts.class);

                String name = this.editName.getText().toString().trim();
                String email = this.editEmail.getText().toString().trim();
                String telephone = this.editTelephone.getText().toString().trim();
                String subject = this.editSubject.getText().toString().trim();
                // The body is not checked by checkFields and may be sent empty.
                String body = this.editBody.getText().toString().trim();

                services.sendContactToWebservice(this.contact.getId(), name, email, telephone, subject, body, userId, salt, language, new Callback<String>() {
                    @Override
                    public void success(String s, Response response) {

                        try {
                            JSONObject jObject  = new JSONObject(s);
                            // The status comes as a string and is parsed, so "200" counts as sent
                            // and any other number as an error. A missing status or message key,
                            // or a status that isn't a number, throws and ends in the catch.
                            String statusWS = jObject.getString("status");
                            jObject.getString("message");
                            int status = Integer.parseInt(statusWS);

                            if (status == 200){
                                showResultDialog(getResources().getString(R.string.contacts_dialog_sent));
                            }else {
                                showResultDialog(getResources().getString(R.string.contacts_dialog_error));
                            }

                        } catch (JSONException | NumberFormatException e) {
                            // A reply that can't be read counts as not sent, and the button comes
                            // back for another try.
                            e.printStackTrace();
                            showResultDialog(getResources().getString(R.string.contacts_dialog_error));
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network and HTTP errors show the same error dialog as a rejected send,
                        // which also closes the screen on Ok.
                        showResultDialog(getResources().getString(R.string.contacts_dialog_error));
                    }
                });

            }else {
                // No request is made; the dialog enables the button again and the typed text stays
                // for a retry.
                this.showDialogNoConnection();
            }
        }

    }
    /**
     * Tests every required field instead of stopping at the first blank one, so all missing fields
     * are marked at once. Returns true only when name, subject, email and telephone are non-blank
     * after trimming; only blankness is tested, so an email such as "abc" passes.
     */
    private boolean  checkFields(){

        boolean error = false;

        String name = this.editName.getText().toString().trim();
        String subject = this.editSubject.getText().toString().trim();
        String telephone = this.editTelephone.getText().toString().trim();
        String email = this.editEmail.getText().toString().trim();

        if (name.equals("")){
            this.editName.setError(getResources().getString(R.string.contacts_error_name));
            error = true;
        }

        if (subject.equals("")){
            this.editSubject.setError(getResources().getString(R.string.contacts_error_subject));
            error = true;
        }

        if (email.equals("")){
            this.editEmail.setError(getResources().getString(R.string.contacts_error_email));
            error = true;
        }

        if (telephone.equals("")){
            this.editTelephone.setError(getResources().getString(R.string.contacts_error_telephone));
            error = true;
        }

        return ! error;
    }

    private void showDialogNoConnection(){
        // Enabled here because this path ends the send attempt without a request.
        this.buttonSend.setEnabled(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(ContactFormActivity.this);
        builder.setTitle(getResources().getString(R.string.contacts_dialog_nonetwork_title));
        // Not cancelable, so only Ok closes it; Ok does nothing more, leaving the user on the
        // form.
        builder.setMessage(getResources().getString(R.string.contacts_dialog_nonetwork_body))
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private void showResultDialog(String message){
        // Shared by the success and error paths; the button is enabled before the dialog appears.
        this.buttonSend.setEnabled(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(ContactFormActivity.this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Either result closes the screen on Ok, returning to the previous
                        // activity.
                        finish();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // The toolbar's up arrow acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Notification hooks from BaseActionBarActivity; this screen takes no action on them.
     */
    @Override
    protected void onIncidenceReceivedActions(Bundle extras) {

    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {

    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {

    }
}
