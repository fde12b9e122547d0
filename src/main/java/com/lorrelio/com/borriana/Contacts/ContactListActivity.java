/*
 * Lists the contacts returned by the web service and opens the message form for the one tapped.
 * The list is fetched on every onResume and on pull to refresh; a successful reply is stored in
 * the DataStorage singleton and shown through a new ContactsAdapter. A tap looks the contact up by
 * its position in that stored list, saves it as the selected contact and starts
 * ContactFormActivity, which reads it back in its onCreate.
 */
package com.lorrelio.com.borriana.Contacts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrelio.com.borriana.BaseActionBarActivity;
import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.adapters.ContactsAdapter;
import com.lorrelio.com.borriana.interfaces.IContacts;
import com.lorrelio.com.borriana.interfaces.RecyclerItemClickListener;
import com.lorrelio.com.borriana.models.Contacts.Contact;
import com.lorrelio.com.borriana.models.Contacts.Contacts;
import com.lorrelio.com.borriana.models.News.News;
import com.lorrelio.com.borriana.utils.AppUtilites;
import com.lorrelio.com.borriana.utils.DataStorage;
import com.lorrelio.com.borriana.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;

public class ContactListActivity extends BaseActionBarActivity{

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView list;

    private ArrayList<News> news;

    private ArrayList<Contact> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contacts_list);

        setToolbar(getString(R.string.contacts_title));

        this.swipeRefreshLayout = findViewById(R.id.swipe_container);
        // The pull-down gesture reloads through the same path as onResume.
        this.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshContacts();

                    }
                }
        );
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_dark,
                R.color.holo_red_dark,
                R.color.holo_blue_dark,
                R.color.holo_orange_dark);

        this.list = this.findViewById(R.id.list_contacts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.list.setLayoutManager(layoutManager);
        // An empty adapter is set at once so the RecyclerView has one to lay out before the first
        // reply arrives.
        ContactsAdapter adapter = new ContactsAdapter(getApplicationContext(), new ArrayList<Contact>());
        this.list.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        list.addItemDecoration(divider);

        // Per executar accions quan es fa click en un element
        this.list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the stored list, which matches the adapter's rows because
                // both are set from the same list in onContactsReceivedFromWebService; before any
                // reply the adapter has no rows to tap.
                Contact contact = DataStorage.getInstance().getContacts().get(position);

                DataStorage.getInstance().setSelectedContact(contact);

                Intent intent = new Intent(getApplicationContext(), ContactFormActivity.class);
                ContactListActivity.this.startActivity(intent);
            }
        }));

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first show and again whenever the user comes back, e.g. from the
        // form, so the list reloads each time.
        this.refreshContacts();
    }

    private void refreshContacts() {
        // Set at once on the main thread: a post made before the layout is attached runs only
        // then, and could come after the answer had already stopped the spinner.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        if (AppUtilites.isConnectedToNetwork(this)) {
            RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(AppUtilites.getPath()).setClient(new OkClient()).setLogLevel(RestAdapter.LogLevel.FULL).build();

            IContacts services = restAdapter.create(IContacts.class);

            String language = AppUtilites.getLanguageInUse(getApplicationContext());
            // An empty language code asks for the Catalan list: "" becomes "ca".
            if (language.equals("")){
                language = "ca";
            }

            // No converter is set here, so Retrofit's default one maps the reply onto a Contacts
            // object.
            services.getContacts(language, new Callback<Contacts>() {
                @Override
                public void success(Contacts contacts, Response response) {
                    onContactsReceivedFromWebService(contacts.getContacts());
                }

                @Override
                public void failure(RetrofitError error) {
                    // Only the spinner stops; the list and DataStorage keep the previous contacts.
                    Log.d("DEBUG", "Error! " + error.toString());
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            // Offline, nothing is fetched and the list keeps what it showed before.
            this.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void onContactsReceivedFromWebService(List<Contact> contacts){

        // Stored before display because the click handler reads contacts from DataStorage, not
        // from the adapter.
        DataStorage.getInstance().setContacts(contacts);
        setItemsInListview(contacts);
    }

    private void setItemsInListview(List<Contact> contacts) {
        swipeRefreshLayout.setRefreshing(false);
        // Each reply replaces the adapter with a new one over the new list.
        ContactsAdapter adapter = new ContactsAdapter(getApplicationContext(), contacts);
        this.list.setAdapter(adapter);
        this.list.getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // The toolbar's up arrow acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Notification hooks from BaseActionBarActivity; this screen takes no action on them.
     */
    @Override
    protected void onIncidenceReceivedActions(Bundle extras) {

    }

    @Override
    protected void onEdictNotificationReceivedActions(Bundle extras) {

    }

    @Override
    protected void onNotificationReceivedActions(Bundle extras) {

    }
}
