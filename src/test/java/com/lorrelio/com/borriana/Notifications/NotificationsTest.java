/*
 * Exercises the push paths end to end under Robolectric. push feeds extras straight into
 * GcmIntentService.onHandleIntent. The tests then check what the app stored, which dialog fragment
 * the current activity shows, which activity a dialog button starts, or which system notification
 * is posted when no screen is in the foreground. dialog scans the activity's framework fragment
 * manager for a fragment of a given class, and titles joins the adapter's notification titles. The
 * incidence test ends by waiting for the sync its push started, so that callback cannot run during
 * the next test's set-up.
 */
package com.lorrelio.com.borriana.Notifications;

import static com.lorrelio.com.borriana.AppTestSupport.context;
import static com.lorrelio.com.borriana.AppTestSupport.prefs;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrelio.com.borriana.AppTestSupport;
import com.lorrelio.com.borriana.Dialogs.EdictNotificationDialog;
import com.lorrelio.com.borriana.Dialogs.IncidenceDialog;
import com.lorrelio.com.borriana.Incidences.SentIncidenceActivity;
import com.lorrelio.com.borriana.Dialogs.NotificationDialog;
import com.lorrelio.com.borriana.MainActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.DataBase;
import com.lorrelio.com.borriana.database.EdictsDatabaseHandler;
import com.lorrelio.com.borriana.database.IncidenceDatabaseHandler;
import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.models.Notification.Notification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
    }

    /** Delivers a push the way the device's push service does: GcmIntentService started with its extras. */
    static void push(String type, String message) {
        // The push kind goes in the type extra and the JSON body in the message extra.
        Intent intent = new Intent(context(), GcmIntentService.class).putExtra("type", type).putExtra("message", message);
        // onHandleIntent is called directly on the created service, so the push is handled
        // synchronously on the test thread before push returns.
        Robolectric.buildService(GcmIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    /** The dialog of that class the screen shows, or null. */
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        // Walks every fragment instead of looking one up by tag. The first instance of the class
        // wins, and null means none is shown yet, which callers poll for with waitFor.
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static String titles(ListView list) {
        StringBuilder titles = new StringBuilder();
        // Reads adapter items rather than drawn rows, so the order is the adapter's order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.append(((Notification) list.getAdapter().getItem(i)).getTitle()).append('|');
        }
        return titles.toString();
    }

    @Test
    public void listShowsTheServersNotificationsNewestFirst() {
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_notifications);
        // Polls until the first download has filled the adapter with the two general
        // notifications.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Obertura de la piscina|Tall de trànsit|", titles(list));
        // getView with a null convertView inflates a fresh row, so the date is checked as the
        // adapter formats it: day first, then the time.
        assertEquals("05/06/2026 12:30", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.textview_notification_date)).getText().toString());

        // A logged-in user also gets the ones sent to them; a wrong salt gets only the general ones.
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        // Empties the notifications sync marker before the user's screen opens, so that screen's
        // fetch starts without a marker and also brings the user's own notification.
        prefs().edit().putString("notifications_last_updated", "").commit();
        NotificationListActivity user = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        ListView userList = user.findViewById(R.id.list_notifications);
        waitFor(() -> userList.getAdapter().getCount() == 3);
        // The user's own notification lands between the two general ones, where newest-first order
        // puts it.
        assertEquals("Obertura de la piscina|La vostra sol·licitud|Tall de trànsit|", titles(userList));
    }

    @Test
    public void notificationPushWhileShownOpensTheDialogWhoseListButtonOpensTheList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty marker set before the push lets the next assertion see that the push cleared
        // it.
        prefs().edit().putString("notifications_last_updated", "2026-06-01 00:00:00").commit();
        push("notification", "{\"title\":\"Festes\",\"description\":\"Programa de festes\"}");
        // The default x would come back if the key were removed, so an empty string shows the push
        // wrote the key as empty.
        assertEquals("", prefs().getString("notifications_last_updated", "x"));
        // The dialog is added through a fragment transaction, so the test polls for it instead of
        // reading it at once.
        waitFor(() -> dialog(activity, NotificationDialog.class) != null);

        DialogFragment dialog = dialog(activity, NotificationDialog.class);
        assertEquals("Festes", ((TextView) dialog.getView().findViewById(R.id.textview_notification_title)).getText().toString());
        dialog.getView().findViewById(R.id.button_list).performClick();
        // The dialog's list button must start the notification list screen.
        assertEquals(NotificationListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incidencePushStoresTheIncidenceAndItsDialogOpensIt() {
        // Logs in as the stub user whose id is 7, the same user_id the payload carries.
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Payload template with one %d for the progress value. The first push sends 1 and the
        // second sends 2, and the status column is then read back against 2.
        String message = "{\"cod\":555,\"progress\":%d,\"title\":\"Incidència rebuda\",\"content\":\"En tràmit\","
                + "\"timestamp\":\"2026-06-03 10:00:00\",\"remarks\":\"Fanal apagat\",\"date\":\"2026-06-03 09:00:00\","
                + "\"user_id\":7,\"location\":{\"address\":\"Plaça Major\",\"coordinates\":\"39.89,-0.08\"},"
                + "\"categories\":{\"category_id\":1,\"category_name\":\"Enllumenat\",\"subcategory_id\":11,"
                + "\"subcategory_name\":\"Fanal apagat\"}}";
        push("incidence", String.format(message, 1));
        // Read right after push returns, with no wait, so the push must store incidence 555
        // synchronously.
        Incidence stored = IncidenceDatabaseHandler.getInstance(context()).getIncidence(555);
        assertEquals("Plaça Major", stored.getAddress());
        // The first history line holds Fanal apagat, a text the payload gives both as remarks and
        // as subcategory name.
        assertEquals("Fanal apagat", stored.getInc_historial_lines().get(0).getContent());

        waitFor(() -> dialog(activity, IncidenceDialog.class) != null);
        dialog(activity, IncidenceDialog.class).getView().findViewById(R.id.button_view_incidence).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SentIncidenceActivity.class.getName(), open.getComponent().getClassName());
        // The view button passes the incidence code in the id_incidence extra; -1 would mean the
        // extra is missing.
        assertEquals(555, open.getIntExtra("id_incidence", -1));

        // A push for a known incidence updates its status and keeps its dates where they were.
        DataBase.getInstance(context()).exec("UPDATE incidence SET edition_date='2026-06-03 11:00:00', "
                + "modified_at='2026-06-04 12:00:00' WHERE cod=555");
        // The UPDATE above sets the stored dates to values the payload does not carry, so the
        // reads below show whether the second push overwrote them. Removing the marker lets the
        // final waitFor see when the sync started by that push writes it back.
        prefs().edit().remove("incidences_last_updated").commit();
        push("incidence", String.format(message, 2));
        Cursor row = DataBase.getInstance(context()).query("SELECT status, edition_date, modified_at FROM incidence WHERE cod=555");
        row.moveToFirst();
        // Status follows the new progress value 2, while edition_date and modified_at keep the
        // values set by the UPDATE.
        assertEquals(2, row.getInt(0));
        assertEquals("2026-06-03 11:00:00", row.getString(1));
        assertEquals("2026-06-04 12:00:00", row.getString(2));
        row.close();
        // The sync this push started ends here: a late callback would run in the next test's set-up.
        waitFor(() -> prefs().contains("incidences_last_updated"));
    }

    @Test
    public void edictPushStoresTheEdictsAndShowsTheEdictDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The payload names a single edict with id 2, yet the store ends up holding two, so more
        // than the payload is stored.
        push("edict", "{\"id\":2,\"title\":\"Licitació\",\"subtitle\":\"Contractació\",\"body\":\"\"}");
        waitFor(() -> dialog(activity, EdictNotificationDialog.class) != null);

        assertTrue(EdictsDatabaseHandler.getInstance(context()).existsEdictInDatabase(2));
        assertEquals(2, EdictsDatabaseHandler.getInstance(context()).getAllEdicts().size());
        assertEquals("Licitació", ((TextView) dialog(activity, EdictNotificationDialog.class).getView()
                .findViewById(R.id.textview_notification_title)).getText().toString());

        // Closed before the edicts arrive, the dialog opens nothing when they do.
        EdictNotificationDialog shown = dialog(activity, EdictNotificationDialog.class);
        // Removed so the wait below ends only when the edict fetch started by the list button has
        // written the marker back.
        prefs().edit().remove("edicts_last_updated").commit();
        // The list button starts the edict load, and accept closes the dialog before that load
        // returns.
        shown.getView().findViewById(R.id.button_list).performClick();
        shown.getView().findViewById(R.id.button_accept).performClick();
        // Runs the pending dismiss now, so the dialog is gone before the load completes.
        activity.getFragmentManager().executePendingTransactions();
        waitFor(() -> prefs().contains("edicts_last_updated"));
        // With the dialog closed, the end of the load must start no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pushWithNoScreenShownPostsASystemNotificationThatOpensItsScreen() {
        // Pausing the activity leaves no screen in the foreground, which makes the push post a
        // system notification instead of a dialog.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        push("notification", "{\"title\":\"Festes\",\"description\":\"Programa de festes\"}");

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted, on the app's channel and titled from the push.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(NotificationHandler.CHANNEL_ID, posted.getChannelId());
        assertEquals("Festes", shadowOf(posted).getContentTitle().toString());
        // The tap intent opens MainActivity rather than the list screen directly.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // Launching MainActivity with the saved tap intent must forward straight to the
        // notification list screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(NotificationListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
