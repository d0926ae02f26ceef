// Stand-in for the Fabric SDK (not served by any registry): starting a kit does nothing here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
