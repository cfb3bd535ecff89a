/*
 * Robolectric tests that drive the app from its launcher through splash, onboarding and
 * personalization to the main screen, then check the main screen's theme switch, rating dialog and
 * upgrade button. Each test walks the screens with start, which checks that an intent names the
 * expected activity and then builds that activity, and next, which polls for the intent an
 * activity started. The tests share state through storage, the default night mode, the remote
 * premiumScreenType value and Constants.premiumScreenType, so reset puts all three back to their
 * defaults after each test.
 */
package com.landaren.cricuttoolbox.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.database.FirebaseDatabase
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.SplashActivity
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.tagView.TagContainerLayout
import com.landaren.cricuttoolbox.ui.main.MainActivity
import com.landaren.cricuttoolbox.ui.onboarding.OnboardingActivity
import com.landaren.cricuttoolbox.ui.onboarding.PersonalizationActivity
import com.landaren.cricuttoolbox.ui.premiumLifetime.PremiumLifetimeOnlyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * The tests write and read stored values through this object, on the same application the
     * activities run in, and rely on the screens seeing the same values.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val storage = LocalStorage(app)

    @After
    fun reset() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // The upgrade test sets the remote value and the static field to lifetime-only, so both go
        // back to the subscription model here and a later test does not open the wrong paywall.
        FirebaseDatabase.getInstance().reference.child("android").child("premiumScreenType").setValue(Constants.SUBSCRIPTION_MODEL)
        Constants.premiumScreenType = Constants.SUBSCRIPTION_MODEL
    }

    @Test
    fun firstRunGoesThroughOnboardingAndPersonalizationToMain() {
        // With empty storage, the splash is expected to hand over to onboarding.
        val onboarding = start(next(launch()), OnboardingActivity::class.java)
        onboarding.findViewById<View>(R.id.continueBtn).performClick()
        assertEquals("SVG, Shapes & More", onboarding.binding.onBoardingTitle.text)
        // Four clicks in all: one before the title check and three after. Then onboarding is
        // expected to open personalization.
        repeat(3) { onboarding.findViewById<View>(R.id.continueBtn).performClick() }
        val personalization = start(next(onboarding), PersonalizationActivity::class.java)
        val tags = personalization.findViewById<TagContainerLayout>(R.id.tagView)
        // The first tag is chosen; the second is chosen and then toggled off again.
        listOf(0, 1, 1).forEach { tags.getTagView(it).performClick() }
        personalization.findViewById<View>(R.id.continueBtn).performClick()
        // Only tag 0 stays selected after the clicks, so the stored categories must equal that
        // tag's text alone.
        assertEquals(tags.getTagText(0), storage.personalizedCategories)
        start(next(personalization), MainActivity::class.java)
    }

    @Test
    fun returningUserReachesMain() {
        // Once onboarding is marked done, the splash is expected to go straight to the main
        // screen.
        storage.setOnboardingDone()
        start(next(launch()), MainActivity::class.java)
    }

    @Test
    fun themeSwitchStoresTheOtherTheme() {
        // The activity is started directly with an explicit intent, which skips the splash.
        val main = start(Intent(app, MainActivity::class.java), MainActivity::class.java)
        main.findViewById<View>(R.id.changeThemeNavBtn).performClick()
        assertEquals(LocalStorage.darkTheme, storage.currentTheme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun ratingDialogShowsOnEveryThirdCountedOpen() {
        // The count starts at 1 on the first open; the dialog shows when the stored count is a multiple of 3.
        storage.putInt(LocalStorage.APP_OPEN_TIME, 2)
        start(Intent(app, MainActivity::class.java), MainActivity::class.java)
        // The safe call lets this pass when no dialog exists at all, as well as when the latest
        // dialog has no rating button.
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.yesRatingDialog))
        start(Intent(app, MainActivity::class.java), MainActivity::class.java)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesRatingDialog))
        assertEquals(4, storage.getInt(LocalStorage.APP_OPEN_TIME))
    }

    @Test
    fun upgradeOpensThePaywallTheRemoteConfigNames() {
        // The value is written before the main screen starts, so that screen is expected to choose
        // the lifetime-only paywall.
        FirebaseDatabase.getInstance().reference.child("android").child("premiumScreenType").setValue(Constants.LIFETIME_ONLY_MODEL)
        val main = start(Intent(app, MainActivity::class.java), MainActivity::class.java)
        main.findViewById<View>(R.id.upgradeToProNavBtn).performClick()
        assertEquals(PremiumLifetimeOnlyActivity::class.java.name, next(main).component!!.className)
    }

    /**
     * Runs the tasks queued on the main looper, which Robolectric leaves pending until the looper
     * is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the launcher activity that the manifest declares. */
    private fun launch(): Activity {
        // Fails with a null-pointer error if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent, SplashActivity::class.java)
    }

    private fun <T : Activity> start(intent: Intent, screen: Class<T>): T {
        // Fails with both class names if navigation reached a different screen than expected.
        assertEquals(screen.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume until it is visible. The
        // idle that follows runs work posted during those steps.
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    /** The screen the activity opens next, waiting for the splash's two seconds. */
    private fun next(activity: Activity): Intent {
        // Up to 50 polls, each sleeping 100 ms and then idling, which gives up after about five
        // seconds. nextStartedActivity removes each intent it returns, so one already seen is not
        // found again.
        repeat(50) {
            // MainActivity's notification-permission request has no component: not a screen
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            Thread.sleep(100)
            idle()
        }
        throw AssertionError("${activity.javaClass.simpleName} opened no screen")
    }
}
