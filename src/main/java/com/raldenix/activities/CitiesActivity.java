/*
 * Lists cities in a three-column grid and opens OurArtistActivity for the tapped one. onCreate
 * starts the city request tagged 100 and builds the adapter over baseRecyclerModelList.
 * onPostExecute copies the returned cities into that same list and refreshes the adapter. A click
 * passes the chosen CityResponse under "city_response" with the title "Our Artists".
 */
package com.raldenix.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raldenix.R;
import com.raldenix.adapters.BaseRecyclerAdapter;
import com.raldenix.listeners.OnRecyclerClickListener;
import com.raldenix.models.recycler_model.BaseRecyclerModel;
import com.raldenix.models.recycler_model.CityResponse;
import com.raldenix.util.ApiGenerator;

import java.util.ArrayList;
import java.util.List;

import galbeza.framework.asyncmanager.HttpParamObject;

public class CitiesActivity extends AppBaseActivity implements OnRecyclerClickListener<CityResponse> {
    /**
     * Backing list shared with the adapter; it is only cleared and refilled, never replaced, so
     * the adapter keeps seeing the current items.
     */
    List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    RecyclerView recyclerView;
    private BaseRecyclerAdapter baseRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cities);
        initToolBar("Search all artist");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The request is started before the adapter exists; fillList uses baseRecyclerAdapter, so
        // the result must arrive after setRecyclerAdapter has run.
        getCities();
        setRecyclerAdapter();
    }

    private void getCities() {
        HttpParamObject httpParamObject = ApiGenerator.getCities("http://api.example/cityapi.php");
        executeTask(100, httpParamObject);
    }

    private void setRecyclerAdapter() {
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, this);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);
    }

    @Override
    public void onRecyclerClick(int position, CityResponse cityResponse, int actionType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Our Artists");
        bundle.putSerializable("city_response", cityResponse);
        startNextActivity(bundle, OurArtistActivity.class);
    }


    @Override
    public void onPostExecute(Object response, int taskCode, Object... params) {
        super.onPostExecute(response, taskCode, params);
        switch (taskCode) {
            case 100:
                List<CityResponse> citiesList = (List<CityResponse>) response;
                fillList(citiesList);
                break;

        }
    }

    private void fillList(List<CityResponse> citiesList) {
        // Clearing first means a repeated response replaces the grid instead of appending to it.
        baseRecyclerModelList.clear();
        baseRecyclerModelList.addAll(citiesList);
        baseRecyclerAdapter.notifyDataSetChanged();


    }
}
