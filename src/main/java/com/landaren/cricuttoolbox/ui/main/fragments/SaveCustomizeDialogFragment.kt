/*
 * A bottom sheet that offers two actions and reports the user's choice through listener as a code:
 * 0 for save and 1 for customize. It opens fully expanded on a transparent container so the
 * layout's own rounded background shows. It does not dismiss itself on a tap; the host's follow-up
 * listeners call dismiss when their work completes.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SaveCustomizeDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set by the host before the sheet is shown. While it is null, taps on either button do
     * nothing.
     */
    var listener: ((Int) -> Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Done in the show callback, once the dialog's content, including the design_bottom_sheet
        // container, is in place.
        dialog.setOnShowListener { _ ->
            //Explicitly set bottomsheet background to be transparent so the rounded view can be shown.
            (dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)).run {
                setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(this)
                    .run {
                        // Expanded so the whole layout is visible at once instead of opening at
                        // peek height.
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(
            com.landaren.cricuttoolbox.R.layout.layout_save_customise_dialog,
            container, false
        )
        val saveLayout: LinearLayout = view.findViewById(com.landaren.cricuttoolbox.R.id.saveBtn)
        val customizeLayout: LinearLayout = view.findViewById(com.landaren.cricuttoolbox.R.id.customizeBtn)
        saveLayout.setOnClickListener {
            // The codes are positional: 0 means save and 1 means customize. Callers branch on
            // these numbers.
            listener?.invoke(0)

        }
        customizeLayout.setOnClickListener {
            listener?.invoke(1)

        }
        return view
    }


}
