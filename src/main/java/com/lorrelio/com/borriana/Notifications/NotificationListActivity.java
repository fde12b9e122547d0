/*
 * Shows the notifications stored on the device as soon as the screen is created. It then asks the
 * web service for those sent between the stored timestamp and now, on each resume and on each
 * general-notification push. On success the answer is saved to the database, the timestamp is
 * moved on and the list is rebuilt from the database. A failure is only logged and the timestamp
 * stays, so the same window is asked for again. Logged-in users are served through their stored id
 * and salt.
 */
package com.lorrelio.com.borriana.Notifications;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.NotificationAdapter;
import com.lorrelio.com.borriana.database.NotificationDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.INotificationClient;
import com.lorrelio.com.borriana.models.Notification.Notification;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.Preferences;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * The notifications stored on the device, refreshed from the server with those sent since
 * notifications_last_updated (a push blanks it, so everything is asked for again).
 */
public class NotificationListActivity extends BaseActionBarActivity {

    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        setToolbar(getString(R.string.notifications_title));
        list = findViewById(R.id.list_notifications);
        // The database fills the list before any network call, so something is shown even offline.
        showNotifications();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshNotifications();
    }

    private void showNotifications() {
        List<Notification> notifications = NotificationDatabaseHandler.getInstance(getApplicationContext()).getNotifications();
        list.setAdapter(new NotificationAdapter(this, R.layout.item_notification, notifications));
    }

    private void refreshNotifications() {
        // Offline, the list keeps what the database holds and the timestamp is left unchanged.
        if (!AppUtilites.isConnectedToNetwork(getApplicationContext())) {
            return;
        }
        final Preferences preferences = Preferences.getInstance(getApplicationContext());
        String lastUpdated = preferences.getValue("notifications_last_updated");
        // Taken before the request and saved only on success, it is the upper bound sent now and
        // the lower bound of the next request, so each window starts where the last one ended.
        final String now = DateUtils.getDateTimeNow();

        INotificationClient client = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath())
                .setClient(new OkClient())
                .build()
                .create(INotificationClient.class);

        Callback<List<Notification>> callback = new Callback<List<Notification>>() {
            @Override
            public void success(List<Notification> notifications, Response response) {
                NotificationDatabaseHandler.getInstance(getApplicationContext()).insertNotifications(notifications);
                preferences.setValue("notifications_last_updated", now);
                // Rebuilds the adapter from the database rather than from the answer.
                showNotifications();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("DEBUG", "Error! " + error.toString());
            }
        };

        if (AppUtilites.isLoggedIn(getApplicationContext())) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // If the login data is missing, -1 and an empty salt are sent.
            client.getNotificationsForLoggedInUser(sp.getInt("id", -1), sp.getString("salt", ""), lastUpdated, now, callback);
        } else {
            client.getNotifications(lastUpdated, now, callback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onIncidenceReceivedActions(Bundle extras) {
    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {
        // A general notification that arrives while this screen is open triggers a refresh; the
        // other push kinds do nothing here.
        refreshNotifications();
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {
    }
}
