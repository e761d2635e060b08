/*
 * Shows the home layout and sends its search button to the cities screen; getInstance ignores its
 * DrawerLayout argument.
 */
package com.raldenix.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldenix.R;
import com.raldenix.activities.AppBaseActivity;
import com.raldenix.activities.CitiesActivity;

/**
 * The home content: a button that leads to the cities list.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    public static HomeFragment getInstance(DrawerLayout drawerLayout) {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.btn_search_artist).setOnClickListener(this);
        return view;
    }

    /**
     * The host must be an AppBaseActivity, or this cast throws.
     */
    @Override
    public void onClick(View v) {
        ((AppBaseActivity) getActivity()).startNextActivity(CitiesActivity.class);
    }
}
