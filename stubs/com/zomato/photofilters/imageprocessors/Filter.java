// Stands in for the photo-filters library: a named colour filter run by the native processor.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private String name;
    private float brightness, contrast, saturation, red, green, blue;

    // The empty filter: its values leave every pixel as it is.
    public Filter() {
        this("", 0, 1, 1, 1, 1, 1);
    }

    public Filter(String name, float brightness, float contrast, float saturation, float red, float green, float blue) {
        this.name = name;
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public String getName() {
        return name;
    }

    // The bitmap must be mutable: its pixels are replaced and the same bitmap is returned.
    public Bitmap processFilter(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        NativeImageProcessor.applyFilter(pixels, brightness, contrast, saturation, red, green, blue);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
