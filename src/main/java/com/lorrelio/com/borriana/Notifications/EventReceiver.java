package com.lorrelio.com.borriana.Notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.lorrelio.com.borriana.Events.EventDetailsActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.EventsDatabaseHandler;
import com.lorrelio.com.borriana.models.Events.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fired by the alarm set in BootReceiver.setNotification. It posts a notification for the event id
 * carried in "id_event".
 */
public class EventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // -1 is the default for a missing extra. Without an id there is nothing to look up.
        int event_id = intent.getIntExtra("id_event", -1);

        if (event_id == -1)
            return;

        EventsDatabaseHandler eventsDatabaseHandler = EventsDatabaseHandler.getInstance(context);

        Event event = eventsDatabaseHandler.getEvent(event_id);

        Log.d("DEBUG", "El Event Receiver dice el evento " + event_id);
        Log.d("DEBUG", "El event tiene date evento " + event.getStart_date().toString());

        SimpleDateFormat formatoInicial = new SimpleDateFormat("yyyy-MM-dd");
        Date inicialDate = null;

        try {
            inicialDate = formatoInicial.parse(event.getStart_date());
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        long millis = inicialDate.getTime();

        Log.w("El receiver", "el temps" + millis);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        int dia = calendar.get(Calendar.DAY_OF_MONTH);
        int mes = calendar.get(Calendar.MONTH);

        // Uses maximum priority with the default notification sound. Auto-cancel removes the
        // notification once it is tapped.
        NotificationHandler.getInstance(context);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NotificationHandler.CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ic_notifications)
                .setAutoCancel(true)
                .setContentTitle(context.getResources().getString(R.string.esdeveniment_proper))
                .setContentText(event.getTitle_ca());
        // Creates an explicit intent for an Activity in your app
        Intent resultIntent = new Intent(context, EventDetailsActivity.class);
        // The detail screen gets the event id under the same "id_event" key that the alarm intent
        // used.
        resultIntent.putExtra("id_event", event.getId());

        // The stack builder object will contain an artificial back stack for the
        // started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // your app to the Home screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the Intent to the stack
        stackBuilder.addNextIntent(resultIntent);

        // Gets a PendingIntent containing the entire back stack, one per event: the event's id is
        // the request code, so a later event's notification does not get an earlier one's extras
        // Sets the pending intent flags based on the SDK version
        PendingIntent resultPendingIntent;
        // From Android 12 (S) on, every PendingIntent must state FLAG_MUTABLE or FLAG_IMMUTABLE
        // explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = stackBuilder.getPendingIntent(event.getId(),
                    PendingIntent.FLAG_MUTABLE);
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(event.getId(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        mBuilder.setContentIntent(resultPendingIntent);
        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        mNotifyMgr.notify(event.getId(), mBuilder.build());
    }
}
