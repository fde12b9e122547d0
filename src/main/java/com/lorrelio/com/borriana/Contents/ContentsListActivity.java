/*
 * Lists the contents of one category, read from the local database using the category id passed in
 * the intent. The toolbar shows the category name in Catalan or Spanish, with Catalan for any
 * other language. Tapping a row opens ContentsDetailActivity with that item's id. The contents
 * field and the adapter hold the same list, so a tapped position maps to the right item.
 */
package com.lorrelio.com.borriana.Contents;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.ContentsAdapter;
import com.lorrelio.com.borriana.database.ContentsDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Contents.Content;
import com.lorrelio.com.borriana.models.Contents.ContentCategory;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;

import java.util.ArrayList;

public class ContentsListActivity extends BaseActionBarActivity {

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read by the click listener to turn a tapped position into a content id; it must match the
     * adapter's rows.
     */
    private ArrayList<Content> contents;

    private RecyclerView list;
    private int idCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contents_list);
        // This generic title is replaced below by the category's name.
        setToolbar(getString(R.string.contents_list_title));

        list = findViewById(R.id.list_news);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);

        // Category id from the intent, or -1 when the extra is absent.
        idCategory = getIdCategoryFromIntent();
        contents = getContentsFromDatabase(idCategory);

        ContentCategory category = getContentCategory(idCategory);
        String currentLang = AppUtilites.getLanguageInUse(getApplicationContext());
        if(currentLang.equals("ca")){
            setToolbar(category.getNameCat());
        }else if(currentLang.equals("es")){
            setToolbar(category.getNameEsp());
        }else{
            setToolbar(category.getNameCat());
        }


        // When the category has items they are installed here, and the adapter is then set again
        // just below with the same list.
        if(contents.size() > 0){
            setItemsInListview(contents);
        }

        list.setAdapter(new ContentsAdapter(getApplicationContext(), contents));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the id under the key that ContentsDetailActivity reads.
                int id_content = contents.get(position).getId();
                Intent data = new Intent(getApplicationContext(), ContentsDetailActivity.class);
                data.putExtra("id_content", id_content);
                startActivity(data);
            }
        }));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(itemDecoration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumed with no action taken.
            return true;
        }
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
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

    /**
     * Replaces the adapter and the contents field together, keeping the positions used by the
     * click listener in step with the rows shown.
     */
    private void setItemsInListview(ArrayList<Content> load_contents){
        list.setAdapter(new ContentsAdapter(getApplicationContext(), load_contents));
        list.getAdapter().notifyDataSetChanged();
        contents = load_contents;
    }

    private ContentCategory getContentCategory(int id_category){
        ContentsDatabaseHandler contentsDatabaseHandler = ContentsDatabaseHandler.getInstance(getApplicationContext());
        return contentsDatabaseHandler.getContentCategory(id_category);
    }

    private ArrayList<Content> getContentsFromDatabase(int idCategory){
        ContentsDatabaseHandler contentsDatabaseHandler = ContentsDatabaseHandler.getInstance(getApplicationContext());
        return contentsDatabaseHandler.getContentsInCategory(idCategory);
    }

    /**
     * Callers get -1 when the key is missing.
     */
    private int getIdCategoryFromIntent(){
        Bundle data = getIntent().getExtras();
        if(data.containsKey("id_category")){
            return data.getInt("id_category");
        }else{
            return -1;
        }
    }
}
