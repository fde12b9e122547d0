/*
 * Static screen that shows the privacy text from resources, with a back arrow in the toolbar and
 * no reaction to pushes.
 */
package com.lorrelio.com.borriana.Privacy;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;

public class PrivacyPolicyActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        setToolbar(getString(R.string.privacy_title));
        ((TextView) findViewById(R.id.privacy_text)).setText(getText(R.string.privacy_text));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pushes need no action on this screen.
     */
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
