/*
 * Connects a list of ThumbnailItem, each holding a preview bitmap, a name and a Filter, to rows
 * inflated from row_thumbnail. Each holder finds its two views and attaches its click listener
 * once, in its constructor; binding only swaps in the bitmap and name. Because the listener looks
 * up its item by position at tap time, a recycled holder reports the filter of the row it shows
 * now.
 */
package com.as.boysphotoeditor.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.as.boysphotoeditor.R;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * Strip of filter thumbnails, each with its filter's name. Tapping one hands its filter to the
 * listener. The list is read on every bind, so it may be filled later and then notified.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; both the count and each bind read it at the time of the call.
     */
    private List<ThumbnailItem> thumbnailItemList;
    private ThumbnailsAdapterListener listener;

    public ThumbnailsAdapter(Context c, List<ThumbnailItem> items, ThumbnailsAdapterListener l) {
        thumbnailItemList = items;
        listener = l;
    }

    @Override
    public ThumbnailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_thumbnail, parent, false);
        return new ThumbnailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailsAdapter.ViewHolder holder, int position) {
        ThumbnailItem item = thumbnailItemList.get(position);
        // The preview bitmap is set as it is, with no scaling here; its size on screen depends on
        // the row layout.
        holder.thumbnail.setImageBitmap(item.image);
        holder.filterName.setText(item.filterName);
    }

    @Override
    public int getItemCount() {
        return thumbnailItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail;
        TextView filterName;

        public ViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            filterName = (TextView) itemView.findViewById(R.id.filterName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, a holder first bound to row 0 and later rebound to row 5 hands
                    // over row 5's filter, because the lookup happens here and not at bind.
                    listener.onFilterSelected(thumbnailItemList.get(getPosition()).filter);
                }
            });
        }
    }

    /**
     * Callback for a tapped thumbnail; it receives that row's Filter object during the click.
     */
    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }
}
