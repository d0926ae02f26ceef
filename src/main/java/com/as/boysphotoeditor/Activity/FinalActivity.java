/*
 * Shows the finished picture from UtilsFile.FinalmainBitmap with a banner ad and a three-column
 * grid from AdvListAdapter, and lets the user save or share it. Save compresses the bitmap as JPEG
 * into a BoysPhotoEditor folder on external storage under a time-stamped name, then opens
 * MainActivity. Share writes the bitmap as PNG into a hidden .share subfolder and sends that file
 * through a chooser with ACTION_SEND. Either action reports a failed write with a toast and stops
 * there.
 */
package com.as.boysphotoeditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.as.boysphotoeditor.Adapter.AdvListAdapter;
import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.UtilsFile;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class FinalActivity extends AppCompatActivity implements View.OnClickListener {

    Context con;

    RelativeLayout btnBack, btnSave, mainLayout, btnShare;
    ImageView mainImage;
    LinearLayout layoutAdv;
    RecyclerView rvAdView;
    SettingValue settingValue;
    /**
     * Request code passed with the share chooser to startActivityForResult.
     */
    private final int SHARE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        con = FinalActivity.this;
        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        UtilsFile.ShowAdvertisment(con);


        rvAdView = (RecyclerView) findViewById(R.id.rvAdView);

        btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        btnSave = (RelativeLayout) findViewById(R.id.btnSave);
        btnShare = (RelativeLayout) findViewById(R.id.btnShare);

        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        mainImage = (ImageView) findViewById(R.id.mainImage);

        layoutAdv = (LinearLayout) findViewById(R.id.layoutAdv);

        // Shows the bitmap FifthActivity stored just before starting this screen.
        mainImage.setImageBitmap(UtilsFile.FinalmainBitmap);

        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnShare.setOnClickListener(this);


        // Banner slot: a Facebook banner first, replaced by a Google smart banner if it reports an
        // error, and hidden when there is no connection.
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

        // Three columns, filled by AdvListAdapter.
        final GridLayoutManager manager = new GridLayoutManager(con, 3);
        rvAdView.setLayoutManager(manager);
        rvAdView.setItemAnimator(new DefaultItemAnimator());
        final AdvListAdapter advListAdapter = new AdvListAdapter(con);
        rvAdView.setAdapter(advListAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.btnSave:

                // The whole image is compressed in memory at quality 100 before any file is
                // opened, so the write below is one call.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                UtilsFile.FinalmainBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                File saveDirectory = new File(
                        Environment.getExternalStorageDirectory() + "/BoysPhotoEditor/");
                // create the directory if needed
                if (!saveDirectory.isDirectory()) {
                    saveDirectory.mkdir();
                }
                // Absolute path of the folder, used as the parent of the new file.
                String root = saveDirectory.getAbsolutePath();

                // The current time in milliseconds gives each save a new file name instead of
                // overwriting the last one.
                String imagename="BoysPhotoEditor"+System.currentTimeMillis()+".jpg";
                File f = new File(root, imagename);
                try {
                    // createNewFile makes an empty file; FileOutputStream would also create it.
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    // The finally block closes the stream even when the write throws; the
                    // exception then reaches the catch below.
                    try {
                        fo.write(bytes.toByteArray());
                    } finally {
                        fo.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was written: say so and stay here, so the user can try again.
                    Toast.makeText(getApplicationContext(),"Image not saved",Toast.LENGTH_LONG).show();
                    break;
                }

                Toast.makeText(getApplicationContext(),"Image saved successfully",Toast.LENGTH_LONG).show();

                // After a save the user goes back to MainActivity; this screen is not finished and
                // stays below it.
                startActivity(new Intent(this,MainActivity.class));


                break;
            case R.id.btnShare:

                ByteArrayOutputStream s = new ByteArrayOutputStream();
                // Compressed as PNG at quality 100; the intent below declares image/png.
                UtilsFile.FinalmainBitmap.compress(Bitmap.CompressFormat.PNG, 100, s);

                // The leading dot hides this folder from many gallery apps; mkdirs also makes
                // BoysPhotoEditor when nothing was saved yet.
                File shareDirectory = new File(
                        Environment.getExternalStorageDirectory() + "/BoysPhotoEditor/.share");
                // create the directory if needed
                if (!shareDirectory.isDirectory()) {
                    shareDirectory.mkdirs();
                }
                String root1 = shareDirectory.getAbsolutePath();

                // Time-stamped like the saved file, so each share writes a new file in the share
                // folder.
                String imagename1="BoysPhotoEditor"+System.currentTimeMillis()+".jpg";
                File f1 = new File(root1, imagename1);
                try {
                    f1.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f1);
                    try {
                        fo.write(s.toByteArray());
                    } finally {
                        fo.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // No picture to share: say so instead of sharing a missing file.
                    Toast.makeText(getApplicationContext(),"Image not shared",Toast.LENGTH_LONG).show();
                    break;
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");

                // The receiving app gets the picture through a file Uri pointing at the copy just
                // written.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f1));

                // The chooser lets the user pick the app each time instead of using a default one.
                startActivityForResult(Intent.createChooser(intent, "Share"), SHARE_REQUEST);

                break;

        }
    }
}
