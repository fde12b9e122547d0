package com.lorrelio.com.borriana.Edicts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.database.EdictsDatabaseHandler;
import com.lorrelio.com.borriana.models.Edicts.Edict;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DateUtils;
import com.lorrelio.com.borriana.utils.HTML;

/**
 * Shows one edict, looked up in the database by the "id_edict" extra. Title, subtitle and body are
 * shown in Catalan or Spanish, Catalan for any other language.
 */
public class EdictDetailsActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edict_details);
        setToolbar(getString(R.string.edicts_title));

        int idEdict = getIntent().getExtras().getInt("id_edict", -1);
        Edict edict = EdictsDatabaseHandler.getInstance(getApplicationContext()).getEdict(idEdict);

        String lang = AppUtilites.getLanguageInUse(getApplicationContext());
        String title, subtitle, body;
        if (lang.equalsIgnoreCase("es")) {
            title = edict.getTitle_es();
            subtitle = edict.getSubtitle_es();
            body = edict.getBody_es();
        } else {
            title = edict.getTitle_ca();
            subtitle = edict.getSubtitle_ca();
            body = edict.getBody_ca();
        }
        ((TextView) findViewById(R.id.edict_title)).setText(title);
        ((TextView) findViewById(R.id.edict_subtitle)).setText(subtitle);
        ((TextView) findViewById(R.id.edict_date)).setText(DateUtils.convertToEdictDate(edict.getPublish_at()));

        String imageUrl = edict.getImage();
        // The literal string "null" is treated as missing, the same as null or empty.
        if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.isEmpty()) {
            Picasso.get()
                    .load(AppUtilites.getPath() + imageUrl)
                    .error(R.drawable.placeholder_big)
                    .into((ImageView) findViewById(R.id.header));
        }

        WebView edictBody = findViewById(R.id.edict_body);
        edictBody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The surrounding layout scrolls, not the WebView.
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        edictBody.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        });
        edictBody.setVerticalScrollBarEnabled(false);
        edictBody.setHorizontalScrollBarEnabled(false);
        edictBody.setScrollContainer(false);
        edictBody.loadDataWithBaseURL("file:///android_asset/", HTML.getCleanHTML(body, 320), "text/html", "UTF-8", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
