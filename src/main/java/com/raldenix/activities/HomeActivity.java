/*
 * Hosts the main screen: a navigation drawer fragment and the home content fragment, both given
 * the same DrawerLayout, with the toolbar's home action opening the drawer.
 */
package com.raldenix.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.raldenix.R;
import com.raldenix.fragments.DrawerFragment;
import com.raldenix.fragments.HomeFragment;

public class HomeActivity extends AppBaseActivity {
    private DrawerLayout drawerLayout;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must be found before either fragment is created, since both receive it.
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        fragmentManager = getSupportFragmentManager();
        addDrawerFragment();
        initToolBar(getString(R.string.app_name));
        addFragment(HomeFragment.getInstance(drawerLayout), false, R.id.fragment_container);
    }

    private void addDrawerFragment() {
        DrawerFragment drawerFragment = DrawerFragment.getInstance(drawerLayout);
        // Using replace rather than add keeps a single drawer fragment in main_navigation_view.
        fragmentManager.beginTransaction().replace(R.id.main_navigation_view, drawerFragment).commit();
    }

    @Override
    protected void onHomePressed() {
        // Gravity.LEFT opens the drawer docked on the left edge.
        drawerLayout.openDrawer(Gravity.LEFT);
    }
}
