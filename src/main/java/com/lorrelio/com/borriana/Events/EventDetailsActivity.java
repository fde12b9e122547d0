/*
 * Shows one stored event, loaded by its "id_event" int extra from EventsDatabaseHandler, with its
 * title and body in Catalan or Spanish, a header image, a place link that opens a map, start and
 * end dates, and three reminder checkboxes. Checkbox state lives in the private "events"
 * preferences under keys made of the event id plus a digit from 1 to 3; onCreate reads these keys
 * to tick the boxes and avisa writes them. avisa fetches the AlarmManager that setNotification and
 * removeNotification use, so it must run before either of them. Both build their alarm through
 * reminderIntent, so a cancel targets the same pending broadcast that a set created.
 */
package com.lorrelio.com.borriana.Events;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.Notifications.EventReceiver;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.EventsDatabaseHandler;
import com.lorrelio.com.borriana.models.Events.Event;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.HTML;
import com.lorrelio.com.borriana.utils.main.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class EventDetailsActivity extends BaseActionBarActivity {
    private String date;
    private String hour;
    private Menu menu;

    /**
     * This screen's own event link, set in onCreate and read by shareContent.
     */
    private String shareUrl;

    private Event event;
    private AlarmManager alarmManager;
    private SharedPreferences avisos;
    private CheckBox check1day;
    private CheckBox check1hour;
    private CheckBox check2hour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        setToolbar(this.getString(R.string.event_list_title));

        event = getEventFromIntent();

        // An active event has its notification wrapper hidden; an inactive one keeps it visible.
        if (event.isActive()) {
            LinearLayout notification = findViewById(R.id.event_wrapper_notification);
            notification.setVisibility(View.GONE);
        }

        TextView title = findViewById(R.id.event_title);
        String lang = AppUtilites.getLanguageInUse(getApplicationContext());
        // The comparison ignores case: "ca" picks the Catalan fields, and every other language,
        // "es" included, falls back to the Spanish ones. The body below and shareContent pick
        // their text by the same rule.
        if (lang.equalsIgnoreCase("ca")) {
            title.setText(event.getTitle_ca());
        } else if (lang.equalsIgnoreCase("es")) {
            title.setText(event.getTitle_es());
        } else {
            title.setText(event.getTitle_es());
        }

        ImageView image = findViewById(R.id.header);
        String event_image = event.getImage();

        // The image path is joined to AppUtilites.getPath() only when it is non-null, non-empty
        // and not the literal text "null"; otherwise the header keeps its layout drawable. A
        // failed load shows placeholder_big.
        if (event_image != null  && !event_image.equals("null") && !event_image.isEmpty()) {
            String uri = AppUtilites.getPath() + event_image;
            Picasso.get()
                    .load(uri)
                    .error(R.drawable.placeholder_big)
                    .into(image);
        }

        // Body
        WebView webView = findViewById(R.id.event_body);
        // To disable scroll
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true only for ACTION_MOVE consumes drags so the page cannot scroll,
                // while down and up events still reach the WebView, so links stay tappable.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        // Fin (To disable scroll)
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }
        });


        // Place
        TextView place = findViewById(R.id.event_place);
        if (event.getPlace().length() > 0) {
            place.setText(event.getPlace());
            place.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: lat 1.5 and lng 2.5 give "geo:1.5,2.5?q=1.5,2.5(Title\nAddress)", a
                    // pin at those coordinates labelled with the Catalan title and the address.
                    String map = "geo:" + event.getLat() + "," + event.getLng() + "?q=" + event.getLat() + "," + event.getLng() + "(" + event.getTitle_ca() + "\n" + event.getAddress() + ")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    startActivity(intent);
                }
            });
        } else {
            // Hide place wrapper
            findViewById(R.id.event_place_wrapper).setVisibility(View.GONE);
            // With no place text, the wrapper is removed from the layout, while the icon and the
            // text view are only made invisible.
            findViewById(R.id.event_place_icon).setVisibility(View.INVISIBLE);
            place.setVisibility(View.INVISIBLE);

        }

        // Body
        if (lang.equalsIgnoreCase("ca")) {
            // The body is cleaned by HTML.getCleanHTML with a 320 max width. The base URL is
            // AppUtilites.getPath(), so relative links and images in the body resolve against the
            // same server as the header image.
            webView.loadDataWithBaseURL(AppUtilites.getPath(), getContentsAsHTML(event.getBody_ca(), 320), "text/html", "UTF-8", "");
        } else if (lang.equalsIgnoreCase("es")) {
            webView.loadDataWithBaseURL(AppUtilites.getPath(), getContentsAsHTML(event.getBody_es(), 320), "text/html", "UTF-8", "");
        } else {
            webView.loadDataWithBaseURL(AppUtilites.getPath(), getContentsAsHTML(event.getBody_es(), 320), "text/html", "UTF-8", "");
        }

        // Dates
        // Index 0 is shown as the day and index 1 as the month, with "/" in front of the month.
        // These calls run before the null checks below.
        String[] date_start = DateUtils.getEventsDate(event.getStart_date());
        String day_start = date_start[0];
        String month_start = "/" + date_start[1];
        String time_start = DateUtils.getEventsTime(event.getStart_date());

        String[] date_end = DateUtils.getEventsDate(event.getEnd_date());
        String day_end = date_end[0];
        String month_end = "/" + date_end[1];
        String time_end = DateUtils.getEventsTime(event.getEnd_date());

        if (event.getStart_date() != null) {
            TextView day_view = findViewById(R.id.event_start_date);
            TextView month_view = findViewById(R.id.event_start_month);
            TextView time_view = findViewById(R.id.event_start_time);

            day_view.setText(day_start);
            month_view.setText(month_start);
            time_view.setText(time_start);
        }

        if (event.getEnd_date() != null) {
            TextView day_view = findViewById(R.id.event_end_date);
            TextView month_view = findViewById(R.id.event_end_month);
            TextView time_view = findViewById(R.id.event_end_time);

            day_view.setText(day_end);
            month_view.setText(month_end);
            time_view.setText(time_end);

            // An end on the same day and month as the start hides the end block.
            if (day_end.equalsIgnoreCase(day_start) && month_end.equalsIgnoreCase(month_start)) {
                LinearLayout end_date_view = findViewById(R.id.event_layout_end);
                end_date_view.setVisibility(View.GONE);
            }

        } else {
            // A missing end date hides the whole end block.
            LinearLayout end_date_view = findViewById(R.id.event_layout_end);
            end_date_view.setVisibility(View.GONE);
        }

        // This pattern reads only the leading date; SimpleDateFormat.parse stops once the pattern
        // is matched and ignores the rest of the string, such as a time part.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sf.parse(event.getStart_date());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        long millis = d.getTime();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(millis);

        // Notifications
        CheckBox checkBoxOneDay = findViewById(R.id.check1day);
        CheckBox checkBoxTwoHours = findViewById(R.id.check2h);
        CheckBox checkBoxOneHour = findViewById(R.id.check1h);

        // Each key joins the id and a digit as text: event id 42 gives "421" for one day before,
        // "422" for two hours and "423" for one hour. setNotification and removeNotification build
        // the same strings.
        String prefs1 = event.getId() + "1";
        String prefs2 = event.getId() + "2";
        String prefs3 = event.getId() + "3";
        avisos = getSharedPreferences("events", Context.MODE_PRIVATE);
        // Any non-empty stored value ticks its box. setNotification stores "ON" and
        // removeNotification deletes the key, so the boxes show which reminders are saved.
        String r = avisos.getString(prefs1, "");

        if (!r.equals(""))
            checkBoxOneDay.setChecked(true);

        r = avisos.getString(prefs2, "");

        if (!r.equals(""))
            checkBoxTwoHours.setChecked(true);

        r = avisos.getString(prefs3, "");

        if (!r.equals(""))
            checkBoxOneHour.setChecked(true);

        shareUrl = AppUtilites.getPath() + event.getPermalink();
    }

    /**
     * These base-class notification hooks are left empty on this screen, so incoming notifications
     * change nothing here.
     */
    @Override
    protected void onNotificationReceivedActions(Bundle bundle) {

    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle bundle) {

    }

    @Override
    protected void onIncidenceReceivedActions(Bundle bundle) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_items_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home and share each run their action and then still fall through to the base class
        // handler, whose return value is passed back.
        if (id == android.R.id.home) {
                onBackPressed();
        }
        if (id == R.id.action_share) {
            shareContent();
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareContent() {
        String permalink = shareUrl;
        // The share_events string is a template; its TITLE, PLACE, DATE, PERMALINK and VIA words
        // are swapped in turn for the localized title, the place, the formatted start date,
        // shareUrl and AppUtilites.shareTextVia.
        String shareText = getResources().getString(R.string.share_events);

        String title;
        String lang = AppUtilites.getLanguageInUse(getApplicationContext());
        if (lang.equalsIgnoreCase("ca")) {
            title  = event.getTitle_ca();
        } else if (lang.equalsIgnoreCase("es")) {
            title = event.getTitle_es();
        } else {
            title = event.getTitle_es();
        }

        String date = DateUtils.getEventFullDate(event.getStart_date());

        shareText = shareText.replace("TITLE", title).replace("PLACE", event.getPlace()).replace("DATE", date).replace("PERMALINK", permalink).replace("VIA", AppUtilites.shareTextVia);

        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, shareText);
        share_intent.setType("text/plain");
        startActivity(share_intent);
    }

    private Event getEventFromIntent() {
        // The id comes from the "id_event" int extra that EventsListActivity puts; Bundle.getInt
        // returns 0 when the key is absent.
        int id = getIntent().getExtras().getInt("id_event");

        return EventsDatabaseHandler.getInstance(getApplicationContext()).getEvent(id);
    }

    private String getContentsAsHTML(String fullContent, int maxWidth) {
        return HTML.getCleanHTML(fullContent, maxWidth);
    }

    /**
     * Applies all three checkboxes in one pass: each ticked box sets its reminder and each
     * unticked box removes it, so a box that stays ticked is scheduled again under the same
     * pending intent. The saved dialog shows only after all three are handled.
     */
    public void avisa(View v) {
        CheckBox checkBoxOneDay = findViewById(R.id.check1day);
        CheckBox checkBoxTwoHours = findViewById(R.id.check2h);
        CheckBox checkBoxOneHour = findViewById(R.id.check1h);

        // alarmManager is first assigned here, and setNotification and removeNotification
        // dereference it, so they must run after this line.
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Uno día antes
        if (checkBoxOneDay.isChecked()) {
            setNotification(1);
        } else {
            removeNotification(1);
        }

        // Dos horas antes
        if (checkBoxTwoHours.isChecked()) {
            setNotification(2);
        } else {
            removeNotification(2);
        }

        // Una hora antes
        if (checkBoxOneHour.isChecked()) {
            setNotification(3);
        } else {
            removeNotification(3);
        }

        showAlertDialogAlertSavedSuccessfully();
    }

    private void setNotification(int tipo) {
        try {
            // "" + id + tipo joins the values as text rather than adding numbers, giving keys such
            // as "421".
            String prefKey = "" + event.getId() + tipo;
            PendingIntent pending_intent = reminderIntent(prefKey);

            // DateFormat.
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Parse date string.
            Date parsedDate = simpleFormat.parse(event.getStart_date());
            // Create calendar.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);

            // Day before
            if (tipo == 1) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }

            // Two hours before
            if (tipo == 2) {
                calendar.add(Calendar.HOUR_OF_DAY, -2);
            }

            // One hour before
            if (tipo == 3) {
                calendar.add(Calendar.HOUR_OF_DAY, -1);
            }

            // Schedule the alarm.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending_intent);

            SharedPreferences.Editor editor = avisos.edit();
            // The key is written only after the alarm is set, so a stored key means an alarm was
            // requested.
            editor.putString(prefKey, "ON");
            editor.commit();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The alarm's broadcast to EventReceiver for one reminder key, which is also its request code.
     * setNotification and removeNotification both build it here, so a cancel matches the set.
     */
    private PendingIntent reminderIntent(String prefKey) {
        Intent intent = new Intent(getApplicationContext(), EventReceiver.class);
        // The event id travels as an "id_event" extra, the same key this screen reads from its own
        // intent.
        intent.putExtra("id_event", event.getId());

        //Different behavior by API level
        // From Android S a mutability flag is required. Below S, FLAG_UPDATE_CURRENT refreshes
        // the extras of a matching pending intent. The same request code and intent make a
        // later set replace the earlier alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getBroadcast(getApplicationContext(), Integer.parseInt(prefKey), intent, PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(getApplicationContext(), Integer.parseInt(prefKey), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private void removeNotification(int tipo) {
        String prefKey = "" + event.getId() + tipo;

        // The alarm that setNotification set is cancelled, so it does not fire. The parsed key is
        // the request code here too, so the overflow limit of setNotification applies.
        alarmManager.cancel(reminderIntent(prefKey));

        // Any notification already posted under the same number as the request code is removed as
        // well.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(Integer.parseInt(prefKey));


        SharedPreferences.Editor edit = avisos.edit();
        // Removing the key, rather than storing an empty value, leaves the box unticked on the
        // next onCreate.
        edit.remove(prefKey);
        edit.commit();

    }

    private void showAlertDialogAlertSavedSuccessfully() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so back presses and outside taps do not close it; only the
        // OK button does.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getResources().getString(R.string.save_alert_message));

        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
