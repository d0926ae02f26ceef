package com.as.boysphotoeditor.Adapter;

import android.content.Context;

// SKELETON: placeholder until the real list is written.
public class MustechAdapter extends BeardAdapter {
    public MustechAdapter(Context c) {
        super(c);
    }
}
