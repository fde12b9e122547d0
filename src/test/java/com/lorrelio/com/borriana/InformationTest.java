/*
 * Robolectric tests that walk the information screens against the stub server: content categories
 * and their pages, contents and their sharing, the stores section, the contact list and form, and
 * the offline spinners. Each test builds a screen, taps a row with `tap`, which lays out the
 * `RecyclerView` through `rows` and returns the started intent, and then builds that screen with
 * `open`. Screens that load rows in the background are polled with `waitFor` on the adapter's item
 * count before their rows are read.
 */
package com.lorrelio.com.borriana;

import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.Contacts.ContactFormActivity;
import com.lorrelio.com.borriana.Contacts.ContactListActivity;
import com.lorrelio.com.borriana.Contents.ContentsCategoriesActivity;
import com.lorrelio.com.borriana.Contents.ContentsDetailActivity;
import com.lorrelio.com.borriana.Contents.ContentsListActivity;
import com.lorrelio.com.borriana.Stores.StoreCategoriesActivity;
import com.lorrelio.com.borriana.Stores.StoreDetailActivity;
import com.lorrelio.com.borriana.Stores.StoreListActivity;
import com.lorrelio.com.borriana.utils.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import stub.InformationEndpoints;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    /**
     * Returned by `AppTestSupport.setUp` before each test; its `url()` prefixes the expected
     * addresses, and `route` swaps the reply to an endpoint.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
    }

    /** Lays the list out tall enough for every row and returns the texts of the view with this id in each row. */
    private static String rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        // A `RecyclerView` adds its row views only during layout, so without this measure and
        // layout pass the loop below would find no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        StringBuilder texts = new StringBuilder();
        // Children are read in layout order from the top, so the string follows screen order, and
        // each text ends in '|': two rows "A" and "B" give "A|B|".
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i).findViewById(textId)).getText()).append('|');
        }
        return texts.toString();
    }

    /** Taps the row at this position, as a finger would, and returns the screen it started. */
    private static Intent tap(Activity activity, int listId, int textId, int position) {
        // Called only for its layout, so `getChildAt(position)` returns a row that has bounds.
        // With every row laid out from the top, the child index equals the adapter position.
        rows(activity, listId, textId);
        RecyclerView list = activity.findViewById(listId);
        View row = list.getChildAt(position);
        // Coordinates are relative to the list, which is what `dispatchTouchEvent` on the list
        // expects; in a 480-wide list, x is 240.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap rather than a scroll or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Null when the tap started nothing; `open` then fails at `getComponent`.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the destination first, so a wrong screen fails here with both class names instead
        // of later on a missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the intent hands its extras to the new activity; `setup` takes it through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity activity) {
        // Reads the layout's own title view rather than `Activity.getTitle`.
        return ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString();
    }

    private static ContentsCategoriesActivity categories() {
        ContentsCategoriesActivity activity = Robolectric.buildActivity(ContentsCategoriesActivity.class).setup().get();
        // The list loads in the background; ten is the full count of names that
        // `categoriesShowTheServersCategoriesAndTheFixedEntries` expects.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list_categories)).getAdapter().getItemCount() == 10);
        return activity;
    }

    private static boolean spinning(Activity activity, int id) {
        return ((SwipeRefreshLayout) activity.findViewById(id)).isRefreshing();
    }

    @Test
    public void categoriesShowTheServersCategoriesAndTheFixedEntries() {
        ContentsCategoriesActivity activity = categories();
        // This order fixes the positions that other tests tap: 1 is "Serveis socials", 3
        // "Farmàcies de Guàrdia" and 9 "Comerços adherits".
        assertEquals("Medi ambient|Serveis socials|Telèfons d'interés|Farmàcies de Guàrdia|Banderes platja|"
                + "Horaris transport públic|Cementeri|Cultura|Esports|Comerços adherits|",
                rows(activity, R.id.list_categories, R.id.category_text));
        // The spinner must stop once loading has finished, not keep turning over a filled list.
        assertFalse(spinning(activity, R.id.swipe_container_categories));
    }

    @Test
    public void aFixedEntryOpensItsPageUnderItsTitle() {
        // Position 3 is the pharmacies entry, one of the fixed entries.
        Intent intent = tap(categories(), R.id.list_categories, R.id.category_text, 3);
        WebViewActivity page = open(WebViewActivity.class, intent);
        assertEquals(page.getString(R.string.main_pharmacies), title(page));
        // Checks the address that the web view actually loaded, not just which screen was started.
        assertEquals(server.url() + "/web/ca/pharmacies", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static Activity contentsOfSocialServices() {
        // Position 1 is "Serveis socials", whose contents the next tests expect.
        return open(ContentsListActivity.class, tap(categories(), R.id.list_categories, R.id.category_text, 1));
    }

    @Test
    public void aCategoryListsItsContents() {
        Activity list = contentsOfSocialServices();
        assertEquals("Serveis socials", title(list));
        assertEquals("Centre de dia|Ajudes a la dependència|", rows(list, R.id.list_news, R.id.content_title));
    }

    @Test
    public void aContentShowsItsTitleAndBodyAndSharesItsPermalink() {
        Activity list = contentsOfSocialServices();
        Activity content = open(ContentsDetailActivity.class, tap(list, R.id.list_news, R.id.content_title, 0));
        assertEquals("Centre de dia", ((TextView) content.findViewById(R.id.content_title)).getText().toString());
        // The body goes through `loadDataWithBaseURL`, so the check is on the HTML handed to the
        // web view.
        assertTrue(shadowOf((WebView) content.findViewById(R.id.content_body)).getLastLoadDataWithBaseURL().data
                .contains("<p>Places per a majors.</p>"));
        // Another content opened meanwhile leaves this one's link to share.
        open(ContentsDetailActivity.class, tap(list, R.id.list_news, R.id.content_title, 1));

        // A `RoboMenuItem` with the share id calls the handler directly, without inflating the
        // menu.
        content.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent share = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the title, the content's permalink on the server, and " via
        // Borriana".
        assertEquals("Centre de dia " + server.url() + "/ca/continguts/12 via Borriana", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theStoresCategoryLeadsToAStoresDetails() {
        // Position 9 opens the stores section, which loads its own categories, so the test waits
        // again, this time for two.
        Activity stores = open(StoreCategoriesActivity.class, tap(categories(), R.id.list_categories, R.id.category_text, 9));
        waitFor(() -> ((RecyclerView) stores.findViewById(R.id.list_categories)).getAdapter().getItemCount() == 2);
        assertEquals("Alimentació|Moda|", rows(stores, R.id.list_categories, R.id.category_text));
        assertFalse(spinning(stores, R.id.swipe_container_categories));

        Activity list = open(StoreListActivity.class, tap(stores, R.id.list_categories, R.id.category_text, 0));
        assertEquals("Alimentació", title(list));
        // The store with enabled 0 is not listed.
        assertEquals("Forn de la Plaça|", rows(list, R.id.list_stores, R.id.store_name));

        // Opens the only listed store; the detail screen uses its name as its title.
        Activity store = open(StoreDetailActivity.class, tap(list, R.id.list_stores, R.id.store_name, 0));
        assertEquals("Forn de la Plaça", title(store));
        assertEquals("Plaça Major, 3", ((TextView) store.findViewById(R.id.store_address)).getText().toString());
        assertEquals("964510001", ((TextView) store.findViewById(R.id.store_telephone)).getText().toString());
        assertEquals("forn@example.org", ((TextView) store.findViewById(R.id.store_email)).getText().toString());
        // `GONE` rather than `INVISIBLE` means the website row also takes no space.
        assertEquals(View.GONE, store.findViewById(R.id.store_website_wrapper).getVisibility());
    }

    @Test
    public void theContactFormSendsAMessageAndRefusesAnEmptyRequiredField() {
        Activity contacts = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        // Contacts load in the background; the form is opened only once both are in.
        waitFor(() -> ((RecyclerView) contacts.findViewById(R.id.list_contacts)).getAdapter().getItemCount() == 2);
        assertFalse(spinning(contacts, R.id.swipe_container));
        // Position 1 is the second contact, "Serveis Socials".
        Activity form = open(ContactFormActivity.class, tap(contacts, R.id.list_contacts, R.id.contact_name, 1));
        assertEquals("Serveis Socials", ((TextView) form.findViewById(R.id.contact_name)).getText().toString());
        // This contact has no email: neither its icon nor the word under it shows.
        ArrayList<View> shown = new ArrayList<>();
        // The search starts at the decor view, so it covers every view in the window.
        form.getWindow().getDecorView().findViewsWithText(shown, form.getString(R.string.hint_email), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, shown.size());

        ((EditText) form.findViewById(R.id.contact_text_name)).setText("Vicent Gil");
        ((EditText) form.findViewById(R.id.contact_text_email)).setText("vicent@example.org");
        ((EditText) form.findViewById(R.id.contact_text_telephone)).setText("600222333");
        // The first send leaves the subject empty.
        form.findViewById(R.id.contact_button_send).performClick();
        EditText subject = form.findViewById(R.id.contact_text_subject);
        // The empty subject gets the error, and no dialog at all appearing shows that the form did
        // not send.
        assertEquals(form.getString(R.string.contacts_error_subject), subject.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        subject.setText("Cita");
        ((EditText) form.findViewById(R.id.contact_text_body)).setText("Voldria una cita.");
        form.findViewById(R.id.contact_button_send).performClick();
        // The send runs in the background, so the test polls for its dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(form.getString(R.string.contacts_dialog_sent),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // One recorded message means the refused first attempt posted nothing; `id_contact` "2"
        // belongs to the contact that was tapped.
        assertEquals(1, InformationEndpoints.messages.size());
        Map<String, String> message = InformationEndpoints.messages.get(0);
        assertEquals("2", message.get("id_contact"));
        assertEquals("Vicent Gil", message.get("name"));
        assertEquals("Cita", message.get("subject"));
        assertEquals("Voldria una cita.", message.get("body"));

        // A reply the form can't read shows the error, and the button is back for another try.
        server.route("POST /webservices/contacts", request -> "{\"message\":\"OK\"}");
        // Keeps the dialog already shown, since polling for a non-null dialog would return at
        // once.
        android.app.Dialog sent = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.contact_button_send).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != sent);
        assertEquals(form.getString(R.string.contacts_dialog_error),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The button is enabled again after the failed reply, so the user can send again.
        assertTrue(form.findViewById(R.id.contact_button_send).isEnabled());
    }

    @Test
    public void offlineTheContactsAndCategoriesStopTheirSpinners() {
        ConnectivityManager manager = (ConnectivityManager) AppTestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the screens.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity contacts = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        Activity categories = Robolectric.buildActivity(ContentsCategoriesActivity.class).setup().get();
        // Runs everything queued on the main looper, so any spinner change posted by the screens
        // has happened before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(spinning(contacts, R.id.swipe_container));
        assertFalse(spinning(categories, R.id.swipe_container_categories));
    }
}
