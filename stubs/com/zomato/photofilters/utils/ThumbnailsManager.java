// Stands in for the photo-filters library: turns queued items into filtered thumbnails.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static List<ThumbnailItem> queue = new ArrayList<>();

    public static void clearThumbs() {
        queue = new ArrayList<>();
    }

    public static void addThumb(ThumbnailItem item) {
        queue.add(item);
    }

    // Scales each item's image into a fresh 80dp square, so the source is never changed, and
    // runs the item's filter on it.
    public static List<ThumbnailItem> processThumbs(Context context) {
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        for (ThumbnailItem item : queue) {
            Bitmap thumb = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            new Canvas(thumb).drawBitmap(item.image, null, new Rect(0, 0, size, size), null);
            item.image = item.filter.processFilter(thumb);
        }
        return queue;
    }
}
