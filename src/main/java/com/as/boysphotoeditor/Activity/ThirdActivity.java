/*
 * Shows the bitmap in UtilsFile.secondmainBitmap, lets the user pick a photo filter from a
 * horizontal strip of previews, and hands the framed result to FourthActivity. onCreate binds the
 * views and shows the unfiltered source. It then starts prepareThumbnail on a background thread to
 * fill the strip, and sets up two banner slots only when a connection exists. Picking a preview
 * calls onFilterSelected, which filters a fresh copy of the source each time, so choices replace
 * each other rather than stacking. Next snapshots mainLayout into UtilsFile.thirdmainBitmap before
 * starting FourthActivity.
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
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.as.boysphotoeditor.Adapter.ThumbnailsAdapter;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.SpacesItemDecoration;
import com.as.boysphotoeditor.Utils.UtilsFile;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ThirdActivity extends AppCompatActivity implements View.OnClickListener,ThumbnailsAdapter.ThumbnailsAdapterListener{

    /**
     * Set to this activity at the start of onCreate; it is the context for the adapter, the filter
     * pack, thumbnail processing and the fallback Google banners.
     */
    public static Context con;
    public static ImageView mainImage;
    public static RecyclerView listFilter;
    public static RelativeLayout mainLayout;

    /**
     * Two banner containers, shown only when UtilsFile.hasConnection is true; each gets its own
     * Facebook banner and swaps to a Google banner when that one fails.
     */
    LinearLayout layoutAdv,layoutAdv1;

    RelativeLayout btnBack,btnNext;

    /**
     * The mutable copy most recently passed to a filter; replaced on every selection.
     */
    Bitmap filteredImage;

    /**
     * The same list object is handed to mAdapter, so it is changed in place, and only on the UI
     * thread, followed by notifyDataSetChanged.
     */
    List<ThumbnailItem> thumbnailItemList;
    ThumbnailsAdapter mAdapter;
    FiltersListFragmentListener listener;

    SettingValue settingValue;

    static {
        // Runs once when the class initializes, before any instance exists, so the filter
        // library's native code is loaded before the first thumbnail or filter is processed.
        System.loadLibrary("NativeImageProcessor");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        con = ThirdActivity.this;

        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        UtilsFile.ShowAdvertisment(con);

        btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        btnNext = (RelativeLayout) findViewById(R.id.btnNext);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        mainImage = (ImageView) findViewById(R.id.mainImage);
        layoutAdv = (LinearLayout) findViewById(R.id.layoutAdv);
        layoutAdv1 = (LinearLayout) findViewById(R.id.layoutAdv1);
        listFilter = (RecyclerView) findViewById(R.id.listFilter);

        // Precondition: secondmainBitmap is already set; the picture, every thumbnail and every
        // filter start from it.
        mainImage.setImageBitmap(UtilsFile.secondmainBitmap);

        thumbnailItemList = new ArrayList<>();
        mAdapter = new ThumbnailsAdapter(con, thumbnailItemList, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(con, LinearLayoutManager.HORIZONTAL, false);
        listFilter.setLayoutManager(layoutManager);
        listFilter.setItemAnimator(new DefaultItemAnimator());
        // Converts 8 dp to whole pixels for the gap between thumbnails; at a density of 2.0 it
        // gives 16 px, and the int cast drops any fraction.
        int largePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

        listFilter.addItemDecoration(new SpacesItemDecoration(largePadding));
        listFilter.setAdapter(mAdapter);

        // Returns at once; the strip stays empty until the background thread posts the processed
        // thumbnails.
        prepareThumbnail();

        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // With no connection both slots are hidden and no ad request is made.
        if (UtilsFile.hasConnection(ThirdActivity.this)){

            layoutAdv.setVisibility(View.VISIBLE);
            layoutAdv.removeAllViews();
            final AdView adViewBanner_Fb = new AdView(ThirdActivity.this, UtilsFile.FbBanner, AdSize.BANNER_HEIGHT_50);
            layoutAdv.addView(adViewBanner_Fb);
            adViewBanner_Fb.setAdListener(new AdListener() {

                @Override
                public void onAdClicked(Ad arg0) {
                }

                @Override
                public void onAdLoaded(Ad arg0) {
                }

                @Override
                public void onLoggingImpression(Ad arg0) {

                }

                @Override
                public void onError(Ad arg0, AdError arg1) {

                    // Fall back to a Google banner when the Facebook banner fails
                    layoutAdv.removeAllViews();
                    final com.google.android.gms.ads.AdView gAdViewBanner = new com.google.android.gms.ads.AdView(con);
                    gAdViewBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                    gAdViewBanner.setAdUnitId(UtilsFile.GoogleBanner);
                    layoutAdv.addView(gAdViewBanner);
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    gAdViewBanner.loadAd(adRequest);
                }
            });

            // Loading starts only after the listener is attached, so a failure reaches onError and
            // triggers the fallback.
            adViewBanner_Fb.loadAd();

            // The second slot repeats the same setup; each slot fails and falls back on its own,
            // so one can show a Facebook banner while the other shows a Google one.
            layoutAdv1.setVisibility(View.VISIBLE);
            layoutAdv1.removeAllViews();
            final AdView adViewBanner_Fb_1 = new AdView(ThirdActivity.this, UtilsFile.FbBanner, AdSize.BANNER_HEIGHT_50);
            layoutAdv1.addView(adViewBanner_Fb_1);
            adViewBanner_Fb_1.setAdListener(new AdListener() {

                @Override
                public void onAdClicked(Ad arg0) {

                }

                @Override
                public void onAdLoaded(Ad arg0) {

                }

                @Override
                public void onLoggingImpression(Ad arg0) {

                }

                @Override
                public void onError(Ad arg0, AdError arg1) {

                    // Same fallback as the first slot, confined to layoutAdv1.
                    layoutAdv1.removeAllViews();
                    final com.google.android.gms.ads.AdView gAdViewBanner = new com.google.android.gms.ads.AdView(con);
                    gAdViewBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                    gAdViewBanner.setAdUnitId(UtilsFile.GoogleBanner);
                    layoutAdv1.addView(gAdViewBanner);
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    gAdViewBanner.loadAd(adRequest);
                }
            });

            adViewBanner_Fb_1.loadAd();
        }
        else {
            layoutAdv.setVisibility(View.GONE);
            layoutAdv1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.btnNext:

                // The cache must be enabled before getDrawingCache is read, or the layout keeps no
                // rendered bitmap; the snapshot holds whatever mainLayout draws, including the
                // filtered image at its on-screen size.
                mainLayout.setDrawingCacheEnabled(true);
                // A copy, since the view recycles or redraws its cache while the next screen
                // still shows the picture.
                Bitmap b=mainLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.PNG, 100, stream);

                // Stored before startActivity so the bitmap is in place when FourthActivity
                // starts.
                UtilsFile.thirdmainBitmap = b;

                startActivity(new Intent(ThirdActivity.this,FourthActivity.class));

                break;
        }
    }

    @Override
    public void onFilterSelected(Filter filter) {

        // Copies the unfiltered source on every pick: choosing filter A then B shows B on the
        // original, not B on top of A. The copy is mutable so the filter can work on it while
        // secondmainBitmap stays unchanged.
        filteredImage = UtilsFile.secondmainBitmap.copy(Bitmap.Config.ARGB_8888, true);
        mainImage.setImageBitmap(filter.processFilter(filteredImage));
    }

    public void prepareThumbnail() {
        // Builds the filter thumbnails off the UI thread
        Runnable r = new Runnable() {
            @Override
            public void run() {

                Bitmap thumbImage = UtilsFile.secondmainBitmap;

                // Resets the manager's shared queue so a repeat call does not duplicate entries;
                // our list is replaced on the UI thread, which the RecyclerView reads it on.
                ThumbnailsManager.clearThumbs();

                // No filter is set on this item, so the first entry, labelled with filter_normal,
                // stands for the unfiltered picture.
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                thumbnailItem.image = thumbImage;
                thumbnailItem.filterName = getString(R.string.filter_normal);
                ThumbnailsManager.addThumb(thumbnailItem);

                // Each filter in the pack gets one item after the normal one; a pack of N filters
                // gives N + 1 thumbnails, all from the same source bitmap.
                List<Filter> filters = FilterPack.getFilterPack(con);

                for (Filter filter : filters) {
                    ThumbnailItem tI = new ThumbnailItem();
                    tI.image = thumbImage;
                    tI.filter = filter;
                    tI.filterName = filter.getName();
                    ThumbnailsManager.addThumb(tI);
                }

                // Runs on this background thread and returns the finished thumbnails; kept in a
                // final local so the UI runnable can read it.
                final List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(con);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thumbnailItemList.clear();
                        thumbnailItemList.addAll(thumbs);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // onCreate carries on while the thumbnails are built.
        new Thread(r).start();
    }

    /**
     * Callback for a chosen filter; nothing sets or calls it, onFilterSelected applies the filter.
     */
    public interface FiltersListFragmentListener {
        void onFilterSelected(Filter filter);
    }
}
