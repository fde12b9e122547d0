/*
 * Shows one stored incidence, found by the "id_incidence" extra, and lets the user add a message
 * or a photo to it. Each resume draws the stored copy at once, then calls
 * SentIncidencesActivity.syncIncidences and draws again when that finishes, whether the request
 * succeeded or failed. The photo button hands off to IncidenceActivity.pickPhoto; when the result
 * comes back, IncidenceActivity.keepPhoto must return non-null before the photo dialog opens. Both
 * dialogs receive the same one-key bundle from dialogArguments.
 */
package com.lorrelio.com.borriana.Incidences;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.Dialogs.IncidenceAddMessageDialog;
import com.lorrelio.com.borriana.Dialogs.IncidenceAddPhotoDialog;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.IncidenceViewAdapter;
import com.lorrelio.com.borriana.database.IncidenceDatabaseHandler;
import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.picasso.CircleTransform;

/**
 * One sent incidence ("id_incidence"): its category, place, date, code and status, and its history.
 * The bottom actions add a message or a photo. It is synced from the web service on every resume.
 */
public class SentIncidenceActivity extends BaseActionBarActivity {

    /**
     * The incidence code from the intent, or -1 when the extra is absent. It drives the database
     * lookup and is handed to both dialogs.
     */
    private int incidenceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_sent_incidence);
        setToolbar(getString(R.string.sent_incidence_title));

        incidenceId = getIntent().getIntExtra("id_incidence", -1);

        findViewById(R.id.action_add_incidence_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the framework FragmentManager. The dialog learns which incidence to
                // act on only through the "id_incidence" argument.
                IncidenceAddMessageDialog.newInstance(dialogArguments()).show(getFragmentManager(), "MESSAGE");
            }
        });
        findViewById(R.id.action_add_incidence_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IncidenceActivity.pickPhoto(SentIncidenceActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored copy is drawn first so the screen is filled while the network sync is still
        // running.
        showIncidence();
        // The callback redraws from the database once the sync has written to it. Because
        // syncIncidences runs it on failure too, a failed request still ends with a redraw.
        SentIncidencesActivity.syncIncidences(getApplicationContext(), new Runnable() {
            public void run() {
                showIncidence();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: a cancelled picker opens no dialog, and a null from keepPhoto
        // also skips it.
        if (resultCode == RESULT_OK && IncidenceActivity.keepPhoto(this, requestCode, data) != null) {
            IncidenceAddPhotoDialog.newInstance(dialogArguments()).show(getFragmentManager(), "PHOTO");
        }
    }

    private Bundle dialogArguments() {
        Bundle args = new Bundle();
        args.putInt("id_incidence", incidenceId);
        return args;
    }

    private void showIncidence() {
        Incidence incidence = IncidenceDatabaseHandler.getInstance(getApplicationContext()).getIncidence(incidenceId);
        // Nothing is drawn while the database lacks this incidence, and the layout keeps its
        // defaults. The sync callback calls this method again, so a row the sync stores still
        // appears.
        if (incidence == null) {
            return;
        }
        ((TextView) findViewById(R.id.incidence_text_category)).setText(incidence.getCategory() + " - " + incidence.getSubcategory());
        ((TextView) findViewById(R.id.incidence_text_address)).setText(incidence.getAddress());
        ((TextView) findViewById(R.id.incidence_text_date)).setText(DateUtils.convertFromPointsFormat(incidence.getCreation_date()));
        ((TextView) findViewById(R.id.incidence_text_cod)).setText(String.valueOf(incidence.getCod()));

        // The same status texts and icons as the sent incidences list.
        String status = getString(R.string.incidence_status_pending);
        // Any status other than 1 or 2, such as 0, shows pending. Status 2 shows processed for
        // substatus 20 and closed for substatus 10. Any other substatus shows an empty text, but
        // still with the closed icon.
        int statusIcon = R.drawable.ic_incidence_pending;
        if (incidence.getStatus() == 1) {
            status = getString(R.string.incidence_status_processing);
            statusIcon = R.drawable.ic_incidence_progress;
        } else if (incidence.getStatus() == 2) {
            status = incidence.getSubstatus() == 20 ? getString(R.string.incidence_status_processed)
                    : incidence.getSubstatus() == 10 ? getString(R.string.incidence_status_closed) : "";
            statusIcon = R.drawable.ic_incidence_closed;
        }
        ((TextView) findViewById(R.id.incidence_text_status)).setText(status);
        ((ImageView) findViewById(R.id.incidence_status_image)).setImageResource(statusIcon);

        // The thumbnail is skipped when it is null, empty or the literal text "null". Otherwise it
        // is a path relative to AppUtilites.getPath() and is drawn cropped to a circle. When it is
        // skipped, the ImageView keeps whatever it already showed.
        if (incidence.getThumbnail() != null && incidence.getThumbnail().length() > 0 && !incidence.getThumbnail().equals("null")) {
            Picasso.get().load(AppUtilites.getPath() + incidence.getThumbnail()).transform(new CircleTransform())
                    .into((ImageView) findViewById(R.id.incidence_image));
        }

        ((ListView) findViewById(R.id.list_incidence_status)).setAdapter(new IncidenceViewAdapter(this,
                R.layout.item_incidence_list, incidence.getInc_historial_lines()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Public so that the add message and add photo dialogs refresh this screen the same way. */
    @Override
    public void onIncidenceReceivedActions(Bundle extras) {
        // Runs the same sync and redraw as the second half of onResume, without the immediate
        // redraw from local data.
        SentIncidencesActivity.syncIncidences(getApplicationContext(), new Runnable() {
            public void run() {
                showIncidence();
            }
        });
    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {
    }
}
