/*
 * Shows a list of content categories and opens a different screen for each tapped row. The list
 * combines categories stored in the local contents database with fixed entries built in code.
 * onCreate and onResume show the stored list and then start a refresh. A refresh fetches contents
 * from the server through Retrofit, stores the reply in the database and rebuilds the list from
 * the database. Offline, the list is rebuilt from the database alone. The categories field and the
 * RecyclerView adapter are replaced together, so a tapped position always indexes the rows on
 * screen.
 */
package com.lorrelio.com.borriana.Contents;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.Stores.StoreCategoriesActivity;
import com.lorrelio.com.borriana.adapters.ContentCategoriesAdapter;
import com.lorrelio.com.borriana.database.ContentsDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.IContents;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Contents.ContentCategory;
import com.lorrelio.com.borriana.models.Contents.Contents;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;
import com.lorrelio.com.borriana.utils.Preferences;
import com.lorrelio.com.borriana.utils.WebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Lists content categories: those stored in the database plus seven fixed entries with negative
 * ids that open web pages. Pull-to-refresh goes through an anonymous listener, and that listener
 * and onRefresh both call refreshContentCategories(true).
 */
public class ContentsCategoriesActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;

    private Toolbar toolbar;
    private ActionBar actionBar;


    /**
     * Rows currently shown, in the same order as the adapter; the click listener turns a tapped
     * position into a category id through this list. It stays null until the first
     * setItemsInListView, but the first adapter is empty, so no row can be tapped before then.
     */
    private ArrayList<ContentCategory> categories;

    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contents_categories);
        setToolbar(getString(R.string.contents_categories_title));


        swipeRefreshLayout = findViewById(R.id.swipe_container_categories);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshContentCategories(true);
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
        // Starts with an empty adapter so the list can be laid out before any data arrives;
        // setItemsInListView later installs a new adapter with real rows.
        list.setAdapter(new ContentCategoriesAdapter(getApplicationContext(), new ArrayList<ContentCategory>()));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative ids are the fixed entries added in loadCategoriesFromDatabase. Ids -1
                // to -7 each open WebViewActivity with a URL from AppUtilites and a localized
                // title, and -8 opens the store categories. Any other id is a database category,
                // whose contents list is opened.
                int id_category = categories.get(position).getId();
                Intent data;
                if(id_category == -1){
                    //telephones interes
                    data = new Intent(getApplicationContext(), WebViewActivity.class);
                    data.putExtra("url", AppUtilites.getPlacesUrl(getApplicationContext()));
                    data.putExtra("title", getResources().getString(R.string.main_places));
                }else if(id_category == -2){
                    //farmacies guardia
                    data = new Intent(getApplicationContext(), WebViewActivity.class);
                    data.putExtra("url",AppUtilites.getPharmaciesUrl(getApplicationContext()));
                    data.putExtra("title", getResources().getString(R.string.main_pharmacies));
                }else if(id_category == -3){
                    //banderes platja
                    data = new Intent(getApplicationContext(), WebViewActivity.class);
                    data.putExtra("url",AppUtilites.getBeachesUrl(getApplicationContext()));
                    data.putExtra("title", getResources().getString(R.string.main_beaches));
                }else if(id_category == -4){
                    data = new Intent(getApplicationContext(), WebViewActivity.class);
                    data.putExtra("url",AppUtilites.getTransportsUrl(getApplicationContext()));
                    data.putExtra("title", getResources().getString(R.string.main_transport));
                }else if(id_category == -5){
                    data = new Intent(getApplicationContext(), WebViewActivity.class);
                    data.putExtra("url",AppUtilites.getCemeteryUrl(getApplicationContext()));
                    data.putExtra("title", getResources().getString(R.string.main_cemetery));
                }else if(id_category == -6){
                    data = new Intent(getApplicationContext(), WebViewActivity.class);
                    data.putExtra("url",AppUtilites.getCultureUrl(getApplicationContext()));
                    data.putExtra("title", getResources().getString(R.string.main_culture));
                }else if(id_category == -7){
                    data = new Intent(getApplicationContext(), WebViewActivity.class);
                    data.putExtra("url",AppUtilites.getSportsUrl(getApplicationContext()));
                    data.putExtra("title", getResources().getString(R.string.main_sports));
                } else if(id_category == -8){
                    data = new Intent(getApplicationContext(), StoreCategoriesActivity.class);
                } else{
                    data = new Intent(getApplicationContext(), ContentsListActivity.class);
                    // ContentsListActivity reads this key and falls back to -1 when it is absent.
                    data.putExtra("id_category", id_category);
                }

                startActivity(data);
            }
        }));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(itemDecoration);

        ContentsDatabaseHandler contentsDatabaseHandler = ContentsDatabaseHandler.getInstance(getApplicationContext());
        // With cached data, the stored categories are shown first so the screen is not empty while
        // the request runs. Both branches then start the same refresh.
        if(contentsDatabaseHandler.haveContents()){
            ArrayList<ContentCategory> newcategories = loadCategoriesFromDatabase();
            setItemsInListView(newcategories);
            refreshContentCategories(true);
        }else{
            refreshContentCategories(true);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The size check always passes, because loadCategoriesFromDatabase adds seven fixed
        // entries, so the list is rebuilt on every resume. Since onResume follows onCreate, a
        // fresh launch runs the refresh twice.
        ArrayList<ContentCategory> newcategories = loadCategoriesFromDatabase();
        if(newcategories.size() > 0){
            setItemsInListView(newcategories);
        }
        refreshContentCategories(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar gets no extra menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, so these notifications cause no change on this screen.
     */
    @Override
    protected void onEdictNotificationReceivedActions(Bundle bundle) {

    }

    @Override
    protected void onNotificationReceivedActions(Bundle bundle) {

    }

    @Override
    protected void onIncidenceReceivedActions(Bundle bundle) {

    }

    @Override
    public void onRefresh() {
        refreshContentCategories(true);
    }

    /**
     * Shows the spinner, then asks the server for contents using the stored check time. On success
     * the reply is saved and the list is rebuilt from the database; on failure only the spinner
     * stops. Offline, the list is rebuilt from the database at once. The Boolean argument is not
     * read in the body.
     */
    private void refreshContentCategories(Boolean canBuildRoutes){

        // Set at once on the main thread: a post made before the layout is attached runs only
        // then, and could come after the answer had already stopped the spinner.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Uses the same key that onContentDataLoadedFromWebservice writes through Preferences
        // after a successful fetch; the default applies when no value is stored.
        String check_contents_date = preferences.getString("contents_last_checked", "");
        final String link = "";

        if (AppUtilites.isConnectedToNetwork(ContentsCategoriesActivity.this)) {
            // A new RestAdapter is built on each refresh, with full logging of requests and
            // responses.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(AppUtilites.getPath())
                    .setClient(new OkClient())
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .build();

            IContents service = restAdapter.create(IContents.class);
            service.getContents(check_contents_date, link, new Callback<Contents>() {
                @Override
                public void success(Contents data, Response response) {
                    // Retrofit 1 delivers callbacks on the Android main thread, so views can be
                    // changed here directly.
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);

                    onContentDataLoadedFromWebservice(data);
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the list keeps whatever it showed before.
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                }
            });

        } else {

            // The fixed entries still appear offline, because they are built in code rather than
            // read from the database.
            ArrayList<ContentCategory> newcategories = loadCategoriesFromDatabase();
            setItemsInListView(newcategories);
            swipeRefreshLayout.setRefreshing(false);

        }
    }

    /**
     * Writes contents before categories, records the check time and then reloads from the
     * database. The list therefore shows everything stored, not only the server's reply.
     */
    private void onContentDataLoadedFromWebservice(Contents data){
        ContentsDatabaseHandler contentsDatabaseHandler = ContentsDatabaseHandler.getInstance(getApplicationContext());
        contentsDatabaseHandler.insertContents(data.getContents());
        contentsDatabaseHandler.insertContentCategories(data.getCategories());

        Preferences preferences = Preferences.getInstance(getApplicationContext());
        // Stored after the inserts, so the next request sends the time of this successful fetch.
        preferences.setValue("contents_last_checked", DateUtils.getDateTimeNow());



        ArrayList<ContentCategory> newcategories = loadCategoriesFromDatabase();
        setItemsInListView(newcategories);


    }

    private ArrayList<ContentCategory> loadCategoriesFromDatabase(){
        ContentsDatabaseHandler contentsDatabaseHandler = ContentsDatabaseHandler.getInstance(getApplicationContext());
        ArrayList<ContentCategory> temp = contentsDatabaseHandler.getContentCategories();
        // Inserted at the head, but the sort below decides the final order.
        temp.add(0, new ContentCategory(-1, "Telèfons d'interés", "Teléfonos de interés", "ic_icon_telephone", 1));
        temp.add(1, new ContentCategory(-2,"Farmàcies de Guàrdia", "Farmacias de Guardia", "ic_pharmacy", 1));
        temp.add(2, new ContentCategory(-3,"Banderes platja", "Banderas playas", "ic_beach_flags", 1));
        temp.add(3, new ContentCategory(-4,"Horaris transport públic", "Horarios transporte público", "ic_transport", 1));
        temp.add(4, new ContentCategory(-5,"Cementeri", "Cementerio", "ic_cemetery", 1));
        temp.add(5, new ContentCategory(-6,"Cultura", "Cultura", "ic_culture", 1));
        temp.add(6, new ContentCategory(-7,"Esports", "Deportes", "ic_sports", 1));

        // Descending by id
        Collections.sort(temp, new Comparator<ContentCategory>() {
            @Override
            public int compare(ContentCategory o1, ContentCategory o2) {
                return Integer.compare(o2.getId(), o1.getId());
            }
        });
        return temp;
    }

    private void setItemsInListView(ArrayList<ContentCategory> loaded_categories){
        // Every caller that shows data also ends the refresh indicator through this line,
        // including the offline and success paths.
        swipeRefreshLayout.setRefreshing(false);
        // A new adapter is installed rather than updating the old one, so the notify call that
        // follows acts on an adapter that already holds the list.
        list.setAdapter(new ContentCategoriesAdapter(getApplicationContext(), loaded_categories));
        list.getAdapter().notifyDataSetChanged();
        // Assigned together with the adapter, so the click handler's lookups match the rows now
        // displayed.
        categories = loaded_categories;
    }
}
