// Stands in for the colour-picker library com.flask.colorpicker, which no registry serves here.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour wheel drawn as rings of dots: hue by angle (clockwise from the right), saturation by
 * distance from the centre, value 1. A touch picks the colour under it and reports it.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER
    }

    private final int density;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    /**
     * density is the number of rings outside the centre dot.
     */
    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        this.density = density;
        this.listener = listener;
        Color.colorToHSV(initialColor, hsv);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square, as wide as allowed, unless less height is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    /**
     * Distance between rings, leaving room for the outer ring's dots.
     */
    private float step() {
        return Math.min(getWidth(), getHeight()) / 2f / (density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = step();
        paint.setStyle(Paint.Style.FILL);
        for (int ring = 0; ring <= density; ring++) {
            int dots = Math.max(1, ring * 6);
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), (float) ring / density, 1}));
                canvas.drawCircle(cx + (float) Math.cos(angle) * ring * step,
                        cy + (float) Math.sin(angle) * ring * step, step * 0.4f, paint);
            }
        }
        // A ring marks the picked colour.
        double angle = Math.toRadians(hsv[0]);
        float r = hsv[1] * density * step;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step / 6);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx + (float) Math.cos(angle) * r, cy + (float) Math.sin(angle) * r, step / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1, (float) Math.hypot(dx, dy) / (density * step()));
        hsv[2] = 1;
        invalidate();
        listener.onColorSelected(getColor());
        return true;
    }
}
