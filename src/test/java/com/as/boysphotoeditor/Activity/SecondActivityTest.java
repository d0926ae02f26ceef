/*
 * Tests SecondActivity through its static fields and methods. Stickers sit in mainLayout from
 * child 1 on, kept in the same order in mViews. setUp fills mainBitmap with one colour, runs the
 * main looper so the layout has its size, and takes the layout's centre as the point where a new
 * sticker is drawn. The helpers render a view into a bitmap and send single touch events. idle is
 * shared with FinalActivityTest.
 */
package com.as.boysphotoeditor.Activity;

import static android.view.MotionEvent.*;
import static com.as.boysphotoeditor.Activity.SecondActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
public class SecondActivityTest {

    ActivityController<SecondActivity> controller;
    SecondActivity activity;
    int cx, cy;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        UtilsFile.loadFacebookAdvertisment(app);
        UtilsFile.loadGoogleAdvertisment(app);
        UtilsFile.mainBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        UtilsFile.mainBitmap.eraseColor(0xFFFFEB3B);
        controller = Robolectric.buildActivity(SecondActivity.class).setup();
        activity = controller.get();
        // Running the main looper gives the layout its size, which cx and cy are taken from.
        idle();
        cx = mainLayout.getWidth() / 2;
        cy = mainLayout.getHeight() / 2;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap drawn(View v) {
        // The bitmap has the view's own size, so the view must already be laid out; a zero size
        // makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Whether the view draws that picture now; a drawing cache is opaque. */
    static boolean shows(View v, Bitmap picture) {
        Bitmap b = drawn(v);
        b.setHasAlpha(picture.hasAlpha());
        return b.sameAs(picture);
    }

    static boolean touch(View v, int action, int x, int y) {
        // Each call sends one event with down time and event time 0 and no meta state, so a drag
        // takes a DOWN call followed by MOVE calls.
        return v.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void eachTabShowsOnlyItsListWhoseRowsAddThatSticker() {
        RecyclerView[] lists = {listBeard, listMustech, listHair, listGoogals, listCap};
        // Each tab's colour 14 px below the sticker's centre.
        int[] colours = {0xFF56321F, 0xFF3E2723, 0xFF212121, 0xFF0F5356, 0xFF6A1B9A};
        for (int i = 0; i < 5; i++) {
            // Tab i goes with lists[i], in the order the array is built.
            activity.onTabSelected(i);
            idle();
            for (int j = 0; j < 5; j++) {
                assertEquals(i == j, lists[j].getVisibility() == View.VISIBLE);
            }
            // Tapping row 0 adds that list's first sticker. The i-th sticker lands at child i + 1
            // and at mViews index i.
            lists[i].findViewHolderForAdapterPosition(0).itemView.performClick();
            idle();
            assertSame(mViews.get(i), mainLayout.getChildAt(i + 1));
            assertEquals(colours[i], drawn(mainLayout).getPixel(cx, cy + 14));
        }
        // Only the newest is in edit: only its delete handle works.
        for (int i = 0; i < 4; i++) {
            // (cx − 58, cy − 58) is where a centred sticker's delete handle takes touches, and the
            // four older stickers ignore it there.
            assertFalse(touch(mViews.get(i), ACTION_DOWN, cx - 58, cy - 58));
        }
        assertTrue(touch(mViews.get(4), ACTION_DOWN, cx - 58, cy - 58));
    }

    @Test
    public void touchedStickerComesToFrontInEdit() {
        addStickerView(R.drawable.beard1);
        addStickerView(R.drawable.cap1);
        View older = mViews.get(0), newer = mViews.get(1);
        idle();
        // A DOWN at the centre, then a MOVE 100 px right, drags the newer sticker off the centre,
        // so only the older one is left under it.
        touch(newer, ACTION_DOWN, cx, cy);
        touch(newer, ACTION_MOVE, cx + 100, cy);
        // The touch reaches the older sticker, which moves to the top child slot and to the end of
        // mViews.
        assertTrue(touch(mainLayout, ACTION_DOWN, cx, cy));
        assertSame(older, mainLayout.getChildAt(2));
        assertSame(older, mViews.get(1));
        // The newer sticker's handle, now 100 px right at (cx + 42, cy − 58), stops answering once
        // the older sticker has taken edit.
        assertFalse(touch(newer, ACTION_DOWN, cx + 42, cy - 58));
        // Tapping the older sticker's delete handle removes it from both mainLayout and mViews.
        touch(mainLayout, ACTION_DOWN, cx - 58, cy - 58);
        assertEquals(2, mainLayout.getChildCount());
        assertEquals(1, mViews.size());
    }

    @Test
    public void nextHandsOnAPictureWithTheStickersNoEditFrameAndItOutlivesThisScreen() {
        addStickerView(R.drawable.cap1);
        idle();
        activity.findViewById(R.id.btnNext).performClick();
        Bitmap b = UtilsFile.secondmainBitmap;
        // The handed bitmap has the sticker's colour 14 px below the centre and the photo's colour
        // 70 px to the left of it.
        assertEquals(0xFF6A1B9A, b.getPixel(cx, cy + 14));
        assertEquals(0xFFFFEB3B, b.getPixel(cx - 70, cy));
        assertTrue(SplashActivityTest.opened(shadowOf(activity), ThirdActivity.class));
        // With the frame hidden, mainLayout must draw exactly the handed picture, which shows the
        // frame was left out of that picture.
        mCurrentView.setInEdit(false);
        assertTrue(shows(mainLayout, b));
        // The bitmap must survive this screen's destroy without being recycled.
        controller.pause().stop().destroy();
        assertFalse(b.isRecycled());
    }
}
