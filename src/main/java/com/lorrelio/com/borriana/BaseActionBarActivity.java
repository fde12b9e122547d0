/*
 * Base activity that subclasses extend to share push handling, locale, session and toolbar code.
 * Between onResume and onPause it sets the static isAppDisplayed flag, registers a receiver for
 * three in-app broadcast actions and forces a Catalan or Spanish locale. Each broadcast carries a
 * JSON string under "message": the handler parses it, then either posts a system notification (no
 * screen resumed) or adds a dialog, and finally calls the subclass hook. The other methods read
 * and write the default SharedPreferences to refresh the profile, log out (with a deferred retry)
 * and send the push token. Each of those builds its own Retrofit RestAdapter against
 * AppUtilites.getPath().
 */
package com.lorrelio.com.borriana;

import android.Manifest;
import android.app.AlarmManager;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.lorrelio.com.borriana.Dialogs.EdictNotificationDialog;
import com.lorrelio.com.borriana.Dialogs.IncidenceDialog;
import com.lorrelio.com.borriana.Dialogs.NotificationDialog;
import com.lorrelio.com.borriana.Notifications.NotificationHandler;
import com.lorrelio.com.borriana.interfaces.ILogin;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.LocaleUtils;
import com.lorrelio.com.borriana.utils.StringConverter;
import com.lorrelio.com.borriana.utils.main.Network;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Esta clase extiende AppCompatActivity y permite integrar un Action Bar personalizado
 * heredable al momento de realizar la extensión
 * <p/>
 */

public abstract class BaseActionBarActivity extends AppCompatActivity {

    /**
     * A new instance is created on every onResume and unregistered in onPause, so each
     * resume/pause pair registers and removes exactly one receiver.
     */
    private NotificationIntentsBroadcastReceiver notificationReceiver;
    public static IncidenceDialog incidenceDialog = null;
    /**
     * Static, so it is shared by every subclass instance; onNotificationReceived stores the most
     * recently added notification dialog here.
     */
    public static NotificationDialog notificationDialog = null;
    /**
     * Holds the last edict dialog added while the screen was displayed; it is set only by
     * onEdictNotificationReceived.
     */
    private EdictNotificationDialog edictNotificationDialog = null;

    /**
     * Static and shared by all subclasses, so it reflects whichever activity was last resumed or
     * paused; the three handlers use it to choose between a system notification (false) and an
     * in-app dialog (true).
     */
    public static boolean isAppDisplayed = false; //Variable to know if the app is displayed.
    /**
     * onRequestPermissionsResult ignores any result that does not carry this request code.
     */
    protected static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 197;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the receiver is registered, so any broadcast delivered after
        // registration takes the dialog path.
        isAppDisplayed = true;

        /** Always try to register the receiver */
        registerReceiver();

        /**Language Preferences */
        Locale locale;
        locale = new Locale("ca", "ES");
        // The value must not be null, because equals is called on it below.
        String lang = AppUtilites.getLanguageInUse(this);

        // Only "ca" and "es" are recognised; any other value, e.g. "en" or "", falls back to
        // ca-ES, the same as the default above.
        if (lang.equals("ca")) {
            locale = new Locale("ca", "ES");
        } else if (lang.equals("es")) {
            locale = new Locale("es", "ES");
        } else {
            locale = new Locale("ca", "ES");
        }
        // The locale is applied to the activity resources, then to the application resources, then
        // through LocaleUtils and finally through the base context. Strings looked up through any
        // of these contexts therefore resolve in the chosen language.
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(locale);
        res.updateConfiguration(conf, res.getDisplayMetrics());

        Resources rs = getApplicationContext().getResources();
        Configuration config = rs.getConfiguration();
        config.setLocale(locale);
        rs.updateConfiguration(config, rs.getDisplayMetrics());

        // Set locale across app
        LocaleUtils.setLocale(locale);

        Configuration configuration = getBaseContext().getResources().getConfiguration();
        // The base-context configuration is set through the deprecated public locale field and
        // then pushed to both the base and the application resources.
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        getApplicationContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isAppDisplayed = false;
        // This removes the instance created in the latest onResume.
        unregisterReceiver(notificationReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Register Receiver
     */

    private void registerReceiver() {
        // Any exception is only logged, which leaves this screen without broadcast handling until
        // the next resume.
        try {
            /** INTENT FILTER */
            IntentFilter intentFilter = new IntentFilter();

            /** Filter the types of notifications*/
            intentFilter.addAction("com.lorrelio.com.borriana.incidence.received");
            // These three action strings must stay identical to the ones compared in
            // NotificationIntentsBroadcastReceiver.onReceive.
            intentFilter.addAction("com.lorrelio.com.borriana.notifications.received");
            intentFilter.addAction("com.lorrelio.com.borriana.notifications.edict.received");
            notificationReceiver = new NotificationIntentsBroadcastReceiver();
            // With RECEIVER_NOT_EXPORTED, broadcasts sent by other apps are not delivered to this
            // receiver.
            ContextCompat.registerReceiver(this, notificationReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            Log.d("DEBUG", "Receiver not registered");
            Log.d("DEBUG", "Exception ", e);
        }
    }


    /**
     * This method updates the userProfile
     */
    protected void loadUserProfileOnline() {
        // When offline nothing is requested and nothing is scheduled for later.
        if (Network.isConnectedToNetwork(getApplicationContext())) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int userId;
            // If "id" is stored as a String, getInt throws ClassCastException. The catch parses
            // the string and rewrites it as an int, e.g. "42" becomes 42, so later getInt calls
            // succeed. A non-numeric string makes parseInt throw out of this method.
            try {
                userId = sp.getInt("id", -1);
            } catch (Exception e) {
                userId = Integer.parseInt(sp.getString("id", "-1"));
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("id", userId);
                editor.commit();
            }
            // Neither userId nor salt is checked, so with no stored session the request is sent
            // with -1 and an empty salt.
            String salt = sp.getString("salt", "");
            String path = AppUtilites.getPath();

            /** RETROFIT AND BACKGROUND OPERATIONS */
            /** CREATE OPERATION TO THE BACKGROUND */
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(path)
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setClient(new OkClient())
                    .setConverter(new StringConverter())
                    .build();

            // Because of StringConverter, the callback receives the raw response body as a String,
            // which is parsed by hand below.
            ILogin iLogin = restAdapter.create(ILogin.class);
            iLogin.getUserProfile(userId, salt, new Callback<String>() {
                @Override
                public void success(String s, Response response) {
                    String responseString = s;
                    Log.d("DEBUG", "Message received from server: " + responseString);
                    try {
                        // A body with code 403 returns without touching preferences. A body
                        // without "code" makes getInt throw, which is ignored, and any other code
                        // also continues to the profile fields.
                        JSONObject json = new JSONObject(responseString);
                        try {
                            int code = json.getInt("code");
                            if (code == 403) {
                                return;
                            }
                        } catch (JSONException  ignored) {
                        }

                        // Every field is required. One missing key throws before commit, so no
                        // field is written and the old profile stays intact.
                        String name = json.getString("name");
                        String surname = json.getString("surname");
                        String email = json.getString("email");
                        String avatar_thumb = json.getString("avatar_thumb");
                        String avatar = json.getString("avatar");
                        String telephone = json.getString("telephone");
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("name", name);
                        editor.putString("surname", surname);
                        editor.putString("email", email);
                        editor.putString("avatar", avatar);
                        editor.putString("telephone", telephone);
                        // The thumbnail is stored under "avatar_thumbnail", the key that
                        // makeEffectiveLogout clears.
                        editor.putString("avatar_thumbnail", avatar_thumb);
                        editor.commit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the stored profile is left unchanged.
                    Log.d("DEBUG", "Error while updating user profile");
                }
            });
        }

    }


    /**
     * NotificationReceiver Classes
     */
    protected abstract void onIncidenceReceivedActions(Bundle extras);

    /**
     * The three hooks run after the shared handling. The incidence hook is called outside its try,
     * so it runs even when parsing fails. The notification and edict hooks sit inside their try
     * and run only when the JSON parses.
     */
    protected abstract void onNotificationReceivedActions(Bundle extras);

    protected abstract void onEdictNotificationReceivedActions(Bundle extras);


    /**
     * NOTIFICATIONS HANDLING WHEN COMES A NOTIFICATION
     * To get a Bundle of extras
     */
    public class NotificationIntentsBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The three checks compare against distinct strings, so at most one handler runs per
            // broadcast.
            String action = intent.getAction();

            /**NOTIFICACIONES DE  INCIDENCIAS*/
            if (action.equals("com.lorrelio.com.borriana.incidence.received")) {
                /** Debo preparar las notificaciones y sus dialogos*/
                onIncidenceNotificationReceived(intent.getExtras());
            }
            /** NOTIFICACIONES DE NOTIFICACIONES*/
            if (action.equals("com.lorrelio.com.borriana.notifications.received")) {
                onNotificationReceived(intent.getExtras());
            }
            /** NOTIFICACIONES DE EDICTOS*/
            if (action.equals("com.lorrelio.com.borriana.notifications.edict.received")) {
                onEdictNotificationReceived(intent.getExtras());
            }

        }
    }


    /**
     * Expects extras with a "message" JSON object holding cod, progress, content and title. A
     * progress of 0 shows nothing, but the subclass hook still runs. For example,
     * {"cod":5,"progress":1,...} produces a system notification when no screen is displayed, or a
     * dialog tagged "DIALOG" when one is.
     */
    private void onIncidenceNotificationReceived(Bundle extras) {
        //El mensaje que ha llegado en "extras" deberá tener:
        // codigo, titulo, contenido y un valor para definir si lo capturo o no
        Log.d("DEBUG", "He recibido una incidencia con los siguientes extras " + extras.toString());
        NotificationHandler notificationHandler = NotificationHandler.getInstance(getApplicationContext());
        try {
            String message = extras.getString("message");
            JSONObject jsonMsg = new JSONObject(message);
            int cod = jsonMsg.getInt("cod");
            int push = jsonMsg.getInt("progress");
            String content = jsonMsg.getString("content");
            String title = jsonMsg.getString("title");

            if (push != 0) {
                //Si la aplicación está mostrándose en pantalla, puedo mostrar un dialog box.
                if (!isAppDisplayed) {
                    notificationHandler.showNotificationIncidence(cod, title, content);
                } else {
                    /** Si quiere pushear la nueva incidencia*/
                    IncidenceDialog incidenceDialog = notificationHandler.getIncidenceDialog(title, content, String.valueOf(cod));
                    // DialogFragment.show commits with the ordinary commit, whereas the other two
                    // handlers add their dialog through commitAllowingStateLoss.
                    incidenceDialog.show(getFragmentManager(), "DIALOG");
                }
            }
        } catch (Exception ex) {
            ex.getMessage().toString();
        }
        /** Acciones especificas sobre las pantallas */
        onIncidenceReceivedActions(extras);
    }


    /**
     * The "message" JSON must contain title and description. The description is passed to the
     * dialog under the key "contents".
     */
    private void onNotificationReceived(Bundle extras) {
        NotificationHandler notificationHandler = NotificationHandler.getInstance(getApplicationContext());
        try {
            String message = extras.getString("message");
            JSONObject jsonMsg = new JSONObject(message);
            String title = jsonMsg.getString("title");
            String description = jsonMsg.getString("description");

            if (!isAppDisplayed) {
                notificationHandler.showNotification(title, description);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("contents", description);
                // The dialog is added with a null tag, so every notification adds a new dialog
                // rather than replacing an earlier one.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                NotificationDialog notificationDialog = notificationHandler.getNotificationDialog(bundle);
                ft.add(notificationDialog, null);
                ft.commitAllowingStateLoss();
                // Only the latest dialog stays referenced in the static field; earlier ones are no
                // longer tracked here.
                BaseActionBarActivity.notificationDialog = notificationDialog;
            }

            onNotificationReceivedActions(extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The "message" JSON must contain id, title, subtitle and body. The system notification
     * receives only title, subtitle and id, while the dialog bundle also carries body.
     */
    private void onEdictNotificationReceived(Bundle extras) {
        try {
            NotificationHandler notificationHandler = NotificationHandler.getInstance(getApplicationContext());
            /** En el bundle llegará:
             * ->titulo
             * ->subtitulo
             * ->mensaje*/

            String message = extras.getString("message");
            JSONObject jsonMsg = new JSONObject(message);

            int id = jsonMsg.getInt("id");
            String title = jsonMsg.getString("title");
            String subtitle = jsonMsg.getString("subtitle");
            String body = jsonMsg.getString("body");

            if (!isAppDisplayed) {
                notificationHandler.showEdictNotification(title, subtitle, id);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putString("title", title);
                bundle.putString("subtitle", subtitle);
                bundle.putString("body", body);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                EdictNotificationDialog edictNotificationDialog = notificationHandler.getEdictNotificationDialog(bundle);
                ft.add(edictNotificationDialog, null);
                ft.commitAllowingStateLoss();
                // The local variable shadows the field, hence the explicit this.
                this.edictNotificationDialog = edictNotificationDialog;
            }

            onEdictNotificationReceivedActions(extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Nothing at all happens, not even a local logout, unless fcm_id and salt are non-empty and id
     * is not -1. In that case incidences_last_updated is cleared first, whether or not the network
     * is up.
     */
    protected void sendLogoutToServer() {
        String salt, fcmToken;
        int userId;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        fcmToken = sp.getString("fcm_id", "");
        // Unlike loadUserProfileOnline, this has no String fallback, so an id stored as a String
        // throws ClassCastException here.
        userId = sp.getInt("id", -1);
        salt = sp.getString("salt", "");
        if (fcmToken.length() > 0 && salt.length() > 0 && userId != -1) {
            //Aqui se requiere hacer logout del servidor y borrar la información
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("incidences_last_updated", "");
            editor.commit();

            if (Network.isConnectedToNetwork(getApplicationContext())) {
                //Enviamos logout al servidor
                /****** BACKGROUND API OPERATIONS *********/
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setEndpoint(AppUtilites.getPath())
                        .setLogLevel(RestAdapter.LogLevel.FULL)
                        .setClient(new OkClient())
                        .setConverter(new StringConverter())
                        .build();

                ILogin iLogin = restAdapter.create(ILogin.class);
                final int finalUserId = userId;
                final String finalFcmToken = fcmToken;
                final String finalSalt = salt;
                iLogin.logout(finalUserId, finalSalt, finalFcmToken, new Callback<String>() {

                    @Override
                    public void success(String s, Response response) {
                        //Borrar toda la información de la cuenta del dispositivo generada hasta entonces
                        Log.d("DEBUG", "Logout Message received from server: " + s);
                        // On success the local wipe and app restart follow immediately.
                        makeEffectiveLogout();

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // If the server call fails, the credentials are saved for a later retry
                        // and the local logout goes ahead anyway. The user is therefore logged out
                        // on the device whether or not the server was told.
                        setDeferredLogoutInfo(finalUserId, finalSalt, finalFcmToken);
                        makeEffectiveLogout();
                    }
                });

            } else {
                //Guardar los datos
                setDeferredLogoutInfo(userId, salt, fcmToken);
                // When offline, this takes the same path as a server failure: store the
                // credentials for later, then log out locally.
                makeEffectiveLogout();
            }

        }
    }

    /**
     * Retries a stored logout using the deferred_logout_* keys written by setDeferredLogoutInfo;
     * sendFCMTokenToServer calls it when AppUtilites.hasDeferredLogout is true. Success only sets
     * the "deferredLogout" flag to false and leaves the three stored values in place. A failure or
     * no network rewrites the same values with the flag true.
     */
    protected void makeDeferredLogout() {
        int userId;
        String fcmToken, salt;
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        userId = sp.getInt("deferred_logout_id", -1);
        salt = sp.getString("deferred_logout_salt", "");
        fcmToken = sp.getString("deferred_logout_token", "");

        if (fcmToken.length() > 0 && salt.length() > 0 && userId != -1) {

            if (Network.isConnectedToNetwork(getApplicationContext())) {
                //Connected to the internet

                /****** BACKGROUND API OPERATIONS *********/
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setEndpoint(AppUtilites.getPath())
                        .setLogLevel(RestAdapter.LogLevel.FULL)
                        .setClient(new OkClient())
                        .setConverter(new StringConverter())
                        .build();

                ILogin iLogin = restAdapter.create(ILogin.class);
                // userId, salt and fcmToken are each assigned once, so the anonymous callback can
                // capture them without final copies.
                iLogin.logout(userId, salt, fcmToken, new Callback<String>() {

                    @Override
                    public void success(String s, Response response) {
                        //Borrar toda la información de la cuenta del dispositivo generada hasta entonces
                        sp.edit().putBoolean("deferredLogout", false).commit();
                        Log.d("DEBUG", "Deferred Logout Message received from server: " + s);
                    }

                    // On failure the same values are written back and the flag is set to true
                    // again, so the next sendFCMTokenToServer retries.
                    @Override
                    public void failure(RetrofitError error) {
                        //Se requiere guardar de nuevo el logout pendiente
                        setDeferredLogoutInfo(userId, salt, fcmToken);
                    }
                });

            } else {
                setDeferredLogoutInfo(userId, salt, fcmToken);
            }
        }
    }

    /**
     * The flag and the three values are committed in one synchronous editor commit, so they are
     * stored together.
     */
    private void setDeferredLogoutInfo(int userId, String salt, String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("deferredLogout", true);
        editor.putInt("deferred_logout_id", userId);
        editor.putString("deferred_logout_salt", salt);
        editor.putString("deferred_logout_token", token);
        editor.commit();
    }

    /**
     * Clears the session and profile keys, leaving fcm_id and the deferred_logout_* keys
     * untouched. It then schedules MainActivity through AlarmManager and kills the process, so the
     * app relaunches in a fresh process.
     */
    protected void makeEffectiveLogout() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("loggedIn", false);               //Pone la bandera de logged In en false
        editor.putInt("id", -1);                              //Limpiar el userID
        editor.putString("name", "");                       //Limpiar el nombre
        editor.putString("surname", "");                    //Limpiar el apellido
        editor.putString("email", "");                      //Limpiar el correo electronico
        editor.putString("telephone", "");                  //Limpiar el telefono
        editor.putString("avatar", "");                     //Limpiar el avatar
        editor.putString("salt", "");                       //Limpiar el salt
        editor.putString("avatar_thumbnail", "");           //Limpiar el avatar thumbnail
        editor.putString("avatar", "");                       //Limpiar el avatar path
        editor.commit();

        Context mContext = getApplicationContext();
        Intent mStartActivity = new Intent(mContext, MainActivity.class);
        // A fixed request code means repeated calls target the same PendingIntent.
        int mPendingIntentId = 998877;
        PendingIntent mPendingIntent = null;

        // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is passed
        // there; older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm is set for the current time, so it fires as soon as possible and launches
        // MainActivity after the exit below.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), mPendingIntent);
        // Nothing after this call runs, including any code a caller places after
        // makeEffectiveLogout.
        System.exit(0);
    }


    /**
     * A pending logout is retried first. That call is asynchronous, and the token is sent
     * regardless of its outcome.
     */
    protected void sendFCMTokenToServer() {

        if (AppUtilites.hasDeferredLogout(getApplicationContext())) {
            //Almacenar los datos temporales almacenados
            makeDeferredLogout();
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String fcmToken = sharedPreferences.getString("fcm_id", "");
        String lang = AppUtilites.getLanguageInUse(getApplicationContext());

        // The device identifier sent to the server is the md5 of ANDROID_ID.
        String uuid = AppUtilites.md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // "" and "ca" map to "2" and "es" maps to "1". Any other value, e.g. "en", is sent
        // unchanged, unlike onResume, which treats unknown values as Catalan.
        if (lang.equals("")) {
            lang = "2";
        } else if (lang.equals("ca")) {
            lang = "2";
        } else if (lang.equals("es")) {
            lang = "1";
        }

        String versionName;
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            // Despite its name, versionName holds versionCode as text, e.g. 37 becomes "37". A
            // failed package lookup aborts the whole send.
            versionName = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // The token is sent even when logged out, in which case userId is -1.
        int userId = sharedPreferences.getInt("id", -1);

        // Nothing is sent when no token is stored. The log line is written before the network
        // check, so it appears even when offline.
        if (fcmToken.length() > 0) {
            Log.d("DEBUG", "Se envía al server FCM, uuid " + uuid + " locale " + lang + " userId " + userId);

            if (!Network.isConnectedToNetwork(getApplicationContext())) {
                return;
            }

            /****** BACKGROUND API OPERATIONS *********/
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(AppUtilites.getPath())
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setClient(new OkClient())
                    .setConverter(new StringConverter())
                    .build();

            ILogin iLogin = restAdapter.create(ILogin.class);
            iLogin.sendTokenToServer(fcmToken, uuid, "4", versionName, lang, userId, new Callback<String>() {
                @Override
                public void success(String s, Response response) {
                    Log.d("DEBUG", "FCM Data Received from the server: " + s);
                }

                @Override
                public void failure(RetrofitError error) {
                }
            });
        }
    }


    /**
     * TOOLBARS
     */
    protected void setToolbar(String title) {
        // The subclass layout must contain R.id.toolbar and R.id.action_bar_title; otherwise
        // findViewById returns null and the calls below throw. The title is shown in the custom
        // TextView, while the built-in title is disabled and cleared.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tv = findViewById(R.id.action_bar_title);
        tv.setText(title);
        toolbar.setTitle("");
    }


    /**
     * MÉTODOS PARA PERMISOS DE NOTIFICACIONES
     * PUSH NOTIFICATIONS OBTAINING
     */

    protected boolean areNotificationsEnabled() {
        // On API 31 and above the compat check is used, and on API 26 to 30 the platform
        // NotificationManager. Below API 26 it returns true without checking, e.g. on API 25 even
        // if the user blocked notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 y superiores
            return NotificationManagerCompat.from(this).areNotificationsEnabled();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                return notificationManager.areNotificationsEnabled();
            } else {
                return true; // En versiones inferiores a Android 8.0 (API nivel 26) no hay canales de notificación
            }
        }
    }

    /**
     * Both branches make the same request, so the system prompt is requested whether or not a
     * rationale would be shown.
     */
    protected void requestNotificationPermission() {
        // Verificar si se necesita mostrar el mensaje de explicación
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST_CODE);
        } else {
            // No se necesita mostrar explicación, solicitar directamente el permiso
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denied and
            // shows the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permiso concedido, se pueden enviar notificaciones
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Solo para Android 8.0 y superiores
                    Log.d("DEBUG", "Notifications enabled!");
                }
            } else {
                // Permiso denegado
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * The positive button opens the app's system settings page; the negative button only dismisses
     * the dialog.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_notifications_denied_title))
                .setMessage(getString(R.string.permission_notifications_denied_content))
                .setPositiveButton(getString(R.string.permission_notifications_denied_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abrir la pantalla de configuración de notificaciones de la aplicación
                        openAppSettings();
                    }
                })
                .setNegativeButton(getString(R.string.permission_notifications_denied_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Opens the system details screen for this package. The resolveActivity check skips
     * startActivity when nothing can handle the intent, which avoids ActivityNotFoundException.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

}
