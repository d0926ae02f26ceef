/*
 * Follows the app from its manifest launch intent through each screen it starts, against a local
 * MoreAppsServer. Each round runs the current screen's clock three seconds, then grants and
 * answers any permission request. It then builds the next started screen that has a component, and
 * stops when a screen starts none. Afterwards it waits for MainActivity.adList and renders the
 * last screen's decor view to a PNG.
 */
package com.as.boysphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.as.boysphotoeditor.Activity.MainActivity;
import com.as.boysphotoeditor.Utils.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import moreapps.MoreAppsServer;

/**
 * Starts the app in its host as a phone would: the launcher screen from the manifest, Allow on the
 * permission prompt, the clock run on, and each screen it reaches printed; the home screen is
 * written to target/home.png. Runs only when asked for by name (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        MoreAppsServer moreApps = new MoreAppsServer();
        // Api.baseurl is set before the first screen is built, so any list load goes to the local
        // server.
        Api.baseurl = moreApps.baseUrl();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = start(launch);
        while (true) {
            ShadowActivity shadow = shadowOf(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (shadow.getLastRequestedPermission() != null) {
                // Every requested permission is granted before the answer is dispatched.
                shadowOf(screen.getApplication()).grantPermissions(shadow.getLastRequestedPermission().requestedPermissions);
                // This is the same dispatch as SplashActivityTest.answer, sent with RESULT_OK.
                shadow.internalCallDispatchActivityResult("@android:requestPermissions:",
                        shadow.getLastRequestedPermission().requestCode, Activity.RESULT_OK, null);
                System.out.println("  permissions: Allow");
                // Another three seconds, so delayed work posted after the answer gets to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
            Intent next = shadow.getNextStartedActivity();
            // Intents with no component, such as choosers, are skipped.
            while (next != null && next.getComponent() == null) {
                next = shadow.getNextStartedActivity();
            }
            // No further screen was started, so the current one is the one drawn below.
            if (next == null) {
                break;
            }
            screen = start(next);
        }
        // Waits up to 100 × 50 ms for the list; its size is printed whether or not the list
        // filled.
        for (int i = 0; i < 100 && MainActivity.adList.isEmpty(); i++) {
            Thread.sleep(50);
        }
        System.out.println("  more apps: " + MainActivity.adList.size());
        View home = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888);
        home.draw(new Canvas(picture));
        // target/home.png is resolved against the directory the test runs in.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  home screen: target/home.png");
        moreApps.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The component's class name is loaded by reflection, and asSubclass throws if that class
        // is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println(screen.getSimpleName());
        // visible() attaches the window, so the decor view is laid out with a size and can be
        // drawn.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }
}
