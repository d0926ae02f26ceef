// Stands in for the photo-filters library: its pack of ready-made filters.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.Arrays;
import java.util.List;

public class FilterPack {
    // Values: brightness, contrast, saturation, then red, green and blue tint.
    public static List<Filter> getFilterPack(Context context) {
        return Arrays.asList(
                new Filter("Bright", 40, 1, 1, 1, 1, 1),
                new Filter("Contrast", 0, 1.5f, 1, 1, 1, 1),
                new Filter("Muted", 0, 1, 0.3f, 1, 1, 1),
                new Filter("Cool", 0, 1, 1, 0.85f, 0.95f, 1.2f),
                new Filter("Warm", 10, 1, 1.1f, 1.15f, 1, 0.8f));
    }
}
