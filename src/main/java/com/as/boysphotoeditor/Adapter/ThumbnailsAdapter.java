package com.as.boysphotoeditor.Adapter;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

// SKELETON: placeholder until the real list is written.
public class ThumbnailsAdapter extends BeardAdapter {
    public ThumbnailsAdapter(Context c, List<ThumbnailItem> items, ThumbnailsAdapterListener listener) {
        super(c);
    }

    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }
}
