/*
 * Shows each saved picture path as one image cell. The adapter keeps the list it is given and
 * reads its size for the cell count, so the owner must notify the adapter after changing that
 * list. Glide loads each path into the cell's ImageView at bind time, outside the main thread.
 */
package com.as.boysphotoeditor.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.as.boysphotoeditor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid of saved pictures, one cell per file path.
 */
public class SavedListAdapter extends RecyclerView.Adapter<SavedListAdapter.ViewHolder> {

    private Context ctx;
    private ArrayList<String> paths;

    public SavedListAdapter(Context context, ArrayList<String> paths) {
        ctx = context;
        this.paths = paths;
    }

    @Override
    public SavedListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saved, parent, false);
        return new SavedListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedListAdapter.ViewHolder holder, int position) {
        // Glide ties the load to ctx's lifecycle; into() on a recycled cell replaces that view's
        // earlier request, so an old picture cannot land in a reused cell.
        Glide.with(ctx)
                .load(paths.get(position))
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
