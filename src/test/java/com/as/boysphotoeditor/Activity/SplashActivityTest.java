/*
 * Checks SplashActivity's permission loop. Once the main looper has run three seconds, it asks for
 * a set of permissions with CAMERA at index 4. It asks again while one is still missing and a
 * rationale may be shown. It opens MainActivity two seconds after all are granted, and finishes
 * when a denial may not be asked again. Two helpers, answer and opened, are shared with the other
 * screen tests.
 */
package com.as.boysphotoeditor.Activity;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Hands the request's answer back the way the system does, which ends the pending request. */
    static void answer(ShadowActivity shadow, ShadowActivity.PermissionsRequest request) {
        // -1 is Activity.RESULT_OK. Permissions must be granted on the shadow application before
        // this is called.
        shadow.internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, -1, null);
    }

    /** Whether the activity has started that screen since the last look. */
    static boolean opened(ShadowActivity shadow, Class<?> screen) {
        // Drains the queue of started intents until one matches, so a match and every intent
        // before it are consumed. Intents with no component, such as choosers, never match.
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void asksForPermissionsUntilAllAreGrantedThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // Three seconds of main looper time lets the splash make its first request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // Index 4 of the requested array is CAMERA.
        assertEquals(CAMERA, first.requestedPermissions[4]);

        String[] some = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, ACCESS_NETWORK_STATE};
        shadowOf(splash.getApplication()).grantPermissions(some);
        // With CAMERA still missing and a rationale allowed, the answer must start a new request.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(shadow, first);
        assertNotSame(first, shadow.getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No home screen may open while CAMERA is missing.
        assertFalse(opened(shadow, MainActivity.class));

        shadowOf(splash.getApplication()).grantPermissions(CAMERA);
        // The first request is answered again; with all permissions granted, the home screen
        // follows.
        answer(shadow, first);
        // MainActivity opens exactly 2000 ms later: not at 1999 ms, but after one more
        // millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(opened(shadow, MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(opened(shadow, MainActivity.class));
    }

    @Test
    public void deniedForGoodClosesTheSplashInsteadOfAskingAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // With nothing granted and no rationale allowed, the splash does not ask again and
        // finishes.
        answer(shadow, first);
        assertSame(first, shadow.getLastRequestedPermission());
        assertTrue(splash.isFinishing());
    }
}
