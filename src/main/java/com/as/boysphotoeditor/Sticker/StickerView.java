package com.as.boysphotoeditor.Sticker;

import android.content.Context;
import android.view.View;

// SKELETON: placeholder until the real sticker view is written.
public class StickerView extends View {
    public StickerView(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
    }

    public void setOperationListener(OperationListener listener) {
    }

    public void setInEdit(boolean inEdit) {
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
