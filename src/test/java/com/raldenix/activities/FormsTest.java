/*
 * Drives the enquiry and contact forms and the share action against the mock servers. submit fills
 * the four fields and taps submit; the tests then check the latest toast, the recorded request and
 * whether the screen finishes. Form posts are expected over TLS, so they pass through the HTTPS
 * proxy's CONNECT tunnel.
 */
package com.raldenix.activities;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.raldenix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FormsTest extends ApiTest {

    /**
     * Both forms must use these ids for their fields and button.
     */
    static void submit(AppBaseActivity form, String name, String email, String mobile, String message) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.et_message)).setText(message);
        form.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void enquiryRefusesFaultsThenPostsTheForm() throws Exception {
        serve("/enquireapi.php", "{\"status\":200,\"success\":\"Thank you\"}");
        EnquiryActivity enquiry = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        // Each of these three lacks one thing: an empty name, an email with no dot after the '@',
        // a nine-digit mobile; each shows its own error toast.
        submit(enquiry, "", "ana@example.com", "9876543210", "Hi");
        assertEquals(enquiry.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        submit(enquiry, "Ana", "ana@example", "9876543210", "Hi");
        assertEquals(enquiry.getString(R.string.error_invalid_email), ShadowToast.getTextOfLatestToast());
        submit(enquiry, "Ana", "ana@example.com", "987654321", "Hi");
        assertEquals(enquiry.getString(R.string.error_invalid_mobile), ShadowToast.getTextOfLatestToast());

        submit(enquiry, "Ana", "ana@example.com", "9876543210", "Hi");
        RecordedRequest posted = take("/enquireapi.php");
        // Fields arrive URL-encoded in form order, with '@' as %40, as OKHttpService encodes them.
        assertEquals("name=Ana&email=ana%40example.com&mobile=9876543210&message=Hi", posted.getBody().readUtf8());
        // getHandshake is non-null only for a request that came over TLS.
        assertNotNull("sent over TLS", posted.getHandshake());
        // A status of 200 makes the enquiry screen finish and toast the success text.
        await(enquiry::isFinishing);
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
        // The refused submits sent nothing, so the secure server saw only the tunnel and the valid
        // post.
        assertEquals("the tunnel's CONNECT and one form", 2, secureServer.getRequestCount());
    }

    @Test
    public void contactUsPostsAndStaysOpenWhenRefused() throws Exception {
        // With status 400 the screen shows the text yet stays open.
        serve("/contactapi.php", "{\"status\":400,\"success\":\"Try again later\"}");
        Intent intent = new Intent().putExtra("title", "Contact us");
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        submit(contactUs, "Ana", "ana@example.com", "9876543210", "Hi");
        assertNotNull("sent over TLS", take("/contactapi.php").getHandshake());
        await(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(contactUs.isFinishing());
    }

    @Test
    public void shareSendsTextAndPictureWhenGranted() throws Exception {
        // Real PNG bytes, so the downloaded picture decodes into a Bitmap to share.
        byte[] picture = Files.readAllBytes(Path.of("src/main/res/drawable/placeholder.png"));
        // The first artist's image name under its i_path resolves to this path.
        responses.put("/a.png", new MockResponse().setBody(new Buffer().write(picture)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArtistDetailsActivity details = BrowseTest.details();
        details.findViewById(R.id.lay_share).performClick();
        // The picture loads in the background, so the chooser starts only later.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        // createChooser wraps the ACTION_SEND Intent in EXTRA_INTENT.
        Intent send = BrowseTest.nextStarted(details).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Title and description joined by a newline, as AppUtil builds the text.
        assertEquals("Asha\nSinger", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareStartsNothingWhenDenied() throws Exception {
        ArtistDetailsActivity details = BrowseTest.details();
        details.findViewById(R.id.lay_share).performClick();
        // The permission is not granted here; the pause gives any background work time to start
        // something before the check.
        Thread.sleep(500);
        assertNull(BrowseTest.nextStarted(details));
    }
}
