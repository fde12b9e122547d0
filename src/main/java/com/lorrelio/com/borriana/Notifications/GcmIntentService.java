/*
 * Handles incoming push intents on the IntentService worker thread, choosing what to do from the
 * "type" extra. A "notification" push clears a stored timestamp and is broadcast at once. An
 * "incidence" push is stored locally from its JSON message, and the full incidence list is then
 * requested with IncidenceListCallback. An "edict" push requests the edicts published after the
 * last known date with EdictsCallback. Both callbacks broadcast later, after the response arrives.
 * When no screen is displayed, the same JSON message is also shown as a system notification.
 */
package com.lorrelio.com.borriana.Notifications;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.database.IncidenceDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.IEdicts;
import com.lorrelio.com.borriana.interfaces.INotificationClient;
import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.models.Incidence.IncidenceHistory;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class GcmIntentService extends IntentService {

    public GcmIntentService() {
        // The name is given to the service's worker thread.
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Extras must be non-null, because isEmpty and getString are called on them without a
        // check.
        Bundle extras = intent.getExtras();

        Log.d("DEBUG", "Me acaba de llegar un mensaje de tipo PEPE");

        if(!extras.isEmpty()) {
            Log.d("DEBUG", extras.toString());
        }

        // The push names its kind under "type"; "message" holds the JSON the screens read.
        String type = extras.getString("type", "");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String lang = AppUtilites.getLanguageInUse(getApplicationContext());
        // A new adapter is built for each push and uses Retrofit's default converter, so responses
        // arrive as model objects rather than as strings.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(AppUtilites.getPath()).setClient(new OkClient()).build();
        if (type.equals("notification")) {
            // The timestamp is cleared before the broadcast, so receivers of the broadcast already
            // see the empty value.
            onNotificationReceived();
            sendBroadcast(new Intent("com.lorrelio.com.borriana.notifications.received").putExtras(extras));
        } else if (type.equals("incidence")) {
            // The local update runs first; the server list fetched next can later replace this
            // incidence's history.
            onIncidenceNotificationReceived(extras);
            // The stored "id" and "salt" identify the user; when they are absent, -1 and an empty
            // string are sent.
            restAdapter.create(INotificationClient.class).getIncidences(sp.getInt("id", -1), sp.getString("salt", ""), lang,
                    new IncidenceListCallback(this, extras));
        } else if (type.equals("edict")) {
            // Asks only for edicts after the last published date stored by EdictsCallback.
            restAdapter.create(IEdicts.class).getEdicts(lang, Preferences.getInstance(getApplicationContext())
                    .getValue("edicts_last_published"), "", new EdictsCallback(this, extras));
        }

        // With no screen displayed no receiver is registered, so the push shows as a system notification.
        if (!BaseActionBarActivity.isAppDisplayed) {
            try {
                // If the message fails to parse, or a needed key is missing, the JSONException is
                // logged and no notification is shown.
                JSONObject message = new JSONObject(extras.getString("message"));
                NotificationHandler handler = NotificationHandler.getInstance(getApplicationContext());
                if (type.equals("notification")) {
                    handler.showNotification(message.getString("title"), message.getString("description"));
                } else if (type.equals("incidence") && message.getInt("progress") != 0) {
                    handler.showNotificationIncidence(message.getInt("cod"), message.getString("title"), message.getString("content"));
                } else if (type.equals("edict")) {
                    handler.showEdictNotification(message.getString("title"), message.getString("subtitle"), message.getInt("id"));
                }
            } catch (JSONException e) {
                Log.d("DEBUG", "Exception " + e.getMessage());
            }
        }
    }

    /**
     * Sets the stored value to an empty string, so anything reading it finds no previous update.
     */
    private void onNotificationReceived() {
        Preferences.getInstance(getApplicationContext()).setValue(
                "notifications_last_updated", ""
        );
    }

    private void onIncidenceNotificationReceived(Bundle extras) {

        Log.d("DEBUG", "He recibido una incidencia con los siguientes extras " + extras.toString());

        IncidenceDatabaseHandler handler = IncidenceDatabaseHandler.getInstance(getApplicationContext());

        try {
            String message = extras.getString("message");
            JSONObject incidenceJson = new JSONObject(message);

            // Every key below must be present: one missing key throws before the database is
            // touched, so nothing is stored.
            int cod = incidenceJson.getInt("cod");
            int progress = incidenceJson.getInt("progress");
            String content = incidenceJson.getString("content");
            String timestamp = incidenceJson.getString("timestamp");
            // The title is not stored, but because it is read here, a missing title still aborts
            // the update.
            incidenceJson.getString("title");
            String remarks = incidenceJson.getString("remarks");
            String date = incidenceJson.getString("date");
            int userId = incidenceJson.getInt("user_id");

            JSONObject location = incidenceJson.getJSONObject("location");
            String address = location.getString("address");
            // Coordinates come as "lat,lon"
            String[] coordinates = location.getString("coordinates").split(",");
            // The coordinates must contain a comma; for example "40.5,-0.25" gives lat 40.5 and
            // lon -0.25.
            double lat = Double.valueOf(coordinates[0]);
            double lon = Double.valueOf(coordinates[1]);

            JSONObject categories = incidenceJson.getJSONObject("categories");
            int categoryId = categories.getInt("category_id");
            String categoryName = categories.getString("category_name");
            int subcategoryId = categories.getInt("subcategory_id");
            String subcategoryName = categories.getString("subcategory_name");

            // For a known code only the status changes, and one history line is appended that uses
            // the timestamp for both of its dates.
            if (handler.existsIncidence(cod)) {

                Incidence incidence = handler.getIncidence(cod);
                incidence.setStatus(progress);
                handler.updateIncidenceInformation(incidence);
                handler.insertIncidenceHistory(new IncidenceHistory(cod, progress, content, timestamp, timestamp));
                return;
            }

            Incidence incidence = new Incidence();
            incidence.setCod(cod);
            // A new incidence always starts at status 0, whatever progress the push carries; its
            // first history line holds the remarks and the push's date.
            incidence.setStatus(0);
            incidence.setUser_id(userId);
            incidence.setCategory(categoryName);
            incidence.setCategory_id(categoryId);
            incidence.setSubcategory(subcategoryName);
            incidence.setSubcategory_id(subcategoryId);
            incidence.setAddress(address);
            incidence.setLat(lat);
            incidence.setLon(lon);
            incidence.setCreation_date(timestamp);
            incidence.setInc_historial_lines(new ArrayList<>());

            IncidenceHistory incidenceHistory = new IncidenceHistory(cod, 0, remarks, timestamp, date);

            // The incidence row is inserted before its history line.
            handler.insertIncidence(incidence);
            handler.insertIncidenceHistory(incidenceHistory);

        } catch (JSONException e) {
            Log.d("DEBUG", "Exception " + e.getMessage().toString());
        }
    }
}
