/*
 * Shows the exit screen: a three-column grid filled by AdvListAdapter, a banner ad slot and three
 * labels to rate the app, leave it or go back to the main screen. onCreate loads the shared
 * settings, binds the views and wires the labels to onClick, which picks the action by view id.
 * The banner slot is filled only when UtilsFile.hasConnection reports a connection. A Facebook
 * banner is tried first and, if it reports an error, is replaced by a Google smart banner; offline
 * the slot is hidden. The back key is swallowed, so the screen is left only through the labels.
 */
package com.as.boysphotoeditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {
    Context con;

    RelativeLayout layoutAdv1;
    TextView lblRate, lblExit, lblCancel;
    RecyclerView listAdv;

    SettingValue settingValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        con = ExitActivity.this;
        // Loads the stored settings into the shared SettingValue instance before the rest of the
        // screen is built.
        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        UtilsFile.ShowAdvertisment(con);

        layoutAdv1 = (RelativeLayout) findViewById(R.id.layoutAdv1);//  adv
        lblRate = (TextView) findViewById(R.id.lblRate);
        lblExit = (TextView) findViewById(R.id.lblExit);
        lblCancel = (TextView) findViewById(R.id.lblCancel);

        listAdv = (RecyclerView) findViewById(R.id.listAdv);
        // Three columns, so the items are laid out in rows of three.
        final GridLayoutManager manager = new GridLayoutManager(con, 3);
        listAdv.setLayoutManager(manager);
        listAdv.setItemAnimator(new DefaultItemAnimator());
        final AdvListAdapter advListAdapter = new AdvListAdapter(con);
        listAdv.setAdapter(advListAdapter);

        lblCancel.setOnClickListener(this);
        lblRate.setOnClickListener(this);
        lblExit.setOnClickListener(this);

        if (UtilsFile.hasConnection(this)) {
            layoutAdv1.setVisibility(View.VISIBLE);
            // Clears the slot first so only one banner sits in it.
            layoutAdv1.removeAllViews();
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(con, UtilsFile.FbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            layoutAdv1.addView(adView);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    layoutAdv1.removeAllViews();
                    AdView googleAdView1 = new AdView(con);
                    googleAdView1.setAdSize(AdSize.SMART_BANNER);
                    googleAdView1.setAdUnitId(UtilsFile.GoogleBanner);
                    layoutAdv1.addView(googleAdView1);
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
        } else layoutAdv1.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lblExit:
                // finish closes this screen, and finishAffinity also closes the activities below
                // it in the task that share its affinity, so the whole app is left.
                finish();
                finishAffinity();
                break;
            case R.id.lblRate:
                // Uses the market scheme, so the intent needs an app that handles it; without one
                // the user is told so.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + con.getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(con, "No app can open the store", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.lblCancel:
                // Opens MainActivity and closes this screen, so it does not stay in the back
                // stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

    }
}
