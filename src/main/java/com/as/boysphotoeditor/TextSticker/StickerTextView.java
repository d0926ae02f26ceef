package com.as.boysphotoeditor.TextSticker;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;

// SKELETON: placeholder until the real text sticker is written.
public class StickerTextView extends FrameLayout {
    public StickerTextView(Context context) {
        super(context);
    }

    public void setText(String text) {
    }

    public void setColor(int color) {
    }

    public void settextType(Typeface typeface) {
    }

    public void setControlItemsHidden(boolean hidden) {
    }
}
