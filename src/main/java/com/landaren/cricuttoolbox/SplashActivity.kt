/*
 * Shows the splash layout, applies the stored theme, then waits two seconds on a worker thread
 * before opening the main screen or onboarding, depending on a stored flag, and finishes itself
 * either way. During that wait onCreate also loads the cached premium status, asks PlayPurchases
 * for a fresh one when the network is up, records the time zone ID, and copies two flags from the
 * Firebase "android" node into Constants.
 */
package com.landaren.cricuttoolbox

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.landaren.cricuttoolbox.extensions.isNetworkAvailable
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.PlayPurchases
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.main.MainActivity
import com.landaren.cricuttoolbox.ui.onboarding.OnboardingActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    /**
     * Lazy, so LocalStorage is built on first use inside onCreate, when the activity's context is
     * ready, rather than while the activity is being constructed.
     */
    val localStorage by lazy {
        LocalStorage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val currentTheme = localStorage.currentTheme
        Log.v("checkingTheme__", "Current:: $currentTheme")

        // Only the two stored theme values change night mode; any other value leaves the app-wide
        // default as it is.
        if (currentTheme == LocalStorage.lightTheme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (currentTheme == LocalStorage.darkTheme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }

        // Keep the splash visible for two seconds, then open onboarding or the main screen
        Thread {
            Thread.sleep(2000)
            // The sleep runs on a plain worker thread, so navigation and finish() are posted back
            // to the main thread.
            runOnUiThread {
                if (localStorage.getIsOnBoardingDone()) {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                } else {
                    AnalyticsManager.shared.onboardingOpened()
                    startActivity(Intent(this@SplashActivity, OnboardingActivity::class.java))
                    finish()
                }
            }
        }.start()

        getSubscriptionStatus()
        // This stores a time zone ID such as "Europe/Berlin", not a country code.
        Properties.userCountry = TimeZone.getDefault().id

        fetchFirebaseConfig()
    }

    private fun fetchFirebaseConfig() {
        val databaseReference = FirebaseDatabase.getInstance().reference
        databaseReference.child("android").addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing or non-Boolean value falls back to true, so an absent node or key
                // leaves both flags enabled.
                Constants.discountEnabled = snapshot.child("discountEnabled").value as? Boolean ?: true
                Constants.showCrossBtnOnPremium = snapshot.child("showCrossBtnOnPremium").value as? Boolean ?: true
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun getSubscriptionStatus() {
        // The cached flag is read off the main thread and runs alongside the rest of onCreate, so
        // Constants.isPremiumUser is set only some time after this call returns.
        CoroutineScope(Dispatchers.IO).launch {
            Constants.isPremiumUser = localStorage.premiumStatus
        }

        if (!isNetworkAvailable(this)) {
            return
        }

        // The callback ignores the result, so only the effects inside getCurrentPremiumStatus
        // matter here.
        PlayPurchases.shared.getCurrentPremiumStatus(this) { }
    }
}
