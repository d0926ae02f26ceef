package com.as.boysphotoeditor.Adapter;

import android.content.Context;

// SKELETON: placeholder until the real list is written.
public class CapAdapter extends BeardAdapter {
    public CapAdapter(Context c) {
        super(c);
    }
}
