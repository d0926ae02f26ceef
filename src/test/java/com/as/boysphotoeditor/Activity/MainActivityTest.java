/*
 * Exercises MainActivity's home buttons and its more-apps list. The gallery test feeds a picked
 * image through the shadow content resolver, and the saved test follows Saved and then Back. The
 * list test points Api.baseurl at a local MoreAppsServer, then fills and refetches
 * MainActivity.adList, a static list that outlives each activity.
 */
package com.as.boysphotoeditor.Activity;

import static com.as.boysphotoeditor.Activity.SplashActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.as.boysphotoeditor.Model.AdvItem;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import moreapps.MoreAppsServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void pickedPhotoOpensTheEditorAndCancelStaysHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40×30 PNG, so the picked URI decodes to a bitmap whose width can be checked.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/1");
        // The shadow resolver answers reads of this URI with those PNG bytes.
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));

        main.findViewById(R.id.btnGallery).performClick();
        // The pick intent has no component, so it is taken from the queue directly, since opened
        // would skip it.
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Cancelling with no data must leave the home screen where it is.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertFalse(opened(shadow, SecondActivity.class));

        main.findViewById(R.id.btnGallery).performClick();
        // RESULT_OK with the URI decodes the picture into UtilsFile.mainBitmap and opens the
        // editor.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(40, com.as.boysphotoeditor.Utils.UtilsFile.mainBitmap.getWidth());
        assertTrue(opened(shadow, SecondActivity.class));
    }

    @Test
    public void savedOpensSavedPicturesAndBackAsksOnExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSaved).performClick();
        assertTrue(opened(shadowOf(main), SavedActivity.class));
        main.onBackPressed();
        // Back opens ExitActivity to ask, and the home screen itself does not finish.
        assertTrue(opened(shadowOf(main), ExitActivity.class));
        assertFalse(main.isFinishing());
    }

    @Test
    public void moreAppsListFillsFromTheServiceAndStaysWhenItFails() throws Exception {
        MoreAppsServer server = new MoreAppsServer();
        try {
            Api.baseurl = server.baseUrl();
            // A fresh empty list, so the poll below waits for this server's answer and not for a
            // list left by an earlier test.
            MainActivity.adList = new ArrayList<>();
            Robolectric.buildActivity(MainActivity.class).setup();
            // Polls up to 100 × 50 ms, about five seconds, without running the main looper.
            for (int i = 0; i < 100 && MainActivity.adList.isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals(3, MainActivity.adList.size());
            AdvItem first = MainActivity.adList.get(0);
            assertEquals("com.example.frames", first.getLink());
            // The icon comes back as the server's base URL followed by icon.png.
            assertEquals(server.baseUrl() + "icon.png", first.getIcon());

            ArrayList<AdvItem> before = MainActivity.adList;
            server.stop();
            // With the server stopped the reload fails, and the list must remain the very same
            // instance.
            Robolectric.buildActivity(MainActivity.class).setup().get().loadAdList();
            // Waits a fixed half second, because a failed load makes no change the test could wait
            // for.
            Thread.sleep(500);
            assertSame(before, MainActivity.adList);
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop();
        }
    }
}
