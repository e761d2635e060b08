/*
 * Checks how activities send requests and handle failed responses from the mock server ApiTest
 * provides: the task code given to executeTask picks a multipart or URL-encoded body, and each bad
 * cities response must raise a toast while the list stays empty.
 */
package com.raldenix.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.raldenix.R;
import com.raldenix.util.ApiGenerator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import galbeza.framework.utility.AppConstants;
import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RequestLayerTest extends ApiTest {

    @Test
    public void uploadTaskCodesSendMultipartAndOthersAForm() throws Exception {
        Intent intent = new Intent().putExtra("title", "Contact us");
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        String url = "http://api.example/contactapi.php";
        activity.executeTask(AppConstants.TASK_CODES.UPLOAD_IMAGE, ApiGenerator.postContactUs(url, "Ana", "ana@example.com", "9876543210", "Hi"));
        assertTrue(take("/contactapi.php").getHeader("Content-Type").startsWith("multipart/form-data"));
        // The same form under task code 102 must go out URL-encoded, so the task code alone picks
        // the body encoding.
        activity.executeTask(102, ApiGenerator.postContactUs(url, "Ana", "ana@example.com", "9876543210", "Hi"));
        assertTrue(take("/contactapi.php").getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    public void failuresReachOnBackgroundErrorNotOnPostExecute() throws Exception {
        MockResponse[] failures = {new MockResponse().setResponseCode(500), new MockResponse().setBody("[{"),
                new MockResponse().setBody("")};
        String[] toasts = {"HTTP 500", "JsonSyntaxException", "Empty response"};
        // Each pass serves failures[i] on the cities path before a fresh activity loads it, and
        // toasts[i] is the text expected for it, so status 500 must give HTTP 500.
        for (int i = 0; i < failures.length; i++) {
            responses.put("/cityapi.php", failures[i]);
            CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class).setup().get();
            // The lambda cannot capture the changing i, so the expected text is copied into an
            // effectively final local first.
            String toast = toasts[i];
            await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(toast));
            // No failure may fill the adapter, so its count stays zero.
            assertEquals(0, ((RecyclerView) cities.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }
}
