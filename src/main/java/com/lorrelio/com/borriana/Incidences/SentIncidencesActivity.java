/*
 * Lists the logged-in user's incidences from the local database and keeps that database in step
 * with the web service. syncIncidences is a static helper, also called by SentIncidenceActivity:
 * it fetches the user's incidences, inserts or updates each one, replaces its history lines, and
 * then runs a callback. Each refresh (resume, swipe, incoming incidence) shows the spinner, syncs,
 * then rereads through setItemsInListview, which binds a new adapter and stops the spinner. A tap
 * opens the detail screen by incidence code, and a long press caught by a separate gesture
 * detector asks before deleting.
 */
package com.lorrelio.com.borriana.Incidences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.SentIncidenceAdapter;
import com.lorrelio.com.borriana.database.IncidenceDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.INotificationClient;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.models.Incidence.IncidenceHistory;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;
import com.lorrelio.com.borriana.utils.Preferences;
import com.lorrelio.com.borriana.utils.StringConverter;
import com.lorrelio.com.borriana.utils.main.DateUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * The user's sent incidences from the local database, synced from the web service on every resume
 * and on swipe. A tap opens one; a long press offers to delete it.
 */
public class SentIncidencesActivity extends BaseActionBarActivity {

    private RecyclerView list;
    /**
     * This field is replaced on every setItemsInListview before the new adapter is bound, so the
     * click handlers, which read it, index the same list the adapter shows.
     */
    private ArrayList<Incidence> incidences = new ArrayList<>();

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_incidences);
        setToolbar(getString(R.string.sent_incidences_title));

        swipeRefreshLayout = findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshIncidences();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_dark, R.color.holo_red_dark, R.color.holo_blue_dark, R.color.holo_orange_dark);

        list = findViewById(R.id.list_incidences);
        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(this);
        itemsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(itemsLayoutManager);
        // The first adapter wraps the empty list, so the RecyclerView has an adapter until
        // onResume reads the database.
        list.setAdapter(new SentIncidenceAdapter(getApplicationContext(), incidences));

        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getApplicationContext(), SentIncidenceActivity.class);
                // The detail screen looks incidences up by code, so the code is sent, not the row
                // position.
                i.putExtra("id_incidence", incidences.get(position).getCod());
                startActivity(i);
            }
        }));

        // RecyclerItemClickListener handles only taps here, so long presses get their own
        // detector, fed by the touch listener below.
        final GestureDetector longPressDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = list.findChildViewUnder(e.getX(), e.getY());
                // A press over a view with no adapter position, such as one being removed, is
                // ignored rather than used as an index.
                if (child != null && list.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    confirmDelete(incidences.get(list.getChildAdapterPosition(child)));
                }
            }
        });
        // Returning false never claims the gesture, so events still reach the rows and the tap
        // listener while the detector watches them.
        list.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                longPressDetector.onTouchEvent(event);
                return false;
            }
        });

        list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored rows appear at once, and the network refresh then replaces them.
        setItemsInListview();
        refreshIncidences();
    }

    private void refreshIncidences() {
        // Only setItemsInListview turns the spinner off. It is always reached, because
        // syncIncidences runs its callback on both success and failure.
        swipeRefreshLayout.setRefreshing(true);
        syncIncidences(getApplicationContext(), new Runnable() {
            public void run() {
                setItemsInListview();
            }
        });
    }

    private void setItemsInListview() {
        // The database query is filtered by the user id in the default preferences, which is -1
        // when no "id" is stored.
        int userId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("id", -1);
        incidences = IncidenceDatabaseHandler.getInstance(getApplicationContext()).getIncidences(userId);
        list.setAdapter(new SentIncidenceAdapter(getApplicationContext(), incidences));
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Copies the user's incidences from the web service into the database as IncidenceListCallback
     * does, then runs done, also when the call failed.
     */
    static void syncIncidences(final Context context, final Runnable done) {
        // The request is identified by the stored "id" and "salt"; -1 and an empty string are sent
        // when either is missing.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A new RestAdapter is built on each call. Full logging writes whole requests and
        // responses to the log.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath()).setClient(new OkClient())
                .setLogLevel(RestAdapter.LogLevel.FULL).build();

        INotificationClient client = restAdapter.create(INotificationClient.class);
        client.getIncidences(sp.getInt("id", -1), sp.getString("salt", ""), AppUtilites.getLanguageInUse(context), new Callback<List<Incidence>>() {
            @Override
            public void success(List<Incidence> incis, Response response) {
                Preferences.getInstance(context).setValue("incidences_last_updated", DateUtils.getDateTimeNow());
                IncidenceDatabaseHandler myDbHelper = IncidenceDatabaseHandler.getInstance(context);
                for (Incidence incidenceItem : incis) {
                    // A known code has its history cleared and its fields updated; an unknown one
                    // is inserted. Either way, every history line received is then inserted, so
                    // the stored history matches the response; for example, 3 stored lines and 4
                    // received leave 4. Incidences the server no longer returns stay in the
                    // database.
                    if (myDbHelper.existsIncidence(incidenceItem.getCod())) {
                        myDbHelper.clearIncidenceHistoryForIncidence(incidenceItem.getCod());
                        myDbHelper.updateIncidenceInformation(incidenceItem);
                    } else {
                        myDbHelper.insertIncidence(incidenceItem);
                    }
                    for (IncidenceHistory incidenceHistory : incidenceItem.getInc_historial_lines()) {
                        myDbHelper.insertIncidenceHistory(incidenceHistory);
                    }
                }
                // The callback runs only after every write in the loop has finished, so a reread
                // shows the whole response.
                done.run();
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("DEBUG", "Error! " + error.toString());
                // Running the callback on failure still stops the spinner, and the screen falls
                // back to whatever is stored.
                done.run();
            }
        });
    }

    /** Asks, then deletes the incidence on the server and, once it answers, in the database. */
    private void confirmDelete(final Incidence incidence) {
        // The negative button has no listener, so it just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.incidence_delete_question))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.incidence_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // StringConverter makes the delete response arrive as a plain String; its
                        // content is not used.
                        RestAdapter restAdapter = new RestAdapter.Builder()
                                .setEndpoint(AppUtilites.getPath()).setClient(new OkClient())
                                .setConverter(new StringConverter())
                                .setLogLevel(RestAdapter.LogLevel.FULL).build();

                        INotificationClient client = restAdapter.create(INotificationClient.class);
                        int userId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("id", -1);
                        // The incidence code and the user id are both sent as strings.
                        client.deleteIncidence(String.valueOf(incidence.getCod()), String.valueOf(userId),
                                AppUtilites.getLanguageInUse(getApplicationContext()), new Callback<String>() {
                                    @Override
                                    public void success(String s, Response response) {
                                        // The local row is removed and the list reread only after
                                        // the server accepts the delete. On failure nothing
                                        // changes locally and only a log line records it.
                                        IncidenceDatabaseHandler.getInstance(getApplicationContext()).deleteIncidence(incidence.getCod());
                                        setItemsInListview();
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        Log.d("DEBUG", "Error! " + error.toString());
                                    }
                                });
                    }
                })
                .show();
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
        // An incoming incidence runs the same spinner, sync and reread as a swipe.
        refreshIncidences();
    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {
    }
}
