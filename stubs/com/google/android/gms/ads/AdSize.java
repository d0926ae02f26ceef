// Stand-in for Google Mobile Ads (not served by any registry): banner sizes.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
