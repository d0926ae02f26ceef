/*
 * Drives the last editing screen under Robolectric. Each test puts a 40×30 picture in
 * UtilsFile.FinalmainBitmap, builds FinalActivity and clicks Save or Share. It then checks the
 * file left under external storage and the screen that was started. The last test also ties
 * FinalActivity to SavedActivity, which must pick up a new save when it resumes. The helpers
 * opened and idle come from SplashActivityTest and SecondActivityTest.
 */
package com.as.boysphotoeditor.Activity;

import static com.as.boysphotoeditor.Activity.SplashActivityTest.opened;
import static com.as.boysphotoeditor.Activity.SecondActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.UtilsFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The two UtilsFile ad loaders run with the application before any activity here is built.
        UtilsFile.loadFacebookAdvertisment(app);
        UtilsFile.loadGoogleAdvertisment(app);
        // This is the picture the screen saves and shares. Its 40×30 size is what the save test
        // reads back from the written file.
        UtilsFile.FinalmainBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void saveWritesJpegOfPictureAndOpensHome() throws Exception {
        FinalActivity a = Robolectric.buildActivity(FinalActivity.class).setup().get();
        a.findViewById(R.id.btnSave).performClick();
        // A successful save leaves exactly one file in the BoysPhotoEditor folder of external
        // storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "BoysPhotoEditor").listFiles();
        assertEquals(1, saved.length);
        byte[] b = Files.readAllBytes(saved[0].toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data whatever its
        // name.
        assertEquals((byte) 0xFF, b[0]);
        assertEquals((byte) 0xD8, b[1]);
        // Decoding the bytes back must give the same 40 by 30 size as FinalmainBitmap.
        Bitmap back = BitmapFactory.decodeByteArray(b, 0, b.length);
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        // After saving, the screen moves on to MainActivity.
        assertTrue(opened(shadowOf(a), MainActivity.class));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() throws Exception {
        // A plain file named BoysPhotoEditor already sits where the folder must go, so the save
        // cannot write its picture.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BoysPhotoEditor").createNewFile());
        FinalActivity a = Robolectric.buildActivity(FinalActivity.class).setup().get();
        a.findViewById(R.id.btnSave).performClick();
        // The failure shows this toast and does not move on to MainActivity.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(opened(shadowOf(a), MainActivity.class));
    }

    @Test
    public void shareBeforeAnySaveWritesFileAndSendsChooser() {
        FinalActivity a = Robolectric.buildActivity(FinalActivity.class).setup().get();
        // Share works even when nothing has been saved yet.
        a.findViewById(R.id.btnShare).performClick();
        // The chooser has no component, so it is read straight from the queue rather than through
        // opened, which would skip it.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream points at a file that was written and is not empty.
        assertTrue(new File(stream.getPath()).length() > 0);
    }

    @Test
    public void savedScreenShowsEmptyStateThenTheSavedPictureOnReturn() throws Exception {
        ActivityController<SavedActivity> c = Robolectric.buildActivity(SavedActivity.class).setup();
        // layoutConnection is the empty state shown while nothing is saved.
        View empty = c.get().findViewById(R.id.layoutConnection);
        assertEquals(View.VISIBLE, empty.getVisibility());

        Robolectric.buildActivity(FinalActivity.class).setup().get().findViewById(R.id.btnSave).performClick();
        // Pausing and resuming makes SavedActivity look at the folder again, which now holds the
        // file saved by the second FinalActivity.
        c.pause().resume();
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = (RecyclerView) c.get().findViewById(R.id.listImages);
        // Measuring and laying the list out at 1080×1920 makes the RecyclerView bind its rows, so
        // getChildCount has something to count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
        // Glide decodes the file on its own thread, then sets it on the main looper.
        ImageView cell = (ImageView) list.getChildAt(0);
        // Runs up to 100 rounds of 50 ms, about five seconds in all, and each round runs the main
        // looper so a finished load can be set on the cell.
        for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(cell.getDrawable());
    }
}
