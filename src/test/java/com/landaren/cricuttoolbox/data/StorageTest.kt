/*
 * Exercises storage under Robolectric: Room drafts saved through DraftConfig and read back, and
 * the migration of a hand-written older database file. It also turns the neon-text template JSON
 * into a LabelModel and searches the unpacked SVG tag file. Asynchronous work is waited on with
 * await, which also drains the main looper so LiveData and posted callbacks can run. The
 * AppDatabase singleton is destroyed before and after each test, so no open instance carries over.
 */
package com.landaren.cricuttoolbox.data

import android.content.ContentValues
import android.os.Looper
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.design.space.sublimation.data.room.AppDatabase
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.helpers.DraftConfig
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.Search.model.SearchTagsModel
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.landaren.cricuttoolbox.ui.editing.NeonDialogFragment
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.landaren.cricuttoolbox.ui.templates.model.LabelModel
import com.landaren.cricuttoolbox.ui.widgets.neonText.NeonTextWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Drafts in Room, the neon-text template JSON and the tag files. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
     * round. It throws if done never turns true.
     */
    private fun await(done: () -> Boolean) {
        repeat(250) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out")
    }

    private fun drafts(): List<DraftModel> {
        val all = AppDatabase.getInstance(context).daoDrafts().getAll()
        // An empty observer makes the LiveData active, so Room runs its query and fills in value.
        all.observeForever {}
        await { all.value != null }
        return all.value!!
    }

    private fun save(draft: DraftModel) {
        var saved = false
        DraftConfig.shared.saveDraftWithoutThumb(draft) { saved = true }
        await { saved }
    }

    /**
     * Shared by both unpacking tests. done becomes true only when the copy reports success, so a
     * failed copy ends in await's timeout.
     */
    private val unpacked = object : FileManager.TagsExtractionListener {
        var done = false
        override fun onCompletion(success: Boolean) { done = success }
    }

    /**
     * Drops any cached instance, so the first getInstance in a test opens the file afresh. The
     * migration test relies on this after writing the file itself.
     */
    @Before
    fun openAfresh() = AppDatabase.destroyInstance()

    @After
    fun close() {
        AppDatabase.getInstance(context).close()
        AppDatabase.destroyInstance()
    }

    @Test
    fun reSavedDraftReadsBackWithItsSizeCategoryAndStickers() {
        save(DraftModel().apply {
            category = CategoryTemplatedModel("Birthday", "1")
            size = CGSize(1280, 720)
            stickers = mutableListOf(ImageModel().apply { imagePath = "SVG/Birthday/1/1.png"; viewType = ImageType.BACKGROUND })
        })
        // The single() after the second save asserts that saving the opened draft replaced its row
        // rather than adding one.
        val opened = drafts().single()
        opened.stickers.add(LabelModel().apply { text = "Happy" })
        save(opened)
        val read = drafts().single()
        assertEquals(CGSize(1280, 720), read.size)
        assertEquals(CategoryTemplatedModel("Birthday", "1"), read.category)
        assertEquals("SVG/Birthday/1/1.png", (read.stickers[0] as ImageModel).imagePath)
        assertEquals("Happy", (read.stickers[1] as LabelModel).text)
    }

    @Test
    fun draftOfVersionTwoOpensAtVersionFourWithTheDefaultSize() {
        // Builds a version 2 file by hand whose draft table has no size column. Opening it through
        // Room must migrate it and give the row the default 1920x1080 size.
        context.openOrCreateDatabase("client.db", 0, null).use { db ->
            db.execSQL("CREATE TABLE draft_template (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, category TEXT, stickers TEXT NOT NULL, image TEXT NOT NULL, cachePath TEXT NOT NULL)")
            db.execSQL("CREATE TABLE pref_data (id INTEGER, isPremium INTEGER NOT NULL, PRIMARY KEY(id))")
            db.insert("draft_template", null, ContentValues().apply { put("stickers", "[]"); put("image", "a.png"); put("cachePath", "") })
            db.version = 2
        }
        val read = drafts().single()
        assertEquals("a.png", read.image)
        assertEquals(CGSize(1920, 1080), read.size)
    }

    @Test
    fun neonTextJsonBecomesALabelModel() {
        FileManager.shared.copyFontsFileToStorage(context, unpacked)
        await { unpacked.done }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var label: LabelModel? = null
        val neon = NeonDialogFragment().apply { listener = { label = it.draftModel } }
        neon.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        (neon.requireView().findViewById<RelativeLayout>(R.id.container).getChildAt(0) as NeonTextWidget).onValueChangeListener(1)
        assertEquals("Neon", label!!.text)
        assertEquals("DejaVu Sans", label!!.font.fontFamily)
        assertEquals(255, label!!.shadow.opacity)
        assertEquals(android.graphics.Color.rgb(255, 26, 26), label!!.color)
    }

    @Test
    fun svgTagFileFindsTheCategoryOfATag() {
        FileManager.shared.copySvgTagsFileToStorage(context, unpacked)
        await { unpacked.done }
        val tags = SearchTagsModel.fromJson(FileManager.shared.readJsonFile(File(Properties.storagePath + "/tags1/svg_tags.json")))
        // Takes the first key, across all tag maps, whose English list has an entry containing
        // cat.
        val key = tags.tags.firstNotNullOf { field -> field.filterValues { tag -> tag.getList("en").any { it.contains("cat") } }.keys.firstOrNull() }
        assertEquals("animals1", key)
    }
}
