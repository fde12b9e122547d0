/*
 * Runs the app's home screen. On creation it applies the stored language to the app's resources,
 * makes sure a push installation token is stored, builds the toolbar and navigation drawer, fills
 * the drawer header from saved profile values, and wires each home tile to a list screen or an
 * in-app web page. Each onResume repeats the token check and the header refresh, then reads a
 * one-shot "forwardTo" extra from the current intent to open an edict, the notification list or an
 * incidence. The default SharedPreferences are the state these methods share: keys such as "name",
 * "surname", "avatar_thumbnail", "id", "salt" and "fcm_id" are read here, and the profile and
 * token callbacks rewrite them. Drawer taps are dispatched by row position, and the positions
 * differ by one depending on whether the user is logged in.
 */
package com.lorrelio.com.borriana;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.Contents.ContentsCategoriesActivity;
import com.lorrelio.com.borriana.Edicts.EdictDetailsActivity;
import com.lorrelio.com.borriana.Edicts.EdictListActivity;
import com.lorrelio.com.borriana.Events.EventsListActivity;
import com.lorrelio.com.borriana.Incidences.IncidenceActivity;
import com.lorrelio.com.borriana.Incidences.SentIncidenceActivity;
import com.lorrelio.com.borriana.Incidences.SentIncidencesActivity;
import com.lorrelio.com.borriana.News.NewsListActivity;
import com.lorrelio.com.borriana.Notifications.NotificationListActivity;
import com.lorrelio.com.borriana.Privacy.PrivacyPolicyActivity;
import com.lorrelio.com.borriana.Suggestions.SuggestionsActivity;
import com.lorrelio.com.borriana.User.LoginActivity;
import com.lorrelio.com.borriana.User.ProfileActivity;
import com.lorrelio.com.borriana.database.EdictsDatabaseHandler;
import com.lorrelio.com.borriana.database.EventsDatabaseHandler;
import com.lorrelio.com.borriana.database.NewsDatabaseHandler;
import com.lorrelio.com.borriana.database.StoreDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.IEdicts;
import com.lorrelio.com.borriana.interfaces.ILogin;
import com.lorrelio.com.borriana.models.Edicts.Edict;
import com.lorrelio.com.borriana.models.Edicts.Edicts;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.LocaleUtils;
import com.lorrelio.com.borriana.utils.Preferences;
import com.lorrelio.com.borriana.utils.StringConverter;
import com.lorrelio.com.borriana.utils.WebViewActivity;
import com.lorrelio.com.borriana.utils.main.Network;
import com.lorrelio.com.borriana.utils.picasso.CircleTransform;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Implements the drawer callback, so NavigationDrawerFragment reports row taps to
 * onNavigationDrawerItemSelected as a position index.
 */
public class MainActivity extends BaseActionBarActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Set in onCreate and used by every onResume to log an APP_OPEN event. The activity lifecycle
     * runs onCreate before the first onResume, so this field is never null there.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Looked up and set up again on every onResume, not only in onCreate.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;
    /**
     * Kept as a field so that onResume can pass the same toolbar to the drawer setup each time.
     */
    private Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * Header views are found through this layout, and the home button opens it from the start
     * edge.
     */
    private DrawerLayout drawerLayout;

    /**
     * Each home tile gives a 75 ms pulse through this vibrator before it starts its screen.
     */
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Firebase is started explicitly before the FirebaseInstallations and FirebaseAnalytics
        // calls further down rely on it.
        FirebaseApp.initializeApp(this);

        // The stored language code decides which strings every later resource lookup in this
        // process returns.
        String languageInUse = AppUtilites.getLanguageInUse(getBaseContext());

        // The locale pairs the stored language with region "ES", so a stored "ca" becomes ca_ES
        // and "es" becomes es_ES.
        Locale myLocale = new Locale(languageInUse, "ES");
        Locale.setDefault(myLocale);
        // The new configuration is pushed into both the base and the application resources before
        // setContentView. The layout inflated below and any view that later uses the application
        // context then resolve strings in the chosen language.
        Configuration conf = getBaseContext().getResources().getConfiguration();
        conf.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        getApplicationContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        // May call finish() when Play services are unusable on the device. onCreate still runs to
        // the end after that.
        checkFCMRegistration();
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Inflated only after the locale update, so the layout's text comes out in the stored
        // language.
        setContentView(R.layout.activity_main);

        loadUserProfileOnline();

        //Initializing the Vibrator
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);

        toolbar = findViewById(R.id.toolbar);

        // The title is cleared before the toolbar becomes the action bar, so no app name shows
        // next to the drawer icon.
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.navigation_drawer_layout);

        // The fragment comes from the framework fragment manager, not the support one. setUp
        // receives the drawer layout and the toolbar so the fragment can link the two.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);

        mNavigationDrawerFragment.setUp(R.id.fragment_navigation_drawer,
                findViewById(R.id.navigation_drawer_layout), toolbar);

        // The action bar title is cleared as well, because setSupportActionBar can set its own
        // title.
        actionBar = getSupportActionBar();

        actionBar.setTitle("");
        // Enabling home-as-up makes the indicator clickable. Its clicks arrive as
        // android.R.id.home in onOptionsItemSelected, which opens the drawer.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // The menu icon is wrapped so it can be tinted white without changing the shared drawable.
        Drawable drawerArrow = DrawableCompat.wrap(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu_white_24dp, null));
        DrawableCompat.setTint(drawerArrow, Color.WHITE);
        actionBar.setHomeAsUpIndicator(drawerArrow);

        DrawerArrowDrawable toggle = new DrawerArrowDrawable(getApplicationContext());
        toggle.setColor(Color.WHITE);
        // This second setHomeAsUpIndicator call replaces the tinted icon set just above, so the
        // white DrawerArrowDrawable is what appears.
        actionBar.setHomeAsUpIndicator(toggle);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        final TextView userNameTextView = drawerLayout.findViewById(R.id.app_user_name);

        String appName = sharedPreferences.getString("name", "");
        String appSurname = sharedPreferences.getString("surname","");



        // The header name changes only when a stored name exists; otherwise the layout's default
        // text stays. With name "A" and surname "B" the header reads "A B". An empty surname
        // leaves a trailing space.
        if (appName.length() > 0 ){
            userNameTextView.setText(appName + " " + appSurname);
        }

        final ImageView userImageView = drawerLayout.findViewById(R.id.app_user_picture);

        String thumbnailUrl = sharedPreferences.getString("avatar_thumbnail","");
        // The thumbnail is treated as missing when it is empty or the literal text "null". That
        // text is what org.json's getString returns for a JSON null, and showProfileActivity
        // stores values read that way. Both cases show the placeholder icon.
        if (thumbnailUrl.equals("null") || thumbnailUrl.length() <= 0 ) {

            Picasso.get().load(R.drawable.ic_drawer_user)
                    .into(userImageView);
        } else {
            // The stored value is a path relative to the server base, so it is appended to
            // AppUtilites.getPath(). The image is cropped to a circle, and a failed load falls
            // back to the placeholder icon.
            String avatarUrl = AppUtilites.getPath() + thumbnailUrl;
            Picasso.get().load(avatarUrl)
                    .transform(new CircleTransform())
                    .error(R.drawable.ic_drawer_user)
                    .into(userImageView);
        }



        /**
         * News Category
         */

        RelativeLayout mainNews = findViewById(R.id.main_news);
        // Every tile below follows the same pattern: a vibration, then an intent to its target
        // screen.
        mainNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), NewsListActivity.class);
                startActivity(newIntent);

            }

        });
        /**
         * Events Category
         */

        RelativeLayout mainEvents= findViewById(R.id.main_events);
        mainEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), EventsListActivity.class);
                startActivity(newIntent);

            }
        });
        /**
         * BIM Category
         */

        RelativeLayout mainBim= findViewById(R.id.main_bim);
        mainBim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                // WebViewActivity receives the page address in "url" and the toolbar text in
                // "title". The address comes from AppUtilites with the context, so it can depend
                // on app settings.
                newIntent.putExtra("url", AppUtilites.getBimUrl(getApplicationContext()));
                newIntent.putExtra("title", getResources().getString(R.string.main_bim));
                startActivity(newIntent);
            }
        });
        /**
         * Incidences Category
         */

        RelativeLayout mainIncidences= findViewById(R.id.main_incidences);
        mainIncidences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent;
                // Reporting an incidence needs a logged-in user. Otherwise the login screen opens
                // with forwardTo "newIncidence", which tells it where the user was headed.
                if ( AppUtilites.isLoggedIn(getApplicationContext() )) {
                    newIntent = new Intent(getApplicationContext(), IncidenceActivity.class);

                } else {
                    newIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    newIntent.putExtra("forwardTo", "newIncidence");
                }
                startActivity(newIntent);
            }
        });
        /**
         * Pickup Category
         */

        RelativeLayout mainPickup= findViewById(R.id.main_pickup);
        mainPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                newIntent.putExtra("url", AppUtilites.getTrashUrl(getApplicationContext()));
                newIntent.putExtra("title", getResources().getString(R.string.main_pickup));
                startActivity(newIntent);
            }
        });
        /**
         * Appointments Category
         */

        RelativeLayout mainAppointments= findViewById(R.id.main_appointments);
        mainAppointments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                newIntent.putExtra("url", AppUtilites.getAppointmentsUrl(getApplicationContext()));
                newIntent.putExtra("title", getResources().getString(R.string.main_appointments));
                startActivity(newIntent);
            }
        });
        /**
         * Tourism Category
         */

        RelativeLayout mainTourism= findViewById(R.id.main_tourism);
        mainTourism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                newIntent.putExtra("url", AppUtilites.getTourismUrl(getApplicationContext()));
                newIntent.putExtra("title", getResources().getString(R.string.main_tourism));
                startActivity(newIntent);
            }
        });
        /**
         * Transparency Category
         */

        RelativeLayout mainTransparency= findViewById(R.id.main_transparency);
        mainTransparency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                newIntent.putExtra("url", AppUtilites.getTransparencyUrl(getApplicationContext()));
                newIntent.putExtra("title", getResources().getString(R.string.main_transparency));
                startActivity(newIntent);
            }
        });
        /**
         * Information Category
         */

        RelativeLayout mainInformation= findViewById(R.id.main_information);
        mainInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibrator.vibrate(75);
                Intent newIntent = new Intent(getApplicationContext(), ContentsCategoriesActivity.class);
                startActivity(newIntent);
            }
        });
    }

    /**
     * Left empty: this screen does nothing in this hook. Navigation from notifications arrives
     * instead through the forwardTo extra read in onResume.
     */
    @Override
    protected void onEdictNotificationReceivedActions(Bundle data) {

    }

    /**
     * Empty on purpose, like the other receive hooks of this screen.
     */
    @Override
    protected void onIncidenceReceivedActions(Bundle data) {

    }

    /**
     * Empty as well, so a notification received while this screen is open triggers no action here.
     */
    @Override
    protected void onNotificationReceivedActions(Bundle notification) {

    }

    /**
     * Android calls onResume after onNewIntent when a running instance is relaunched. Replacing
     * the stored intent lets onResume route by the new extras instead of the old ones.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d("DEBUG", "OnResume!");

        // The token check runs on every return to this screen, so a token request that failed
        // earlier is retried.
        checkFCMRegistration();

        // The drawer setup is repeated on each resume, so whatever setUp builds is refreshed
        // whenever the user comes back from another screen.
        drawerLayout = findViewById(R.id.navigation_drawer_layout);

        mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);

        mNavigationDrawerFragment.setUp(R.id.fragment_navigation_drawer,
                findViewById(R.id.navigation_drawer_layout), toolbar);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An APP_OPEN event tagged "main" is logged on every resume, including each return from a
        // child screen.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "main");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);

        final TextView userNameTextView = drawerLayout.findViewById(R.id.app_user_name);

        // Same header refresh as in onCreate, so profile changes made on other screens show up on
        // return.
        String appName = sharedPreferences.getString("name", "");
        String appSurname = sharedPreferences.getString("surname","");
        if (appName.length() > 0 ){
            userNameTextView.setText(appName + " " + appSurname);
        }

        final ImageView userImageView = drawerLayout.findViewById(R.id.app_user_picture);
        String thumbnailUrl = sharedPreferences.getString("avatar_thumbnail","");
        if (thumbnailUrl.equals("null") || thumbnailUrl.length() <= 0) {
            Picasso.get().load(R.drawable.ic_drawer_user).into(userImageView);
        } else {
            // Unlike onCreate, this load sets no error drawable.
            String avatarUrl = AppUtilites.getPath() + thumbnailUrl;
            Picasso.get().load(avatarUrl)
                    .transform(new CircleTransform())
                    .into(userImageView);
        }

        Intent mIntent = getIntent();
        if (mIntent != null) {

            // The extras are captured first, then the intent is swapped for an empty one. Routing
            // below therefore happens once, and a later resume without a new intent finds no
            // forwardTo.
            final Bundle mExtras = mIntent.getExtras();
            mIntent = new Intent();
            setIntent(mIntent);

            // Only the "forwardTo" key triggers routing. An unknown value matches no case,
            // newIntent stays null, and nothing is started.
            if (mExtras != null && mExtras.containsKey("forwardTo")) {

                String forwardTo = mExtras.getString("forwardTo");
                if (forwardTo != null) {

                    Intent newIntent = null;

                    switch (forwardTo) {
                        // The edicts route starts no activity directly, so newIntent stays null.
                        // It downloads the edict list first and opens the details screen from the
                        // callback, and only when online; offline, nothing happens.
                        case "edicts":
                            Log.d("DEBUG", "Despiertas al Main y cargas el Edict " + mExtras.getInt("id_edict"));
                            if (AppUtilites.isConnectedToNetwork(getApplicationContext())) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.edicts_loading), Toast.LENGTH_LONG).show();
                                Log.d("DEBUG", "Loading new Edicts!");
                                // A Retrofit 1 RestAdapter is built for this call against the
                                // server base path, with full request logging. On Android its
                                // callbacks run on the main thread, so starting activities inside
                                // them works.
                                IEdicts edictsInterface = new RestAdapter.Builder()
                                        .setEndpoint(AppUtilites.getPath())
                                        .setLogLevel(RestAdapter.LogLevel.FULL)
                                        .setClient(new OkClient())
                                        .build()
                                        .create(IEdicts.class);

                                // The list is requested in the app's current language, the same
                                // code applied to the locale in onCreate.
                                String languageInUse = AppUtilites.getLanguageInUse(getApplicationContext());

                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                                int id = prefs.getInt("id",-1);
                                String salt = prefs.getString("salt", "");
                                edictsInterface.getEdicts(languageInUse, "", "",  new Callback<Edicts>() {
                                    @Override
                                    public void success(Edicts edicts, Response response) {
                                        ArrayList<Edict> edictsList = edicts.getEdicts();
                                        Preferences preferences = Preferences.getInstance(getApplicationContext());
                                        // The fetch time is saved as "edicts_last_updated" even
                                        // when the list comes back empty.
                                        String lastUpdated = DateUtils.getDateTimeNow();
                                        preferences.setValue("edicts_last_updated", lastUpdated);
                                        if (edictsList.size() > 0) {
                                            preferences.setValue("edicts_last_updated", lastUpdated);
                                            if (edictsList.size() > 0) {
                                                // "edicts_last_published" takes the modified_at of
                                                // the first edict with status 1, in server order.
                                                // For statuses [0, 1, 1] the second edict's value is
                                                // stored. If no edict has status 1, the old value
                                                // stays.
                                                for (Edict edict : edictsList) {
                                                    if (edict.getStatus() == 1) {
                                                        String lastPublished = edict.getModified_at();
                                                        preferences.setValue("edicts_last_published", lastPublished);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // The list is stored locally before any navigation, so the
                                        // details screen can read the edict from the database.
                                        EdictsDatabaseHandler edictsDatabaseHandler = EdictsDatabaseHandler.getInstance(getApplicationContext());
                                        boolean isInserted = edictsDatabaseHandler.insertEdicts(edictsList);
                                        // Bundle.getInt returns 0 when "id_edict" is missing, so
                                        // an absent id looks up edict 0.
                                        int idEdict = mExtras.getInt("id_edict");
                                        // The details screen opens only when insertion reports
                                        // success and the requested id is in the database.
                                        // Otherwise the user stays on this screen.
                                        if (isInserted) {
                                            if (edictsDatabaseHandler.existsEdictInDatabase(idEdict)) {
                                                Log.d("DEBUG", "idEdict from Resume " + idEdict);
                                                Intent newIntent = new Intent(getApplicationContext(), EdictDetailsActivity.class);
                                                newIntent.putExtra("id_edict", idEdict);
                                                startActivity(newIntent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        Log.d("DEBUG","Error! " + error.toString());
                                    }
                                });
                            }
                            break;
                        case "notifications":
                            newIntent = new Intent(getApplicationContext(), NotificationListActivity.class);
                            break;
                        // A logged-in user goes straight to the single incidence, whose
                        // "id_incidence" defaults to 0 when absent. Otherwise the login screen is
                        // told to continue to the sent incidences list, not to that one incidence.
                        case "incidences":
                            if (AppUtilites.isLoggedIn(getApplicationContext())) {
                                newIntent = new Intent(getApplicationContext(), SentIncidenceActivity.class);
                                newIntent.putExtra("id_incidence", mExtras.getInt("id_incidence"));
                            } else {
                                newIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                newIntent.putExtra("forwardTo", "sentIncidences");
                            }
                            break;
                    }

                    // Started once here for the notifications and incidences cases. The edicts
                    // case starts its screen from its own callback.
                    if (newIntent != null) {
                        startActivity(newIntent);
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true shows the inflated menu in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer icon on the toolbar reports its clicks as android.R.id.home, and they open
        // the drawer from the start edge.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;
        }

        // Every other menu item is left to the parent class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row positions depend on login state, because the logged-in drawer has one extra row
     * (logout). Logged in: 2 profile, 3 logout, 4 language, 6 suggestions, 7 edicts, 8 sent
     * incidences, 10 privacy. Logged out: 2 login, 3 language, 5 suggestions, 6 edicts, 7 sent
     * incidences, 9 privacy. Any other position does nothing. Reordering the drawer rows means
     * changing both switches.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position) {

        Log.d("DEBUG","Drawer click " + position);

        Intent newIntentForDrawer = null;
        if (AppUtilites.isLoggedIn(getApplicationContext())) {
            switch (position) {
                case 2:
                    // The profile, logout and language rows run their own methods and leave
                    // newIntentForDrawer null, so nothing is started below for them.
                    showProfileActivity();
                    break;
                case 3:
                    userLogout();
                    break;
                case 4:
                    showChangeLanguageDialog();
                    break;
                case 6:
                    newIntentForDrawer = new Intent(getApplicationContext(), SuggestionsActivity.class);
                    break;
                case 7:
                    newIntentForDrawer = new Intent(getApplicationContext(), EdictListActivity.class);
                    break;
                case 8:
                    // Login is checked again before the sent-incidences screen, with the login
                    // screen as the fallback target.
                    if ( AppUtilites.isLoggedIn(getApplicationContext()) ) {
                        newIntentForDrawer = new Intent(getApplicationContext(), SentIncidencesActivity.class);
                    } else {
                        newIntentForDrawer = new Intent(getApplicationContext(), LoginActivity.class);
                        newIntentForDrawer.putExtra("forwardTo", "sentIncidences");
                    }
                    break;
                case 10:
                    newIntentForDrawer = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                    break;
            }
            if (newIntentForDrawer != null) {
                startActivity(newIntentForDrawer);
            }
        } else {
            switch (position) {
                case 2:
                    newIntentForDrawer = new Intent(getApplicationContext(), LoginActivity.class);
                    break;
                case 3:
                    showChangeLanguageDialog();
                    break;
                case 5:
                    newIntentForDrawer = new Intent(getApplicationContext(), SuggestionsActivity.class);
                    break;
                case 6:
                    newIntentForDrawer = new Intent(getApplicationContext(), EdictListActivity.class);
                    break;
                case 7:
                    // Same fallback as the logged-in branch: without a session, the login screen
                    // is told to forward to "sentIncidences".
                    if ( AppUtilites.isLoggedIn(getApplicationContext()) ) {
                        newIntentForDrawer = new Intent(getApplicationContext(), SentIncidencesActivity.class);
                    } else {
                        newIntentForDrawer = new Intent(getApplicationContext(), LoginActivity.class);
                        newIntentForDrawer.putExtra("forwardTo", "sentIncidences");
                    }
                    break;
                case 9:
                    newIntentForDrawer = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                    break;
            }
            if (newIntentForDrawer != null) {
                startActivity(newIntentForDrawer);
            }
        }

    }

    /**
     * The profile screen always opens unless the server reply cannot be parsed. Online, it opens
     * after the stored profile has been refreshed from the server; after a request failure or when
     * offline, it opens with what is already stored. The request identifies the user by the stored
     * "id" (-1 when missing) and "salt".
     */
    private void showProfileActivity() {
        if (Network.isConnectedToNetwork(getApplicationContext())) {

            SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int id = sharedPreferences.getInt("id",-1);
            String salt = sharedPreferences.getString("salt","");

            // StringConverter hands the raw response body to the callback as a String, which is
            // then parsed with JSONObject.
            ILogin mService = new RestAdapter.Builder()
                    .setEndpoint(AppUtilites.getPath())
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setClient(new OkClient())
                    .setConverter(new StringConverter())
                    .build()
                    .create(ILogin.class);

            mService.getUserProfile(id, salt, new Callback<String>() {
                @Override
                public void success(String result, Response response) {

                    Log.d("DEBUG", "Message received from server: "+result);
                    try {
                        JSONObject jsonResponse = new JSONObject(result);
                        // getString throws JSONException when a key is missing, and the catch
                        // below then only prints the trace, so neither the preferences nor the
                        // profile screen are touched.
                        String name = jsonResponse.getString("name");
                        String surname = jsonResponse.getString("surname");
                        String email = jsonResponse.getString("email");
                        String avatar = jsonResponse.getString("avatar");
                        String avatar_thumb = jsonResponse.getString("avatar_thumb");

                        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("name", name);
                        editor.putString("surname", surname);
                        editor.putString("email", email);
                        editor.putString("avatar", avatar);
                        editor.putString("avatar_thumbnail", avatar_thumb);
                        // commit() writes synchronously, so ProfileActivity started next reads the
                        // new values.
                        editor.commit();

                        Intent profile = new Intent(getApplicationContext(), ProfileActivity.class);
                        startActivity(profile);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void failure(RetrofitError error) {
                    Intent profile = new Intent(getApplicationContext(), ProfileActivity.class);
                    startActivity(profile);
                }
            });


        } else {
            Intent profile = new Intent(getApplicationContext(), ProfileActivity.class);
            startActivity(profile);
        }
    }

    /**
     * Logout is left entirely to sendLogoutToServer; this method clears no local state itself.
     */
    private void userLogout() {
        sendLogoutToServer();
    }

    /**
     * Tapping a language acts at once, with no confirm button. Index 0 stores "es" and index 1
     * stores "ca". selectedLang starts as "ca", so only index 0 changes it.
     */
    private void showChangeLanguageDialog() {

        final String[] listItems = {"Castellano", "València"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        String language_dialog_title = getResources().getString(R.string.language_dialog_title);
        builder.setTitle(language_dialog_title);

        builder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String selectedLang = "ca";
                if (which == 0) {
                    // Castellano
                    AppUtilites.setLanguageInUse(getApplicationContext(), "es");
                    selectedLang = "es";
                } else if (which == 1) {
                    // Valenciano
                    AppUtilites.setLanguageInUse(getApplicationContext(), "ca");
                }

                // Change locale settings in the app.
                Locale newLocale = new Locale(selectedLang, "ES");
                // The default locale and the app configuration are updated through LocaleUtils, so
                // screens created after the restart use the new language.
                Locale.setDefault(newLocale);
                LocaleUtils.setLocale(newLocale);
                LocaleUtils.updateConfiguration(getApplication(), getResources().getConfiguration());

                dialog.dismiss();
                // Finishing this instance, wiping cached content and starting a fresh MainActivity
                // rebuilds the home screen in the new language. The stored lists were fetched in
                // the old language, so they are cleared and get fetched again. CLEAR_TOP removes
                // any copies above it in the task.
                finish();
                clearAllContents();
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);

            }
        });
        AlertDialog myDialog = builder.create();
        myDialog.show();
    }

    /**
     * Empties the locally stored edicts, news, events and stores. It also sets every related
     * timestamp key to an empty string in the default preferences, committing synchronously before
     * the restart that follows.
     */
    private void clearAllContents() {

        EdictsDatabaseHandler edictsDatabaseHandler =  EdictsDatabaseHandler.getInstance(getApplicationContext());
        edictsDatabaseHandler.clearEdicts();

        NewsDatabaseHandler newsDatabaseHandler =  NewsDatabaseHandler.getInstance(getApplicationContext());
        newsDatabaseHandler.clearNews();

        EventsDatabaseHandler eventsDatabaseHandler =  EventsDatabaseHandler.getInstance(getApplicationContext());
        eventsDatabaseHandler.clearEvents();

        StoreDatabaseHandler storeDatabaseHandler = StoreDatabaseHandler.getInstance(getApplicationContext());
        storeDatabaseHandler.clearStoresAndStoreCategoriesReal();

        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("edicts_last_updated", "");
        editor.putString("edicts_last_published", "");
        editor.putString("news_last_updated", "");
        editor.putString("news_last_published", "");
        editor.putString("events_last_updated", "");
        editor.putString("events_last_published", "");
        editor.putString("incidences_last_updated", "");
        editor.putString("stores_last_checked", "");
        editor.commit();
    }

    /**
     * Runs when the system hands a configuration change to this activity instead of recreating it.
     * The incoming locale is made the JVM default and applied to the base resources.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale.setDefault(newConfig.locale);
        getBaseContext().getResources().updateConfiguration(newConfig, getResources().getDisplayMetrics());
    }

    /**
     * Returns true only when Play services report SUCCESS. A user-fixable problem shows the
     * library's error dialog, with request code 9000. Any other problem finishes the activity.
     * Both failure paths return false.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if(GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this, 9000).show();
            } else {
                // This device is not supported.
                Log.i("GCM", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * A token is requested only when "fcm_id" is stored as empty, and it is never requested when
     * Play services are unavailable.
     */
    private void checkFCMRegistration() {

        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        if (checkPlayServices()) {

            String fcm_id = sharedPreferences.getString("fcm_id","");
            // getString with a "" default returns an empty string for a missing key, so a first
            // run takes this branch.
            if (fcm_id != null && fcm_id.length() == 0) {

                Log.d("DEBUG", "FCM ID is not set, requesting token from the server");

                // getToken(true) forces a fresh installation token from FirebaseInstallations. The
                // result arrives asynchronously and is saved under "fcm_id" with apply(). A failed
                // request stores nothing, so the next check asks again.
                FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener( new OnCompleteListener<InstallationTokenResult>() {
                    @Override
                    public void onComplete(Task<InstallationTokenResult> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            Log.d("Installations", "Installation auth token received");
                            SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("fcm_id", task.getResult().getToken());
                            editor.apply();
                        } else {
                            Log.e("Installations", "Unable to get Installation auth token");
                        }
                    }
                });
            } else {
                Log.d("DEBUG", "FCM TOKEN ID is set");
            }
            // Runs right after the token request starts, without waiting for onComplete, and also
            // when a token was already stored.
            sendFCMTokenToServer();
        }
    }

    /**
     * Public with a View parameter, the signature Android requires for click handlers named in a
     * layout's android:onClick. Each of these handlers opens a fixed address from AppUtilites with
     * ACTION_VIEW, so the system picks the app that shows it.
     */
    public void openTwitter(View view) {
        Intent twitter = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtilites.twitterProfile));
        startActivity(twitter);
    }

    /**
     * Same ACTION_VIEW pattern as above, with the address taken from AppUtilites.instagramProfile.
     */
    public void openInstagram(View view) {
        Intent instagram = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtilites.instagramProfile));
        startActivity(instagram);
    }

    /**
     * Opens AppUtilites.facebookProfile in whatever app handles that address.
     */
    public void openFacebook(View view) {
        Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtilites.facebookProfile));
        startActivity(facebook);
    }

    /**
     * Opens AppUtilites.youtubeProfile in the same way.
     */
    public void openYoutube(View view) {
        Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtilites.youtubeProfile));
        startActivity(youtube);
    }

    /**
     * Opens the address in AppUtilites.web, handled by whichever app the system chooses for it.
     */
    public void openWeb(View view) {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtilites.web));
        startActivity(web);
    }
}
