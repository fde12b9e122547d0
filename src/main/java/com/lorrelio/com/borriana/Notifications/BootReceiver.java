/*
 * Reschedules event reminders after the device restarts and retries a logout that could not be
 * completed earlier. On receive it first retries the pending logout if one is flagged, then walks
 * the "events" preferences, whose keys are an event id followed by one digit for the reminder
 * type. Each event that has not started yet gets an alarm that broadcasts its id to EventReceiver;
 * each event that has started has its key removed. setNotification derives the alarm time from the
 * event's start date and the type digit. makeDeferredLogout calls the logout service
 * asynchronously and writes the stored credentials back, with the deferred flag set, whenever the
 * call cannot be made or fails.
 */
package com.lorrelio.com.borriana.Notifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lorrelio.com.borriana.database.EventsDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.ILogin;
import com.lorrelio.com.borriana.models.Events.Event;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.StringConverter;
import com.lorrelio.com.borriana.utils.main.Network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Only the keys of this store are used; the presence of a key marks an active reminder,
        // and its value is never read.
        SharedPreferences sharedPreferences = context.getSharedPreferences("events", Context.MODE_PRIVATE);
        // Keys that must go are removed through an editor later in the loop, never from this map.
        Map<String, ?> preferencesMap = sharedPreferences.getAll();

        // The logout retry is asynchronous and does not depend on the rescheduling below.
        if (AppUtilites.hasDeferredLogout(context)) {
            makeDeferredLogout(context);
        }

        EventsDatabaseHandler dbHandler = EventsDatabaseHandler.getInstance(
                context);

        for (Map.Entry<String, ?> entry : preferencesMap.entrySet()) {

            // Keys are the event id followed by a single digit with the notification type
            String event_id = entry.getKey().substring(0, entry.getKey().length() - 1);
            // Keys must be numeric and at least two characters long; for example key "122" gives
            // event id "12" and reminder type 2.
            Event e = dbHandler.getEvent(Integer.parseInt(event_id));

            // Events missing from the database or lacking a start date are skipped, and their keys
            // are kept.
            if (e != null && e.getStart_date() != null && e.getStart_date().length() > 0) {

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date currentDate = new Date();

                        // The check uses the start time, not the reminder time. A type 1 reminder
                        // for an event starting tomorrow at 10:00, checked today at 12:00, is
                        // still scheduled even though its time has passed.
                        if(currentDate.before(sdf.parse(e.getStart_date()))){

                            Log.d("DEBUG", "El evento " + event_id +" es NUEVO, lo notificamos");
                            setNotification(entry.getKey(), e, context);

                        }else{

                            //Si ya ha empezado, lo eliminamos de las notificaciones activas.
                            sharedPreferences.edit().remove(entry.getKey()).commit();
                            Log.d("DEBUG", "El evento " + event_id +" es ANTIGUO, NO lo notificamos");
                        }


                } catch (ParseException ep) {
                    //Error al parsear la fecha
                    Log.d("DEBUG", "Error al parsear el StartDate de un Evento " + event_id);
                    // On a parse failure the key is left in place, so the event is examined again
                    // on the next boot.
                    ep.printStackTrace();
                }
            }
        }
    }

    /**
     * Schedules one alarm for a key and event pair; the event id travels as the "id_event" extra
     * that EventReceiver reads.
     */
    private void setNotification(String key, Event e, Context context) {

        Intent intent = new Intent(context, EventReceiver.class);
        intent.putExtra("id_event", e.getId());
        int alarmType = AlarmManager.RTC_WAKEUP;

        // Create PendingIntent
        // Sets the pending intent flags based on the SDK version
        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The whole key is the request code, so keys "121" and "122" for the same event keep
            // separate alarms, and setting the same key again replaces its earlier alarm.
            pIntent = PendingIntent.getBroadcast(context, Integer.parseInt(key),
                    intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pIntent = PendingIntent.getBroadcast(context, Integer.parseInt(key),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        SimpleDateFormat formatoInicial = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date inicialDate = null;
        try {
            inicialDate = formatoInicial.parse(e.getStart_date());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // SimpleDateFormat parses in the device's default time zone, so millis is the epoch time
        // of the start as seen locally.
        long millis = inicialDate.getTime();

        Log.w("El receiver", "el temps" + millis);


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        // The last character of the key selects the offset subtracted from the start time.
        String tipoNot = key.substring(key.length() - 1);


        // For a start at 10:00, type 1 fires at 10:00 one day earlier, type 2 at 08:00 and type 3
        // at 09:00; any other digit fires at the start time itself.
        if(tipoNot.equals("1")){
            calendar.add(Calendar.DAY_OF_MONTH,-1);
        }else if(tipoNot.equals("2")){
            calendar.add(Calendar.HOUR_OF_DAY,-2);
        }else if(tipoNot.equals("3")){
            calendar.add(Calendar.HOUR_OF_DAY,-1);
        }

        Log.w("El calendar ", calendar.getTime().toString());

        // RTC_WAKEUP uses wall-clock time and wakes the device.
        // A trigger time already in the past fires at once.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Sets an alarm - note this alarm will be lost if the phone is turned off and on again
        am.set(alarmType, calendar.getTimeInMillis(), pIntent);
    }

    /**
     * Does nothing unless an id, a token and a salt are all stored; in that case the deferred flag
     * is left as it is.
     */
    public void makeDeferredLogout(final Context context) {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final int id = sharedPreferences.getInt("deferred_logout_id", -1);
        final String token = sharedPreferences.getString("deferred_logout_token", "");
        final String salt = sharedPreferences.getString("deferred_logout_salt", "");

        if (token.length() > 0 && salt.length() > 0 && id != -1) {

            // Without a network the same values are written back with the flag set, so the next
            // boot tries again.
            if (Network.isConnectedToNetwork(context)) {

                RestAdapter restAdapter;
                // StringConverter makes the server's reply arrive as a plain String in the
                // callback.
                restAdapter = new RestAdapter.Builder()
                        .setEndpoint(AppUtilites.getPath())
                        .setLogLevel(RestAdapter.LogLevel.FULL)
                        .setClient(new OkClient())
                        .setConverter(new StringConverter())
                        .build();

                ILogin loginService = restAdapter.create(ILogin.class);

                // The callback runs after onReceive has returned. On success only the flag is
                // cleared; the id, salt and token stay stored.
                loginService.logout(id, salt, token, new Callback<String>() {
                    @Override
                    public void success(String result, Response response) {

                        // Once the Logout is done there is no need to leave the status in DEFERRED anymore
                        sharedPreferences.edit().putBoolean("deferredLogout", false).commit();
                        Log.d("DEBUG", "Deferred Logout in BootReceiver Message received from server: " + result);

                    }

                    @Override
                    public void failure(RetrofitError error) {

                        // A failed call re-stores the credentials and the flag so the logout is
                        // retried later.
                        setDeferredLogoutInfo(context, id, salt, token);
                    }
                });
            } else {
                setDeferredLogoutInfo(context, id, salt, token);
            }
        }
    }

    /**
     * Writes the flag and all three credentials in one synchronous commit.
     */
    private void setDeferredLogoutInfo(final Context context, final int id, final String salt, final String token) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("deferredLogout", true);
        editor.putInt("deferred_logout_id", id);
        editor.putString("deferred_logout_salt", salt);
        editor.putString("deferred_logout_token", token);
        editor.commit();
    }

}
