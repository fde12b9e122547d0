/*
 * Shows news stored in the local database and pulls newer items from the web service. On each
 * resume the stored list is shown if it is non-empty, then refreshNews asks for items starting
 * from the saved "news_last_published" value. On success the items are saved on a background
 * thread and the whole table is reread; on failure, or with no network, the stored list is shown.
 * Every path ends with the swipe spinner stopped, and each update binds a new adapter.
 */
package com.lorrelio.com.borriana.News;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.NewsAdapter;
import com.lorrelio.com.borriana.database.NewsDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.INews;
import com.lorrelio.com.borriana.models.News.News;
import com.lorrelio.com.borriana.models.News.NewsList;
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
 * Lists news from the local database and refreshes them from the web service on every resume and
 * on swipe. No news detail screen exists, so a row opens nothing.
 */
public class NewsListActivity extends BaseActionBarActivity {

    private RecyclerView list;
    /**
     * This is null until the first onResume, then holds the list last read or bound.
     */
    private ArrayList<News> news;

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contents_list);
        setToolbar(getString(R.string.news_title));

        swipeRefreshLayout = findViewById(R.id.swipe_container_news);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNews();
            }
        });

        // Color of swipe refresh indicator
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_dark, R.color.holo_red_dark, R.color.holo_blue_dark, R.color.holo_orange_dark);

        list = findViewById(R.id.list_news);

        LinearLayoutManager itemsLayoutManager = new LinearLayoutManager(this);
        itemsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(itemsLayoutManager);

        // An empty adapter keeps the RecyclerView bound until onResume loads the data.
        list.setAdapter(new NewsAdapter(getApplicationContext(), new ArrayList<News>()));

        // Vertical list divider
        list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cached news appear first, then the network refresh runs.
        news = getNewsFromDatabase();

        // With an empty database the initial empty adapter stays, and refreshNews then handles the
        // spinner.
        if (news.size() > 0) {
            setItemsInListview(news);
        }

        refreshNews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void refreshNews() {
        // Show refresh indicator before the request
        swipeRefreshLayout.setRefreshing(true);

        // The modified_at of the first item of an earlier response, sent as start_date.
        String lastPublished = Preferences.getInstance(getApplicationContext()).getValue("news_last_published");

        // An empty language falls back to "ca".
        String lang = AppUtilites.getLanguageInUse(getApplicationContext());
        if (lang.equals(""))
            lang = "ca";

        // With no network no request is made, and the stored news are shown instead.
        if (AppUtilites.isConnectedToNetwork(getApplicationContext())) {
            // No log level or converter is set here, so the RestAdapter's defaults apply; a new
            // one is built on every refresh.
            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(AppUtilites.getPath()).setClient(new OkClient()).build();
            INews iNews = restAdapter.create(INews.class);

            iNews.getNews(lang, lastPublished, "", new Callback<NewsList>() {
                @Override
                public void success(NewsList newsList, Response response) {
                    // Only the inner list of news reaches the storing step.
                    onNewsReceivedFromWebService(newsList.getNews());
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure the list falls back to the database.
                    Log.d("DEBUG", "Error! " + error.toString());
                    showStoredNews();
                }
            });
        } else {
            showStoredNews();
        }
    }

    private void showStoredNews() {
        // When the database is empty only the spinner stops, so whatever adapter is bound stays on
        // screen.
        news = getNewsFromDatabase();
        if (news.size() > 0) {
            setItemsInListview(news);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setItemsInListview(ArrayList<News> news) {
        this.news = news;
        // A new adapter is bound each time rather than updating the old one, and this also
        // refreshes the field.
        list.setAdapter(new NewsAdapter(getApplicationContext(), news));

        // Hide refresh indicator
        swipeRefreshLayout.setRefreshing(false);
    }

    private ArrayList<News> getNewsFromDatabase() {
        return NewsDatabaseHandler.getInstance(getApplicationContext()).getAllNews();
    }

    /**
     * Preferences and the database insert run on a new thread. The full list is then reread on the
     * UI thread, so it shows stored and new news together.
     */
    private void onNewsReceivedFromWebService(final ArrayList<News> received) {
        // The database and preference writes run off the UI thread, so the rebinding must go back
        // through runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                Preferences preferences = Preferences.getInstance(getApplicationContext());
                preferences.setValue("news_last_updated", DateUtils.getDateTimeNow());

                // An empty response leaves news_last_published unchanged.
                if (received.size() > 0) {
                    // The first received item's value is stored, so the next request's starting
                    // point depends on the order in which the service returns items.
                    preferences.setValue("news_last_published", received.get(0).getModifiedAt());
                }

                final NewsDatabaseHandler handler = NewsDatabaseHandler.getInstance(getApplicationContext());
                // The insert comes before the reread, so the list shows every stored row, not only
                // the items just received; for example, 10 stored and 3 received shows whatever
                // the table holds after the insert.
                handler.insertNews(received);

                runOnUiThread(new Runnable() {
                    public void run() {
                        setItemsInListview(handler.getAllNews());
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
