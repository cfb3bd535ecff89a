// Stand-in for AdMob's com.google.android.gms.ads.appopen.AppOpenAd (play-services-ads is not
// served here): the app only holds one; no ad is ever loaded.
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {
}
