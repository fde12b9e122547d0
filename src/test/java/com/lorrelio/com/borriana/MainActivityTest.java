/*
 * Robolectric tests of the main screen: its tiles, the navigation drawer when logged out and when
 * logged in, sending the device token, refreshing the stored profile, switching language, and the
 * tile and social links. `drawerRows` flattens the drawer's adapter into a string such as
 * "0#Borriana|2:Inicia la sessió|", and `next` takes the next intent that the activity started.
 * When logged in, the user header has two rows instead of one, so every later position moves down
 * by one: suggestions goes from 5 to 6.
 */
package com.lorrelio.com.borriana;

import static com.lorrelio.com.borriana.AppTestSupport.context;
import static com.lorrelio.com.borriana.AppTestSupport.prefs;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorrelio.com.borriana.Contents.ContentsCategoriesActivity;
import com.lorrelio.com.borriana.Edicts.EdictListActivity;
import com.lorrelio.com.borriana.Events.EventsListActivity;
import com.lorrelio.com.borriana.Incidences.SentIncidencesActivity;
import com.lorrelio.com.borriana.News.NewsListActivity;
import com.lorrelio.com.borriana.Privacy.PrivacyPolicyActivity;
import com.lorrelio.com.borriana.Suggestions.SuggestionsActivity;
import com.lorrelio.com.borriana.User.LoginActivity;
import com.lorrelio.com.borriana.User.ProfileActivity;
import com.lorrelio.com.borriana.database.DataBaseTest;
import com.lorrelio.com.borriana.database.NewsDatabaseHandler;
import com.lorrelio.com.borriana.models.Drawer.DrawerHeader;
import com.lorrelio.com.borriana.models.Drawer.DrawerItem;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
    }

    private static String drawerRows(MainActivity activity) {
        // The drawer fragment's view is itself the `ListView`, found through the framework
        // fragment manager.
        ListView list = (ListView) activity.getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView();
        StringBuilder rows = new StringBuilder();
        // Walks the adapter rather than the children, so rows off screen are included. Headers are
        // marked '#' and items ':'.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            rows.append(i).append(item instanceof DrawerHeader ? "#" + ((DrawerHeader) item).getHeaderTitle()
                    : ":" + ((DrawerItem) item).getTitle()).append('|');
        }
        return rows.toString();
    }

    @Test
    public void startShowsTilesAndLoggedOutDrawerAndSendsTheDeviceToken() {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        for (int id : new int[]{R.id.main_news, R.id.main_events, R.id.main_bim, R.id.main_incidences,
                R.id.main_pickup, R.id.main_appointments, R.id.main_tourism, R.id.main_transparency,
                R.id.main_information}) {
            // `isShown` also requires every ancestor to be visible.
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("0#Borriana|1#Usuari|2:Inicia la sessió|3:Idioma|4#Ajuntament|5:Suggeriments|6:Edictes|"
                + "7:Incidències enviades|8#Informació legal|9:Política de privacitat|", drawerRows(activity));

        waitFor(() -> !prefs().getString("fcm_id", "").isEmpty());
        // The token is sent on the next resume, once the listener has stored it.
        controller.pause().resume();
        // `tokens` collects the registrations that the stub received; the first one is checked
        // against the token stored in preferences.
        waitFor(() -> !server.tokens.isEmpty());
        Map<String, String> token = server.tokens.get(0);
        assertEquals(prefs().getString("fcm_id", ""), token.get("token"));
        assertEquals("4", token.get("platform"));
        assertEquals("2", token.get("language"));
        assertEquals("-1", token.get("user"));
    }

    @Test
    public void storedUserShowsInDrawerAndProfileIsRefreshed() {
        // Stale name values are stored before start, so the refresh is visible: "Mari" shows
        // first, then the server's "Maria" replaces it.
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        prefs().edit().putString("name", "Mari").putString("surname", "S.").putString("telephone", "").commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header joins name and surname with a space: "Mari" and "S." give "Mari S.".
        assertEquals("Mari S.", ((TextView) activity.findViewById(R.id.app_user_name)).getText().toString());
        assertTrue(drawerRows(activity).startsWith("0#Borriana|1#Usuari|2:El meu perfil|3:Tanca la sessió|4:Idioma|"));

        // The profile refresh runs in the background; it also fills in the empty telephone and the
        // avatar path.
        waitFor(() -> prefs().getString("name", "").equals("Maria"));
        assertEquals("600111222", prefs().getString("telephone", ""));
        assertEquals("/uploads/avatars/7_thumb.png", prefs().getString("avatar_thumbnail", ""));
    }

    private static Intent next(Activity activity) {
        // Taking the intent removes it from the queue, so each call sees the next one and returns
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerPositionsStartTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 7, sent incidences, leads to login while logged out.
        Object[][] loggedOut = {{2, LoginActivity.class}, {5, SuggestionsActivity.class}, {6, EdictListActivity.class},
                {7, LoginActivity.class}, {9, PrivacyPolicyActivity.class}};
        for (Object[] row : loggedOut) {
            activity.onNavigationDrawerItemSelected((Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next(activity).getComponent().getClassName());
        }
        // The login intent for position 7 carries `forwardTo`, which tells it apart from the plain
        // login at position 2.
        activity.onNavigationDrawerItemSelected(7);
        assertEquals("sentIncidences", next(activity).getStringExtra("forwardTo"));
        // Header rows start nothing.
        for (int header : new int[]{0, 1, 4, 8}) {
            activity.onNavigationDrawerItemSelected(header);
            assertNull(next(activity));
        }
        // The language row opens an androidx `AlertDialog` instead of starting a screen.
        activity.onNavigationDrawerItemSelected(3);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        // The same activity, without being rebuilt, maps positions by the login state at the
        // moment of selection, each one a row lower than before.
        Object[][] loggedIn = {{6, SuggestionsActivity.class}, {7, EdictListActivity.class},
                {8, SentIncidencesActivity.class}, {10, PrivacyPolicyActivity.class}};
        for (Object[] row : loggedIn) {
            activity.onNavigationDrawerItemSelected((Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next(activity).getComponent().getClassName());
        }
        // The profile opens once it has been refreshed from the server.
        activity.onNavigationDrawerItemSelected(2);
        // The profile screen starts only after the background refresh, so `peek` polls without
        // taking the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("Maria", prefs().getString("name", ""));
    }

    @Test
    public void loggedInDrawerScrollsToItsLastRowAndBackAndItsRowsStillStartTheirScreens() {
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        // `visible()` attaches the window, so the `ListView` lays out real rows that can be
        // scrolled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ListView list = (ListView) activity.getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView();
        int last = list.getAdapter().getCount() - 1;
        // Fewer children than items means the list has to scroll and reuse its row views.
        assertTrue(list.getChildCount() < last + 1);
        // Scrolled a step at a time, as a finger does, the rows leaving the screen are reused.
        while (list.getLastVisiblePosition() < last || list.getChildAt(list.getChildCount() - 1).getBottom() > list.getHeight()) {
            list.scrollListBy(20);
        }
        // The child index is the adapter position minus the first visible position: last 10 with 4
        // first visible gives child 6.
        list.performItemClick(list.getChildAt(last - list.getFirstVisiblePosition()), last, last);
        while (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0) {
            list.scrollListBy(-20);
        }
        // Back at the top, child 2 is position 2, the profile row.
        list.performItemClick(list.getChildAt(2), 2, 2);
        // The privacy screen from the last row comes first, because the profile screen starts only
        // after its refresh.
        assertEquals(PrivacyPolicyActivity.class.getName(), next(activity).getComponent().getClassName());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void pickingCastellanoStoresItClearsTheListsAndRestartsInSpanish() {
        // A stored news row and a stored last-published date let the test see that the language
        // change clears both.
        NewsDatabaseHandler.getInstance(context()).insertNews(Arrays.asList(DataBaseTest.news(1, "Festes", "2026-06-01 10:00:00", 1)));
        prefs().edit().putString("news_last_published", "2026-06-01 10:00:00").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.onNavigationDrawerItemSelected(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the language list is Castellano.
        shadowOf(dialog.getListView()).performItemClick(0);

        assertEquals("es", AppUtilites.getLanguageInUse(context()));
        assertTrue(NewsDatabaseHandler.getInstance(context()).getAllNews().isEmpty());
        // The default "x" tells a removed key from one stored as empty; the test expects the
        // stored empty string.
        assertEquals("", prefs().getString("news_last_published", "x"));
        assertTrue(activity.isFinishing());
        // The language change finishes this screen and starts `MainActivity` again.
        Intent restart = next(activity);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // Building from the restart intent shows the drawer that the restarted screen would have,
        // now in Spanish.
        MainActivity spanish = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertTrue(drawerRows(spanish).contains("2:Iniciar sesión|3:Idioma|4#Ayuntamiento|5:Sugerencias|6:Edictos|"));
    }

    @Test
    public void webTilesOpenTheirPagesAndSocialLinksTheirProfiles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row holds the tile, its title string and the last part of its address.
        Object[][] tiles = {{R.id.main_bim, R.string.main_bim, "bim"}, {R.id.main_pickup, R.string.main_pickup, "trash"},
                {R.id.main_appointments, R.string.main_appointments, "appointments"},
                {R.id.main_tourism, R.string.main_tourism, "tourism"},
                {R.id.main_transparency, R.string.main_transparency, "transparency"}};
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            Intent intent = next(activity);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            // For the pickup tile this is the server URL followed by "/web/ca/trash".
            assertEquals(server.url() + "/web/ca/" + tile[2], intent.getStringExtra("url"));
            assertEquals(activity.getString((Integer) tile[1]), intent.getStringExtra("title"));
        }
        activity.findViewById(R.id.main_news).performClick();
        assertEquals(NewsListActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.main_events).performClick();
        assertEquals(EventsListActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.main_information).performClick();
        assertEquals(ContentsCategoriesActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.main_incidences).performClick();
        // The incidences tile is told apart by its `forwardTo` extra, not by its component.
        assertEquals("newIncidence", next(activity).getStringExtra("forwardTo"));

        // The handler is called with a null view; the intent views the Twitter profile address.
        activity.openTwitter(null);
        Intent twitter = next(activity);
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals(Uri.parse(AppUtilites.twitterProfile), twitter.getData());
    }
}
