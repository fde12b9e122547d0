package com.lorrelio.com.borriana.Edicts;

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
import com.lorrelio.com.borriana.adapters.EdictsAdapter;
import com.lorrelio.com.borriana.database.EdictsDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.IEdicts;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Edicts.Edict;
import com.lorrelio.com.borriana.models.Edicts.Edicts;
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

/**
 * Lists the published edicts from the local database and refreshes them from the web service on
 * every resume and on swipe. The toolbar's subscriptions item opens the subscriptions screen, or
 * the invite to log in for a logged-out user.
 */
public class EdictListActivity extends BaseActionBarActivity {

    private RecyclerView list;
    private ArrayList<Edict> edicts;

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edicts_list);
        setToolbar(getString(R.string.edicts_title));

        swipeRefreshLayout = findViewById(R.id.swipe_container_edicts);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshEdicts();
            }
        });

        // Color of swipe refresh indicator
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_dark, R.color.holo_red_dark, R.color.holo_blue_dark, R.color.holo_orange_dark);

        list = findViewById(R.id.list_edicts);

        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(this);
        itemsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(itemsLayoutManager);

        list.setAdapter(new EdictsAdapter(getApplicationContext(), new ArrayList<Edict>()));

        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getApplicationContext(), EdictDetailsActivity.class);
                i.putExtra("id_edict", edicts.get(position).getId());
                startActivity(i);
            }
        }));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cached edicts appear first, then the network refresh runs.
        edicts = getEdictsFromDatabase();

        if (edicts.size() > 0) {
            setItemsInListview(edicts);
        }

        refreshEdicts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edicts, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_subscriptions) {
            if (AppUtilites.isLoggedIn(getApplicationContext())) {
                startActivity(new Intent(getApplicationContext(), EdictSubscriptionsActivity.class));
            } else {
                EdictSubscriptionsDialog.newInstance(new Bundle()).show(getFragmentManager(), "DIALOG");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void refreshEdicts() {
        swipeRefreshLayout.setRefreshing(true);

        // Only edicts modified after the newest one already received are asked for.
        String lastPublished = Preferences.getInstance(getApplicationContext()).getValue("edicts_last_published");
        String lang = AppUtilites.getLanguageInUse(getApplicationContext());

        if (AppUtilites.isConnectedToNetwork(getApplicationContext())) {
            IEdicts iEdicts = new RestAdapter.Builder()
                    .setEndpoint(AppUtilites.getPath())
                    .setClient(new OkClient())
                    .build()
                    .create(IEdicts.class);

            iEdicts.getEdicts(lang, lastPublished, "", new Callback<Edicts>() {
                @Override
                public void success(Edicts edicts, Response response) {
                    onEdictsReceivedFromWebService(edicts.getEdicts());
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.d("DEBUG", "Error! " + error.toString());
                    edicts = getEdictsFromDatabase();
                    setItemsInListview(edicts);
                }
            });
        } else {
            edicts = getEdictsFromDatabase();
            setItemsInListview(edicts);
        }
    }

    private void setItemsInListview(ArrayList<Edict> edicts) {
        // Keeps the field in step with the adapter so click positions map to the right edict.
        this.edicts = edicts;
        list.setAdapter(new EdictsAdapter(getApplicationContext(), edicts));
        swipeRefreshLayout.setRefreshing(false);
    }

    private ArrayList<Edict> getEdictsFromDatabase() {
        return EdictsDatabaseHandler.getInstance(getApplicationContext()).getAllEdicts();
    }

    /**
     * Stores the markers and the edicts on a new thread, then shows the whole stored list on the
     * UI thread.
     */
    private void onEdictsReceivedFromWebService(final ArrayList<Edict> received) {

        new Thread(new Runnable() {
            public void run() {
                Preferences preferences = Preferences.getInstance(getApplicationContext());
                preferences.setValue("edicts_last_updated", DateUtils.getDateTimeNow());

                // As MainActivity does: modified_at of the first published edict in the server's
                // order (newest first).
                for (Edict edict : received) {
                    if (edict.getStatus() == 1) {
                        preferences.setValue("edicts_last_published", edict.getModified_at());
                        break;
                    }
                }

                final EdictsDatabaseHandler handler = EdictsDatabaseHandler.getInstance(getApplicationContext());
                handler.insertEdicts(received);

                runOnUiThread(new Runnable() {
                    public void run() {
                        setItemsInListview(handler.getAllEdicts());
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onIncidenceReceivedActions(Bundle extras) {
    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {
    }
}
