/*
 * Splash screen that starts crash reporting, preloads Facebook and Google ads, plays an intro
 * animation and then gates entry on runtime permissions. The end of the logo's slide animation
 * triggers checkPermission. If every permission is granted, startHomeActivity opens MainActivity
 * after a two-second delay; otherwise permissions are requested and onRequestPermissionsResult
 * either goes on, asks again or finishes the splash. The back key is ignored throughout, so the
 * sequence cannot be left half way.
 */
package com.as.boysphotoeditor.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.as.boysphotoeditor.R;
import com.as.boysphotoeditor.Utils.SettingValue;
import com.as.boysphotoeditor.Utils.UtilsFile;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SplashActivity extends AppCompatActivity {

    Context con;
    SettingValue settingValue;
    TextView txtHeader;
    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's own
     * permission request.
     */
    private static final int PERMISSION_CODE = 111;
    /**
     * Every entry must be granted for checkPermission to pass; the same array is sent with each
     * request.
     */
    private String[] permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        con = SplashActivity.this;
        // Crash reporting is started first, before the rest of the start-up work runs.
        Fabric.with(con, new Crashlytics());

        settingValue = SettingValue.getInstance(con);
        settingValue.loadSettingValue();

        UtilsFile.loadFacebookAdvertisment(con);
        UtilsFile.loadGoogleAdvertisment(con);

        txtHeader = (TextView) findViewById(R.id.txtHeader);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "amazr.ttf");
        txtHeader.setTypeface(typeface);

        // Filled before StartAnimations, because the animation's end handler reads this array
        // through checkPermission.
        permission = new String[]{
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE,
                ACCESS_NETWORK_STATE,
                ACCESS_NETWORK_STATE,
                CAMERA
        };

        StartAnimations();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Sets the window's pixel format to 32-bit RGBA once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);

    }

    /**
     * Runs two animations at once, a fade on lin_lay and a slide on logo; only the slide has a
     * listener, so its end alone moves the flow on.
     */
    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        // reset clears any earlier run state, so the animation starts from its first frame.
        anim.reset();
        RelativeLayout l = (RelativeLayout) findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(anim);
        anim = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
        anim.reset();
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (checkPermission()) {
                    startHomeActivity();
                } else {
                    ActivityCompat.requestPermissions(SplashActivity.this, permission, PERMISSION_CODE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });

        RelativeLayout logo = (RelativeLayout) findViewById(R.id.logo);
        logo.clearAnimation();
        logo.startAnimation(anim);
    }

    /**
     * Returns false at the first permission not granted, and true only when every listed one is
     * granted.
     */
    private boolean checkPermission() {
        for (String myPermission : permission) {
            if (ContextCompat.checkSelfPermission(con, myPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True while some denied permission may still be asked for; "don't ask again" makes it false.
     */
    private boolean canAskAgain() {
        for (String myPermission : permission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, myPermission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                // The grant results are ignored and the state is re-checked; while anything stays
                // denied the request repeats, so the user cannot get past the splash without
                // granting all. Once a denial can't be asked again the request would be denied at
                // once, over and over, so the splash closes instead.
                if (checkPermission()) {
                    startHomeActivity();
                } else if (canAskAgain()) {
                    ActivityCompat.requestPermissions(SplashActivity.this, permission, PERMISSION_CODE);
                } else {
                    finish();
                }
                break;
        }
    }

    private void startHomeActivity() {
        // The Handler is created on the main thread, so run happens there 2000 ms later; finish
        // then removes the splash, so going back from MainActivity does not return to it.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }, 2000);
    }
}
