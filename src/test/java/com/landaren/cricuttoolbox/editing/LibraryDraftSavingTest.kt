package com.landaren.cricuttoolbox.editing

import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.design.space.sublimation.data.room.AppDatabase
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.startEditing
import com.landaren.cricuttoolbox.helpers.AWSClient
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.saving.SavingActivity
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.stickerView.DrawableSticker
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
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

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(20); shadowOf(getMainLooper()).idle() }
        assertTrue("timed out", done())
    }

    /** Starts the editor as the app does, on an empty 600x400 design (configure: a draft's). */
    private fun startEditor(configure: TemplateViewModel.() -> Unit = {}): EditingActivity {
        AWSClient.shared.initClient(app)
        app.startEditing(TemplateViewModel().apply {
            category = CategoryTemplatedModel("Flowers", "1")
            size = CGSize(600, 400)
            configure()
        })
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(EditingActivity::class.java, intent).setup().visible().get()
    }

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
        items.getChildAt(2).findViewById<View>(R.id.bgCard).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains("Premium"))
        assertTrue(activity.binding.stickerView.stickers.isEmpty())

        items.getChildAt(0).findViewById<View>(R.id.bgCard).performClick()
        waitFor { activity.binding.stickerView.stickers.isNotEmpty() }
        val sticker = activity.binding.stickerView.stickers.single() as DrawableSticker
        assertEquals("Stickers/Flowers/Thumbnails/1.png", sticker.drawablePath)
        assertTrue(File(Properties.storagePath, sticker.drawablePath).isFile)
    }

    @Test
    fun aChosenBackgroundReplacesTheCanvasBackground() {
        val activity = startEditor()
        activity.binding.importBtn.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.importBackground).performClick()
        sheetItems().getChildAt(1).findViewById<View>(R.id.bgCard).performClick()
        waitFor { activity.binding.stickerView.backgroundModel.imagePath.isNotEmpty() }
        assertEquals("Backgrounds/Paper/2.png", activity.binding.stickerView.backgroundModel.imagePath)
    }

    @Test
    fun backSaveStoresADraftAndAnOpenedDraftSavesOverItself() {
        val dao = AppDatabase.getInstance(app).daoDrafts()
        var drafts: List<DraftModel> = emptyList()
        dao.getAll().observeForever { drafts = it }
        fun saveFrom(activity: EditingActivity) {
            activity.onBackPressed()
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.saveBtn).performClick()
        }
        saveFrom(startEditor())
        waitFor { drafts.size == 1 }
        val id = drafts.single().id
        saveFrom(startEditor { draftId = id; category = CategoryTemplatedModel("Hearts", "2") })
        waitFor { drafts.single().category!!.categoryName == "Hearts" }
        assertEquals(id, drafts.single().id)
    }

    @Test
    fun nextOpensSavingAndSaveToGalleryWritesAPngAndAJpgOfTheDesignSize() {
        val editor = startEditor()
        editor.binding.nextBtn.performClick()
        val intent = shadowOf(editor).nextStartedActivity
        assertEquals(SavingActivity::class.java.name, intent.component!!.className)
        val saving = Robolectric.buildActivity(SavingActivity::class.java, intent).setup().get()
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Design Space")
        folder.deleteRecursively()
        val saveBtn = saving.findViewById<View>(R.id.saveToGalleryBtn)
        saveBtn.performClick()
        saving.findViewById<ViewGroup>(R.id.saveFormatBtnGroup).getChildAt(1).performClick()
        saveBtn.performClick()
        val files = folder.listFiles()!!.sortedBy { it.extension }
        assertEquals(listOf("jpg", "png"), files.map { it.extension })
        files.forEach {
            val bitmap = BitmapFactory.decodeFile(it.path)
            assertEquals(600 to 400, bitmap.width to bitmap.height)
        }
    }
}
