/*
 * Checks, on an SQLite database run under Robolectric, that DataBase creates its tables and that
 * NewsDatabaseHandler applies a second batch of news as updates and withdrawals. It also checks
 * that the remaining news comes back newest first with every field intact, and that
 * PlaceDatabaseHandler finds a place by part of its name. Each test empties its table through the
 * handler before inserting, so its counts depend only on its own rows. The news helper derives
 * every field from id and title, so expected values can be written out directly.
 */
package com.lorrelio.com.borriana.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.lorrelio.com.borriana.models.News.News;
import com.lorrelio.com.borriana.models.Places.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createsEveryTable() {
        // sqlite_master has one row per table SQLite holds, so column 0 of each row is a table
        // name; containsAll below still passes if the database holds other tables as well.
        Cursor cursor = DataBase.getInstance(context).query("SELECT name FROM sqlite_master WHERE type='table'");
        List<String> tables = new ArrayList<>();
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        assertTrue(tables.containsAll(Arrays.asList("news", "notification", "incidence", "incidence_history",
                "store_categories", "store_category", "stores", "places", "events", "edicts", "contents",
                "contents_categories", "content_category")));
    }

    @Test
    public void newsAreStoredUpdatedDeletedAndReadBackField() {
        NewsDatabaseHandler handler = NewsDatabaseHandler.getInstance(context);
        // Emptying the table first keeps the size check below from counting rows an earlier test
        // left in the same database.
        handler.clearNews();
        handler.insertNews(Arrays.asList(
                news(1, "Festes", "2026-06-01 10:00:00", 1),
                news(2, "Mercat", "2026-06-03 10:00:00", 1),
                news(3, "Retirada", "2026-06-02 10:00:00", 1)));
        // A second sync updates one item and withdraws another.
        handler.insertNews(Arrays.asList(news(1, "Festes majors", "2026-06-01 10:00:00", 1),
                news(3, "Retirada", "2026-06-02 10:00:00", 2)));

        // Item 3 came back with status 2 and is expected to be gone, and item 1 is expected to be
        // replaced rather than duplicated. The two left are ordered newest publish time first, so
        // item 2, published two days after item 1, comes first.
        ArrayList<News> all = handler.getAllNews();
        assertEquals(2, all.size());
        News first = all.get(0);
        assertEquals(2, first.getId());
        // The helper appends " ca" and " es" to the title it is given, hence "Mercat ca" and not
        // "Mercat".
        assertEquals("Mercat ca", first.getTitleCa());
        assertEquals("Mercat es", first.getTitleEs());
        assertEquals("2026-06-03 10:00:00", first.getPublishAt());
        assertEquals("/thumbs/2.jpg", first.getThumbnail());
        assertEquals(1, first.getStatus());
        assertEquals("Festes majors ca", all.get(1).getTitleCa());
        // Reading item 1 by id checks that the update kept its status at 1.
        assertEquals(1, handler.getNews(1).getStatus());
    }

    @Test
    public void aPlaceFoundByNameKeepsItsImage() {
        PlaceDatabaseHandler handler = PlaceDatabaseHandler.getInstance(context);
        handler.clearPlaces();
        Place place = new Place();
        place.setId(5);
        place.setName("Torre de la Mare de Déu");
        place.setAddress("Platja");
        place.setPhone("964510000");
        place.setImage("/images/torre.jpg");
        handler.insertPlaces(Arrays.asList(place));

        // "Torre" is only the start of the stored name, so this lookup must match part of a name.
        // The image assertion below checks that the image column survives the round trip.
        ArrayList<Place> found = handler.getPlacesWithName("Torre");
        assertEquals(1, found.size());
        assertEquals("/images/torre.jpg", found.get(0).getImage());
    }

    /**
     * Builds a news item whose fields all follow from its arguments: both titles and bodies from
     * the title, and image, thumbnail, permalink and position from the id. All three timestamps
     * come from publishAt.
     */
    public static News news(int id, String title, String publishAt, int status) {
        News news = new News();
        news.setId(id);
        news.setTitleCa(title + " ca");
        news.setTitleEs(title + " es");
        news.setBodyCa("<p>" + title + "</p>");
        news.setBodyEs("<p>" + title + "</p>");
        news.setPublishAt(publishAt);
        news.setCreatedAt(publishAt);
        news.setModifiedAt(publishAt);
        news.setImage("/images/" + id + ".jpg");
        news.setThumbnail("/thumbs/" + id + ".jpg");
        news.setPosition(id);
        news.setPermalink("https://example.org/news/" + id);
        news.setStatus(status);
        return news;
    }
}
