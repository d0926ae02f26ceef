// Stands in for the photo-filters library: its native pixel arithmetic (stubs/NativeImageProcessor.c).
package com.zomato.photofilters.imageprocessors;

class NativeImageProcessor {
    // Changes the ARGB pixels in place; the app loads the library (System.loadLibrary).
    static native void applyFilter(int[] pixels, float brightness, float contrast, float saturation,
                                   float red, float green, float blue);
}
