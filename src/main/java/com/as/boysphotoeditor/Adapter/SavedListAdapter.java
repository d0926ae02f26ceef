package com.as.boysphotoeditor.Adapter;

import android.content.Context;

import java.util.ArrayList;

// SKELETON: placeholder until the real list is written.
public class SavedListAdapter extends BeardAdapter {
    public SavedListAdapter(Context c, ArrayList<String> paths) {
        super(c);
    }
}
