/*
 * Builds the screen once in onCreate from a single database lookup. Plain fields are set directly
 * and optional rows go through setRow. The header image is fetched with Picasso from the web
 * service's path, and the description is shown as HTML in a WebView.
 */
package com.lorrelio.com.borriana.Stores;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.StoreDatabaseHandler;
import com.lorrelio.com.borriana.models.Stores.Store;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.HTML;

/**
 * Shows one store, looked up in the database by the "id_store" extra. The e-mail, web and social
 * rows are hidden when the store has no value for them.
 */
public class StoreDetailActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);

        // With no extra, the lookup uses id -1.
        Store store = StoreDatabaseHandler.getInstance(getApplicationContext()).getStore(getIntent().getIntExtra("id_store", -1));
        setToolbar(store.getName());

        ((TextView) findViewById(R.id.store_name)).setText(store.getName());
        ((TextView) findViewById(R.id.store_headline)).setText(store.getHeadline());
        ((TextView) findViewById(R.id.store_address)).setText(store.getAddress());
        ((TextView) findViewById(R.id.store_telephone)).setText(store.getPhone());
        setRow(R.id.store_email_wrapper, R.id.store_email, store.getEmail());
        setRow(R.id.store_website_wrapper, R.id.store_website, store.getWebsite());
        setRow(R.id.store_facebook_wrapper, R.id.store_facebook, store.getFacebook());
        setRow(R.id.store_twitter_wrapper, R.id.store_twitter, store.getTwitter());

        String image = store.getImage();
        // A null image, the literal text "null" or an empty string skips loading and leaves the
        // layout's own header.
        if (image != null && !image.equals("null") && !image.isEmpty()) {
            // The URL is the service path, a slash and the image path; for example "stores/1.jpg"
            // becomes the path plus "/stores/1.jpg". A failed load shows the placeholder.
            Picasso.get()
                    .load(AppUtilites.getPath() + "/" + image)
                    .error(R.drawable.placeholder_big)
                    .into((ImageView) findViewById(R.id.header));
        }

        WebView description = findViewById(R.id.store_description);
        // The asset base URL makes relative links in the HTML resolve against the app's assets.
        description.loadDataWithBaseURL("file:///android_asset/", HTML.getCleanHTML(store.getDescription(), 320), "text/html", "UTF-8", "");
    }

    private void setRow(int wrapperId, int textId, String value) {
        // For null or empty values the whole wrapper is hidden, label included; otherwise only the
        // text is set.
        if (value == null || value.isEmpty()) {
            findViewById(wrapperId).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(textId)).setText(value);
        }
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
