/*
 * Drives EditingActivity under Robolectric with native graphics, started through startEditing on a
 * 300x300 template. The template holds a blue background, a red sticker, a label placed by tx and
 * ty, and a scroll-frame image. Helpers send taps to the canvas, hit a sticker's icons by
 * fractions of its box, click entries in the options panel and answer dialogs, each followed by
 * idle. Constants.templateModel is cleared after each test, so the next test begins without a
 * template.
 */
package com.landaren.cricuttoolbox.editing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.extensions.startEditing
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.FileManager
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.stickerView.CGRect
import com.landaren.cricuttoolbox.ui.stickerView.CGSize
import com.landaren.cricuttoolbox.ui.stickerView.DrawableSticker
import com.landaren.cricuttoolbox.ui.stickerView.Sticker
import com.landaren.cricuttoolbox.ui.stickerView.StickerView
import com.landaren.cricuttoolbox.ui.stickerView.TextSticker
import com.landaren.cricuttoolbox.ui.templates.model.CategoryTemplatedModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import com.landaren.cricuttoolbox.ui.templates.model.ImageType
import com.landaren.cricuttoolbox.ui.templates.model.LabelModel
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.example.thumbnailmaker.ui.background.BackgroundPickerDialog
import com.example.thumbnailmaker.ui.editing.util.EditingUtils
import com.landaren.cricuttoolbox.ui.widgets.textStyleWidget.TextStyleDataModel
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The editor and its options panel, started as the app starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: EditingActivity
    private val canvas: StickerView get() = activity.binding.stickerView

    @Before
    fun startEditor() {
        // Writes solid red and blue 40x40 PNGs under the storage path; the template refers to them
        // by relative path.
        File(Properties.storagePath, "tpl").mkdirs()
        mapOf("a" to Color.RED, "b" to Color.BLUE).forEach { (name, color) ->
            File(Properties.storagePath, "tpl/$name.png").outputStream().use {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        fun image(type: ImageType, path: String, x: Double, y: Double, side: Double, layer: Int) = ImageModel().apply {
            viewType = type; imagePath = path; rect = CGRect(x, y, side, side); tx = x.toFloat(); ty = y.toFloat(); layerIndex = layer
        }
        app.startEditing(TemplateViewModel().apply {
            category = CategoryTemplatedModel("Custom", "0")
            size = CGSize(300, 300)
            // Gets a zero-sized box, yet its blue still fills the canvas, as the first test's
            // sample at (5, 5) shows.
            views.add(image(ImageType.BACKGROUND, "tpl/b.png", 0.0, 0.0, 0.0, 0))
            views.add(image(ImageType.STICKER, "tpl/a.png", 10.0, 10.0, 100.0, 1))
            // Placed by tx, ty, as a moved label comes back from a draft.
            views.add(LabelModel().apply { rect = CGRect(0.0, 0.0, 200.0, 60.0); tx = 20f; ty = 150f; layerIndex = 2; text = "Hello" })
            // A second use of a.png as a scroll frame. The first test expects red inside it at
            // (180, 40) and blue just past its right edge at (220, 40).
            views.add(image(ImageType.SCROLLABLE, "tpl/a.png", 150.0, 10.0, 60.0, 3))
        })
        activity = Robolectric.buildActivity(EditingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
    }

    @After
    fun clearTemplate() {
        // The template lives in a static field; clearing it keeps one test's template from
        // reaching the next.
        Constants.templateModel = null
    }

    /**
     * Runs all main-looper work that falls due within the next 500 ms, including delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun tap(x: Float, y: Float) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        idle()
    }

    /** Taps a sticker, then one of the icons it shows (fractions of its box). */
    private fun tapIcon(sticker: Sticker, fx: Float, fy: Float) {
        tap(sticker.centerX, sticker.centerY)
        // mapPoint turns a point in the sticker's box into canvas coordinates. So (0, 1) hits the
        // lower left corner wherever the sticker sits.
        sticker.mapPoint(fx * sticker.width, fy * sticker.height).let { tap(it[0], it[1]) }
    }

    private fun RecyclerView.click(position: Int) {
        // Scrolls first so the holder is laid out; findViewHolderForAdapterPosition returns null
        // for positions that are not laid out.
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private val panel get() = activity.binding.optionsWidget
    /**
     * option clicks an entry in the panel's own list, while shown looks inside the panel's
     * container for a view the chosen option put there.
     */
    private fun option(position: Int) = panel.findViewById<RecyclerView>(R.id.recycler).click(position)
    private fun <T : View> shown(id: Int): T = panel.findViewById<ViewGroup>(R.id.container).findViewById(id)
    private val firstSwatch get() = Color.parseColor(app.getString(R.string.colorsArray).split(",")[0])

    @Test
    fun templateRendersBackgroundImageLabelAndScrollFrame() {
        // stickers holds two entries here, the image and then the label. The background and the
        // scroll frame are not in it, as the later size checks show.
        assertEquals("Hello", (canvas.stickers[1] as TextSticker).text)
        var bitmap: Bitmap? = null
        canvas.createBitmap { bitmap = it }
        val pixel = { x: Int, y: Int -> bitmap!!.getPixel(x, y) }
        // Samples the background, the sticker inside 10 to 110, the scroll frame inside 150 to
        // 210, and the background again just right of the frame.
        assertEquals(listOf(Color.BLUE, Color.RED, Color.RED, Color.BLUE), listOf(pixel(5, 5), pixel(60, 60), pixel(180, 40), pixel(220, 40)))
        // Some pixel in the label's box, 20 to 220 by 150 to 210, must differ from the background,
        // which shows the label was drawn at tx and ty.
        assertTrue((20 until 220).any { x -> (150 until 210).any { y -> pixel(x, y) != Color.BLUE } })
    }

    /** Answers the change-text dialog; returns the text it showed. */
    private fun enterText(text: String): String {
        val dialog = ShadowDialog.getLatestDialog()
        val shown = dialog.findViewById<EditText>(R.id.textEdit).text.toString()
        dialog.findViewById<EditText>(R.id.textEdit).setText(text)
        dialog.findViewById<View>(R.id.doneBtn).performClick()
        idle()
        return shown
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun addTextAddsCentredStickerWithNextIndex() {
        activity.binding.textFlex.performClick()
        idle()
        enterText("New")
        val added = canvas.stickers.last() as TextSticker
        assertEquals(listOf("New", 3), listOf(added.text, added.index))
        assertEquals(canvas.width / 2f, added.centerX, 2f)
    }

    @Test
    fun duplicateThenDeleteChangesTheStickerList() {
        val before = canvas.stickers.toList()
        // The lower left icon duplicates, appending a copy with index 3. The upper left icon on
        // the copy then deletes it, restoring the original list.
        tapIcon(before[0], 0f, 1f)
        val copy = canvas.stickers.last()
        assertEquals(listOf(3, 3), listOf(canvas.stickers.size, copy.index))
        tapIcon(copy, 0f, 0f)
        assertEquals(before, canvas.stickers.toList())
    }

    @Test
    fun changeIconEditsTextAndReplacesPictureThroughTheCropper() {
        val (image, label) = canvas.stickers.toList()
        // The bottom-centre icon opens the change-text dialog for a label and the cropper for an
        // image.
        tapIcon(label, 0.5f, 1f)
        assertEquals("Hello", enterText("Bye"))
        assertEquals("Bye", (label as TextSticker).text)

        tapIcon(image, 0.5f, 1f)
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        val picked = Uri.fromFile(File(Properties.storagePath, "tpl/a.png"))
        // The cropper's result is handed back directly and points at an existing file, since no
        // crop screen runs here.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(picked, picked, null, floatArrayOf(), Rect(), 0, Rect(), 1)))
        val path = (image as DrawableSticker).drawablePath
        // The new path is set asynchronously, so this polls up to 100 rounds until drawablePath
        // changes.
        repeat(100) { if (path == image.drawablePath) { Thread.sleep(20); idle() } }
        assertTrue(image.drawablePath != path && File(Properties.storagePath, image.drawablePath).isFile)
    }

    @Test
    fun resetAsksThenRerendersTheTemplate() {
        // Duplicates the image first so reset has something to undo. Afterwards only the
        // template's two items remain.
        tapIcon(canvas.stickers[0], 0f, 1f)
        activity.binding.resetBtn.performClick()
        idle()
        confirm()
        assertEquals(listOf("tpl/a.png", "Hello"), canvas.stickers.map { (it as? DrawableSticker)?.drawablePath ?: (it as TextSticker).text })
    }

    @Test
    fun importPopupOpensTheBackgroundPicker() {
        activity.binding.importBtn.performClick()
        idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.importBackground).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BackgroundPickerDialog })
    }

    @Test
    fun layersDialogReordersHidesAndDeletes() {
        val (image, label) = canvas.stickers.toList()
        activity.binding.layersBtn.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        val list = (dialog.window!!.decorView as ViewGroup).findRecycler()!!
        idle()
        // ItemTouchHelper adds itself as an item decoration. Its private mCallback is read by
        // reflection so onMove can be called directly, because drag gestures are not simulated.
        val touch = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(list.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        // Swaps the first two rows. The visibility button then clicked on row 0 is expected to
        // hide the label.
        touch.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.visibleBtn).performClick()
        dialog.dismiss()
        idle()
        // getTemplateStickers gives the layer order. Filtering to these two keeps other layers out
        // of the check.
        assertEquals(listOf(label, image), EditingUtils.getTemplateStickers(canvas).filter { it in listOf(image, label) })
        assertTrue(label.isHidden)

        activity.binding.layersBtn.performClick()
        idle()
        val again = (ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup).findRecycler()!!
        idle()
        // Row 1 of the reopened dialog is expected to be the image. Its delete asks for
        // confirmation before removing it.
        again.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.deleteBtn).performClick()
        idle()
        confirm()
        assertEquals(listOf(label), canvas.stickers.toList())
    }

    private fun ViewGroup.findRecycler(): RecyclerView? = (0 until childCount).map { getChildAt(it) }
        .firstNotNullOfOrNull { it as? RecyclerView ?: (it as? ViewGroup)?.findRecycler() }

    @Test
    fun textOptionsApplyToTheSelectedSticker() {
        var fonts = false
        FileManager.shared.copyFontsFileToStorage(app, object : FileManager.TagsExtractionListener {
            override fun onCompletion(success: Boolean) { fonts = success }
        })
        repeat(100) { if (!fonts) { Thread.sleep(20); idle() } }
        val label = canvas.stickers[1] as TextSticker
        tapIcon(label, 1f, 0f)
        assertEquals(View.VISIBLE, panel.visibility)
        // Item 1 of each page's list is picked every time. Together the steps are expected to set
        // DejaVuSerif, right alignment (2), and the first swatch for the text, shadow and border
        // colours.
        shown<RecyclerView>(R.id.recycler).click(1)
        option(3)
        shown<RecyclerView>(R.id.recycler).click(1)
        option(5)
        // rightAlign is the alignment widget's third button, which reports 2.
        shown<View>(R.id.rightAlign).performClick()
        option(7)
        shown<View>(R.id.tv_shadow_color).performClick()
        idle()
        shown<RecyclerView>(R.id.recycler).click(1)
        option(8)
        shown<View>(R.id.colorBtn).performClick()
        idle()
        shown<RecyclerView>(R.id.recycler).click(1)
        val draft = label.draftModel
        assertEquals(listOf("DejaVuSerif", firstSwatch, 2, firstSwatch, firstSwatch),
            listOf(draft.font.path, draft.color, draft.alignment, draft.shadow.color, draft.border.color))
        panel.findViewById<View>(R.id.done).performClick()
        assertEquals(listOf(View.GONE, null), listOf(panel.visibility, canvas.currentSticker))
    }

    @Test
    fun textStylesStartFromTheSelectedStickersOwn() {
        activity.binding.textFlex.performClick()
        idle()
        enterText("New")
        val (label, added) = canvas.stickers.filterIsInstance<TextSticker>()
        tapIcon(added, 1f, 0f)
        // Option 6 shows the style toggles; boldStyle and underlineStyle each flip one flag.
        option(6)
        shown<View>(R.id.boldStyle).performClick()
        // the new text covers the label's centre, so the label is picked by its lower edge
        tap(label.centerX, label.centerY + 25)
        label.mapPoint(label.width.toFloat(), 0f).let { tap(it[0], it[1]) }
        option(6)
        shown<View>(R.id.underlineStyle).performClick()
        // Each sticker keeps its own style. The label's style starts plain rather than from the
        // bold just set on the new text.
        assertEquals(listOf(TextStyleDataModel(bold = true), TextStyleDataModel(underline = true)),
            listOf(added.textStyle, label.textStyle))
    }

    @Test
    fun imageOptionsSetOpacityAndNudgeAndResetUndoesThem() {
        val image = canvas.stickers[0]
        tapIcon(image, 1f, 0f)
        // Option 3 shows a SeekBar; one left key press is expected to bring the opacity below 255.
        option(3)
        shown<SeekBar>(R.id.seek).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        // Option 4 shows nudge arrows; one right step moves tx from 10 to 12.
        option(4)
        shown<View>(R.id.right).performClick()
        assertNotEquals(255, image.currentAlpha)
        assertEquals(12f, image.tx, 0.01f)
        // The top-centre icon resets the sticker, restoring full opacity and the template's tx of
        // 10.
        tapIcon(image, 0.5f, 0f)
        assertEquals(listOf(255, 10f), listOf(image.currentAlpha, image.tx))
    }
}
