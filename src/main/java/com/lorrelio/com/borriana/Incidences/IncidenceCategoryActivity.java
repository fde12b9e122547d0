/*
 * Builds a one-level picker from the JSON array of categories passed in the launching intent. With
 * no "category" extra it lists the categories; otherwise it lists the subcategories of the
 * category at that index. The "selected" extra is copied into the chosen adapter's mSelectedItem
 * before the list is bound. A tap returns RESULT_OK with the tapped row's position and finishes.
 * The base class's three receive hooks are left empty.
 */
package com.lorrelio.com.borriana.Incidences;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.IncidenceCategoryAdapter;
import com.lorrelio.com.borriana.adapters.IncidenceSubCategoryAdapter;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Incidence.IncidenceCategory;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;

import java.util.ArrayList;

/**
 * Picker for an incidence's category from the "categories" JSON extra or, when the "category"
 * extra gives a category's position, for one of its subcategories. The row tapped goes back as
 * the result's "position"; the "selected" extra marks the current choice.
 */
public class IncidenceCategoryActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The TypeToken keeps the generic element type, so each array entry becomes an
        // IncidenceCategory rather than a generic map; the list is parsed anew on each creation.
        ArrayList<IncidenceCategory> categories = new Gson().fromJson(getIntent().getStringExtra("categories"),
                new TypeToken<ArrayList<IncidenceCategory>>() { }.getType());
        // The default -1 means no category was given and selects the top-level list. Any other
        // value is used directly as an index into categories, so it must lie in 0..size-1 or get
        // throws.
        int category = getIntent().getIntExtra("category", -1);
        int selected = getIntent().getIntExtra("selected", -1);

        RecyclerView.Adapter<?> adapter;
        if (category == -1) {
            setContentView(R.layout.activity_incidence_category);
            setToolbar(getString(R.string.label_category));
            IncidenceCategoryAdapter categoryAdapter = new IncidenceCategoryAdapter(this, categories);
            // The field is assigned directly before the adapter is attached; it is -1 when the
            // caller sent no "selected" extra.
            categoryAdapter.mSelectedItem = selected;
            adapter = categoryAdapter;
        } else {
            setContentView(R.layout.activity_incidence_subcategory);
            // The title is the parent category's name; for example, category 2 shows the name of
            // the third entry in the array.
            setToolbar(categories.get(category).getName());
            IncidenceSubCategoryAdapter subCategoryAdapter = new IncidenceSubCategoryAdapter(this,
                    categories.get(category).getSubcategories());
            subCategoryAdapter.mSelectedItem = selected;
            adapter = subCategoryAdapter;
        }

        // Both layouts must contain a RecyclerView with this id, because this single lookup serves
        // either branch.
        RecyclerView list = findViewById(R.id.list_incidence_category);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes whichever list is on screen, so the caller must remember
                // whether it asked for categories or subcategories to read it; tapping the third
                // row returns 2.
                setResult(RESULT_OK, new Intent().putExtra("position", position));
                finish();
            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts as back; since setResult is never called on this path, the caller receives
        // RESULT_CANCELED.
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
