/*
 * Robolectric tests that drive the events screens against the stub server: the list with its
 * section headers, opening an event's details, saving reminders that schedule alarms and post
 * notifications, the share text, and rescheduling at boot. Each test first opens the list so that
 * the server's events reach the events database, which the helpers then read for start dates.
 * Reminder flags live in the "events" preferences under the event id followed by 1 for the one-day
 * reminder or 2 for the two-hour one. For example, "331" is event 33's one-day reminder.
 */
package com.lorrelio.com.borriana.Events;

import static com.lorrelio.com.borriana.AppTestSupport.context;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrelio.com.borriana.AppTestSupport;
import com.lorrelio.com.borriana.Notifications.NotificationHandler;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.EventsDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.List;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * The server is kept so that the expected share link can be built from its URL.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
    }

    /** Opens the events list and waits for the server's events to show. */
    private static RecyclerView openList() {
        // Unlike the swipe-based helper in the edicts tests, this one waits until the adapter
        // holds items, because that is the sign the fetch was stored.
        EventsListActivity activity = Robolectric.buildActivity(EventsListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_events);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Exact specs of 480x2000 give every row real bounds, so the tap helpers can aim at a
        // row's centre.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static EventDetailsActivity openDetails(int id) {
        return Robolectric.buildActivity(EventDetailsActivity.class,
                new Intent(context(), EventDetailsActivity.class).putExtra("id_event", id)).setup().get();
    }

    private static long startMillis(int id) throws Exception {
        // Parses the stored start as yyyy-MM-dd HH:mm:ss in the default time zone, which gives the
        // millisecond base that alarm trigger times are checked against.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(EventsDatabaseHandler.getInstance(context()).getEvent(id).getStart_date()).getTime();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    private static SharedPreferences reminders() {
        return context().getSharedPreferences("events", Context.MODE_PRIVATE);
    }

    /** " dd/MM" of the start the app stored for an event. */
    private static String day(int id) {
        String start = EventsDatabaseHandler.getInstance(context()).getEvent(id).getStart_date();
        // Characters 8-9 of the stored start are the day and characters 5-6 the month, so a start
        // on the 15th of July gives " 15/07".
        return " " + start.substring(8, 10) + "/" + start.substring(5, 7);
    }

    @Test
    public void listShowsServerEventsUnderHeaders() {
        RecyclerView list = openList();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.event_title)).getText());
            TextView day = row.findViewById(R.id.event_start_date);
            // Header rows have no start-date view, so they add only their title; event rows add "
            // dd" and then the month text.
            rows.append(day == null ? "" : " " + day.getText() + ((TextView) row.findViewById(R.id.event_start_month)).getText()).append('|');
        }
        // The race that ended yesterday is not listed.
        assertEquals("Esdeveniments en actiu|Mercat de la taronja" + day(31) + "|Pròxims esdeveniments|Concert de la Banda Municipal"
                + day(32) + "|Xarrada sobre el Millars" + day(33) + "|", rows.toString());
        // Only the running event is flagged active, as its details screen reads it.
        StringBuilder active = new StringBuilder();
        // Each stored event reports isActive, and only event 31 appends its id.
        for (com.lorrelio.com.borriana.models.Events.Event event : EventsDatabaseHandler.getInstance(context()).getAllEvents()) {
            active.append(event.isActive() ? event.getId() + "|" : "");
        }
        assertEquals("31|", active.toString());
    }

    @Test
    public void tapOpensThatEventsDetails() {
        RecyclerView list = openList();
        // Child 0 is the "active" header, so child 1 is the running event, id 31.
        View row = list.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, well short of a long press, so it registers as a plain
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = shadowOf((EventsListActivity) list.getContext()).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("id_event", 0));

        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, next).setup().get();
        assertEquals("Mercat de la taronja", ((TextView) details.findViewById(R.id.event_title)).getText().toString());
        assertEquals("Plaça Major", ((TextView) details.findViewById(R.id.event_place)).getText().toString());
        // substring(1, 3) takes the "dd" out of " dd/MM", which is all the details screen shows in
        // this field.
        assertEquals(day(31).substring(1, 3), ((TextView) details.findViewById(R.id.event_start_date)).getText().toString());
        // A running event offers no reminders.
        assertFalse(details.findViewById(R.id.event_wrapper_notification).isShown());
    }

    @Test
    public void remindersPostNotificationsOpeningTheirOwnEventsAndAnUntickedOneLeavesNoAlarm() throws Exception {
        openList();
        for (int id : new int[]{32, 33}) {
            // Each pass toggles on the one-day reminder, and ticks the two-hour reminder only for
            // event 33; event 32 gets one reminder and event 33 gets two.
            EventDetailsActivity details = openDetails(id);
            ((CheckBox) details.findViewById(R.id.check1day)).performClick();
            ((CheckBox) details.findViewById(R.id.check2h)).setChecked(id == 33);
            details.findViewById(R.id.btnAvisa).performClick();
            // Each save confirms itself with a dialog that carries the save message.
            assertEquals(details.getString(R.string.save_alert_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // Three alarms: the one-day alarm for event 32, plus the one-day and two-hour alarms for
        // event 33.
        assertEquals(3, alarms().getScheduledAlarms().size());
        // Unticked and saved, the two-hour reminder of 33 is removed with its alarm.
        EventDetailsActivity again = openDetails(33);
        CheckBox twoHours = again.findViewById(R.id.check2h);
        assertTrue(twoHours.isChecked());
        twoHours.performClick();
        again.findViewById(R.id.btnAvisa).performClick();
        // Unticking removes only the two-hour flag; event 33's one-day flag stays "ON".
        assertEquals("ON", reminders().getString("331", ""));
        assertFalse(reminders().contains("332"));

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // A one-day reminder fires 24 * 3600000 = 86,400,000 ms before the stored start.
        assertEquals(startMillis(32) - 24 * 3600000L, scheduled.get(0).getTriggerAtMs());
        assertEquals(startMillis(33) - 24 * 3600000L, scheduled.get(1).getTriggerAtMs());
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Firing an alarm delivers its broadcast, and idling the main looper lets the receiver
            // post its notification.
            alarms().fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        String[] titles = {"Concert de la Banda Municipal", "Xarrada sobre el Millars"};
        for (int id : new int[]{32, 33}) {
            // Each notification is posted under its event's id, so the two can be told apart.
            Notification notification = shadowOf(manager).getNotification(id);
            assertEquals("Esdeveniment proper", shadowOf(notification).getContentTitle().toString());
            assertEquals(titles[id - 32], shadowOf(notification).getContentText().toString());
            // From Android 8 a notification is shown only if its channel exists, so the channel
            // must have been created.
            assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
            // Tapping a notification opens its own event.
            Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
            // A content intent can hold a back stack of intents; the last one is the screen that
            // opens on top.
            Intent open = opens[opens.length - 1];
            assertEquals(EventDetailsActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(id, open.getIntExtra("id_event", 0));
        }
    }

    @Test
    public void shareSendsTextWithPermalink() {
        openList();
        EventDetailsActivity details = openDetails(32);
        // Another event opened meanwhile leaves this one's link to share.
        openDetails(33);
        shadowOf(details).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String start = EventsDatabaseHandler.getInstance(context()).getEvent(32).getStart_date();
        // The share text reads "title. Lloc: place. Data: dd/MM/yyyy HH:mm.
        // <server>/web/ca/agenda/<id> via Borriana", where substring(11, 16) of the stored start
        // is the HH:mm part.
        assertEquals("Concert de la Banda Municipal. Lloc: Auditori Municipal. Data: " + day(32).substring(1) + "/" + start.substring(0, 4)
                + " " + start.substring(11, 16) + ". " + server.url() + "/web/ca/agenda/32 via Borriana", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bootReschedulesRemindersOfFutureEventsAndDropsStartedOnes() throws Exception {
        openList();
        // Flags a two-hour reminder for event 32, which is still to come, and a one-day reminder
        // for event 31, which is already running.
        reminders().edit().putString("322", "ON").putString("311", "ON").commit();
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // A two-hour reminder fires 2 * 3600000 = 7,200,000 ms before event 32's start.
        assertEquals(startMillis(32) - 2 * 3600000L, scheduled.get(0).getTriggerAtMs());
        // The alarm's pending intent carries the event id, which the receiver uses to build the
        // notification.
        assertEquals(32, shadowOf(scheduled.get(0).operation).getSavedIntent().getIntExtra("id_event", 0));
        assertTrue(reminders().contains("322"));
        // The flag of the started event is deleted rather than rescheduled, while event 32's flag
        // is kept.
        assertFalse(reminders().contains("311"));
    }
}
