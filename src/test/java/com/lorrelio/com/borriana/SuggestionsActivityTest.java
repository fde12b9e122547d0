/*
 * Tests the suggestions form against the stub server. It covers one complete submission by a
 * logged-in user, whose stored profile prefills the form, and two submissions the form refuses.
 * field and check are shortcuts to the form's inputs. The stub's SuggestionEndpoints.suggestions
 * list records what reached the server, and ShadowAlertDialog exposes the dialog the form shows.
 */
package com.lorrelio.com.borriana;

import static com.lorrelio.com.borriana.AppTestSupport.prefs;
import static com.lorrelio.com.borriana.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorrelio.com.borriana.Suggestions.SuggestionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import stub.StubServer;
import stub.SuggestionEndpoints;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.setUp();
    }

    private static EditText field(SuggestionsActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void check(SuggestionsActivity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    @Test
    public void suggestionWithAllFieldsReachesTheServerAndTheAnswerClosesTheForm() {
        AppTestSupport.logIn("maria.soler@example.org", "Borriana2026");
        // Profile values stored in preferences, which the form is expected to copy into its name
        // and email fields.
        prefs().edit().putString("name", "Maria").putString("surname", "Soler")
                .putString("email", "maria.soler@example.org").commit();
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        assertEquals("Maria Soler", field(activity, R.id.suggestions_name).getText().toString());
        assertEquals("maria.soler@example.org", field(activity, R.id.suggestions_email).getText().toString());

        field(activity, R.id.suggestions_subject).setText("Bancs al parc");
        // The body ends in a space but the sent body below has none, so the form trims it before
        // sending.
        field(activity, R.id.suggestions_body).setText("Més bancs a l'ombra, per favor. ");
        check(activity, R.id.suggestions_agreement_1);
        check(activity, R.id.suggestions_agreement_2);
        activity.findViewById(R.id.suggestions_button_send).performClick();
        // The answer dialog appears only after the request returns, so the test waits for it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(1, SuggestionEndpoints.suggestions.size());
        Map<String, String> sent = SuggestionEndpoints.suggestions.get(0);
        assertEquals("Maria Soler", sent.get("name"));
        assertEquals("maria.soler@example.org", sent.get("email"));
        assertEquals("Bancs al parc", sent.get("subject"));
        assertEquals("Més bancs a l'ombra, per favor.", sent.get("body"));
        // The sent id is the stub's id for the user as a string, and the salt equals the session
        // salt stored at login.
        assertEquals(String.valueOf(server.idOf("maria.soler@example.org")), sent.get("id"));
        assertEquals(prefs().getString("salt", ""), sent.get("salt"));
        // The form also sends the language code in use, ca here.
        assertEquals("ca", sent.get("language"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.contacts_dialog_sent), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-looper work, so the click's effect of finishing the activity has
        // happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldOrUncheckedBoxIsRefusedWithTheFormsMessage() {
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        // With no user logged in, nothing is prefilled.
        assertEquals("", field(activity, R.id.suggestions_name).getText().toString());
        field(activity, R.id.suggestions_name).setText("Pere");
        field(activity, R.id.suggestions_email).setText("pere@example.org");
        field(activity, R.id.suggestions_subject).setText("Platja");
        // A body of only spaces counts as empty.
        field(activity, R.id.suggestions_body).setText("   ");
        check(activity, R.id.suggestions_agreement_1);
        check(activity, R.id.suggestions_agreement_2);
        activity.findViewById(R.id.suggestions_button_send).performClick();
        // The error appears on the body field only; the filled name field has none, and no dialog
        // opens.
        assertEquals(activity.getString(R.string.suggestions_error_body), field(activity, R.id.suggestions_body).getError().toString());
        assertNull(field(activity, R.id.suggestions_name).getError());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Second attempt: the body is now valid, but the second agreement box is unchecked.
        field(activity, R.id.suggestions_body).setText("Més papereres");
        ((CheckBox) activity.findViewById(R.id.suggestions_agreement_2)).setChecked(false);
        activity.findViewById(R.id.suggestions_button_send).performClick();
        // An unchecked box is reported in a dialog rather than on a field. The send button stays
        // enabled and nothing reaches the server.
        assertEquals(activity.getString(R.string.suggestions_error_agreement),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(activity.findViewById(R.id.suggestions_button_send).isEnabled());
        assertTrue(SuggestionEndpoints.suggestions.isEmpty());
    }
}
