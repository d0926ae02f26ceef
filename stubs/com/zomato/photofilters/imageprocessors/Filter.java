package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

// SKELETON: placeholder until the real replacement is written.
public class Filter {
    public String getName() {
        return "";
    }

    public Bitmap processFilter(Bitmap bitmap) {
        return bitmap;
    }
}
