/*
 * Checks FourthActivity's two buttons. Next hands UtilsFile.thirdmainBitmap on as fourthmainBitmap
 * and opens FifthActivity, and Back finishes the screen. setUp fills the incoming picture with one
 * colour so its centre pixel can be compared, and clears fourthmainBitmap so only Next can set it.
 */
package com.as.boysphotoeditor.Activity;

import static com.as.boysphotoeditor.Activity.SplashActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.UtilsFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FourthActivityTest {
    ActivityController<FourthActivity> controller;
    FourthActivity fourth;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        UtilsFile.loadFacebookAdvertisment(app);
        UtilsFile.loadGoogleAdvertisment(app);
        UtilsFile.thirdmainBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        UtilsFile.thirdmainBitmap.eraseColor(Color.BLUE);
        // Cleared so that a value left by an earlier test cannot satisfy the check after Next.
        UtilsFile.fourthmainBitmap = null;
        controller = Robolectric.buildActivity(FourthActivity.class).setup();
        fourth = controller.get();
    }

    @Test
    public void nextHandsThePictureThatOutlivesThisScreenToTheFifth() {
        fourth.findViewById(R.id.btnNext).performClick();
        Bitmap b = UtilsFile.fourthmainBitmap;
        // The centre pixel, here (20, 15), must still carry the incoming colour.
        assertEquals(Color.BLUE, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        assertTrue(opened(shadowOf(fourth), FifthActivity.class));
        // The screen runs through to destroy, and the handed bitmap must come out of it without
        // being recycled.
        controller.pause().stop().destroy();
        assertFalse(b.isRecycled());
    }

    @Test
    public void backLeavesTheScreen() {
        fourth.findViewById(R.id.btnBack).performClick();
        assertTrue(fourth.isFinishing());
    }
}
