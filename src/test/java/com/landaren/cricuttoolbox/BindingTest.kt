/*
 * Checks under Robolectric that the generated view-binding classes expose views at their declared
 * ids. It also checks that a data-bound font item recolours its text when its selection variable
 * flips.
 */
package com.landaren.cricuttoolbox

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.landaren.cricuttoolbox.databinding.LayoutErrorDialogBinding
import com.landaren.cricuttoolbox.databinding.LayoutFontItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun viewBindingFindsItsViewsAtTheCommittedIds() {
        val binding = LayoutErrorDialogBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.retryBtn, binding.root.findViewById(R.id.retryBtn))
        assertSame(binding.errorHeading, binding.root.findViewById(R.id.errorHeading))
        // Compares the full resource name, so a renamed id or package fails here even if the
        // lookups by id still match.
        assertEquals("com.landaren.cricuttoolbox:id/errorBody", context.resources.getResourceName(binding.errorBody.id))
    }

    @Test
    fun dataBindingBindsThroughTheMapperAndRebinds() {
        val binding = LayoutFontItemBinding.inflate(LayoutInflater.from(context))
        binding.selection = true
        binding.executePendingBindings()
        assertEquals(ContextCompat.getColor(context, R.color.red), binding.text.currentTextColor)
        // Setting false after true tests a rebind, not just the first bind. executePendingBindings
        // applies each change at once instead of on the next frame.
        binding.selection = false
        binding.executePendingBindings()
        assertEquals(ContextCompat.getColor(context, R.color.textColorMain), binding.text.currentTextColor)
    }
}
