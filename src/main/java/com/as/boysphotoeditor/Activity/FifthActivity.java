/*
 * Lets the user place stickers and text over the picture in UtilsFile.fourthmainBitmap, then
 * captures the composed layout into UtilsFile.FinalmainBitmap and opens FinalActivity. The editing
 * state lives in static fields (con, mainLayout, mViews, mCurrentView, t_sticker, popupWindow,
 * font), so the static addStickerView and addText can work without an instance. Those methods rely
 * on onCreate having set con, mainLayout and mViews first. A two-tab bottom bar switches between
 * the sticker list and the text tools. The text tool buttons open popups for adding text and
 * choosing its font, and a dialog for its color. A tap on empty layout space or on Next takes the
 * current sticker and text out of edit mode.
 */
package com.as.boysphotoeditor.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.as.boysphotoeditor.Adapter.FontAdapter;
import com.as.boysphotoeditor.Adapter.StickerAdapter;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Sticker.StickerView;
import com.as.boysphotoeditor.TextSticker.StickerTextView;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.UtilsFile;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class FifthActivity extends AppCompatActivity implements View.OnClickListener, BottomNavigationBar.OnTabSelectedListener {

    /**
     * Stickers in stacking order: the last entry is the one drawn on top, kept in step with the
     * children of mainLayout.
     */
    public static ArrayList<View> mViews;
    public static Context con;
    /**
     * Base name of a font file in the assets; openAddFont appends ".ttf" to it when it builds a
     * text sticker.
     */
    public static String font = "amazr";
    /**
     * The one sticker shown in edit mode; setCurrentEdit and onEdit switch the old one off before
     * switching the new one on.
     */
    public static StickerView mCurrentView;
    /**
     * The most recently added text sticker; the color picker and the edit-mode switches act on
     * this one only, so earlier text keeps its color.
     */
    public static StickerTextView t_sticker;
    public static RelativeLayout mainLayout;
    public static PopupWindow popupWindow;
    BottomNavigationBar bottomNavigationBar;
    RelativeLayout btnBack, btnNext, imgAddFont, imgFont, imgColor;
    RecyclerView listFilter;
    LinearLayout layoutAdv, layoutText;
    ImageView mainImage;
    SettingValue settingValue;
    /**
     * Last text entered, put back into the field the next time the add-text popup opens.
     */
    String text = "";
    /**
     * Color for new text stickers, changed only by OK in the color picker; its start value matches
     * the picker's initialColor.
     */
    int textcolor = 0xff4000ff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fifth);

        con = FifthActivity.this;
        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();
        UtilsFile.ShowAdvertisment(con);


        btnBack = (RelativeLayout) findViewById(R.id.btnBack);//toolbar back
        btnNext = (RelativeLayout) findViewById(R.id.btnNext);//  toolbar next

        imgAddFont = (RelativeLayout) findViewById(R.id.imgAddFont);//   add text
        imgFont = (RelativeLayout) findViewById(R.id.imgFont);// font style
        imgColor = (RelativeLayout) findViewById(R.id.imgColor);// font color

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);//   main layout used for adding stickers and text
        layoutText = (LinearLayout) findViewById(R.id.layoutText);//   text layout
        mainImage = (ImageView) findViewById(R.id.mainImage);//   main image

        layoutAdv = (LinearLayout) findViewById(R.id.layoutAdv);//  layout adv

        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        // Two tabs, so onTabSelected sees position 0 for stickers and 1 for text; tab 0 starts
        // selected, matching the sticker list being made visible below.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.ic_insert_emoticon_black_24dp, "Sticker").setActiveColorResource(R.color.bottombar))
                .addItem(new BottomNavigationItem(R.drawable.ic_text_fields_black_24dp, "Text").setActiveColorResource(R.color.bottombar))
                .setFirstSelectedPosition(0)
                .initialise();

        listFilter = (RecyclerView) findViewById(R.id.listFilter);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(con, LinearLayoutManager.HORIZONTAL, false);
        listFilter.setLayoutManager(layoutManager);
        listFilter.setItemAnimator(new DefaultItemAnimator());
        StickerAdapter adapter = new StickerAdapter(con);
        listFilter.setAdapter(adapter);
        listFilter.setVisibility(View.VISIBLE);

        // The picture comes from the previous step through a static field, so that field must be
        // set before this screen starts.
        mainImage.setImageBitmap(UtilsFile.fourthmainBitmap);

        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        imgAddFont.setOnClickListener(this);
        imgFont.setOnClickListener(this);
        imgColor.setOnClickListener(this);
        mainLayout.setOnClickListener(this);

        bottomNavigationBar.setTabSelectedListener(this);


        // Created after the views are bound; addStickerView adds to this list, so stickers can be
        // added only once onCreate has run this far.
        mViews = new ArrayList<View>();

        // Same banner logic as the other screens: Facebook first, a Google smart banner if
        // Facebook reports an error, and the slot hidden when offline.
        if (UtilsFile.hasConnection(this)) {
            layoutAdv.setVisibility(View.VISIBLE);
            layoutAdv.removeAllViews();
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(con, UtilsFile.FbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            layoutAdv.addView(adView);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    layoutAdv.removeAllViews();
                    AdView googleAdView1 = new AdView(con);
                    googleAdView1.setAdSize(AdSize.SMART_BANNER);
                    googleAdView1.setAdUnitId(UtilsFile.GoogleBanner);
                    layoutAdv.addView(googleAdView1);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    googleAdView1.loadAd(adRequest);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            adView.setAdListener(adListener);
            adView.loadAd();
        } else layoutAdv.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnNext:
                // Takes the stickers out of edit mode as a tap on empty space does, so no frame or
                // control is captured; the drawing cache then holds the layout with the image,
                // stickers and text together as one bitmap.
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
                if (t_sticker != null)
                    t_sticker.setControlItemsHidden(true);
                mainLayout.setDrawingCacheEnabled(true);
                // A copy, since the view recycles or redraws its cache while the final screen
                // still uses the picture.
                Bitmap b = mainLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // Set before FinalActivity starts, since its onCreate reads this field to show the
                // picture.
                UtilsFile.FinalmainBitmap = b;
                startActivity(new Intent(FifthActivity.this, FinalActivity.class));

                break;
            case R.id.mainLayout:

                // A tap on empty layout space ends editing without removing anything.
                if (mCurrentView != null)
                    mCurrentView.setInEdit(false);
                if (t_sticker != null)
                    t_sticker.setControlItemsHidden(true);

                break;
            case R.id.imgFont:
                openFontDialog();
                break;
            case R.id.imgColor:
                openColorPicker();

                break;
            case R.id.imgAddFont:
                openAddFont();

                break;
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Hides both panels first so only the chosen tab's panel is left visible; any other
        // position leaves both hidden.
        listFilter.setVisibility(View.GONE);
        layoutText.setVisibility(View.GONE);
        switch (position) {

            case 0:
                listFilter.setVisibility(View.VISIBLE);

                break;

            case 1:
                layoutText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Opens a full-screen, focusable popup with a text field. When Add is tapped, the popup closes
     * and the text is stored in text. A new StickerTextView with the current textcolor and font
     * then becomes the text sticker and is added to mainLayout. An empty text still makes a
     * sticker.
     */
    public void openAddFont() {

        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pop_addtext, null);
        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        final EditText txt = (EditText) layout.findViewById(R.id.txt);
        TextView txtAdd = (TextView) layout.findViewById(R.id.txtAdd);
        txt.setText(text);
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                text = txt.getText().toString();
                StickerTextView sticker = new StickerTextView(con);
                sticker.setText(text);
                sticker.setColor(textcolor);
                // Loads the font from assets by name; for example, font "amazr" gives amazr.ttf.
                sticker.settextType(Typeface.createFromAsset(getAssets(), font + ".ttf"));
                // Replaces the previous text sticker as the target of color changes; the older one
                // stays on the layout.
                t_sticker = sticker;
                addText(t_sticker);
            }
        });
    }

    /**
     * Adds the text sticker with default layout params on top of everything already in mainLayout;
     * it is not put in mViews, so onTop ordering ignores it.
     */
    public static void addText(StickerTextView sticker) {
        mainLayout.addView(sticker);

    }

    /**
     * Shows the font list full screen, with FontAdapter in a vertical list; its cancel label
     * closes the popup.
     */
    void openFontDialog() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = null;
        if (layoutInflater != null) {
            popupView = layoutInflater.inflate(R.layout.resultpop, null);
        }
        // Kept in a static field so the cancel button and a font pick can dismiss it.
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        RecyclerView listFont = (RecyclerView) popupView.findViewById(R.id.listFont);
        TextView btnCancel = (TextView) popupView.findViewById(R.id.btnCancel);


        listFont.setLayoutManager(new LinearLayoutManager(con));
        listFont.setItemAnimator(new DefaultItemAnimator());
        FontAdapter adapter = new FontAdapter(con);
        listFont.setAdapter(adapter);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows a flower-wheel color picker that always starts at the same color, not at the current
     * textcolor. Moving the selection only logs the value. OK stores it in textcolor and recolors
     * t_sticker if there is one, and cancel changes nothing.
     */
    void openColorPicker() {
        int initialColor = 0xff4000ff;
        ColorPickerDialogBuilder
                .with(con)
                .setTitle("Choose color")
                .initialColor(initialColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                        Log.e("Coloe", "==> " + selectedColor);

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        Log.e("Coloe", "==> " + selectedColor);
                        textcolor = selectedColor;
                        if (t_sticker != null)
                            t_sticker.setColor(textcolor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();

    }

    /**
     * Builds a sticker from a drawable resource id, adds it full size over mainLayout and to the
     * end of mViews, and makes it the one in edit mode. Needs con, mainLayout and mViews set by
     * onCreate.
     */
    public static void addStickerView(int stickerId) {
        final StickerView stickerView = new StickerView(con);
        stickerView.setImageResource(stickerId);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Delete removes the sticker from both mViews and the layout so the two stay in
                // step.
                mViews.remove(stickerView);
                mainLayout.removeView(stickerView);

            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Moves edit mode to the tapped sticker; the previous current sticker is switched
                // off first.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);

            }

            @Override
            public void onTop(StickerView stickerView) {
                // Example: with mViews [A, B, C], onTop(A) finds position 0, removes A to give [B,
                // C], then appends it to give [B, C, A]; onTop(C) returns at once since C is
                // already last.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                // Moves the sticker to the end of mViews and to the front of mainLayout, so it is
                // drawn over the others.
                mViews.add(mViews.size(), stickerTemp);
                mainLayout.bringChildToFront(stickerTemp);

            }
        });
        // MATCH_PARENT in both directions, so each sticker view spans the whole layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainLayout.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Switches the previous sticker out of edit mode before switching the new one in, so at most
     * one sticker is in edit mode at a time through this path.
     */
    public static void setCurrentEdit(StickerView stickerView) {

        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }
}
