package com.as.boysphotoeditor.Adapter;

import android.content.Context;

// SKELETON: placeholder until the real list is written.
public class HairAdapter extends BeardAdapter {
    public HairAdapter(Context c) {
        super(c);
    }
}
