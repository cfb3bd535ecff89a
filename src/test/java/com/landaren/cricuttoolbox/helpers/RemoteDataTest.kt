/*
 * Drives the app's remote loaders under Robolectric. It loads the SVG category list through
 * MainOptionsViewModel, fetches a single image through FileManager, and fetches a template zip
 * that is unpacked under Properties.storagePath. Each test starts a load, polls with await until a
 * callback or LiveData has produced something, and then asserts on it. AWSClient.shared is
 * initialised before every test, ahead of any loader call.
 */
package com.landaren.cricuttoolbox.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Looper
import com.landaren.cricuttoolbox.ui.main.vm.MainOptionsViewModel
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The database and bucket stand-ins as the app's own loaders read them. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 250 times. Each round sleeps 20 ms so background work can progress, then drains
     * the main looper so results posted back to the main thread are delivered. After about five
     * seconds it fails.
     */
    private fun await(done: () -> Boolean) {
        repeat(250) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out")
    }

    @Before
    fun initBucket() = AWSClient.shared.initClient(context)

    @Test
    fun svgCategoriesArriveInIndexOrderWithoutEmptyOnes() {
        val categories = MainOptionsViewModel().svgCategories
        // A permanent observer keeps the LiveData active for the whole test; the empty lambda only
        // has to exist.
        categories.observeForever {}
        await { categories.value != null }
        // Exactly these two names, in this order, must arrive, so any category without templates
        // must have been dropped.
        assertEquals(listOf("Birthday", "Animals"), categories.value!!.map { it.name })
    }

    @Test
    fun downloadImageDeliversTheBucketImage() {
        var bitmap: Bitmap? = null
        FileManager.shared.downloadImage(context, "Backgrounds/Paper/1.png") { bitmap = it }
        await { bitmap != null }
        // Only widths are compared, against the PNG decoded from stubs/bucket relative to the test
        // run's working directory.
        assertEquals(BitmapFactory.decodeFile("stubs/bucket/CricutStudio/Backgrounds/Paper/1.png").width, bitmap!!.width)
    }

    @Test
    fun fetchTemplateUnpacksTheZipAndReportsAMissingKeyOrNetwork() {
        val results = mutableListOf<Any>()
        // Each outcome goes into results as a Boolean for completion or as the error title for an
        // error; progress is ignored.
        val listener = object : FileManager.StorageFileListener {
            override fun onCompletion(success: Boolean) { results += success }
            override fun onError(title: String, message: String) { results += title }
            override fun onProgress(progress: Long) {}
        }
        // Removes any zip left by an earlier run, so the fetch starts with no file in storage; the
        // same File is deleted again before the offline case.
        val zip = File(Properties.storagePath, "SVG/Birthday/1.zip").apply { delete() }
        FileManager.shared.fetchTemplate(CategoryTemplatedModel("Birthday", "1"), "SVG", listener, context)
        await { results.isNotEmpty() }
        assertEquals(listOf<Any>(true), results)
        // Success is judged by the unpacked 1.svg and 1.png, in a folder named after the template
        // beside the zip.
        assertTrue(File(Properties.storagePath, "SVG/Birthday/1/1.svg").isFile)
        assertTrue(File(Properties.storagePath, "SVG/Birthday/1/1.png").isFile)

        // Template 9 is expected to be absent, and that is reported as onCompletion(false) rather
        // than through onError.
        FileManager.shared.fetchTemplate(CategoryTemplatedModel("Birthday", "9"), "SVG", listener, context)
        await { results.size > 1 }
        assertEquals(false, results.last())

        results.clear()
        zip.delete()
        // With no active network the error arrives before fetchTemplate returns, so the assertion
        // below does not wait.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        FileManager.shared.fetchTemplate(CategoryTemplatedModel("Birthday", "1"), "SVG", listener, context)
        assertEquals(listOf<Any>("Network Error"), results)
    }
}
