/*
 * Reads the category id from the intent, puts that category's name in the toolbar and lists the
 * stores the database returns for it. The list is loaded once in onCreate and not refreshed
 * afterwards. Tapping a row opens the store's detail screen with its id.
 */
package com.lorrelio.com.borriana.Stores;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.StoresAdapter;
import com.lorrelio.com.borriana.database.StoreDatabaseHandler;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Stores.Store;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Lists the enabled stores of the category passed as "id_category", under the category's name.
 */
public class StoreListActivity extends BaseActionBarActivity {

    /**
     * Filled in onCreate and read by the click listener; positions index into it.
     */
    private ArrayList<Store> stores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list_activiy);

        // -1 when the extra is missing; that id then goes to both lookups.
        int idCategory = getIntent().getIntExtra("id_category", -1);
        StoreDatabaseHandler storeDatabaseHandler = StoreDatabaseHandler.getInstance(getApplicationContext());
        // getStoreCategory must find this id, because its name is read without a check.
        setToolbar(storeDatabaseHandler.getStoreCategory(idCategory).getName());
        stores = storeDatabaseHandler.getStoresInCategory(idCategory);

        RecyclerView list = findViewById(R.id.list_stores);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new StoresAdapter(getApplicationContext(), stores));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent(getApplicationContext(), StoreDetailActivity.class);
                // Row 0 sends stores.get(0).getId() as id_store, which StoreDetailActivity looks
                // up.
                data.putExtra("id_store", stores.get(position).getId());
                startActivity(data);
            }
        }));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(itemDecoration);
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
