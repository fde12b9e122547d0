/*
 * Lists stored events in a RecyclerView and keeps them in step with the web service. onResume
 * first shows what EventsDatabaseHandler already holds and then calls refreshEvents, which the
 * pull-to-refresh gesture also calls. A refresh asks IEvents for events, sending the stored
 * "events_last_published" marker. On success the events are saved on a background thread, the
 * markers are updated and everything in the database is shown again; on failure or with no
 * network, the database alone is shown again. The events field backs item clicks, so it is
 * reassigned whenever the adapter is replaced.
 */
package com.lorrelio.com.borriana.Events;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.EventsAdapter;
import com.lorrelio.com.borriana.database.EventsDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.IEvents;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Events.Event;
import com.lorrelio.com.borriana.models.Events.Events;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;
import com.lorrelio.com.borriana.utils.Preferences;
import com.lorrelio.com.borriana.utils.main.DateUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class EventsListActivity extends BaseActionBarActivity {

    private RecyclerView list;
    private ArrayList<Event> events;

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_list);
        setToolbar(this.getString(R.string.event_list_title));

        swipeRefreshLayout = findViewById(R.id.swipe_container_events);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshEvents();
            }
        });

        // Color of swipe refresh indicator
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_dark, R.color.holo_red_dark, R.color.holo_blue_dark, R.color.holo_orange_dark);

        // Recycler View.
        list = findViewById(R.id.list_events);

        // Set layout (Linear, Grid...)
        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(this);
        itemsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(itemsLayoutManager);

        // An empty adapter is attached at once so the list has one before any data arrives;
        // setItemsInListview replaces it later.
        list.setAdapter(new EventsAdapter(getApplicationContext(), new ArrayList<Event>()));

        // Set on item click listener.
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the events field, which setItemsInListview assigns along
                // with each new adapter, so both refer to the same list. An id of -1 opens
                // nothing.
                int idEvent = events.get(position).getId();

                if (idEvent != -1) {
                    Intent i = new Intent(getApplicationContext(), EventDetailsActivity.class);
                    i.putExtra("id_event", idEvent);
                    startActivity(i);
                }
            }
        }));

        // Vertical list divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onResume()  {
        super.onResume();

        // Cached rows show at once when there are any, and the network refresh then runs on every
        // resume.
        events = getEventsFromDatabase();

        if (events.size() > 0) {
            setItemsInListview(events);
        }

        refreshEvents();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this screen adds no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    // STORAGE METHODS
    private void refreshEvents() {
        runOnUiThread(new Runnable() {
            public void run() {

                // Show refresh indicator before requesition
                swipeRefreshLayout.setRefreshing(true);

                Preferences preferences = Preferences.getInstance(getApplicationContext());

                // This marker is written by onEventsReceivedFromWebService from the first received
                // event's modified_at and sent with every request.
                String lastPublished = preferences.getValue("events_last_published");

                String userIP = "";
                String lang = AppUtilites.getLanguageInUse(getApplicationContext());

                // An empty language falls back to "ca".
                if (lang.equals(""))
                    lang = "ca";

                // Comprobamos que tenemos conexion a internet
                if (AppUtilites.isConnectedToNetwork(getApplicationContext())) {
                    String path = AppUtilites.getPath();
                    // A new Retrofit RestAdapter with an OkClient is built on each refresh,
                    // pointed at AppUtilites.getPath().
                    RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(path).setClient(new OkClient()).build();

                    IEvents iEvents = restAdapter.create(IEvents.class);

                    iEvents.getEvents(lang, lastPublished, userIP, new Callback<Events>() {
                        @Override
                        public void success(Events events, Response response) {
                            onEventsReceivedFromWebService(events.getEvents());
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Log.d("DEBUG", "Error! " + error.toString());
                            // On failure the list falls back to the database; with no stored
                            // events, only the spinner is stopped and the list stays as it was.
                            events = getEventsFromDatabase();

                            if (events.size() > 0) {
                                setItemsInListview(events);
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                } else {
                    events = getEventsFromDatabase();
                    if (events.size() > 0) {
                        setItemsInListview(events);
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
            }
        });
    }

    private void setItemsInListview(ArrayList<Event> events) {
        // The field is assigned here so that item clicks index the same list the new adapter
        // shows.
        this.events = events;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new adapter is created for each update rather than changing the data of the
                // old one. Turning off the spinner here ends every refresh that found events.
                list.setAdapter(new EventsAdapter(getApplicationContext(), events));
                list.getAdapter().notifyDataSetChanged();

                // Hide refresh indicator indicator
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private ArrayList<Event> getEventsFromDatabase() {
        EventsDatabaseHandler db = EventsDatabaseHandler.getInstance(getApplicationContext());
        return db.getAllEvents();
    }

    private void onEventsReceivedFromWebService(final ArrayList<Event> events) {

        // Preference and database writes run off the UI thread; only the final read and redisplay
        // are posted back.
        new Thread(new Runnable() {
            public void run() {
                Preferences preferences = Preferences.getInstance(getApplicationContext());
                preferences.setValue("events_last_updated", DateUtils.getDateTimeNow());

                if (events.size() > 0) {
                    // An empty response leaves the previous marker in place, so the next request
                    // sends the same value; only events_last_updated changes every time.
                    preferences.setValue("events_last_published", events.get(0).getModified_at());
                }

                final EventsDatabaseHandler handler = EventsDatabaseHandler.getInstance(getApplicationContext());
                handler.insertEvents(events);

                runOnUiThread(new Runnable() {
                    public void run() {
                        // The list is reread from the database after the insert, so it shows every
                        // stored event, not just the batch that was received.
                        EventsListActivity.this.events = handler.getAllEvents();
                        setItemsInListview(EventsListActivity.this.events);
                    }
                });
            }
        }).start();
    }

    /**
     * Notification hooks from the base class do nothing on this screen.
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
}
