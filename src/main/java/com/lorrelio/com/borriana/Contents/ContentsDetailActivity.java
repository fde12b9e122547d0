/*
 * Shows a single content item loaded from the database by the id passed in the intent. The title
 * and the body follow the app language, with Catalan used for any language other than Spanish. The
 * body is rendered as HTML in a WebView that opens links in other apps. The share action builds a
 * text from a string template and the item's permalink.
 */
package com.lorrelio.com.borriana.Contents;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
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
import com.lorrelio.com.borriana.database.ContentsDatabaseHandler;
import com.lorrelio.com.borriana.models.Contents.Content;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.HTML;
import com.lorrelio.com.borriana.utils.main.DateUtils;

public class ContentsDetailActivity extends BaseActionBarActivity {


    /**
     * This screen's own permalink, set in onCreate and read by shareContent.
     */
    private String shareUrl;

    private Content content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contents_details);
        setToolbar(getString(R.string.contents_details_title));

        // Must run before any view is filled, since every later step reads from this item.
        content = getContentFromIntent();

        TextView title = findViewById(R.id.content_title);
        String lang = AppUtilites.getLanguageInUse(getApplicationContext());
        if(lang.equalsIgnoreCase("ca")){
            title.setText(content.getTitleCa());
            setToolbar(content.getTitleCa());
        }else if(lang.equalsIgnoreCase("es")){
            title.setText(content.getTitleEs());
            setToolbar(content.getTitleEs());
        }else{
            title.setText(content.getTitleCa());
            setToolbar(content.getTitleCa());
        }

        ImageView imageView = findViewById(R.id.header);

        String imageUrl = content.getImage();
        // Skips a null value, the literal text "null" and an empty value. Otherwise the relative
        // image path is appended to the server base path, and a placeholder is shown if loading
        // fails.
        if (imageUrl != null && !imageUrl.equals("null") && !imageUrl.isEmpty()) {
            String url = AppUtilites.getPath() + imageUrl;
            Picasso.get()
                    .load(url)
                    .error(R.drawable.placeholder_big)
                    .into(imageView);
        }

        WebView content_text = findViewById(R.id.content_body);
        content_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // Consumes move events so the WebView itself does not scroll, while down and up
                // events still reach it so links can be tapped.
                return action == MotionEvent.ACTION_MOVE;
            }
        });
        content_text.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is handed to an external app, and returning true keeps the WebView on
                // the item's body.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles this link's scheme: the tap does nothing.
                    e.printStackTrace();
                }
                return true;
            }
        });
        content_text.setVerticalScrollBarEnabled(false);
        content_text.setHorizontalScrollBarEnabled(false);
        content_text.setScrollContainer(false);
        // The asset base URL lets relative references resolve to app assets. As with the title,
        // any language other than "es" gets the Catalan body.
        if(!lang.equalsIgnoreCase("es")){
            // Both branches pass 320 as the width argument to HTML.getCleanHTML.
            content_text.loadDataWithBaseURL("file:///android_asset/", getContentsAsHTML(content.getBodyCa(),320), "text/html", "UTF-8", "");
        }else{
            content_text.loadDataWithBaseURL("file:///android_asset/", getContentsAsHTML(content.getBodyEs(),320), "text/html", "UTF-8", "");
        }

        TextView contentDate = findViewById(R.id.content_date);
        contentDate.setText(DateUtils.convertToShortNumericDate(content.getPublishAt()));


        // The permalink may contain a "LANG" placeholder, which shareContent replaces with the
        // language in use when sharing.
        shareUrl = AppUtilites.getPath() + content.getPermalink();
    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle bundle) {

    }

    @Override
    protected void onNotificationReceivedActions(Bundle bundle) {

    }

    @Override
    protected void onIncidenceReceivedActions(Bundle bundle) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_items_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The two checks are independent and both fall through to the superclass call.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.action_share) {
            shareContent();
        }

        return super.onOptionsItemSelected(item);
    }

    private void shareContent() {
        String template = getResources().getString(R.string.share_news);
        String currentLang = AppUtilites.getLanguageInUse(getApplicationContext());
        // Example: with "es" in use, a shareUrl ending in "/LANG/item" becomes ".../es/item".
        String url = shareUrl.replace("LANG", currentLang);

        // Fills the TITLE, PERMALINK and VIA placeholders of the template, choosing the title by
        // language the same way onCreate does.
        url = template.replace("TITLE", (currentLang.equalsIgnoreCase("ca"))?content.getTitleCa():(currentLang.equalsIgnoreCase("es"))?content.getTitleEs():content.getTitleCa())
                .replace("PERMALINK", url)
                .replace("VIA", AppUtilites.shareTextVia);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private Content getContentFromIntent(){
        // A missing id gives -1, which asks the activity to finish; the method still returns the
        // database lookup for that id.
        int id_content = getIntent().getExtras().getInt("id_content", -1);
        if(id_content == -1)
            finish();

        ContentsDatabaseHandler contentsDatabaseHandler = ContentsDatabaseHandler.getInstance(getApplicationContext());
        return contentsDatabaseHandler.getContent(id_content);
    }

    private String getContentsAsHTML(String preContent, int width){
        return HTML.getCleanHTML(preContent, width);
    }
}
