/*
 * Covers the screens that MainActivity opens from its other buttons: the create screen with custom
 * and preset sizes, the colour backgrounds grid, and the drafts list. Each path ends by starting
 * EditingActivity. The tests check the started intent's class and the template left in
 * Constants.templateModel, which is cleared after every test. The notification permission is
 * granted before the activity is built, for the same reason as in the templates tab test.
 */
package com.landaren.cricuttoolbox.main

import android.Manifest
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.DraftConfig
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.draft.model.DraftModel
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.main.CreateActivity
import com.landaren.cricuttoolbox.ui.main.MainActivity
import com.landaren.cricuttoolbox.ui.main.fragments.DraftsFragment
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Create, backgrounds and drafts, reached from MainActivity's tabs. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    // granted up front, so MainActivity's permission request doesn't sit among the started activities
    private val main = run {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Runs up to 100 rounds of 20 ms of looper time plus a 20 ms sleep, returning once until
     * holds; with the default condition it always runs every round.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds CreateActivity from the intent the main button started, so its real extras reach the
     * screen under test.
     */
    private fun openCreate(): CreateActivity {
        idle()
        main.findViewById<View>(R.id.createCustomBtn).performClick()
        return Robolectric.buildActivity(CreateActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Consumes the next started activity and requires it to be the editor, then returns the size
     * the editor will open with.
     */
    private fun editorSize(from: android.app.Activity): CGSize {
        assertEquals(EditingActivity::class.java.name, shadowOf(from).nextStartedActivity.component?.className)
        return Constants.templateModel!!.size
    }

    @After
    fun reset() {
        Constants.templateModel = null
    }

    @Test
    fun customSizeNeedsWidthAndOpensEditorClamped() {
        val create = openCreate()
        // CreateActivity has its own createCustomBtn, which opens the size dialog.
        create.binding.createCustomBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.heightEdit).setText("300")
        dialog.findViewById<View>(R.id.nextBtnDialog).performClick()
        // With only a height entered, validation sets an error on the width field and opens
        // nothing.
        assertEquals("Enter a Width", dialog.findViewById<EditText>(R.id.widthEdit).error)
        dialog.findViewById<EditText>(R.id.widthEdit).setText("2000")
        dialog.findViewById<View>(R.id.nextBtnDialog).performClick()
        // A width of 2000 is clamped to 1024 while the height of 300 is kept.
        assertEquals(CGSize(1024, 300), editorSize(create))
    }

    @Test
    fun presetChangesPreviewRatioAndSize() {
        val create = openCreate()
        idle()
        create.binding.sizesRecycler.getChildAt(1).findViewById<View>(R.id.bgCardView).performClick()
        // Preset row 1 sets the preview ratio to 10:4, and Next opens the editor with that same 10
        // by 4 size.
        assertEquals("10:4", (create.binding.mainView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        create.binding.nextBtn.performClick()
        assertEquals(CGSize(10, 4), editorSize(create))
    }

    @Test
    fun colourBackgroundOpensEditor() {
        main.findViewById<View>(R.id.backgroundsBtn).performClick()
        // Colors is picked before the categories have loaded, and shows once they have
        while (main.findViewById<View>(R.id.topOptionsBtnGroup) == null) shadowOf(getMainLooper()).runOneTask()
        val grid = main.findViewById<RecyclerView>(R.id.backgroundsRecycler)
        // No adapter exists before a background category is chosen.
        assertEquals(null, grid.adapter)
        main.findViewById<android.view.ViewGroup>(R.id.topOptionsBtnGroup).getChildAt(1).performClick()
        idle { grid.childCount > 0 }
        // The Colors category shows 20 swatches.
        assertEquals(20, grid.adapter!!.itemCount)
        grid.getChildAt(0).findViewById<View>(R.id.bgCard).performClick()
        idle { Constants.templateModel != null }
        assertEquals(EditingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        val background = Constants.templateModel!!.views.single() as ImageModel
        // The path stays relative to storagePath, and the colour image must exist there once the
        // editor is started.
        assertEquals("Backgrounds/Colors/1.png", background.imagePath)
        assertTrue(File(Properties.storagePath, background.imagePath).exists())
    }

    @Test
    fun storedDraftIsListedOpensInEditorAndDeleteRemovesIt() {
        var stored = false
        // Stored without a thumbnail; the callback sets stored, and the test waits on that flag.
        DraftConfig.shared.saveDraftWithoutThumb(DraftModel().apply { category = CategoryTemplatedModel("Custom", "0") }) { stored = true }
        idle { stored }
        main.findViewById<View>(R.id.draftsBtn).performClick()
        idle()
        val drafts = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as DraftsFragment
        val list = drafts.binding.recycler
        idle { list.childCount > 0 }
        // Drafts from earlier runs may remain, so counts are taken relative to before, and the new
        // draft is taken to be the last row.
        val before = list.adapter!!.itemCount
        assertTrue(before > 0)
        list.getChildAt(before - 1).performClick()
        // Tapping a draft opens a dialog with edit and delete buttons.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.editBtn).performClick()
        assertEquals(EditingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // The editor must open with the category the draft was saved with.
        assertEquals(CategoryTemplatedModel("Custom", "0"), Constants.templateModel!!.category)
        list.getChildAt(before - 1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deleteBtn).performClick()
        // Deletion completes asynchronously, so the test waits for the count to drop by one.
        idle { list.adapter!!.itemCount == before - 1 }
        assertEquals(before - 1, list.adapter!!.itemCount)
    }
}
