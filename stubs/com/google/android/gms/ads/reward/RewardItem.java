// Stand-in for Google Mobile Ads (not served by any registry): a reward.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
