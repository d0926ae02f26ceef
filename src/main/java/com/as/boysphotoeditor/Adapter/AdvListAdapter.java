/*
 * Binds rows to the static MainActivity.adList: each row shows an entry's name and its icon loaded
 * through Glide, and a tap opens that entry's store page. The adapter keeps no data of its own, so
 * its count and rows follow whatever adList holds when the RecyclerView asks for them.
 */
package com.as.boysphotoeditor.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.as.boysphotoeditor.Activity.MainActivity;
import com.as.boysphotoeditor.R;
import com.bumptech.glide.Glide;

public class AdvListAdapter extends RecyclerView.Adapter<AdvListAdapter.ViewHolder> {

    private Context ctx;

    public AdvListAdapter(Context context) {

        ctx = context;
    }

    @Override
    public AdvListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_adv, parent, false);
        return new AdvListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdvListAdapter.ViewHolder holder, int position) {

        // position indexes adList directly, so adList must not shrink between the count being read
        // and the row being bound.
        holder.lblName.setText(MainActivity.adList.get(position).getName());
        Glide.with(ctx)
                .load(MainActivity.adList.get(position).getIcon())
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return MainActivity.adList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView lblName;
        ImageView image;
        public ViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);

            lblName = (TextView) itemView.findViewById(R.id.lblName);
            lblName.setSelected(true);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainActivity.adList.get(getPosition()).getLink())));
                    } catch (ActivityNotFoundException e) {
                        // When no installed app handles the market scheme, this toast shows
                        // instead of the exception ending the app.
                        Toast.makeText(ctx, "No app can open the store", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
