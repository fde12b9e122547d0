/*
 * Each of three push kinds (incidences, general notifications and edicts) has a show method and a
 * getter for its in-app dialog fragment. Each show method builds an intent to MainActivity with a
 * forwardTo key and, for incidences and edicts, the item's id, then passes it to show. show wraps
 * that intent in a PendingIntent and posts it on the high-importance channel made in the
 * constructor. The constructor is private, so callers go through getInstance, which keeps one
 * instance per application context.
 */
package com.lorrelio.com.borriana.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.lorrelio.com.borriana.Dialogs.EdictNotificationDialog;
import com.lorrelio.com.borriana.Dialogs.IncidenceDialog;
import com.lorrelio.com.borriana.Dialogs.NotificationDialog;
import com.lorrelio.com.borriana.MainActivity;
import com.lorrelio.com.borriana.R;

/**
 * Shows what a push brings: as a system notification that opens MainActivity with its
 * "forwardTo" when no screen is displayed, or as the in-app dialogs otherwise.
 */
public class NotificationHandler {

    /**
     * Used both to create the channel and to build each notification in show; from Android 8.0 the
     * two must match or nothing is shown.
     */
    public static final String CHANNEL_ID = "borriana";

    /**
     * Shared by all callers; replaced only when getInstance sees a different application context.
     */
    private static NotificationHandler instance;
    private Context context;

    private NotificationHandler(Context context) {
        this.context = context;
        // From Android 8.0 a notification without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not reset the importance the user
            // chose, so building a new instance again leaves the channel as it was.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public static NotificationHandler getInstance(Context context) {
        // The application context is kept rather than the caller's, so calls from any activity of
        // the same process compare equal and reuse the instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new NotificationHandler(context.getApplicationContext());
        }
        return instance;
    }

    public void showNotificationIncidence(int cod, String title, String content) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("forwardTo", "incidences");
        intent.putExtra("id_incidence", cod);
        // The incidence code is both the notification id and the request code, so a later push for
        // the same incidence replaces the notification already shown.
        show(cod, title, content, intent);
    }

    public IncidenceDialog getIncidenceDialog(String title, String content, String id) {
        return IncidenceDialog.newInstance(title, content, id);
    }

    public void showNotification(String title, String description) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("forwardTo", "notifications");
        // The cast keeps the low 32 bits of the clock, so the id may be negative; it usually gives
        // each general notification its own id, so earlier ones stay in the tray.
        show((int) System.currentTimeMillis(), title, description, intent);
    }

    public NotificationDialog getNotificationDialog(Bundle bundle) {
        return NotificationDialog.newInstance(bundle);
    }

    public void showEdictNotification(String title, String subtitle, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("forwardTo", "edicts");
        intent.putExtra("id_edict", id);
        show(id, title, subtitle, intent);
    }

    public EdictNotificationDialog getEdictNotificationDialog(Bundle bundle) {
        return EdictNotificationDialog.newInstance(bundle);
    }

    /**
     * The tap delivers the intent to the MainActivity already running (singleTop), whose
     * onNewIntent and onResume read "forwardTo".
     */
    private void show(int id, String title, String text, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT puts this intent's extras into an existing PendingIntent with the
        // same request code and target; FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ic_notifications)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
