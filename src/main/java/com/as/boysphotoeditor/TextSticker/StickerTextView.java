package com.as.boysphotoeditor.TextSticker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.as.boysphotoeditor.R;

/**
 * Text sticker: the text in a dashed frame, a delete control at the top left and a resize control
 * at the bottom right. Dragging the sticker moves it; touching it shows the controls again.
 */
public class StickerTextView extends FrameLayout {

    TextView txt;
    ImageView imgDelete, imgResize;
    // Raw position of the last touch event, shared by the move and resize drags.
    float lastX, lastY;

    public StickerTextView(Context context) {
        super(context);
        // The layout is inflated into this frame, so the text and both controls are its children.
        inflate(context, R.layout.sticker_text, this);
        txt = (TextView) findViewById(R.id.txtSticker);
        imgDelete = (ImageView) findViewById(R.id.imgDelete);
        imgResize = (ImageView) findViewById(R.id.imgResize);

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) getParent()).removeView(StickerTextView.this);
            }
        });
        // Returning true claims the drag, so it resizes the text rather than moving the sticker.
        imgResize.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Dragging right or down grows the text, left or up shrinks it, to 8 px at least.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Example: 10 px right and 6 px down gives d = 8, the text 8 px larger.
                    float d = (event.getRawX() - lastX + event.getRawY() - lastY) / 2;
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(8, txt.getTextSize() + d));
                }
                // Stored on the down as well, so the first move measures from where the finger
                // landed.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only shows the controls; hiding them is left to callers of setControlItemsHidden.
            setControlItemsHidden(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw screen positions, because translating moves the view under the finger and local
            // positions would shift with it.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    public void setText(String text) {
        txt.setText(text);
    }

    public void setColor(int color) {
        txt.setTextColor(color);
    }

    public void settextType(Typeface typeface) {
        txt.setTypeface(typeface);
    }

    /**
     * Hides or shows the frame and both controls; the sticker keeps its size either way.
     */
    public void setControlItemsHidden(boolean hidden) {
        int visibility = hidden ? INVISIBLE : VISIBLE;
        imgDelete.setVisibility(visibility);
        imgResize.setVisibility(visibility);
        // Resource 0 clears the background, so a hidden sticker has no frame at all.
        txt.setBackgroundResource(hidden ? 0 : R.drawable.frame);
    }
}
