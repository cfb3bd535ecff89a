/*
 * A bottom sheet for editing text. The caller sets the starting text and a result callback before
 * the sheet is shown, and onCreateView puts that text into the field.
 */
package com.landaren.cricuttoolbox.ui.editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landaren.cricuttoolbox.databinding.LayoutChangeTextDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks for a sticker's text. Done hands a non-blank text to the listener and closes; cancel
 * closes without it.
 */
class ChangeTextDialogFragment : BottomSheetDialogFragment() {

    private var newTextListener: ((String) -> Unit)? = null
    /**
     * Read only in onCreateView, so it must be set before the view is created.
     */
    private var previousValue = ""

    fun setNewText(listener: (String) -> Unit) {
        newTextListener = listener
    }

    fun setPreviousValue(text: String) {
        previousValue = text
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LayoutChangeTextDialogBinding.inflate(inflater, container, false)
        binding.textEdit.setText(previousValue)
        // Puts the cursor after the last character, so typing continues the old text.
        binding.textEdit.setSelection(previousValue.length)
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.doneBtn.setOnClickListener {
            // The text is read before dismiss. Empty or whitespace-only input closes the sheet
            // without calling the listener.
            val text = binding.textEdit.text.toString()
            dismiss()
            if (text.isNotBlank()) newTextListener?.invoke(text)
        }
        return binding.root
    }
}
