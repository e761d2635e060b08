/*
 * Walks the browse path on mock data: the home screen and its drawer, the cities grid, a city's
 * artists and the details screen. Robolectric records each Intent an activity starts instead of
 * launching it, so each test clicks views and checks that Intent. CITIES and ARTISTS are served as
 * bodies and also fed to parseJson to build extras.
 */
package com.raldenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raldenix.R;
import com.raldenix.models.recycler_model.ArtistResponse;
import com.raldenix.models.recycler_model.CityResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import galbeza.framework.utility.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends ApiTest {
    /**
     * Two cities, each image named under the same i_path.
     */
    static final String CITIES = "[{\"id\":\"1\",\"title\":\"Mumbai\",\"i_path\":\"http://api.example/\",\"image\":\"m.png\"},"
            + "{\"id\":\"2\",\"title\":\"Goa\",\"i_path\":\"http://api.example/\",\"image\":\"g.png\"}]";
    /**
     * Three artists, two with cat_id "1": for city 1 the test expects only 101 and 103 listed, so
     * the second row is 103.
     */
    static final String ARTISTS = "[{\"id\":\"101\",\"cat_id\":\"1\",\"title\":\"Asha\",\"page_desc\":\"Singer\",\"i_path\":\"http://api.example/\",\"image\":\"a.png\"},"
            + "{\"id\":\"102\",\"cat_id\":\"2\",\"title\":\"Rohan\",\"i_path\":\"http://api.example/\",\"image\":\"r.png\"},"
            + "{\"id\":\"103\",\"cat_id\":\"1\",\"title\":\"Vikram\",\"i_path\":\"http://api.example/\",\"image\":\"v.png\"}]";

    /**
     * Robolectric removes the Intent it returns, so repeated calls give each started activity in
     * turn and null when none is left.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Starts the details screen on the first artist, with the extras the artists screen sends.
     */
    static ArtistDetailsActivity details() {
        Intent intent = new Intent().putExtra("title", "Our Artists")
                .putExtra("artist_data", ArtistResponse.parseJson(ARTISTS).get(0));
        return Robolectric.buildActivity(ArtistDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void homeOpensDrawerAndCities() throws Exception {
        // The manifest's launcher must be the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.raldenix");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.main_drawer_layout);
        ArrayList<View> up = new ArrayList<>();
        // The toolbar's navigation button has no id here, so it is found by content description.
        home.findViewById(R.id.toolbar).findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // On the home screen this button is expected to open the drawer, not finish.
        up.get(0).performClick();
        // a drawn frame moves the drawer through computeScroll; Robolectric draws none
        await(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.LEFT);
        });
        home.findViewById(R.id.btn_search_artist).performClick();
        assertEquals(CitiesActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void drawerOpensCitiesAndContactUs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The drawer's rows are found from the activity by CLICKID, which DrawerFragment sets as
        // their view id.
        home.findViewById(AppConstants.All_Artist.CLICKID).performClick();
        assertEquals(CitiesActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The first Intent was already taken, so this one is the contact screen's.
        home.findViewById(AppConstants.Contact_us.CLICKID).performClick();
        Intent contactUs = nextStarted(home);
        assertEquals(ContactUsActivity.class.getName(), contactUs.getComponent().getClassName());
        // The expected title matches Contact_us.DRAWERNAME.
        assertEquals("Contact us", contactUs.getStringExtra("title"));
    }

    @Test
    public void citiesAreListedAndOpenTheirArtists() throws Exception {
        // Served before the activity is built, as its request may go out during setup.
        serve("/cityapi.php", CITIES);
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) cities.findViewById(R.id.recyclerView);
        // Rows appear only after the response arrives and is bound.
        await(() -> grid.getChildCount() == 2);
        assertEquals("Goa", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // The second row is the city with id "2", which is passed on as "city_response".
        grid.getChildAt(1).performClick();
        Intent next = nextStarted(cities);
        assertEquals(OurArtistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", ((CityResponse) next.getSerializableExtra("city_response")).getId());
    }

    @Test
    public void artistsOfTheCityAreListedAndOpenDetails() throws Exception {
        serve("/modelapi.php", ARTISTS);
        // The first city, id "1", is the screen's input.
        Intent intent = new Intent().putExtra("title", "Our Artists")
                .putExtra("city_response", CityResponse.parseJson(CITIES).get(0));
        OurArtistActivity artists = Robolectric.buildActivity(OurArtistActivity.class, intent).setup().get();
        // The heading is built from the city's title.
        assertEquals("All artist in Mumbai", text(artists, R.id.tv_artist_in));
        RecyclerView grid = (RecyclerView) artists.findViewById(R.id.recyclerView);
        await(() -> grid.getChildCount() == 2);
        // The second row is artist 103, since 102 belongs to city 2.
        grid.getChildAt(1).performClick();
        Intent next = nextStarted(artists);
        assertEquals(ArtistDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", ((ArtistResponse) next.getSerializableExtra("artist_data")).getId());
    }

    @Test
    public void detailsShowTheArtistAndOpenEnquiry() {
        ArtistDetailsActivity details = details();
        assertEquals("Asha", text(details, R.id.tv_artist_name));
        assertEquals("Singer", text(details, R.id.tv_artist_description));
        // The enquiry row leads to the enquiry form.
        details.findViewById(R.id.lay_enquiry).performClick();
        assertEquals(EnquiryActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }
}
