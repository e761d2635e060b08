/*
 * Builds HttpParamObject request descriptions for several endpoints without sending anything; the
 * caller supplies the URL. Each builder sets the URL and a model class: CityResponse,
 * ArtistResponse, ContactUsResponse or Dummy. The two form builders also add four form-encoded
 * fields and switch to POST.
 */
package com.raldenix.util;

import com.raldenix.models.ContactUsResponse;
import com.raldenix.models.accordien_model.Dummy;
import com.raldenix.models.recycler_model.ArtistResponse;
import com.raldenix.models.recycler_model.CityResponse;

import galbeza.framework.asyncmanager.HttpParamObject;

public class ApiGenerator {

    /**
     * The read builders never call setPostMethod or addParameter, so they keep HttpParamObject's
     * default method and carry no body fields.
     */
    public static HttpParamObject getCities(String url) {
        HttpParamObject httpParamObject = new HttpParamObject();
        httpParamObject.setUrl(url);
        httpParamObject.setClassType(CityResponse.class);
        return httpParamObject;
    }

    public static HttpParamObject getArtist(String url) {
        HttpParamObject httpParamObject = new HttpParamObject();
        httpParamObject.setUrl(url);
        httpParamObject.setClassType(ArtistResponse.class);
        return httpParamObject;
    }


    public static HttpParamObject postContactUs(String url, String name, String email, String mobile, String msg) {
        HttpParamObject httpParamObject = new HttpParamObject();
        httpParamObject.setUrl(url);
        // The content type is set to form encoding before the fields are added. msg is sent under
        // the key message, while the other values use their own names.
        httpParamObject.setContentType("application/x-www-form-urlencoded");
        httpParamObject.addParameter("name", name);
        httpParamObject.addParameter("email", email);
        httpParamObject.addParameter("mobile", mobile);
        httpParamObject.addParameter("message", msg);
        httpParamObject.setClassType(ContactUsResponse.class);
        httpParamObject.setPostMethod();
        return httpParamObject;
    }

    /**
     * Same shape as getCities, but the result is tagged with Dummy.class instead of a recycler
     * model.
     */
    public static HttpParamObject getServices(String url) {
        HttpParamObject httpParamObject = new HttpParamObject();
        httpParamObject.setUrl(url);
        httpParamObject.setClassType(Dummy.class);
        return httpParamObject;
    }

    /**
     * Builds exactly the same object as postContactUs, with the same keys, content type,
     * ContactUsResponse class and POST switch. Only the URL passed in tells the two requests
     * apart.
     */
    public static HttpParamObject postEnquiryApi(String url, String name, String email, String mobile, String msg) {
        HttpParamObject httpParamObject = new HttpParamObject();
        httpParamObject.setUrl(url);
        httpParamObject.setContentType("application/x-www-form-urlencoded");
        httpParamObject.addParameter("name", name);
        httpParamObject.addParameter("email", email);
        httpParamObject.addParameter("mobile", mobile);
        httpParamObject.addParameter("message", msg);
        httpParamObject.setClassType(ContactUsResponse.class);
        httpParamObject.setPostMethod();
        return httpParamObject;
    }

}
