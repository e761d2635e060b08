package com.raldenix.models;

/**
 * The server's answer to a contact or enquiry form, built by Gson: status 200 when it was taken,
 * and the text to show in success.
 */
public class ContactUsResponse {
    /**
     * Gson leaves 0 when the body has no status, which does not count as 200.
     */
    private int status;
    private String success;

    public int getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }
}
