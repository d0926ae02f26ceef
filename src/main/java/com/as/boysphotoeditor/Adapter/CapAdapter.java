package com.as.boysphotoeditor.Adapter;

import android.content.Context;

import com.as.boysphotoeditor.R;

/**
 * Grid of cap stickers: BeardAdapter's rows and taps over its own drawables.
 */
public class CapAdapter extends BeardAdapter {

    public CapAdapter(Context c) {
        super(c);
        // Set after super(c), so these ten drawables replace any array left in menu by
        // BeardAdapter.
        menu = new Integer[]{
                R.drawable.cap1, R.drawable.cap2, R.drawable.cap3, R.drawable.cap4,
                R.drawable.cap5, R.drawable.cap6, R.drawable.cap7, R.drawable.cap8,
                R.drawable.cap9, R.drawable.cap10
        };
    }
}
