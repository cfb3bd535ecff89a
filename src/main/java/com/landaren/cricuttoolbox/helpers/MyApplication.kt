package com.landaren.cricuttoolbox.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.database.FirebaseDatabase
import java.util.Date

private const val LOG_TAG = "AppOpenAdManager"

class MyApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    companion object {
        lateinit var instance: MyApplication
        /**
         * These live for the whole process and go back to zero only when the process restarts.
         */
        var sessionInterstitialAdCounter: Long = 0
        var sessionRewardAdCounter: Long = 0
    }

    private var currentActivity: Activity? = null
    private lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate() {
        super.onCreate()
        // Must be set before anything reads MyApplication.instance; Properties reads it when first
        // loaded, so Properties must not be touched before this line runs.
        instance = this
        // Must come before any other use of the database; the library rejects enabling persistence
        // once the instance is in use.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        try {
            MobileAds.initialize(this) {}
        } catch (e: Exception) {
        }
        this.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // onActivityStarted reads this lateinit field; activity callbacks only fire after onCreate
        // returns, so assigning it last is enough.
        appOpenAdManager = AppOpenAdManager()
    }

    override fun onActivityStarted(activity: Activity) {
        // Updating the currentActivity only when an Ad is not showing.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
    }

    /** Inner class that keeps track of the app open ad state. */
    private inner class AppOpenAdManager {

        /**
         * Keep track of the time an app open ad is loaded.
         */
        private var loadTime: Long = 0

        /** Keeps track of if an ad is loading. */
        private var isLoadingAd = false

        /** Keep track of if an ad is currently showing. */
        var isShowingAd = false

        /** Keep track of the app open ad. */
        private var appOpenAd: AppOpenAd? = null

        /** Check if ad was loaded less than n hours ago. */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // A loadTime of 0 gives a huge difference, so an ad that never loaded counts as
            // expired.
            val dateDifference = Date().time - this.loadTime
            val numMilliSecondsPerHour: Long = 3600000
            // For 4 hours the limit is 3,600,000 * 4 = 14,400,000 ms.
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown. */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null
                    && wasLoadTimeLessThanNHoursAgo(4L)
        }
    }

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
