/*
 * On every resume the categories already in the database appear at once, then refreshStores asks
 * the web service for changes since the stored timestamp. A success saves both stores and
 * categories, records the time and reloads the list from the database. A failure or a missing
 * connection only stops the spinner. setItemsInListView swaps the adapter and the categories field
 * together, and the click listener relies on that to map a position to a category id.
 */
package com.lorrelio.com.borriana.Stores;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.StoreCategoriesAdapter;
import com.lorrelio.com.borriana.database.StoreDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.IStoresClient;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Stores.StoreCategory;
import com.lorrelio.com.borriana.models.Stores.Stores;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;
import com.lorrelio.com.borriana.utils.Preferences;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Lists the store categories held in the database, refreshed from the web service on every resume
 * and on swipe. A category opens the list of its stores.
 */
public class StoreCategoriesActivity extends BaseActionBarActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView list;

    /** The list last handed to the adapter; click positions index into it. */
    private ArrayList<StoreCategory> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores);
        setToolbar(getString(R.string.stores_title));

        swipeRefreshLayout = findViewById(R.id.swipe_container_categories);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshStores();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_dark,
                R.color.holo_red_dark,
                R.color.holo_blue_dark,
                R.color.holo_orange_dark);

        list = findViewById(R.id.list_categories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        // Starts with an empty list; onResume fills it from the database.
        list.setAdapter(new StoreCategoriesAdapter(getApplicationContext(), categories));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent(getApplicationContext(), StoreListActivity.class);
                // The position indexes the categories field, kept in step with the adapter;
                // tapping row 2 sends categories.get(2).getId() as id_category.
                data.putExtra("id_category", categories.get(position).getId());
                startActivity(data);
            }
        }));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(itemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Database contents first, so the list is filled offline or while the request runs.
        setItemsInListView(StoreDatabaseHandler.getInstance(getApplicationContext()).getStoreCategories());
        // Runs on every resume, so coming back from a store list also asks for changes.
        refreshStores();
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
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {
    }

    /**
     * Fetches the stores and categories changed since "stores_last_checked" and saves them, then
     * shows the categories the database holds.
     */
    private void refreshStores() {
        // The spinner is stopped on every branch: by setItemsInListView on success, and directly
        // on failure or when offline.
        swipeRefreshLayout.setRefreshing(true);

        if (AppUtilites.isConnectedToNetwork(StoreCategoriesActivity.this)) {
            String lang = AppUtilites.getLanguageInUse(getApplicationContext());
            // Only changes after this stored time are asked for; it is moved on after a successful
            // save.
            String lastChecked = Preferences.getInstance(getApplicationContext()).getValue("stores_last_checked");

            // FULL log level writes request and response bodies to the log.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(AppUtilites.getPath())
                    .setClient(new OkClient())
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .build();

            IStoresClient service = restAdapter.create(IStoresClient.class);
            service.getStores(lang, lastChecked, "", new Callback<Stores>() {
                @Override
                public void success(Stores data, Response response) {
                    StoreDatabaseHandler storeDatabaseHandler = StoreDatabaseHandler.getInstance(getApplicationContext());
                    storeDatabaseHandler.insertStores(data.getStores());
                    storeDatabaseHandler.insertStoreCategories(data.getCategories());
                    // Written only after both inserts, so if an insert throws, the same changes
                    // are asked for next time.
                    Preferences.getInstance(getApplicationContext()).setValue("stores_last_checked", DateUtils.getDateTimeNow());

                    // Re-reads all categories from the database rather than showing only the
                    // answer.
                    setItemsInListView(storeDatabaseHandler.getStoreCategories());
                }

                @Override
                public void failure(RetrofitError error) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setItemsInListView(ArrayList<StoreCategory> loadedCategories) {
        // Stops the spinner that refreshStores or the swipe started.
        swipeRefreshLayout.setRefreshing(false);
        list.setAdapter(new StoreCategoriesAdapter(getApplicationContext(), loadedCategories));
        // The field must change together with the adapter, or click positions would index the old
        // list.
        categories = loadedCategories;
    }
}
