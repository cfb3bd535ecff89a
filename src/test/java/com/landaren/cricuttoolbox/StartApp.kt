package com.landaren.cricuttoolbox

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric (its host here) from the launcher intent the manifest
 * declares, follows the screens it opens (splash, then onboarding, personalization and main on a
 * first run), pressing Continue where a screen waits for it, and writes a picture of each screen
 * to target/screens/. It is not a test: the README's start command
 * runs it by name. The app reads the stand-ins' data from stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val folder = File("target/screens").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            settle(20)
            val file = File(folder, "${++count}-${screen.simpleName}.png")
            picture(activity.window.decorView, file)
            println("Screen $count: ${screen.simpleName} -> $file")
            intent = null
            for (step in 0 until 30) {
                // Intents without a screen of the app's (a permission request) are left aside.
                intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } ?: intent
                if (intent != null) break
                activity.findViewById<View>(R.id.continueBtn)?.performClick()
                settle(1)
            }
        }
    }

    /** Lets the screen's posted work, background loads and the splash's wait run. */
    private fun settle(rounds: Int) = repeat(rounds) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun picture(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
