package com.as.boysphotoeditor.Adapter;

import android.content.Context;

// SKELETON: placeholder until the real list is written.
public class StickerAdapter extends BeardAdapter {
    public StickerAdapter(Context c) {
        super(c);
    }
}
