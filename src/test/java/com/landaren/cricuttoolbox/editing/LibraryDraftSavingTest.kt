/*
 * Runs the editor from end to end under Robolectric with the bucket client and the database the
 * app uses. It covers sheets of library stickers and backgrounds, imports through the cropper, and
 * a neon style whose font comes from the bucket. It also covers drafts saved to Room on back and
 * the saving screen writing gallery files. startEditor launches EditingActivity the way the app
 * does, on a 600x400 Flowers design that each test may reconfigure. waitFor polls and drains the
 * main looper, because loads and saves finish asynchronously.
 */
package com.landaren.cricuttoolbox.editing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.design.space.sublimation.data.room.AppDatabase
import com.google.firebase.database.FirebaseDatabase
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.startEditing
import com.landaren.cricuttoolbox.helpers.AWSClient
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.editing.StickersDialogFragment
import com.landaren.cricuttoolbox.ui.saving.SavingActivity
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.stickerView.DrawableSticker
import com.landaren.cricuttoolbox.ui.stickerView.Sticker
import com.landaren.cricuttoolbox.ui.stickerView.TextSticker
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.example.thumbnailmaker.ui.editing.util.EditingUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryDraftSavingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 200 rounds of 20 ms, about four seconds. A last check then fails the test with
     * timed out.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(20); shadowOf(getMainLooper()).idle() }
        assertTrue("timed out", done())
    }

    /** Starts the editor as the app does, on an empty 600x400 design (configure: a draft's). */
    private fun startEditor(configure: TemplateViewModel.() -> Unit = {}): EditingActivity {
        // The bucket client must exist before the editor opens, since stickers and fonts are
        // fetched through it.
        AWSClient.shared.initClient(app)
        app.startEditing(TemplateViewModel().apply {
            category = CategoryTemplatedModel("Flowers", "1")
            size = CGSize(600, 400)
            configure()
        })
        // startEditing only queues the editor's intent; Robolectric hands it back here to build
        // the activity.
        val intent = shadowOf(app).nextStartedActivity
        // visible() also attaches the window, which gives the views a real size.
        return Robolectric.buildActivity(EditingActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Waits until the latest dialog shows at least one row in the stickers list or the items list,
     * then returns that list.
     */
    private fun sheetItems(): RecyclerView {
        var recycler: RecyclerView? = null
        waitFor {
            val root = ShadowDialog.getLatestDialog()?.window?.decorView
            recycler = root?.findViewById<RecyclerView>(R.id.stickersRecycler) ?: root?.findViewById(R.id.itemsRecycler)
            (recycler?.childCount ?: 0) > 0
        }
        return recycler!!
    }

    @Test
    fun aLibraryStickerIsAddedFromTheBucketAndALockedOneOpensThePaywall() {
        val activity = startEditor()
        activity.binding.stickersFlex.performClick()
        val items = sheetItems()
        // Item 2 is expected to be locked. Its click opens a screen whose class name contains
        // Premium and adds nothing, while item 0 is free.
        items.getChildAt(2).findViewById<View>(R.id.bgCard).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains("Premium"))
        assertTrue(activity.binding.stickerView.stickers.isEmpty())

        items.getChildAt(0).findViewById<View>(R.id.bgCard).performClick()
        // The sticker is added only after its file is fetched, so this waits for the canvas to get
        // it.
        waitFor { activity.binding.stickerView.stickers.isNotEmpty() }
        val sticker = activity.binding.stickerView.stickers.single() as DrawableSticker
        // The path is relative to Properties.storagePath, where the fetched file must now exist.
        assertEquals("Stickers/Flowers/Thumbnails/1.png", sticker.drawablePath)
        assertTrue(File(Properties.storagePath, sticker.drawablePath).isFile)
    }

    @Test
    fun anOpenStickerSheetComesBackWhenTheEditorIsRecreated() {
        app.startEditing(TemplateViewModel().apply { category = CategoryTemplatedModel("Flowers", "1"); size = CGSize(600, 400) })
        val editor = Robolectric.buildActivity(EditingActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        editor.get().binding.stickersFlex.performClick()
        shadowOf(getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity as a configuration change does. The
        // restored dialog fragment must keep its Stickers option.
        editor.recreate()
        shadowOf(getMainLooper()).idle()
        assertEquals("Stickers", editor.get().supportFragmentManager.fragments.filterIsInstance<StickersDialogFragment>().single().option)
    }

    @Test
    fun anImportedCropBecomesAStickerKeptUnderStoragePath() {
        val activity = startEditor()
        activity.binding.stickersFlex.performClick()
        shadowOf(getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.importBtnStickers).performClick()
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only the second Uri, the crop result, is set. The stored file's width of 40 then matches
        // the picked 40x20 bitmap.
        val result = CropImage.ActivityResult(null, Uri.fromFile(picked), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        waitFor { activity.binding.stickerView.stickers.isNotEmpty() }
        val path = (activity.binding.stickerView.stickers.single() as DrawableSticker).drawablePath
        assertEquals(40, BitmapFactory.decodeFile(File(Properties.storagePath, path).path).width)
    }

    @Test
    fun aNeonStyleBuildsATextStickerWithItsFontFetchedFromTheBucket() {
        val activity = startEditor()
        var copied = false
        FileManager.shared.copyFontsFileToStorage(app, object : FileManager.TagsExtractionListener {
            override fun onCompletion(success: Boolean) { copied = success }
        })
        waitFor { copied }
        val font = File(Properties.storagePath, "Fonts/DejaVuSerif.ttf")
        // Deleting the font forces a fetch. The callback checks for the file, which shows it was
        // there before the sticker was made.
        font.delete()
        var sticker: Sticker? = null
        var fontWasThere = false
        // The callback receives the built sticker and records whether the font file existed at
        // that moment.
        EditingUtils.showNeonDialog(activity) { sticker = it; fontWasThere = font.isFile }
        shadowOf(getMainLooper()).idle()
        val styles = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler)
        // without the bucket's client the font can't come: the progress closes and no sticker is made
        AWSClient.shared.s3Client = null
        styles.getChildAt(1).performClick()
        // The progress dialog is the latest one, so its closing marks the end of the failed
        // attempt.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(null, sticker)
        // Restoring the client lets the same style succeed on the second click.
        AWSClient.shared.initClient(app)
        styles.getChildAt(1).performClick()
        waitFor { sticker != null }
        assertTrue(fontWasThere)
        assertEquals("DejaVu Serif", (sticker as TextSticker).fontModel.fontFamily)
        assertTrue((sticker as TextSticker).text.isNotEmpty())
    }

    @Test
    fun aChosenBackgroundReplacesTheCanvasBackground() {
        val activity = startEditor()
        fun pick(tab: Int, item: Int): String {
            activity.binding.importBtn.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.importBackground).performClick()
            sheetItems()
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.tabsRecycler).getChildAt(tab).performClick()
            shadowOf(getMainLooper()).idle()
            sheetItems().getChildAt(item).findViewById<View>(R.id.bgCard).performClick()
            // The background is applied asynchronously. A path ending in item + 1 shows the chosen
            // item landed; item 1, for example, gives 2.png.
            waitFor { activity.binding.stickerView.backgroundModel.imagePath.endsWith("${item + 1}.png") }
            return activity.binding.stickerView.backgroundModel.imagePath
        }
        assertEquals("Backgrounds/Paper/2.png", pick(0, 1))
        // a "Gradients" category served with the others is drawn from the bundled gradients
        val gradients = FirebaseDatabase.getInstance().getReference("Backgrounds/2")
        // Writes a category at index 2 for the length of the check. The finally block removes it
        // again so other tests see the list unchanged.
        gradients.setValue(mapOf("name" to "Gradients", "displayName" to "Gradients", "count" to 3))
        try {
            assertEquals("Backgrounds/Gradients/3.png", pick(2, 2))
        } finally {
            gradients.setValue(null)
        }
    }

    @Test
    fun backSaveStoresADraftAndAnOpenedDraftSavesOverItself() {
        val dao = AppDatabase.getInstance(app).daoDrafts()
        var drafts: List<DraftModel> = emptyList()
        // Observing forever keeps the query live, so drafts follows every insert and delete.
        dao.getAll().observeForever { drafts = it }
        fun saveFrom(activity: EditingActivity) {
            // Back asks whether to save; the dialog's saveBtn stores the draft.
            activity.onBackPressed()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.saveBtn).performClick()
        }
        fun named(name: String) = drafts.filter { it.category!!.categoryName == name }
        saveFrom(startEditor { category = CategoryTemplatedModel("Draft test", "1") })
        waitFor { named("Draft test").size == 1 }
        val id = named("Draft test").single().id
        // Opening with draftId set and saving must overwrite that row. The old name disappears and
        // the same id carries the new name.
        saveFrom(startEditor { draftId = id; category = CategoryTemplatedModel("Draft test reopened", "1") })
        waitFor { named("Draft test").isEmpty() }
        assertEquals(id, named("Draft test reopened").single().id)
    }

    @Test
    fun nextOpensSavingAndSaveToGalleryWritesAPngAndAJpgOfTheDesignSize() {
        val editor = startEditor()
        editor.binding.nextBtn.performClick()
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(SavingActivity::class.java.name, intent.component!!.className)
        val saving = Robolectric.buildActivity(SavingActivity::class.java, intent).setup().get()
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Design Space")
        // The folder is emptied first, so only this test's files are listed.
        folder.deleteRecursively()
        val saveBtn = saving.findViewById<View>(R.id.saveToGalleryBtn)
        // Saves in the default format, then picks the second format button and saves again, giving
        // one PNG and one JPG.
        saveBtn.performClick()
        saving.findViewById<ViewGroup>(R.id.saveFormatBtnGroup).getChildAt(1).performClick()
        saveBtn.performClick()
        saving.findViewById<View>(R.id.shareBtn).performClick()
        // Share goes through a chooser intent, and the watermark button opens a screen whose class
        // name contains Premium.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(saving).nextStartedActivity.action)
        saving.findViewById<View>(R.id.watermarkSaveActivity).performClick()
        assertTrue(shadowOf(saving).nextStartedActivity.component!!.className.contains("Premium"))
        val files = folder.listFiles()!!.sortedBy { it.extension }
        assertEquals(listOf("jpg", "png"), files.map { it.extension })
        files.forEach {
            val bitmap = BitmapFactory.decodeFile(it.path)
            // Each file is written at the design's 600x400 size.
            assertEquals(600 to 400, bitmap.width to bitmap.height)
        }

        // A design smaller than its canvas (a Create preset's inch size) saves the on-screen size at High.
        val small = startEditor { size = CGSize(8, 4) }
        small.binding.nextBtn.performClick()
        Robolectric.buildActivity(SavingActivity::class.java, shadowOf(small).nextStartedActivity).setup().get()
            .findViewById<View>(R.id.saveToGalleryBtn).performClick()
        // The only new file in the folder is this save's output.
        val high = BitmapFactory.decodeFile(folder.listFiles()!!.single { it !in files }.path)
        assertEquals(small.binding.stickerView.width, high.width)
    }
}
