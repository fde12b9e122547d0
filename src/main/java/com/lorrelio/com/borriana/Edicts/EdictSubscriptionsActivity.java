package com.lorrelio.com.borriana.Edicts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.EdictSubscriptionsAdapter;
import com.lorrelio.com.borriana.interfaces.IEdicts;
import com.lorrelio.com.borriana.models.Edicts.EdictCategories;
import com.lorrelio.com.borriana.models.Edicts.EdictCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;
import com.lorrelio.com.borriana.utils.StringConverter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * The logged-in user's edict categories as checkboxes, loaded from the server on every resume and
 * on swipe. The toolbar's save item sends every category with its checked state.
 */
public class EdictSubscriptionsActivity extends BaseActionBarActivity {

    private RecyclerView list;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edict_subscriptions);
        setToolbar(getString(R.string.edict_subscriptions_title));

        swipeRefreshLayout = findViewById(R.id.swipe_container_edicts_categories);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCategories();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_dark, R.color.holo_red_dark, R.color.holo_blue_dark, R.color.holo_orange_dark);

        list = findViewById(R.id.list_edict_subscriptions);
        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(this);
        itemsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(itemsLayoutManager);
        list.setAdapter(new EdictSubscriptionsAdapter(getApplicationContext(), new ArrayList<EdictCategory>()));
        list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edict_subscriptions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            saveSubscriptions();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadCategories() {
        swipeRefreshLayout.setRefreshing(true);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        IEdicts iEdicts = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath())
                .setClient(new OkClient())
                .build()
                .create(IEdicts.class);

        iEdicts.getCategories(sharedPreferences.getInt("id", -1), sharedPreferences.getString("salt", ""), new Callback<EdictCategories>() {
            @Override
            public void success(EdictCategories edictCategories, Response response) {
                list.setAdapter(new EdictSubscriptionsAdapter(getApplicationContext(), edictCategories.getCategories()));
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("DEBUG", "Error! " + error.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sends id and salt, and "categories[<id>]" = "1" or "0" for every category shown, so the
     * server keeps exactly the boxes left checked.
     */
    private void saveSubscriptions() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Map<String, String> subscription = new HashMap<>();
        subscription.put("id", String.valueOf(sharedPreferences.getInt("id", -1)));
        subscription.put("salt", sharedPreferences.getString("salt", ""));
        for (EdictCategory category : ((EdictSubscriptionsAdapter) list.getAdapter()).getCategories()) {
            subscription.put("categories[" + category.getId() + "]", category.isChecked() ? "1" : "0");
        }

        IEdicts iEdicts = new RestAdapter.Builder()
                .setEndpoint(AppUtilites.getPath())
                .setClient(new OkClient())
                .setConverter(new StringConverter())
                .build()
                .create(IEdicts.class);

        iEdicts.saveSubscription(subscription, new Callback<String>() {
            @Override
            public void success(String result, Response response) {
                int status = 0;
                try {
                    status = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getApplicationContext(), status == 200 ? R.string.edict_subscriptions_saved
                        : R.string.edict_subscriptions_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(getApplicationContext(), R.string.edict_subscriptions_error, Toast.LENGTH_LONG).show();
            }
        });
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
