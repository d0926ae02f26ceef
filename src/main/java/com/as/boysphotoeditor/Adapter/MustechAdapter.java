package com.as.boysphotoeditor.Adapter;

import android.content.Context;

import com.as.boysphotoeditor.R;

/**
 * Grid of mustache stickers: BeardAdapter's rows and taps over its own drawables.
 */
public class MustechAdapter extends BeardAdapter {

    public MustechAdapter(Context c) {
        super(c);
        // Set after super(c), so these ten mustache drawables replace any array BeardAdapter's
        // constructor left in menu.
        menu = new Integer[]{
                R.drawable.mustache1, R.drawable.mustache2, R.drawable.mustache3, R.drawable.mustache4,
                R.drawable.mustache5, R.drawable.mustache6, R.drawable.mustache7, R.drawable.mustache8,
                R.drawable.mustache9, R.drawable.mustache10
        };
    }
}
