/* Ads SDK stand-in (see MobileAds). */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
