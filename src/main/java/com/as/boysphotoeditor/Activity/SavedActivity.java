/*
 * Shows the picture files saved in the app's BoysPhotoEditor folder on external storage as a
 * two-column grid, with a banner ad strip underneath. onCreate sets up the views, the grid layout
 * and the ad. getDownloadList runs from every onResume, rescans the folder and builds a new
 * SavedListAdapter over the full paths, so pictures saved while this screen was away appear when
 * it returns. layoutConnection acts as the empty-state panel: it is shown before each scan and
 * hidden only when at least one file is found.
 */
package com.as.boysphotoeditor.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.as.boysphotoeditor.Adapter.SavedListAdapter;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.UtilsFile;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class SavedActivity extends AppCompatActivity implements View.OnClickListener {
    Context con;
    SettingValue settingValue;
    RecyclerView listImages;
    RelativeLayout btnBack;
    RelativeLayout layoutConnection;
    LinearLayout layoutAdv;
    /**
     * Full paths of the files found by the last scan; a new list is made on each getDownloadList
     * call and handed to the adapter.
     */
    ArrayList<String> savedImagePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);

        con = SavedActivity.this;
        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        UtilsFile.ShowAdvertisment(con);

        listImages = (RecyclerView) findViewById(R.id.listImages);
        layoutConnection=(RelativeLayout) findViewById(R.id.layoutConnection);
        layoutAdv= (LinearLayout) findViewById(R.id.layoutAdv);

        btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        // Two columns, so items fill the grid row by row, two per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(con, 2);
        listImages.setLayoutManager(mLayoutManager);
        listImages.setItemAnimator(new DefaultItemAnimator());

        // The banner is tried only when UtilsFile.hasConnection reports a connection; otherwise
        // the strip is set to GONE so it takes no space.
        if(UtilsFile.hasConnection(SavedActivity.this)) {
            layoutAdv.setVisibility(View.VISIBLE);
            // Emptied first so the strip holds only the banner created here.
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
                    // When the Facebook banner fails, the strip is emptied and a Google smart
                    // banner using UtilsFile.GoogleBanner takes its place; this one gets no
                    // listener, so nothing here reacts if it fails too.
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
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rather than once in onCreate keeps the grid current each time
        // the screen comes back to the foreground.
        getDownloadList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Scans the folder and fills the grid. If the folder is missing or cannot be read, File.list
     * returns null, files.length throws, the empty catch swallows it, and layoutConnection stays
     * visible from the first step.
     */
    private void getDownloadList() {
        try {
            layoutConnection.setVisibility(View.VISIBLE);
            savedImagePaths = new ArrayList<>();
            File directory = new File(Environment.getExternalStorageDirectory().getPath() + "/BoysPhotoEditor");
            // Folders such as .share, which Share makes inside, are no pictures.
            String[] files = directory.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return new File(dir, name).isFile();
                }
            });
            // Example: a folder holding two images and a .share folder gives two names after the
            // filter, so the panel hides and the grid gets two paths.
            if (files.length == 0) {
                layoutConnection.setVisibility(View.VISIBLE);
            } else {
                layoutConnection.setVisibility(View.GONE);
                for (String file : files) {
                    // Paths are folder path plus file name, in the order File.list returns them,
                    // which File does not promise to be sorted.
                    savedImagePaths.add(directory.getPath() + "/" + file);
                }
                listImages.setAdapter(new SavedListAdapter(SavedActivity.this, savedImagePaths));
            }
        } catch (Exception e) {

        }

    }

}
