/*
 * Shows the artists of one city in a two-column grid. onCreate reads the CityResponse and title
 * from the intent, labels the header with the city name and starts request 101, which fetches
 * every artist. onPostExecute narrows that list to the city by category id and shows it through
 * the adapter. Tapping an artist opens ArtistDetailsActivity with that artist stored under
 * "artist_data". getDataFromAssetDummy parses an artist list from a bundled JSON asset.
 */
package com.raldenix.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raldenix.R;
import com.raldenix.SpacesItemDecoration;
import com.raldenix.adapters.BaseRecyclerAdapter;
import com.raldenix.listeners.OnRecyclerClickListener;
import com.raldenix.models.recycler_model.ArtistResponse;
import com.raldenix.models.recycler_model.BaseRecyclerModel;
import com.raldenix.models.recycler_model.CityResponse;
import com.raldenix.models.recycler_model.ModelResponse;
import com.raldenix.util.ApiGenerator;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import galbeza.framework.asyncmanager.HttpParamObject;

public class OurArtistActivity extends AppBaseActivity implements OnRecyclerClickListener<ArtistResponse> {
    List<BaseRecyclerModel> baseRecyclerModelList = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Holds the city's artists between filterList and fillList; it is rebuilt on every response.
     */
    List<BaseRecyclerModel> filteredList = new ArrayList<>();
    private BaseRecyclerAdapter baseRecyclerAdapter;
    private CityResponse cityResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_artist);
        Bundle bundle = getIntent().getExtras();
        cityResponse = (CityResponse) bundle.getSerializable("city_response");

        initToolBar(bundle.getString("title"));
        // The header reads the All_artist_in string, a space, then the city title.
        setText(
                getResources().getString(R.string.All_artist_in)
                        + " " +
                        cityResponse.getTitle()
                , R.id.tv_artist_in);
        getArtists();
        setRecyclerAdapter();

    }


    private void getArtists() {
        HttpParamObject httpParamObject = ApiGenerator.getArtist("http://api.example/modelapi.php");
        executeTask(101, httpParamObject);
    }

    @Override
    public void onPostExecute(Object response, int taskCode, Object... params) {
        super.onPostExecute(response, taskCode, params);
        switch (taskCode) {
            case 101:
                List<ArtistResponse> artistResponseList = (List<ArtistResponse>) response;
                filterList(artistResponseList);
                // Filtering must run before fillList, which copies filteredList into the adapter's
                // list.
                fillList();
                break;

        }
    }

    // keeps only the artists that belong to the selected city
    private void filterList(List<ArtistResponse> artistResponseList) {
        // Clearing first stops a repeated response from adding duplicates; for example, with city
        // id 3 and artists whose cat_id values are 3, 5 and 3, two artists are kept, in their
        // original order.
        if (filteredList.size() > 0) {
            filteredList.clear();
        }
        for (ArtistResponse artistResponse : artistResponseList) {
            if (artistResponse.getCat_id().equals(cityResponse.getId())) {
                filteredList.add(artistResponse);
            }
        }
    }

    private void fillList() {
        baseRecyclerModelList.clear();
        baseRecyclerModelList.addAll(filteredList);
        baseRecyclerAdapter.notifyDataSetChanged();
    }

    private void setRecyclerAdapter() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        baseRecyclerAdapter = new BaseRecyclerAdapter(baseRecyclerModelList, this);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // The spacing dimension is read in pixels and passed to SpacesItemDecoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnRecyclerClickListener(this);
    }

    private List<ArtistResponse> getDataFromAssetDummy(String fileName) {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            json = getAssets().open(fileName);
            if (json != null) {
                BufferedReader in =
                        new BufferedReader(new InputStreamReader(json, "UTF-8"), 5000);
                String str;

                while ((str = in.readLine()) != null) {
                    buf.append(str);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // Gson maps the whole text onto ModelResponse, whose getData supplies the artist list.
        ModelResponse modelResponse = gson.fromJson(buf.toString(), ModelResponse.class);
        return modelResponse.getData();
    }

    @Override
    public void onRecyclerClick(int position, ArtistResponse artistResponse, int actionType) {
        Bundle bundle = new Bundle();
        // The title is stored with putSerializable, but the value is a String, so
        // ArtistDetailsActivity's getString still reads it.
        bundle.putSerializable("title", "Our Artists");
        bundle.putSerializable("artist_data", artistResponse);
        startNextActivity(bundle, ArtistDetailsActivity.class);
    }
}
