/*
 * Pairs a list of ArtistResponse with a list of CityResponse in one holder. Both lists stay null
 * until set, and the getters return the stored lists themselves rather than copies.
 */
package com.raldenix.models.recycler_model;

import java.util.List;

public class ModelResponse {
    List<ArtistResponse> data;
    List<CityResponse> dataTwo;

    public List<ArtistResponse> getData() {
        return data;
    }

    public void setData(List<ArtistResponse> data) {
        this.data = data;
    }

    public List<CityResponse> getDataTwo() {
        return dataTwo;
    }

    public void setDataTwo(List<CityResponse> dataTwo) {
        this.dataTwo = dataTwo;
    }
}
