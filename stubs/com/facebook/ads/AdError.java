// Stand-in for the Facebook Audience Network SDK (not served by any registry): a load error.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
