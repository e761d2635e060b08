/*
 * Holds one city gallery record as String fields and parses a JSON array into a list of them. It
 * works the same way as ArtistResponse but has no cat_id and none of the three page_ fields.
 * parseJson relies on Gson filling fields whose names match the JSON keys. getType returns 2, so
 * these records can be told apart from ArtistResponse's 1.
 */
package com.raldenix.models.recycler_model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CityResponse extends BaseRecyclerModel implements Serializable {

    /**
     * Names must stay identical to the JSON keys. Gson skips unknown keys and leaves fields
     * without a matching key null, so an artist-shaped payload parses here with cat_id and the
     * page_ values dropped.
     */
    private String id;
    private String gallery_id;
    private String i_path;
    private String image;
    private String title;
    private String title_tag;
    private String orderno;
    private String gal_created_date;
    private String gal_modified_date;
    private String gallery_status;

    @Override
    public int getType() {
        // The fixed code 2 must stay different from ArtistResponse's 1, or code branching on
        // getType() could no longer separate the two record kinds.
        return 2;
    }

    public static List<CityResponse> parseJson(String response) {
        // TypeToken keeps the List<CityResponse> element type for Gson. A null or empty input
        // returns null, and malformed JSON throws.
        Type listType = new TypeToken<List<CityResponse>>() {
        }.getType();
        return new Gson().fromJson(response, listType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGallery_id() {
        return gallery_id;
    }

    public void setGallery_id(String gallery_id) {
        this.gallery_id = gallery_id;
    }

    public String getI_path() {
        return i_path;
    }

    public void setI_path(String i_path) {
        this.i_path = i_path;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_tag() {
        return title_tag;
    }

    public void setTitle_tag(String title_tag) {
        this.title_tag = title_tag;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getGal_created_date() {
        return gal_created_date;
    }

    public void setGal_created_date(String gal_created_date) {
        this.gal_created_date = gal_created_date;
    }

    public String getGal_modified_date() {
        return gal_modified_date;
    }

    public void setGal_modified_date(String gal_modified_date) {
        this.gal_modified_date = gal_modified_date;
    }

    public String getGallery_status() {
        return gallery_status;
    }

    public void setGallery_status(String gallery_status) {
        this.gallery_status = gallery_status;
    }
}
