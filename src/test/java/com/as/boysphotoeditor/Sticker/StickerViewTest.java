/*
 * Tests StickerView on its own, with the cap sticker on a 300×300 layout. Touches are sent as
 * single events, and each check draws the view and reads back one pixel. The listener records each
 * callback as a letter in calls: e for edit, t for top and d for delete.
 */
package com.as.boysphotoeditor.Sticker;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.as.boysphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    /**
     * The colour drawn on the cap's bar.
     */
    static final int CAP = 0xFF6A1B9A;
    String calls = "";
    StickerView v;

    @Before
    public void setUp() {
        v = new StickerView(RuntimeEnvironment.getApplication());
        v.setImageResource(R.drawable.cap1);
        v.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() { calls += "d"; }
            public void onEdit(StickerView s) { calls += "e"; }
            public void onTop(StickerView s) { calls += "t"; }
        });
        // Bitmap at 102..198, its bar at x 118..181, y 132..167.
        v.layout(0, 0, 300, 300);
    }

    boolean touch(int action, int x, int y) {
        return v.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
    }

    int px(int x, int y) {
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void dragOnItMovesItAndTouchOffItPassesThrough() {
        // x 60 lies left of the bitmap's edge at 102, so the touch is not taken.
        assertFalse(touch(ACTION_DOWN, 60, 150));
        assertTrue(touch(ACTION_DOWN, 150, 150));
        // A 50 px drag to the right moves the bar to x 168..231, so pixel 225 is on it and pixel
        // 125 is not.
        touch(ACTION_MOVE, 200, 150);
        // A touch and then a drag fire onEdit and then onTop.
        assertEquals("et", calls);
        assertEquals(CAP, px(225, 150));
        assertNotEquals(CAP, px(125, 150));
    }

    @Test
    public void inEditHandlesResizeRotateAndDelete() {
        v.setInEdit(true);
        // (198, 198) is the bottom right corner. Dragging it to (246, 246) moves it from 48 px to
        // 96 px off the centre on each axis.
        touch(ACTION_DOWN, 198, 198);
        touch(ACTION_MOVE, 246, 246);
        // Twice the size: the bar spans x 86..213.
        assertEquals(CAP, px(90, 150));
        // (54, 246) is (−96, 96) from the centre: the same distance turned a quarter, so the size
        // stays and the bar stands upright.
        touch(ACTION_MOVE, 54, 246);
        // A quarter turn: it spans y 86..213.
        assertEquals(CAP, px(150, 90));
        assertNotEquals(CAP, px(90, 150));
        // Dragging a handle fires no callback.
        assertEquals("", calls);
        touch(ACTION_DOWN, 150, 150);
        // The view is already in edit, so a touch on its body only brings it to the top.
        assertEquals("t", calls);
        // The top left corner, with the delete handle, is now at (246, 54).
        assertTrue(touch(ACTION_DOWN, 246, 54));
        assertEquals("td", calls);
    }
}
