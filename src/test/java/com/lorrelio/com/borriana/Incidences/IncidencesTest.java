/*
 * Robolectric tests, run with native graphics, that drive reporting incidences and the screens of
 * sent incidences against the stub server. Every test starts with a fresh stub and the user logged
 * in, as user id 7. Most tests first file an incidence directly through the same Retrofit
 * interface the report form uses, then open the list or detail screens on its code. The tap, pick
 * and dialog helpers play the user's part: touches on rows, answers from the category picker and
 * the camera or gallery, and message dialogs that survive recreating the activity. The checks read
 * both the stub's stored incidences and photos and what the screens show.
 */
package com.lorrelio.com.borriana.Incidences;

import static com.lorrelio.com.borriana.AppTestSupport.context;
import static com.lorrelio.com.borriana.AppTestSupport.prefs;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrelio.com.borriana.AppTestSupport;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.IncidenceDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.IIncidences;
import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.StringConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import stub.IncidenceEndpoints;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncidencesTest {

    /**
     * The comment sent with every report, which becomes the first history line of the incidence.
     */
    private static final String COMMENT = "La vorera està alçada davant del número 3";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUp();
        // Reporting, messaging and deleting all send the stored id and salt, so each test starts
        // logged in.
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
    }

    /** Taps a row of a list as a finger would: down, and up unless it is held for a long press. */
    private static void tap(RecyclerView list, int position, boolean hold) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        } else {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** Opens the picker the activity started, taps a row and hands its answer back. */
    private static void pick(Activity activity, int row) {
        // Takes the next activity started for a result, so two calls in a row answer the category
        // picker and then the subcategory picker.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(IncidenceCategoryActivity.class, request).setup().get();
        tap((RecyclerView) picker.findViewById(R.id.list_incidence_category), row, false);
        // The tapped row must finish the picker, which leaves the result code and intent to hand
        // back.
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Reports an incidence (Via pública - Vorera trencada) the way IncidenceActivity sends it. */
    private static int report() {
        Map<String, String> params = new HashMap<>();
        params.put("id_user", String.valueOf(prefs().getInt("id", -1)));
        params.put("salt", prefs().getString("salt", ""));
        params.put("language", "ca");
        params.put("category_id", "2");
        params.put("subcategory_id", "21");
        params.put("address", "Plaça Major, 3, Borriana");
        params.put("lat", "39.89");
        params.put("lon", "-0.08");
        params.put("user_message", COMMENT);
        params.put("hay_foto", "false");
        // A one-element array lets the anonymous callback store its answer, since a local variable
        // it captures can't be reassigned.
        String[] answer = new String[1];
        // StringConverter keeps the response body as plain text, and the answer is used only to
        // know that the call finished.
        new RestAdapter.Builder().setEndpoint(AppUtilites.getPath()).setClient(new OkClient()).setConverter(new StringConverter())
                .build().create(IIncidences.class).sendIncidenceToWebservice(params, null, new Callback<String>() {
                    public void success(String s, Response response) {
                        answer[0] = s;
                    }

                    public void failure(RetrofitError error) {
                        answer[0] = error.toString();
                    }
                });
        // Retrofit delivers the callback on the main looper, which waitFor keeps running.
        waitFor(() -> answer[0] != null);
        // The code the server assigned to the first stored incidence is what the detail screens
        // are opened with.
        return ((Number) IncidenceEndpoints.incidences.get(0).get("cod")).intValue();
    }

    private static List<?> lines(int index) {
        return (List<?>) IncidenceEndpoints.incidences.get(index).get("inc_historial_lines");
    }

    @Test
    public void reportsAnIncidenceWithCategoryPlacePhotoAndComment() throws Exception {
        // Granting fine location lets the screen read the last known fix that is set next.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.8890);
        here.setLongitude(-0.0840);
        LocationManager locationManager = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The fix's latitude of 39.8890 is what the server later stores as lat 39.889.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        IncidenceActivity activity = Robolectric.buildActivity(IncidenceActivity.class).setup().get();
        // The location notice comes first; ticked, it is not shown again.
        DialogFragment notice = (DialogFragment) activity.getFragmentManager().findFragmentByTag("LOCATION");
        notice.getView().findViewById(R.id.location_dontshowagain).performClick();
        notice.getView().findViewById(R.id.button_accept).performClick();
        // The ticked box is saved as false under location_dialog_show_again, so the notice isn't
        // shown again.
        assertFalse(prefs().getBoolean("location_dialog_show_again", true));

        // Clicks again on every pass until a picker start is queued, so a click made before the
        // screen reacts is retried.
        waitFor(() -> {
            activity.findViewById(R.id.incidence_category_container).performClick();
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        });
        // Row 1 of the categories is Via pública, and row 0 of its subcategories is Vorera
        // trencada.
        pick(activity, 1);
        pick(activity, 0);
        assertEquals("Via pública", text(activity, R.id.incidence_text_category));
        assertEquals("Vorera trencada", text(activity, R.id.incidence_text_subcategory));

        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "Plaça Major, 3, Borriana");
        // The shadow makes the activity's own geocoder answer with this one address, whatever
        // coordinates it is asked for.
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));
        activity.findViewById(R.id.incidence_button_place).performClick();
        waitFor(() -> text(activity, R.id.incidence_text_location).equals("Plaça Major, 3, Borriana"));

        activity.findViewById(R.id.incidence_button_image).performClick();
        // Item 0 of the image-source dialog is the camera; in the photo test item 1 is the
        // gallery.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answer carries a 40x30 thumbnail in the "data" extra.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));

        ((EditText) activity.findViewById(R.id.incidence_comments)).setText(COMMENT);
        activity.findViewById(R.id.incidence_button_send).performClick();
        // The wait ends only when the result dialog is showing and the server has stored the
        // incidence.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && !IncidenceEndpoints.incidences.isEmpty());

        Map<String, Object> sent = IncidenceEndpoints.incidences.get(0);
        assertEquals(7, sent.get("user_id"));
        assertEquals(2, sent.get("category_id"));
        assertEquals(21, sent.get("subcategory_id"));
        assertEquals("Plaça Major, 3, Borriana", sent.get("address"));
        assertEquals(39.889, (Double) sent.get("lat"), 1e-6);
        assertEquals(COMMENT, ((Map<?, ?>) lines(0).get(0)).get("content"));
        byte[] photo = IncidenceEndpoints.photos.get(sent.get("image"));
        // A JPEG starts with the bytes 0xFF 0xD8, so the upload arrived as a JPEG.
        assertTrue(photo[0] == (byte) 0xFF && photo[1] == (byte) 0xD8);

        // The pickers and the camera were started before; OK starts the sent incidences.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.incidence_sent), ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SentIncidencesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingCategoryIsRefusedBeforeSendingAndAWrongSaltByTheServer() throws Exception {
        IncidenceActivity activity = Robolectric.buildActivity(IncidenceActivity.class).setup().get();
        // Sending with no category chosen is refused with a dialog before any request is made.
        activity.findViewById(R.id.incidence_button_send).performClick();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tria una categoria", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        Thread.sleep(200);
        // The sleep gives any stray request time to arrive, and waitFor with a true condition
        // idles the main looper once, so a late callback would still be counted.
        waitFor(() -> true);
        assertTrue(IncidenceEndpoints.incidences.isEmpty());

        int cod = report();
        // A stale salt makes the server refuse the message that follows.
        prefs().edit().putString("salt", "stale").commit();
        SentIncidenceActivity detail = Robolectric.buildActivity(SentIncidenceActivity.class,
                new Intent().putExtra("id_incidence", cod)).setup().get();
        detail.findViewById(R.id.action_add_incidence_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag("MESSAGE");
        ((EditText) dialog.getView().findViewById(R.id.incidence_message)).setText("Hola");
        dialog.getView().findViewById(R.id.button_accept).performClick();
        // The dialog is dismissed even when the server refuses the message, and the history then
        // keeps only its first line.
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("MESSAGE") == null);
        assertEquals(1, lines(0).size());
    }

    @Test
    public void theSentListShowsItWithItsStatusAndOpensIt() {
        int cod = report();
        SentIncidencesActivity activity = Robolectric.buildActivity(SentIncidencesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_incidences);
        // The list is filled asynchronously, so the test waits for its single row.
        waitFor(() -> list.getChildCount() == 1);

        View row = list.getChildAt(0);
        assertEquals("Via pública - Vorera trencada", text(row, R.id.incidence_text_category));
        assertEquals("Plaça Major, 3, Borriana", text(row, R.id.incidence_text_address));
        assertEquals("Pendent", text(row, R.id.incidence_text_status));
        assertEquals(String.valueOf(cod), text(row, R.id.incidence_text_cod));
        // The list's incidences come from the database with their history.
        Incidence stored = IncidenceDatabaseHandler.getInstance(context()).getIncidences(7).get(0);
        assertEquals(COMMENT, stored.getInc_historial_lines().get(0).getContent());

        tap(list, 0, false);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SentIncidenceActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(cod, open.getIntExtra("id_incidence", -1));
    }

    private static SentIncidenceActivity openDetail(int cod) {
        SentIncidenceActivity activity = Robolectric.buildActivity(SentIncidenceActivity.class,
                new Intent().putExtra("id_incidence", cod)).setup().get();
        ListView history = activity.findViewById(R.id.list_incidence_status);
        // The history adapter is set only once the incidence has loaded.
        waitFor(() -> history.getAdapter() != null);
        return activity;
    }

    private static View historyRow(Activity activity, int position) {
        ListView history = activity.findViewById(R.id.list_incidence_status);
        // getView builds a row straight from the adapter, so the ListView needs no layout for the
        // row to be read.
        return history.getAdapter().getView(position, null, history);
    }

    @Test
    public void openingItShowsItsHistory() {
        int cod = report();
        SentIncidenceActivity activity = openDetail(cod);
        assertEquals("Via pública - Vorera trencada", text(activity, R.id.incidence_text_category));
        assertEquals("Pendent", text(activity, R.id.incidence_text_status));
        View line = historyRow(activity, 0);
        // The first history line is the description the report carried, and it has the status
        // Pendent.
        assertEquals("Descripció", text(line, R.id.incidence_line_text_user));
        assertEquals("Pendent", text(line, R.id.incidence_line_text_status));
        assertEquals(COMMENT, text(line, R.id.incidence_line_text_content));
    }

    /**
     * Sends the dialog with a message and turns the screen before the reply; the dialog made anew
     * then sends a second one, whose line the screen reads.
     */
    private static void sendDialog(ActivityController<SentIncidenceActivity> controller, String tag, String message) {
        // Idling lets the dialog's fragment transaction run, so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.getView().findViewById(R.id.incidence_message)).setText("Abans de girar");
        dialog.getView().findViewById(R.id.button_accept).performClick();
        // The activity is recreated while the first message is still in flight, and the server
        // still stores it as the second line.
        controller.recreate();
        waitFor(() -> lines(0).size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated activity restores the dialog under the same tag, and the test sends the
        // second message through this new instance.
        DialogFragment again = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag(tag);
        ((EditText) again.getView().findViewById(R.id.incidence_message)).setText(message);
        again.getView().findViewById(R.id.button_accept).performClick();
        // The third line must reach the server and the dialog must close before the history is
        // read.
        waitFor(() -> lines(0).size() == 3 && controller.get().getFragmentManager().findFragmentByTag(tag) == null);
        waitFor(() -> ((ListView) controller.get().findViewById(R.id.list_incidence_status)).getAdapter().getCount() == 3);
        // Row 2 is the newest of the three lines, the message just sent.
        assertEquals(message, text(historyRow(controller.get(), 2), R.id.incidence_line_text_content));
    }

    @Test
    public void addingAMessageAddsALineTheHistoryShows() {
        int cod = report();
        ActivityController<SentIncidenceActivity> controller = Robolectric.buildActivity(SentIncidenceActivity.class,
                new Intent().putExtra("id_incidence", cod)).setup();
        controller.get().findViewById(R.id.action_add_incidence_message).performClick();
        sendDialog(controller, "MESSAGE", "Encara està igual");
    }

    @Test
    public void addingAPhotoAddsALineTheHistoryShows() throws Exception {
        int cod = report();
        ActivityController<SentIncidenceActivity> controller = Robolectric.buildActivity(SentIncidenceActivity.class,
                new Intent().putExtra("id_incidence", cod)).setup();
        SentIncidenceActivity activity = controller.get();
        activity.findViewById(R.id.action_add_incidence_image).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

        // Builds a red 60x40 JPEG and serves it from a content URI, as a gallery would.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap sent = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        sent.eraseColor(Color.RED);
        sent.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picture = Uri.parse("content://media/external/images/media/5");
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));

        // The picked image is copied into incidence.jpg in the app's external pictures folder,
        // ready for upload.
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "incidence.jpg").length() > 0);
        sendDialog(controller, "PHOTO", "Ara amb foto");
        // The server stored the photo under this incidence's code in the uploads path.
        assertNotNull(IncidenceEndpoints.photos.get("/uploads/incidences/" + cod + "-2.jpg"));
        // The screen shows the photo the server kept, cut to a circle of its shorter side.
        ImageView shown = controller.get().findViewById(R.id.incidence_image);
        long end = System.currentTimeMillis() + 10000;
        // Picasso loads on its own thread, so the loop advances the main looper's clock until the
        // drawable arrives, or stops after 10 seconds.
        while (!(shown.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        Bitmap photo = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The 60x40 photo becomes a circle 40 across, its shorter side.
        assertEquals(40, photo.getWidth());
        int centre = photo.getPixel(20, 20);
        // The centre pixel of the circle lies well inside it; JPEG is lossy, so the test checks
        // colour ranges rather than exact red.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
    }

    @Test
    public void deletingRemovesItFromTheServerAndTheList() {
        report();
        SentIncidencesActivity activity = Robolectric.buildActivity(SentIncidencesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_incidences);
        waitFor(() -> list.getChildCount() == 1);

        // The long press opens a confirmation dialog whose positive button deletes the incidence.
        tap(list, 0, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> IncidenceEndpoints.incidences.isEmpty() && list.getAdapter().getItemCount() == 0);
        // Deleting also clears the incidence from user 7's rows in the database.
        assertTrue(IncidenceDatabaseHandler.getInstance(context()).getIncidences(7).isEmpty());
    }
}
