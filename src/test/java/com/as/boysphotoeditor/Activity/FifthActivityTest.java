/*
 * Robolectric tests of the text and sticker screen. setUp puts a blank 40 by 30 bitmap in
 * UtilsFile.fourthmainBitmap, resets the static t_sticker and font, then creates and shows the
 * activity. Helpers open a popup by its button, add a typed text, lay out a list and tap a row,
 * pick a font, and touch the colour wheel. The tests read FifthActivity's static fields
 * (mainLayout, t_sticker, mCurrentView) directly, which is why setUp resets the ones that carry
 * state between tests.
 */
package com.as.boysphotoeditor.Activity;

import static com.as.boysphotoeditor.Activity.SplashActivityTest.opened;
import static com.as.boysphotoeditor.Activity.SecondActivityTest.idle;
import static com.as.boysphotoeditor.Activity.SecondActivityTest.shows;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Sticker.StickerView;
import com.as.boysphotoeditor.Utils.UtilsFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FifthActivityTest {
    ActivityController<FifthActivity> controller;
    FifthActivity activity;

    @Before
    public void setUp() {
        UtilsFile.loadFacebookAdvertisment(getApplication());
        UtilsFile.loadGoogleAdvertisment(getApplication());
        // Set before the activity is built, because the screen takes its picture from this static
        // field.
        UtilsFile.fourthmainBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Static state survives between tests in one JVM; without these resets one test's last
        // text and font would leak into the next.
        FifthActivity.t_sticker = null;
        // Starting font; the first font-list row changes it to adine, as the font test checks.
        FifthActivity.font = "amazr";
        controller = Robolectric.buildActivity(FifthActivity.class).setup().visible();
        activity = controller.get();
    }

    /**
     * Clicks the button, then returns the newest popup window the application shadow recorded,
     * which is the one that button opened.
     */
    PopupWindow popup(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(getApplication()).getLatestPopupWindow();
    }

    /**
     * Types the word into the popup's field, presses Add, lets queued work run, then returns the
     * TextView inside the newest text sticker.
     */
    TextView addText(String word) {
        View p = popup(R.id.imgAddFont).getContentView();
        ((EditText) p.findViewById(R.id.txt)).setText(word);
        p.findViewById(R.id.txtAdd).performClick();
        idle();
        return (TextView) FifthActivity.t_sticker.findViewById(R.id.txtSticker);
    }

    static void clickRow(RecyclerView list, int i) {
        // Same reason as any RecyclerView here: without an exact 1000 by 1000 measure and layout
        // it has no holder for the row.
        int m = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(m, m);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    PopupWindow pickFont(int row) {
        PopupWindow fonts = popup(R.id.imgFont);
        clickRow((RecyclerView) fonts.getContentView().findViewById(R.id.listFont), row);
        return fonts;
    }

    /** Tells fonts apart. */
    static float width(Typeface face) {
        Paint paint = new Paint();
        paint.setTypeface(face);
        // Different fonts give different total widths for this string, so widths equal within 0.01
        // px are taken as the same font file.
        return paint.measureText("Hello World");
    }

    float width(String font) {
        // Builds the expected typeface straight from assets, as the file name plus .ttf.
        return width(Typeface.createFromAsset(activity.getAssets(), font + ".ttf"));
    }

    @Test
    public void addPutsTypedTextInCurrentColourOnLayout() {
        TextView text = addText("Hello");
        assertSame(FifthActivity.mainLayout, FifthActivity.t_sticker.getParent());
        assertEquals("Hello", text.getText().toString());
        // With no colour picked yet, text gets the screen's starting colour, this ARGB value.
        assertEquals(0xff4000ff, text.getCurrentTextColor());
    }

    @Test
    public void fontPickedBeforeTextIsKeptThenRestylesLastText() {
        // Picking a font closes the popup and stores the name even before any text exists; the
        // next added text uses it.
        assertFalse(pickFont(0).isShowing());
        assertEquals("adine", FifthActivity.font);
        TextView text = addText("Hello");
        // The 0.5 px margin shows the applied face is not the platform default.
        assertNotEquals(width(Typeface.DEFAULT), width(text.getTypeface()), 0.5);
        assertEquals(width("adine"), width(text.getTypeface()), 0.01);
        assertFalse(pickFont(1).isShowing());
        assertEquals(width("alako"), width(text.getTypeface()), 0.01);
    }

    /** Touches the colour wheel at (x, y), in parts of its size, then presses a button. */
    void pickColour(float x, float y, int button) {
        activity.findViewById(R.id.imgColor).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View wheel = shadowOf(dialog).getView();
        // Fractions become pixels here: on a 400 by 400 wheel, pickColour(1, 0.5f, …) touches
        // (400, 200), the right edge midpoint, where red is expected.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * wheel.getWidth(), y * wheel.getHeight(), 0));
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void okRecoloursLastAndNextTextCancelChangesNothing() {
        TextView first = addText("a");
        pickColour(1, 0.5f, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.RED, addText("b").getCurrentTextColor());
        // Cancel after touching another point leaves the existing text and the next new text red.
        pickColour(0, 0.5f, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.RED, addText("c").getCurrentTextColor());
    }

    @Test
    public void backgroundTapHidesTextControlsAndTouchShowsThem() {
        TextView text = addText("a");
        View delete = FifthActivity.t_sticker.findViewById(R.id.imgDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // A tap on the layout background hides the sticker's controls and clears its frame, so the
        // text view has no background.
        FifthActivity.mainLayout.performClick();
        assertNotEquals(View.VISIBLE, delete.getVisibility());
        assertNull(text.getBackground());
        FifthActivity.t_sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 30, 0));
        assertEquals(View.VISIBLE, delete.getVisibility());
    }

    @Test
    public void stickerRowAddsStickerView() {
        // Row 3 of listFilter is a sticker; its tap adds a StickerView as the layout's second
        // child.
        clickRow((RecyclerView) activity.findViewById(R.id.listFilter), 3);
        assertTrue(FifthActivity.mainLayout.getChildAt(1) instanceof StickerView);
    }

    @Test
    public void nextHandsPictureWithTextNoControlsToFinalAndItOutlivesThisScreen() {
        addText("HELLO");
        FifthActivity.addStickerView(R.drawable.sticker1);
        idle();
        activity.findViewById(R.id.btnNext).performClick();
        assertTrue(opened(shadowOf(activity), FinalActivity.class));
        Bitmap b = UtilsFile.FinalmainBitmap;
        assertEquals(FifthActivity.mainLayout.getWidth(), b.getWidth());
        // Counts pixels in the starting text colour; more than 20 shows the typed text was drawn
        // into the capture.
        int pixels = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                pixels += b.getPixel(x, y) == 0xff4000ff ? 1 : 0;
        assertTrue(pixels > 20);
        // With the frame and handles hidden on the live views, the layout must match the capture,
        // which proves the capture was taken without controls.
        FifthActivity.mCurrentView.setInEdit(false);
        FifthActivity.t_sticker.setControlItemsHidden(true);
        assertTrue(shows(FifthActivity.mainLayout, b));
        // Destroying this screen must not recycle the captured bitmap, because FinalActivity reads
        // it afterwards.
        controller.pause().stop().destroy();
        assertFalse(b.isRecycled());
    }
}
