package com.as.boysphotoeditor.Adapter;

import android.content.Context;

import com.as.boysphotoeditor.R;

/**
 * Grid of hair stickers: BeardAdapter's rows and taps over its own drawables.
 */
public class HairAdapter extends BeardAdapter {

    public HairAdapter(Context c) {
        super(c);
        // Set after super(c), so these ten hair drawables replace any array BeardAdapter's
        // constructor left in menu.
        menu = new Integer[]{
                R.drawable.hair1, R.drawable.hair2, R.drawable.hair3, R.drawable.hair4,
                R.drawable.hair5, R.drawable.hair6, R.drawable.hair7, R.drawable.hair8,
                R.drawable.hair9, R.drawable.hair10
        };
    }
}
