package com.as.boysphotoeditor.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.as.boysphotoeditor.R;

/**
 * A bitmap sticker over its whole parent, drawn through a Matrix. Dragging it moves it; in edit
 * mode it is framed, with a delete handle at the top left corner and a resize-and-rotate handle at
 * the bottom right one.
 */
public class StickerView extends View {

    private Bitmap mBitmap, deleteBitmap, resizeBitmap;
    /**
     * Maps bitmap coordinates to view coordinates. Every change is post-applied, so moves, scales
     * and turns act in view space.
     */
    private Matrix matrix = new Matrix();
    private Paint framePaint = new Paint();
    private OperationListener operationListener;
    private boolean isInEdit, inResize;
    private float lastX, lastY;
    // The bitmap's corners in view coordinates, x and y pairs clockwise from the top left.
    private float[] corners = new float[8];

    public StickerView(Context context) {
        super(context);
        deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        resizeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_resize);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
    }

    /**
     * Must run before the first draw, since onDraw reads mBitmap. Example: a 100 px bitmap in a
     * 400 px view is moved to 150; set before layout, width is 0, so it goes to -50 and
     * onSizeChanged adds 200, again 150.
     */
    public void setImageResource(int resId) {
        mBitmap = BitmapFactory.decodeResource(getResources(), resId);
        matrix.setTranslate((getWidth() - mBitmap.getWidth()) / 2f, (getHeight() - mBitmap.getHeight()) / 2f);
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        isInEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the sticker in the same place relative to the view's centre.
        matrix.postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
    }

    /**
     * Must follow every matrix change before corners is read; onDraw and ACTION_DOWN call it.
     */
    private void mapCorners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        matrix.mapPoints(corners, new float[]{0, 0, w, 0, w, h, 0, h});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, matrix, null);
        if (isInEdit) {
            mapCorners();
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps the last edge from bottom left back to top left.
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
            }
            // Handles are centred on corners 0 and 4 of the mapped bitmap, so they follow its
            // rotation.
            canvas.drawBitmap(deleteBitmap, corners[0] - deleteBitmap.getWidth() / 2f, corners[1] - deleteBitmap.getHeight() / 2f, null);
            canvas.drawBitmap(resizeBitmap, corners[4] - resizeBitmap.getWidth() / 2f, corners[5] - resizeBitmap.getHeight() / 2f, null);
        }
    }

    /** Whether (x, y) is on the handle icon drawn at the corner whose x is corners[i]. */
    private boolean onHandle(Bitmap icon, int i, float x, float y) {
        // A box of the icon's size around the corner, not rotated; only in edit mode, when the
        // handles are drawn.
        return isInEdit && Math.abs(x - corners[i]) <= icon.getWidth() / 2f && Math.abs(y - corners[i + 1]) <= icon.getHeight() / 2f;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Maps the touch back into bitmap space, so the hit test follows any scale and rotation.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= mBitmap.getWidth() && p[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mapCorners();
                // Delete is tested first, so it wins where it overlaps the resize handle or the
                // bitmap.
                if (onHandle(deleteBitmap, 0, x, y)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                // Decided on the down event and kept for the whole drag.
                inResize = onHandle(resizeBitmap, 4, x, y);
                if (!inResize) {
                    // A touch off the bitmap goes on to the views underneath.
                    if (!onBitmap(x, y)) {
                        return false;
                    }
                    if (!isInEdit) {
                        // The first touch on a sticker not in edit asks the listener to make it
                        // the edited one.
                        operationListener.onEdit(this);
                    }
                    operationListener.onTop(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inResize) {
                    // Scales by the change of the finger's distance from the bitmap's centre and
                    // rotates by the change of its angle around it.
                    mapCorners();
                    // The midpoint of the top left to bottom right diagonal is the bitmap's centre
                    // under any scale and rotation. A finger going from 50 px to 100 px from it
                    // doubles the size.
                    float cx = (corners[0] + corners[4]) / 2, cy = (corners[1] + corners[5]) / 2;
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    double angle = Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx);
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate((float) Math.toDegrees(angle), cx, cy);
                } else {
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                invalidate();
                break;
        }
        // Stored on every handled event, the down included, so the first move measures from the
        // down point.
        lastX = x;
        lastY = y;
        // Returning true for the down keeps this gesture's later events coming here.
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
