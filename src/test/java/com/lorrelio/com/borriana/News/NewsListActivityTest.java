/*
 * Drives the news list screen under Robolectric against the stub server that AppTestSupport.setUp
 * starts, then checks the rows the RecyclerView shows and the news markers kept in shared
 * preferences. open builds the activity and waits for the refresh it starts to end. rows lays the
 * list out and joins each row's title and date. serverHasNewItem appends an item to the stub's
 * shared news list so that a later refresh sees it. The tests cover a first load, a
 * pull-to-refresh that adds one item, and reloads with no network or with the server stopped.
 */
package com.lorrelio.com.borriana.News;

import static com.lorrelio.com.borriana.AppTestSupport.context;
import static com.lorrelio.com.borriana.AppTestSupport.prefs;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.AppTestSupport;
import com.lorrelio.com.borriana.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.NewsEndpoints;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    /**
     * Expected rows, newest first, in the format rows builds: each title, a space, the date as
     * day/month/year, then a bar.
     */
    private static final String STORED = "Nou horari de la biblioteca 03/06/2026|"
            + "Obertes les inscripcions de l'escola d'estiu 28/05/2026|Talls de trànsit pel mercat 20/05/2026|";

    /**
     * Held so the offline test can stop the stub server partway through.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
    }

    /** Opens the screen and waits until the refresh it starts has come back. */
    private static NewsListActivity open() {
        NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container_news);
        waitFor(() -> !swipe.isRefreshing());
        return activity;
    }

    /**
     * In a test, a RecyclerView attaches no children until it gets a measure and layout pass.
     * Laying it out 4000 pixels tall leaves room for every row, so getChildCount covers all items.
     * Each row adds its title, a space, its date and a bar.
     */
    private static String rows(NewsListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list_news);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(R.id.news_title)).getText()).append(' ')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.news_date)).getText()).append('|');
        }
        return rows.toString();
    }

    @Test
    public void emptyDatabaseShowsTheServersPublishedNewsAndKeepsTheMarkers() {
        assertEquals(STORED, rows(open()));
        assertEquals("2026-06-03 10:30:00", prefs().getString("news_last_published", ""));
        assertFalse(prefs().getString("news_last_updated", "").isEmpty());
    }

    /** The server gets a newer item than the ones it served. */
    private static void serverHasNewItem() {
        // Copying an existing item keeps every other field the app reads. The id, title and both
        // timestamps are then overridden so the item is newer than the served ones.
        Map<String, Object> item = new LinkedHashMap<>(NewsEndpoints.news.get(1));
        item.put("id", 5);
        item.put("title_ca", "Festes de la Misericòrdia");
        item.put("publish_at", "2026-06-10 12:00:00");
        item.put("modified_at", "2026-06-10 12:00:00");
        NewsEndpoints.news.add(item);
    }

    @Test
    public void pullToRefreshAddsTheServersNewItemOnce() throws Exception {
        NewsListActivity activity = open();
        serverHasNewItem();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container_news);
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection and invoked as a real swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // The new item comes first and appears only once, with the three stored rows after it.
        assertEquals("Festes de la Misericòrdia 10/06/2026|" + STORED, rows(activity));
        assertEquals("2026-06-10 12:00:00", prefs().getString("news_last_published", ""));
    }

    @Test
    public void offlineOrWithTheServerDownTheStoredListStays() {
        open();
        serverHasNewItem();
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network can be restored after the offline check.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // Each open builds a fresh activity, so with no network the rows can only come from
        // storage, and the server's new item must not appear.
        assertEquals(STORED, rows(open()));

        shadowOf(manager).setActiveNetworkInfo(network);
        // With the network back but the stub stopped, the failing request must also leave the
        // stored rows unchanged.
        server.stop();
        assertEquals(STORED, rows(open()));
    }
}
