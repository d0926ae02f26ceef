// Stand-in for the Facebook Audience Network SDK (not served by any registry): a banner view.
// No ad network is reachable here, so every load reports no fill and the screens fall back.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        // Both arguments ignored, unlike the SDK.
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
