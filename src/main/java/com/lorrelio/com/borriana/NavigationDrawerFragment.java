/*
 * Inflates the drawer as a bare ListView, and setUp fills it with section headers and entries,
 * choosing profile and logout or login by the login state. A tap closes the drawer, if setUp has
 * supplied one, then reports the raw row index to the host activity through
 * NavigationDrawerCallbacks. Headers count as rows, and being logged in adds one row, so the same
 * index names different entries in each state. setUp must run after onCreateView, since it binds
 * the adapter to the list created there.
 */
package com.lorrelio.com.borriana;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorrelio.com.borriana.adapters.DrawerAdapter;
import com.lorrelio.com.borriana.models.Drawer.DrawerHeader;
import com.lorrelio.com.borriana.models.Drawer.DrawerItem;
import com.lorrelio.com.borriana.models.Drawer.IDrawerItem;
import com.lorrelio.com.borriana.utils.AppUtilites;

import java.util.ArrayList;

/**
 * The drawer's list. Its rows are rebuilt on each setUp for the login state, in the order
 * MainActivity.onNavigationDrawerItemSelected switches on.
 */
public class NavigationDrawerFragment extends Fragment {

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    private NavigationDrawerCallbacks callbacks;
    private ListView drawerListView;
    private DrawerLayout drawerLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationDrawerCallbacks, or this cast throws
        // ClassCastException when the fragment attaches.
        callbacks = (NavigationDrawerCallbacks) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // drawerLayout is null until setUp runs, so a tap before that only reports the
                // position.
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                // The position includes header rows. Logged out, login is 2, language 3,
                // suggestions 5, edicts 6, sent incidences 7 and privacy 9. Logged in, profile is
                // 2, logout 3, language 4, and each later entry moves down by one, so privacy is
                // 10.
                callbacks.onNavigationDrawerItemSelected(position);
            }
        });
        return drawerListView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;

        ArrayList<IDrawerItem> items = new ArrayList<>();
        items.add(new DrawerHeader(getString(R.string.app_name)));
        items.add(new DrawerHeader(getString(R.string.drawer_user)));
        // The login state is read only here, so the rows change after a login or logout only when
        // setUp is called again.
        if (AppUtilites.isLoggedIn(getActivity())) {
            items.add(new DrawerItem(getString(R.string.profile_title), null));
            items.add(new DrawerItem(getString(R.string.drawer_logout), null));
        } else {
            items.add(new DrawerItem(getString(R.string.login_title), null));
        }
        items.add(new DrawerItem(getString(R.string.drawer_language), null));
        items.add(new DrawerHeader(getString(R.string.drawer_council)));
        items.add(new DrawerItem(getString(R.string.suggestions_title), null));
        items.add(new DrawerItem(getString(R.string.edicts_title), null));
        items.add(new DrawerItem(getString(R.string.sent_incidences_title), null));
        items.add(new DrawerHeader(getString(R.string.drawer_about)));
        items.add(new DrawerItem(getString(R.string.privacy_title), null));

        DrawerAdapter adapter = new DrawerAdapter(getActivity(), R.layout.item_drawer_element, items);
        adapter.setListView(drawerListView);
        drawerListView.setAdapter(adapter);
    }
}
