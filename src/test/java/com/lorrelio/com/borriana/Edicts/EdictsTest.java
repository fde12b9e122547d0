/*
 * Robolectric tests that drive the edicts screens against the stub server: the list and how it
 * follows server changes, the details in two languages, the subscription invite for a logged-out
 * user, saving subscriptions for a logged-in one, and forwarding from a notification. The helpers
 * start an activity and wait until its swipe refresh stops, which is the sign that loading has
 * finished. They then lay out the recycler views at a fixed size so that rows exist as children,
 * and flatten those rows into strings that a single assertion compares. Each test begins from a
 * fresh stub server with the app's database singletons cleared, so rows from one test don't carry
 * into the next.
 */
package com.lorrelio.com.borriana.Edicts;

import static com.lorrelio.com.borriana.AppTestSupport.context;
import static com.lorrelio.com.borriana.AppTestSupport.prefs;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.AppTestSupport;
import com.lorrelio.com.borriana.MainActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.User.LoginActivity;
import com.lorrelio.com.borriana.utils.AppUtilites;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import stub.EdictsEndpoints;

@RunWith(RobolectricTestRunner.class)
public class EdictsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
    }

    /**
     * Runs the activity through setup, then waits on the refresh indicator, which the screen
     * clears once its fetch has landed; callers pass the swipe layout id of the screen they open.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent, int swipeId) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        SwipeRefreshLayout swipe = activity.findViewById(swipeId);
        // waitFor keeps running the main looper, where the Retrofit callback that stops the
        // refresh is delivered.
        waitFor(() -> !swipe.isRefreshing());
        return activity;
    }

    private static EdictListActivity openList() {
        return open(EdictListActivity.class, null, R.id.swipe_container_edicts);
    }

    /**
     * A RecyclerView creates its row views only after it is measured and laid out, and nothing
     * does that here on its own; a height of 4000 is enough for every row under test to become a
     * child.
     */
    private static RecyclerView laidOut(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * Produces "title / subtitle / date|" for each row, so two rows become one string that a test
     * can compare whole.
     */
    private static String rows(EdictListActivity activity) {
        RecyclerView list = laidOut(activity, R.id.list_edicts);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.edict_title, R.id.edict_subtitle, R.id.edict_date}) {
                rows.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(id == R.id.edict_date ? "|" : " / ");
            }
        }
        return rows.toString();
    }

    private static void toolbarItem(Activity activity, int itemId) {
        // performIdentifierAction returns false when the menu has no such item or nothing handles
        // it, so the assertion fails as soon as an item is missing.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0));
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started activity, or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsTheServersPublishedEdictsAndFollowsTheirChanges() {
        EdictListActivity activity = openList();
        assertEquals("Licitació de la neteja viària / Contractació / 02/06/2026|"
                + "Exposició pública del padró de l'IBI / Hisenda / 12/05/2026|", rows(activity));
        // The list keeps the newest publication timestamp it has seen, the point from which the
        // next refresh asks for changes.
        assertEquals("2026-06-02 10:00:00", prefs().getString("edicts_last_published", ""));

        // The server withdraws edict 1: the next refresh asks for what changed since, and drops it.
        EdictsEndpoints.edicts.get(0).put("status", 0);
        // A modification time later than the stored timestamp brings edict 1 into the next change
        // set, and its status of 0 marks it as withdrawn.
        EdictsEndpoints.edicts.get(0).put("modified_at", "2026-06-05 12:00:00");
        // A new list activity runs the refresh again over the same database, because the
        // singletons are cleared only in setUp.
        activity = openList();
        assertEquals("Licitació de la neteja viària / Contractació / 02/06/2026|", rows(activity));
    }

    @Test
    public void aRowShowsThatEdictsDetailsInTheLanguageInUse() {
        EdictListActivity activity = openList();
        // Child 1 is the second row, the older edict, which has id 1.
        View row = laidOut(activity, R.id.list_edicts).getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point inside the row make a tap, which the list turns into
        // a click on that row.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.findViewById(R.id.list_edicts).dispatchTouchEvent(
                    MotionEvent.obtain(now, now, action, row.getLeft() + 10, row.getTop() + 10, 0));
        }
        Intent intent = next(activity);
        // The default of -1 makes a missing extra fail the assertion rather than pass as 0.
        assertEquals(1, intent.getIntExtra("id_edict", -1));

        EdictDetailsActivity details = Robolectric.buildActivity(EdictDetailsActivity.class, intent).setup().get();
        assertEquals("Exposició pública del padró de l'IBI", ((TextView) details.findViewById(R.id.edict_title)).getText().toString());
        assertEquals("Hisenda", ((TextView) details.findViewById(R.id.edict_subtitle)).getText().toString());
        assertEquals("12/05/2026", ((TextView) details.findViewById(R.id.edict_date)).getText().toString());
        // The body is given to the WebView through loadDataWithBaseURL, so the shadow's record of
        // the last call holds the HTML.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.edict_body)).getLastLoadDataWithBaseURL().data
                .contains("<p>El padró de l'impost sobre béns immobles de 2026"));

        // A new details activity is built after the switch, and the same intent then yields the
        // Spanish title and body.
        AppUtilites.setLanguageInUse(context(), "es");
        details = Robolectric.buildActivity(EdictDetailsActivity.class, intent).setup().get();
        assertEquals("Exposición pública del padrón del IBI", ((TextView) details.findViewById(R.id.edict_title)).getText().toString());
        assertTrue(shadowOf((WebView) details.findViewById(R.id.edict_body)).getLastLoadDataWithBaseURL().data
                .contains("<p>El padrón del impuesto"));
    }

    @Test
    public void aLoggedOutUserGetsTheInviteWhoseOkLeadsToLoginForwardingToSubscriptions() {
        EdictListActivity activity = openList();
        toolbarItem(activity, R.id.action_subscriptions);
        // Showing a DialogFragment commits a transaction that runs later, so it is flushed before
        // the lookup by the "DIALOG" tag.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment invite = (DialogFragment) activity.getFragmentManager().findFragmentByTag("DIALOG");
        assertTrue(invite instanceof EdictSubscriptionsDialog);
        // A logged-out user gets only the dialog; no screen is started until OK is pressed.
        assertNull(next(activity));

        invite.getDialog().findViewById(R.id.edict_subscription_button_ok).performClick();
        Intent login = next(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The forwardTo extra names the screen that login should continue to, here the
        // subscriptions.
        assertEquals("edictSubscription", login.getStringExtra("forwardTo"));
    }

    /**
     * Produces "[x] name|" or "[ ] name|" for each category row, from each checkbox's state and
     * label.
     */
    private static String categories(EdictSubscriptionsActivity activity) {
        RecyclerView list = laidOut(activity, R.id.list_edict_subscriptions);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.edict_category_checkbox);
            rows.append(box.isChecked() ? "[x] " : "[ ] ").append(box.getText()).append('|');
        }
        return rows.toString();
    }

    @Test
    public void aLoggedInUserSubscribesToACategoryAndTheServerKeepsIt() {
        // Stores the loggedIn flag, the user id and the server's salt in the default preferences,
        // as a real login leaves them.
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        EdictListActivity list = openList();
        toolbarItem(list, R.id.action_subscriptions);
        Intent intent = next(list);
        assertEquals(EdictSubscriptionsActivity.class.getName(), intent.getComponent().getClassName());

        EdictSubscriptionsActivity activity = open(EdictSubscriptionsActivity.class, intent, R.id.swipe_container_edicts_categories);
        assertEquals("[ ] Urbanisme|[ ] Hisenda|[ ] Contractació|", categories(activity));
        // The click ticks Hisenda, the second category row; the server records it under category
        // id 2.
        laidOut(activity, R.id.list_edict_subscriptions).getChildAt(1).findViewById(R.id.edict_category_checkbox).performClick();
        toolbarItem(activity, R.id.action_save);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.edict_subscriptions_saved), ShadowToast.getTextOfLatestToast());
        // The stub keeps subscriptions per user id, and this user's id is 7.
        assertEquals(Set.of(2), EdictsEndpoints.subscriptions.get(7));

        // Reopening reloads the ticks from the server, which shows that the save reached it.
        activity = open(EdictSubscriptionsActivity.class, intent, R.id.swipe_container_edicts_categories);
        assertEquals("[ ] Urbanisme|[x] Hisenda|[ ] Contractació|", categories(activity));

        // A session the server no longer knows is refused: nothing is stored and the user is told.
        prefs().edit().putString("salt", "stale").commit();
        ShadowToast.reset();
        toolbarItem(activity, R.id.action_save);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.edict_subscriptions_error), ShadowToast.getTextOfLatestToast());
        // The set the server holds is unchanged by the refused save.
        assertEquals(Set.of(2), EdictsEndpoints.subscriptions.get(7));
        activity = open(EdictSubscriptionsActivity.class, intent, R.id.swipe_container_edicts_categories);
        // The reload made with the stale salt is refused as well, so the list shows no categories.
        assertEquals("", categories(activity));
    }

    @Test
    public void mainActivityForwardedFromAnEdictNotificationOpensThatEdict() {
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        // Builds the intent a notification tap would deliver: a forward target of "edicts" and the
        // edict to open.
        Intent tap = new Intent(context(), MainActivity.class).putExtra("forwardTo", "edicts").putExtra("id_edict", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // MainActivity forwards only after its own work on the main looper, so the test waits
        // until a start is queued; peek leaves it for next to take.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent details = next(main);
        assertEquals(EdictDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("id_edict", -1));
        assertEquals("Licitació de la neteja viària", ((TextView) Robolectric.buildActivity(EdictDetailsActivity.class, details)
                .setup().get().findViewById(R.id.edict_title)).getText().toString());
    }
}
