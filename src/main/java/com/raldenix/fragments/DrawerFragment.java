/*
 * The menu is built when the view is created: one row per entry, in call order, each with its
 * CLICKID as view id, so a single onClick switches on the id. It needs the DrawerLayout given to
 * getInstance and an AppBaseActivity host; the home entry has no case, so choosing it only closes
 * the drawer.
 */
package com.raldenix.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenix.R;
import com.raldenix.activities.AppBaseActivity;
import com.raldenix.activities.CitiesActivity;
import com.raldenix.activities.ContactUsActivity;

import galbeza.framework.utility.AppConstants;

/**
 * The drawer's entries that have a screen, each named by its DRAWERNAME and told apart by its
 * CLICKID. Choosing one closes the drawer.
 */
public class DrawerFragment extends Fragment implements View.OnClickListener {
    /**
     * Set only by getInstance; onClick uses it.
     */
    private DrawerLayout drawerLayout;

    public static DrawerFragment getInstance(DrawerLayout drawerLayout) {
        DrawerFragment drawerFragment = new DrawerFragment();
        drawerFragment.drawerLayout = drawerLayout;
        return drawerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_drawer, container, false);
        addEntry(inflater, view, AppConstants.HOME.DRAWERNAME, AppConstants.HOME.CLICKID);
        addEntry(inflater, view, AppConstants.All_Artist.DRAWERNAME, AppConstants.All_Artist.CLICKID);
        addEntry(inflater, view, AppConstants.Contact_us.DRAWERNAME, AppConstants.Contact_us.CLICKID);
        return view;
    }

    private void addEntry(LayoutInflater inflater, LinearLayout view, String name, int clickId) {
        // Inflating with attachToRoot false keeps the parent's layout params; addView then
        // attaches the row.
        TextView entry = (TextView) inflater.inflate(R.layout.row_drawer, view, false);
        entry.setText(name);
        // The switch in onClick and findViewById in tests both find the row by this id.
        entry.setId(clickId);
        entry.setOnClickListener(this);
        view.addView(entry);
    }

    @Override
    public void onClick(View v) {
        drawerLayout.closeDrawers();
        // A host that is not an AppBaseActivity makes this cast throw ClassCastException.
        AppBaseActivity activity = (AppBaseActivity) getActivity();
        switch (v.getId()) {
            case AppConstants.All_Artist.CLICKID:
                activity.startNextActivity(CitiesActivity.class);
                break;
            case AppConstants.Contact_us.CLICKID:
                // The contact screen receives the drawer name as its "title" extra.
                Bundle bundle = new Bundle();
                bundle.putString("title", AppConstants.Contact_us.DRAWERNAME);
                activity.startNextActivity(bundle, ContactUsActivity.class);
                break;
        }
    }
}
