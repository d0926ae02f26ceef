package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

// SKELETON: placeholder until the real replacement is written.
public class FilterPack {
    public static List<Filter> getFilterPack(Context context) {
        return new ArrayList<>();
    }
}
