/*
 * Editing screen where beard, moustache, hair, glasses and cap stickers are laid over the photo
 * held in UtilsFile.mainBitmap. A bottom navigation bar picks which one of five horizontal sticker
 * lists is visible. addStickerView is static and works through the static con, mainLayout and
 * mViews set in onCreate, so it only works after this activity has been created. At most one
 * sticker is in edit mode at a time, tracked by mCurrentView. The Next button snapshots
 * mainLayout, photo and stickers together, into UtilsFile.secondmainBitmap and opens
 * ThirdActivity.
 */
package com.as.boysphotoeditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.as.boysphotoeditor.Adapter.BeardAdapter;
import com.as.boysphotoeditor.Adapter.CapAdapter;
import com.as.boysphotoeditor.Adapter.GoogalsAdapter;
import com.as.boysphotoeditor.Adapter.HairAdapter;
import com.as.boysphotoeditor.Adapter.MustechAdapter;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Sticker.StickerView;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.UtilsFile;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SecondActivity extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener, View.OnClickListener {

    /**
     * Static so the static addStickerView can build StickerViews; it holds the most recently
     * created instance of this activity.
     */
    public static Context con;
    SettingValue settingValue;
    BottomNavigationBar bottomNavigationBar;

    ImageView mainImage;
    RelativeLayout btnBack, btnNext;
    LinearLayout layoutAdv;
    public static RelativeLayout mainLayout;
    public static RecyclerView listBeard, listMustech, listHair, listGoogals, listCap;
    /**
     * The sticker currently in edit mode, or null before any sticker is added; setCurrentEdit and
     * onEdit move the edit state so only this one shows its frame.
     */
    public static StickerView mCurrentView;
    /**
     * Stickers in stacking order, the last drawn on top; addStickerView, onDeleteClick and onTop
     * keep it in step with mainLayout's children.
     */
    public static ArrayList<View> mViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        con = SecondActivity.this;
        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        UtilsFile.ShowAdvertisment(con);

        btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        btnNext = (RelativeLayout) findViewById(R.id.btnNext);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        mainImage = (ImageView) findViewById(R.id.mainImage);
        layoutAdv = (LinearLayout) findViewById(R.id.layoutAdv);

        listBeard = (RecyclerView) findViewById(R.id.listBeard);
        listMustech = (RecyclerView) findViewById(R.id.listMustech);
        listHair = (RecyclerView) findViewById(R.id.listHair);
        listGoogals = (RecyclerView) findViewById(R.id.listGoogals);
        listCap = (RecyclerView) findViewById(R.id.listCap);

        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        // The order of addItem calls fixes the tab positions used in onTabSelected: 0 Beard, 1
        // mustache, 2 Hair, 3 Gogals, 4 Cap.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.drawable.beardicon, "Beard").setActiveColorResource(R.color.bottombar))
                .addItem(new BottomNavigationItem(R.drawable.mustacheicon, "mustache").setActiveColorResource(R.color.bottombar))
                .addItem(new BottomNavigationItem(R.drawable.hairicon, "Hair").setActiveColorResource(R.color.bottombar))
                .addItem(new BottomNavigationItem(R.drawable.gogalsicon, "Gogals").setActiveColorResource(R.color.bottombar))
                .addItem(new BottomNavigationItem(R.drawable.capicon, "Cap").setActiveColorResource(R.color.bottombar))
                .setFirstSelectedPosition(0)
                .initialise();

        // The photo comes from the shared static UtilsFile.mainBitmap; this ImageView is the
        // bottom layer, under every sticker added later.
        mainImage.setImageBitmap(UtilsFile.mainBitmap);

        // Each list gets its own LinearLayoutManager because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(con, LinearLayoutManager.HORIZONTAL, false);
        listBeard.setLayoutManager(mLayoutManager);
        listBeard.setItemAnimator(new DefaultItemAnimator());
        listBeard.setAdapter(new BeardAdapter(con));

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(con, LinearLayoutManager.HORIZONTAL, false);
        listMustech.setLayoutManager(mLayoutManager1);
        listMustech.setItemAnimator(new DefaultItemAnimator());
        listMustech.setAdapter(new MustechAdapter(con));

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(con, LinearLayoutManager.HORIZONTAL, false);
        listHair.setLayoutManager(mLayoutManager2);
        listHair.setItemAnimator(new DefaultItemAnimator());
        listHair.setAdapter(new HairAdapter(con));

        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(con, LinearLayoutManager.HORIZONTAL, false);
        listGoogals.setLayoutManager(mLayoutManager3);
        listGoogals.setItemAnimator(new DefaultItemAnimator());
        listGoogals.setAdapter(new GoogalsAdapter(con));

        LinearLayoutManager mLayoutManager4 = new LinearLayoutManager(con, LinearLayoutManager.HORIZONTAL, false);
        listCap.setLayoutManager(mLayoutManager4);
        listCap.setItemAnimator(new DefaultItemAnimator());
        listCap.setAdapter(new CapAdapter(con));

        bottomNavigationBar.setTabSelectedListener(this);

        mainLayout.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // The tab listener is attached after initialise, so the first selected tab, position 0, is
        // matched here by showing the beard list directly.
        listBeard.setVisibility(View.VISIBLE);

        // Recreated on each onCreate, so a new editing session starts with no stickers tracked.
        mViews = new ArrayList<>();

        // Facebook banner when connected, replaced by a Google smart banner on error, and the
        // strip collapsed when there is no connection.
        if(UtilsFile.hasConnection(SecondActivity.this)) {
            layoutAdv.setVisibility(View.VISIBLE);
            layoutAdv.removeAllViews();
            final AdView adView = new AdView(con,UtilsFile.FbBanner, AdSize.BANNER_HEIGHT_50);
            layoutAdv.addView(adView);
            adView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    layoutAdv.removeAllViews();
                    final com.google.android.gms.ads.AdView googleAdView = new com.google.android.gms.ads.AdView(con);

                    googleAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                    googleAdView.setAdUnitId(UtilsFile.GoogleBanner);
                    layoutAdv.addView(googleAdView);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    googleAdView.loadAd(adRequest);
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // Request an ad
            adView.loadAd();
        }else {
            layoutAdv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onTabSelected(int position) {
        listBeard.setVisibility(View.GONE);
        listMustech.setVisibility(View.GONE);
        listHair.setVisibility(View.GONE);
        listGoogals.setVisibility(View.GONE);
        listCap.setVisibility(View.GONE);

        switch (position) {
            case 0:
                listBeard.setVisibility(View.VISIBLE);
                break;
            case 1:
                listMustech.setVisibility(View.VISIBLE);
                break;
            case 2:
                listHair.setVisibility(View.VISIBLE);
                break;
            case 3:
                listGoogals.setVisibility(View.VISIBLE);
                break;
            case 4:
                listCap.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnNext:
                // The selected sticker leaves edit mode first, so its frame is not captured; the
                // drawing cache then holds mainLayout with the photo and all stickers.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                mainLayout.setDrawingCacheEnabled(true);
                // A copy, since the view recycles or redraws its cache while the next screen
                // still shows the picture.
                Bitmap bitmap = mainLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);

                UtilsFile.secondmainBitmap = bitmap;
                startActivity(new Intent(SecondActivity.this, ThirdActivity.class));
                break;
            case R.id.mainLayout:
                // Tapping the photo outside a sticker drops the current sticker's edit frame;
                // mCurrentView still points at that sticker.
                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }
                break;
        }
    }

    /**
     * Creates a StickerView with the given drawable, adds it on top in mainLayout and at the end
     * of mViews, and makes it the one being edited. Example: with two stickers already placed, a
     * new one becomes mViews index 2, drawn topmost, and the previous current sticker loses its
     * frame.
     */
    public static void addStickerView(int stickerID) {
        final StickerView stickerView = new StickerView(con);
        stickerView.setImageResource(stickerID);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removing the sticker from both mViews and mainLayout keeps the two in step.
                mViews.remove(stickerView);
                mainLayout.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {

                // Expects mCurrentView to be set, which holds once any sticker exists because
                // addStickerView always passes through setCurrentEdit.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews and to the front of mainLayout, so it is
                // drawn over the others.
                int position = mViews.indexOf(stickerView);
                // Already on top needs no change: with three stickers, position 2 returns here.
                if (position == mViews.size() - 1) {
                    return;
                }
                StickerView stickerTemp = (StickerView) mViews.remove(position);
                mViews.add(mViews.size(), stickerTemp);
                mainLayout.bringChildToFront(stickerTemp);
            }
        });

        // MATCH_PARENT sizes each sticker view to the whole of mainLayout, whatever size its
        // drawable has.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Drops the frame from the previous sticker before marking the new one, so at most one is in
     * edit mode; a null mCurrentView is skipped.
     */
    public static void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

}
