// Stand-in for AdMob's RewardItem: what a watched video earns.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();
}
