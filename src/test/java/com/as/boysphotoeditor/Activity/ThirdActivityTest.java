/*
 * Tests ThirdActivity's filter strip, where row 0 is Normal and each later row shows one
 * FilterPack filter applied to UtilsFile.secondmainBitmap. setUp fills the input with one colour,
 * waits for the thumbnails, then lays the strip out so its rows exist. The tests compare pixels
 * and whole bitmaps against pack filters run on a fresh copy of the input. They also check what
 * Next hands on in UtilsFile.thirdmainBitmap.
 */
package com.as.boysphotoeditor.Activity;

import static com.as.boysphotoeditor.Activity.SplashActivityTest.opened;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.UtilsFile;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {
    /**
     * The input is one colour throughout, so any single pixel, such as (5, 5), shows the filtered
     * result.
     */
    static final int PHOTO = Color.rgb(180, 90, 60);
    ActivityController<ThirdActivity> controller;
    ThirdActivity third;
    List<Filter> pack;

    @Before
    public void setUp() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        UtilsFile.loadFacebookAdvertisment(app);
        UtilsFile.loadGoogleAdvertisment(app);
        UtilsFile.secondmainBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        UtilsFile.secondmainBitmap.eraseColor(PHOTO);
        controller = Robolectric.buildActivity(ThirdActivity.class).setup();
        third = controller.get();
        // The same filters in the same order as the strip, with row i holding pack.get(i − 1).
        pack = FilterPack.getFilterPack(third);
        // The thumbnails are made on a worker thread; the posted notify lays the rows out.
        RecyclerView list = ThirdActivity.listFilter;
        // Up to 200 rounds, each sleeping 10 ms and then running 20 ms of main looper time so the
        // posted update can add the rows.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A 1080×300 layout binds the rows, which findViewHolderForAdapterPosition needs in order
        // to return a holder.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(300, EXACTLY));
        list.layout(0, 0, 1080, 300);
    }

    View row(int position) {
        return ThirdActivity.listFilter.findViewHolderForAdapterPosition(position).itemView;
    }

    static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    Bitmap original() {
        // Each expected value gets its own mutable copy, so running a filter leaves
        // UtilsFile.secondmainBitmap as it was.
        return UtilsFile.secondmainBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Test
    public void stripHoldsNormalThenOneThumbPerFilter() {
        // One extra row for Normal comes ahead of the filters.
        assertEquals(pack.size() + 1, ThirdActivity.listFilter.getAdapter().getItemCount());
        for (int i = 0; i <= pack.size(); i++) {
            String name = i == 0 ? "Normal" : pack.get(i - 1).getName();
            assertEquals(name, ((TextView) row(i).findViewById(R.id.filterName)).getText().toString());
        }
        // The Normal thumbnail shows the input colour unchanged.
        assertEquals(PHOTO, bitmap((ImageView) row(0).findViewById(R.id.thumbnail)).getPixel(5, 5));
        assertEquals(pack.get(0).processFilter(original()).getPixel(5, 5),
                bitmap((ImageView) row(1).findViewById(R.id.thumbnail)).getPixel(5, 5));
    }

    @Test
    public void eachTapFiltersTheOriginalAndNormalRestoresIt() {
        row(1).performClick();
        // Row 1 applies pack.get(0) to the original.
        assertFalse(bitmap(ThirdActivity.mainImage).sameAs(UtilsFile.secondmainBitmap));
        assertTrue(bitmap(ThirdActivity.mainImage).sameAs(pack.get(0).processFilter(original())));
        // Row 2 gives pack.get(1) of the original, not of the picture already filtered by row 1.
        row(2).performClick();
        assertTrue(bitmap(ThirdActivity.mainImage).sameAs(pack.get(1).processFilter(original())));
        row(0).performClick();
        // Normal brings back the original, and the input itself still holds PHOTO.
        assertTrue(bitmap(ThirdActivity.mainImage).sameAs(UtilsFile.secondmainBitmap));
        assertEquals(PHOTO, UtilsFile.secondmainBitmap.getPixel(5, 5));
    }

    @Test
    public void nextHandsTheFilteredPictureThatOutlivesThisScreenToTheFourth() {
        // Cleared so that only Next can set it.
        UtilsFile.thirdmainBitmap = null;
        // Row 3 holds pack.get(2).
        row(3).performClick();
        third.findViewById(R.id.btnNext).performClick();
        Bitmap b = UtilsFile.thirdmainBitmap;
        assertEquals(pack.get(2).processFilter(original()).getPixel(5, 5), b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        assertTrue(opened(shadowOf(third), FourthActivity.class));
        controller.pause().stop().destroy();
        // The bitmap must survive this screen's destroy without being recycled.
        assertFalse(b.isRecycled());
    }
}
