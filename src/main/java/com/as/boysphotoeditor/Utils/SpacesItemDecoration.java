package com.as.boysphotoeditor.Utils;

import android.support.v7.widget.RecyclerView;

// SKELETON: placeholder until the real decoration is written.
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public SpacesItemDecoration(int space) {
    }
}
