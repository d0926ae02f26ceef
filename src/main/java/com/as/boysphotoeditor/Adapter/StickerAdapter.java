package com.as.boysphotoeditor.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.as.boysphotoeditor.Activity.FifthActivity;
import com.as.boysphotoeditor.R;

/**
 * Row of stickers for FifthActivity: BeardAdapter with its own drawables, and a tap hands the
 * drawable id to FifthActivity.addStickerView instead.
 */
public class StickerAdapter extends BeardAdapter {

    public StickerAdapter(Context c) {
        super(c);
        // Set after super(c), so taps index this array, not the one BeardAdapter set.
        menu = new Integer[]{
                R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
                R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8,
                R.drawable.sticker9, R.drawable.sticker10
        };
    }

    @Override
    public BeardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is set once per holder, not per bind.
        final BeardAdapter.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Replaces BeardAdapter's listener, which would add the sticker to SecondActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a recycled holder hands over the drawable
                // it shows now.
                FifthActivity.addStickerView(menu[holder.getPosition()]);
            }
        });
        return holder;
    }
}
