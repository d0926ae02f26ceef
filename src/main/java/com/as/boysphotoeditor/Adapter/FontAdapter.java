/*
 * Lists the fonts stored in assets, previewing each row in its own typeface; a tap records the
 * name in FifthActivity.font, restyles the current text sticker and closes FifthActivity's popup.
 * The fontNames array drives the count, the previews and the choice, so each name must match an
 * asset file.
 */
package com.as.boysphotoeditor.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.as.boysphotoeditor.Activity.FifthActivity;
import com.as.boysphotoeditor.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {

    private Context context;

    public FontAdapter(Context c) {
        context = c;
    }

    /**
     * 20 base names without extension; the asset loaded is the name plus ".ttf", matched exactly,
     * including case. Index 0 loads the first name with ".ttf" appended.
     */
    private String[] fontNames = new String[]{
            "adine",
            "alako",
            "amazone_bt",
            "amazr",
            "AngloText",
            "balsam",
            "CameoAppearanceNF",
            "Cornerflair",
            "Dominatrix",
            "ExtraOrnamentalNo2",
            "FiddumsFamily",
            "NemoNightmares",
            "Pentagon",
            "Precious",
            "roundhand_bd_bt",
            "shelleyallegto_bt",
            "Spring",
            "UndergroundNF",
            "VtksDearLove",
            "waver"};

    @Override
    public FontAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false);
        return new FontAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontAdapter.ViewHolder holder, int position) {

        // Only the typeface changes between rows; the text itself is never set here.
        Typeface face = Typeface.createFromAsset(context.getAssets(), fontNames[position] + ".ttf");
        holder.txt.setTypeface(face);
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView txt;

        public ViewHolder(View itemView) {
            super(itemView);

            txt = (TextView) itemView.findViewById(R.id.txt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Precondition: FifthActivity.popupWindow is set. The chosen name is stored
                    // for the next text, then the last text sticker, if any, is restyled, then the
                    // popup closes.
                    FifthActivity.font = fontNames[getPosition()];

                    // Built from the same index as the row's preview, so the sticker gets the
                    // typeface the user saw.
                    Typeface face = Typeface.createFromAsset(context.getAssets(), fontNames[getPosition()] + ".ttf");
                    if (FifthActivity.t_sticker != null)
                        FifthActivity.t_sticker.settextType(face);

                    FifthActivity.popupWindow.dismiss();
                }
            });
        }
    }
}
