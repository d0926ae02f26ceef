package com.as.boysphotoeditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.UtilsFile;

/**
 * Fourth step. It shows UtilsFile.thirdmainBitmap; Next captures mainLayout into
 * UtilsFile.fourthmainBitmap and opens FifthActivity.
 */
public class FourthActivity extends AppCompatActivity implements View.OnClickListener {

    Context con;
    SettingValue settingValue;

    ImageView mainImage;
    RelativeLayout btnBack, btnNext, mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth);

        con = FourthActivity.this;
        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        UtilsFile.ShowAdvertisment(con);

        btnBack = (RelativeLayout) findViewById(R.id.btnBack);
        btnNext = (RelativeLayout) findViewById(R.id.btnNext);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        mainImage = (ImageView) findViewById(R.id.mainImage);

        // Shows the picture the third step left in UtilsFile.thirdmainBitmap; the capture on Next
        // takes it along with whatever mainLayout draws over it.
        mainImage.setImageBitmap(UtilsFile.thirdmainBitmap);

        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // Back leaves without capturing, so fourthmainBitmap keeps whatever it held
                // before.
                onBackPressed();
                break;
            case R.id.btnNext:
                // The next screen reads the captured picture from this static field; it is a copy,
                // since the view recycles or redraws its cache while that screen shows it.
                mainLayout.setDrawingCacheEnabled(true);
                UtilsFile.fourthmainBitmap = mainLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                // The capture is stored before FifthActivity starts, so the next screen's creation
                // finds the new bitmap.
                startActivity(new Intent(FourthActivity.this, FifthActivity.class));
                break;
        }
    }
}
