/*
 * Robolectric tests of the exit screen. setUp calls both ad loaders, seeds the static
 * MainActivity.adList with two apps that have empty icons, and builds ExitActivity through
 * setup(), so the grid is filled from that list. The tests cover the more-apps grid, Rate, Exit,
 * Cancel and Back, and check store links against the intent of the next started activity.
 */
package com.as.boysphotoeditor.Activity;

import static com.as.boysphotoeditor.Activity.SplashActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.as.boysphotoeditor.Model.AdvItem;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.UtilsFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    ExitActivity a;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        UtilsFile.loadFacebookAdvertisment(app);
        UtilsFile.loadGoogleAdvertisment(app);
        // adList is static and shared by every test in this JVM, so it is cleared first; leftovers
        // from an earlier test would change the expected count of 2.
        MainActivity.adList.clear();
        MainActivity.adList.add(new AdvItem("One", "", "com.one"));
        MainActivity.adList.add(new AdvItem("Two", "", "com.two"));
        a = Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    void assertOpensMarket(String id) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + id, i.getDataString());
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so an exact 1080
     * by 1920 pass runs here before findViewHolderForAdapterPosition can find cells.
     */
    RecyclerView grid() {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.listAdv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void moreAppsGridHasOneCellPerAppAndTapOpensItsMarketPage() {
        RecyclerView list = grid();
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpensMarket("com.two");
    }

    @Test
    public void withNoStoreAppRateAndMoreAppsSaySoAndStay() {
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent, so the screen has to catch it and show the toast.
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.lblRate).performClick();
        assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion sees the toast from the grid tap, not the one Rate left
        // behind.
        ShadowToast.reset();
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void rateOpensOwnMarketPageAndBackIsIgnored() {
        a.findViewById(R.id.lblRate).performClick();
        assertOpensMarket("com.as.boysphotoeditor");
        // Back on this screen must not finish it; only the labelled choices leave.
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    public void exitFinishes() {
        a.findViewById(R.id.lblExit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelOpensHomeAndFinishes() {
        a.findViewById(R.id.lblCancel).performClick();
        assertTrue(opened(shadowOf(a), MainActivity.class));
        assertTrue(a.isFinishing());
    }
}
