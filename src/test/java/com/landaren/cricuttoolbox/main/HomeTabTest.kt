/*
 * Exercises the templates tab that MainActivity shows in its fragment container: category rows,
 * the sort menu, tag search, the save and customize sheet, favourites, premium gating and the
 * view-all pager. Each test waits with idle for the rows to load, clicks real views, and then
 * checks adapters, started intents, LocalStorage or files under Properties.storagePath. The
 * fragment is looked up again through home on each use. Constants.templateModel is static state
 * that Customize fills, so it is cleared after every test.
 */
package com.landaren.cricuttoolbox.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.helpers.Constants
import com.landaren.cricuttoolbox.helpers.LocalStorage
import com.landaren.cricuttoolbox.helpers.Properties
import com.landaren.cricuttoolbox.ui.editing.EditingActivity
import com.landaren.cricuttoolbox.ui.main.MainActivity
import com.landaren.cricuttoolbox.ui.main.fragments.HomeFragment
import com.landaren.cricuttoolbox.ui.main.fragments.SaveCustomizeDialogFragment
import com.landaren.cricuttoolbox.ui.main.presentation.TemplatesParentAdapter
import com.landaren.cricuttoolbox.ui.premium.PremiumActivity
import com.landaren.cricuttoolbox.ui.tabbedCategories.TabbedCategoryActivity
import com.landaren.cricuttoolbox.ui.templates.model.ImageModel
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers

/** The templates tab of MainActivity, driven through its own views. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    // granted up front, so MainActivity's permission request doesn't sit among the started activities
    private val main = run {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    /**
     * A getter rather than a stored value, so each access returns whatever fragment is currently
     * in fragment_container.
     */
    private val home get() = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomeFragment

    /**
     * Each round advances the looper clock by 20 ms, checks until, then sleeps 20 ms so background
     * threads can progress. It stops silently after 100 rounds, about four seconds, and leaves the
     * next assertion to fail. With the default condition it always runs every round.
     */
    private fun idle(until: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun rows() = home.binding.templatesRecycler
    private fun names() = (rows().adapter as TemplatesParentAdapter).items.map { it.name }
    /**
     * Indexes are child views that have been laid out, not adapter positions, so only items
     * already on screen can be reached.
     */
    private fun template(row: Int, item: Int) = rows().getChildAt(row).findViewById<RecyclerView>(R.id.recycler).getChildAt(item)

    private fun sheetButton(id: Int): View {
        idle()
        // Idles first so the sheet's fragment transaction has committed, then takes the most
        // recently added sheet.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SaveCustomizeDialogFragment>().last()
        return sheet.requireView().findViewById(id)
    }

    @After
    fun reset() {
        Constants.templateModel = null
    }

    @Test
    fun svgTabListsCategoriesInIndexOrderAndSortsByRecent() {
        idle { names().size == 2 }
        assertEquals(listOf("Birthday", "Animals"), names())
        home.binding.sortByLayout.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The menu item is fired through the shadow's listener, as a user picking Recent in the
        // popup would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.recent))
        idle()
        // Recent order reverses the index order, and choosing it must not mark the user as
        // personalized.
        assertEquals(listOf("Animals", "Birthday"), names())
        assertEquals(false, LocalStorage(main).isPersonalized)
    }

    @Test
    fun tagSearchFindsTemplate() {
        val search = home.binding.searchEdit
        // Waits for both the suggestion adapter and the two rows, so the typed tag has data to
        // match against.
        idle { search.adapter != null && names().size == 2 }
        search.setText("cat")
        idle()
        search.showDropDown()
        idle()
        // The suggestion is picked in the drop-down list the text field shows.
        val suggestions = ReflectionHelpers.getField<ListPopupWindow>(search, "mPopup").listView!!
        // Picks the first suggestion, the one the tag cat is expected to produce.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
        idle { home.searchList.isNotEmpty() }
        // The match is the Animals template at position 1.
        assertEquals(listOf("Animals" to 1), home.searchList.map { it.categoryModel.name to it.position })
        // While results are shown the recycler uses a different adapter, and Cancel restores the
        // parent adapter without idling.
        assertTrue(rows().adapter !is TemplatesParentAdapter)
        home.binding.cancelTxt.performClick()
        assertTrue(rows().adapter is TemplatesParentAdapter)
    }

    @Test
    fun saveWritesTemplateZipToPickedDocument() {
        idle { rows().childCount > 0 }
        template(0, 0).performClick()
        sheetButton(R.id.saveBtn).performClick()
        // Save starts a document picker for a result instead of writing straight away, so the test
        // waits for that request.
        idle { shadowOf(main).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        val picked = File.createTempFile("picked", ".zip")
        // Answers the picker with a temp file's URI, as if the user had chosen that location.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()
        val names = ZipInputStream(picked.inputStream()).use { z -> generateSequence { z.nextEntry?.name }.toList() }
        // Only base names are compared, sorted, so folder prefixes inside the zip and the entry
        // order do not matter.
        assertEquals(listOf("1.png", "1.svg"), names.map { it.substringAfterLast('/') }.sorted())
    }

    @Test
    fun customizeOpensEditorWithTemplateImage() {
        idle { rows().childCount > 0 }
        template(0, 0).performClick()
        sheetButton(R.id.customizeBtn).performClick()
        idle { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(EditingActivity::class.java.name, started.component?.className)
        // The editor gets a template holding exactly one view, an ImageModel, whose path is also
        // passed as the pngPath extra.
        val image = Constants.templateModel!!.views.single() as ImageModel
        assertEquals(image.imagePath, started.getStringExtra("pngPath"))
        assertTrue(image.imagePath.endsWith("/Birthday/1/1.png"))
        // The path is relative and joined to storagePath by plain concatenation; the file must
        // have been unpacked by the template fetch.
        assertTrue(File(Properties.storagePath + image.imagePath).exists())
    }

    @Test
    fun favouriteHeartTogglesAndPremiumItemOpensPaywall() {
        idle { rows().childCount > 0 }
        template(0, 0).findViewById<View>(R.id.ic_fav_temp).performClick()
        // The favourite is stored under the category name plus the item index, Birthday0 for item
        // 0.
        assertTrue(LocalStorage(main).getBoolean("Birthday0"))
        // Item 2 carries the premium badge (see the last test), so Save opens the paywall instead
        // of the picker.
        template(0, 2).performClick()
        sheetButton(R.id.saveBtn).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun viewAllOpensCategoryPagerWithFreeTemplatesFirst() {
        idle { rows().childCount > 0 }
        rows().getChildAt(0).findViewById<View>(R.id.viewAllBtn).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TabbedCategoryActivity::class.java.name, started.component?.className)
        // Builds the pager from the exact intent MainActivity started, so its extras arrive
        // unchanged.
        val pager = Robolectric.buildActivity(TabbedCategoryActivity::class.java, started).setup().get()
        idle()
        assertEquals("Birthday", pager.findViewById<TextView>(R.id.categoryName).text.toString())
        val grid = pager.supportFragmentManager.fragments.first().requireView().findViewById<RecyclerView>(R.id.templatesRecycler)
        val badges = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<View>(R.id.ic_premium_temp).visibility }
        // Badges per visible grid child: the first template is free and the next two are premium.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), badges)
    }
}
