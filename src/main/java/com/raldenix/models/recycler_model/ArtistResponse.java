/*
 * Holds one artist gallery record as plain String fields and turns a JSON array into a list of
 * such records. parseJson builds the records through Gson, which fills the private fields by
 * matching JSON keys to field names. getType reports the fixed code 1, which separates these
 * records from CityResponse's 2 within the shared BaseRecyclerModel hierarchy.
 */
package com.raldenix.models.recycler_model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class ArtistResponse extends BaseRecyclerModel implements Serializable {
    @Override
    public int getType() {
        // The value is constant per class: ArtistResponse always reports 1 and CityResponse 2, so
        // code holding a BaseRecyclerModel can branch on getType() to tell the two apart.
        return 1;
    }

    /**
     * Field names are spelled exactly as the JSON keys, underscores included, because Gson maps
     * keys to fields by name and no annotations rename them here. Renaming a field leaves it null
     * after parsing. Every field is a String, so values such as orderno or gal_created_date arrive
     * unconverted.
     */
    private String id;
    private String gallery_id;
    private String cat_id;
    private String i_path;
    private String image;
    private String title;
    private String title_tag;
    private String orderno;
    private String page_desc;
    private String page_detail;
    private String page_warrenty;
    private String gal_created_date;
    private String gal_modified_date;
    private String gallery_status;


    public static List<ArtistResponse> parseJson(String response) {
        // The anonymous TypeToken subclass keeps the full List<ArtistResponse> type at runtime.
        // Passing List.class would lose the element type, and Gson would build generic maps
        // instead of ArtistResponse objects.
        Type listType = new TypeToken<List<ArtistResponse>>() {
        }.getType();
        // Expects a JSON array and creates a fresh Gson instance on each call. A null or empty
        // string gives null rather than an empty list, and malformed JSON makes Gson throw a
        // JsonSyntaxException.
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

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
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

    public String getPage_desc() {
        return page_desc;
    }

    public void setPage_desc(String page_desc) {
        this.page_desc = page_desc;
    }

    public String getPage_detail() {
        return page_detail;
    }

    public void setPage_detail(String page_detail) {
        this.page_detail = page_detail;
    }

    public String getPage_warrenty() {
        return page_warrenty;
    }

    public void setPage_warrenty(String page_warrenty) {
        this.page_warrenty = page_warrenty;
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
