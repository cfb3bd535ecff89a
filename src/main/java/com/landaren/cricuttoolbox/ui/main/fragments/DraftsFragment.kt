/*
 * Lists saved drafts in a two-column grid and lets the user reopen or delete one through a small
 * action dialog. initViews gets a DraftViewModel backed by the app database, wires the adapter's
 * click to showActions, and observes the draft list to fill the grid or show an empty-state
 * layout. showActions reports the chosen action as an index, 0 to edit and 1 to delete. The
 * adapter callback turns that index into opening the editor or deleting the draft. A separate
 * button opens the premium screen.
 */
package com.landaren.cricuttoolbox.ui.main.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.landaren.cricuttoolbox.R
import com.landaren.cricuttoolbox.databinding.FragmentDraftsBinding
import com.landaren.cricuttoolbox.extensions.getPremiumIntent
import com.landaren.cricuttoolbox.extensions.startEditing
import com.landaren.cricuttoolbox.helpers.AnalyticsManager
import com.landaren.cricuttoolbox.ui.draft.presentation.DraftsAdapter
import com.landaren.cricuttoolbox.ui.templates.model.TemplateViewModel
import com.design.space.sublimation.data.room.AppDatabase
import com.design.space.sublimation.ui.draft.vm.DraftViewModel
import com.design.space.sublimation.ui.draft.vm.DraftViewModelFactory

/**
 * A simple [Fragment] subclass.
 * Use the [DraftsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DraftsFragment : Fragment() {
    /**
     * Built in initViews, and only when a context is available.
     */
    private lateinit var draftAdapter: DraftsAdapter
    lateinit var binding: FragmentDraftsBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDraftsBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }


    private fun initViews() {
        // Without a context, nothing in this block is set up and the grid stays empty; only the
        // premium button listener is still set.
        context?.let { safeContext ->

            val draftViewModel =
                ViewModelProvider(
                    this, DraftViewModelFactory(
                        AppDatabase.getInstance(
                            safeContext
                        )
                    )
                ).get(
                    DraftViewModel::class.java
                )

            // Each tap on a draft opens the action dialog; cancel reports no index, so nothing
            // happens.
            draftAdapter = DraftsAdapter { draft ->
                showActions(safeContext) { index ->
                    when (index) {
                        0 -> {
                            // Copies the draft into a fresh TemplateViewModel so the editor starts
                            // with its id, category, size and stickers.
                            val templateViewModel = TemplateViewModel()
                            templateViewModel.draftId = draft.id
                            // Throws if the draft has no category.
                            templateViewModel.category = draft.category!!
                            templateViewModel.size = draft.size
                            templateViewModel.views.addAll(draft.stickers)
                            safeContext.startEditing(templateViewModel)
                            AnalyticsManager.shared.draftOpened()
                        }

                        1 -> {
                        draftViewModel.deleteDraft(draft)
                        }

                    }
                }
            }
            binding.recycler.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = draftAdapter
            }
            // Tied to the view lifecycle, so updates stop once the view is destroyed; each emitted
            // list replaces the adapter data.
            draftViewModel.getAll().observe(viewLifecycleOwner) {
                draftAdapter.setAdapterData(it)
                // An empty list hides the grid and shows the no-drafts layout; a non-empty list
                // does the reverse.
                if (it.size == 0) {
                    binding.recycler.visibility = View.GONE
                    binding.noDraftsFoundLayout.visibility = View.VISIBLE
                } else {
                    binding.recycler.visibility = View.VISIBLE
                    binding.noDraftsFoundLayout.visibility = View.GONE
                }
            }
        }


        binding.getProCardBtn.setOnClickListener {

            // If the fragment has no context, context? makes this a no-op.
            context?.startActivity(context?.getPremiumIntent())
        }
    }

    private fun showActions(context: Context, selectionListener: (Int) -> Unit) {
        AlertDialog.Builder(context).apply {
            val root =
                LayoutInflater.from(context).inflate(
                    R.layout.layout_draft_action_dialog,
                    null,
                    false
                )

            this.setView(root)
            // The dialog is created before the button listeners so each can dismiss it; edit and
            // delete dismiss first, then report 0 or 1.
            val dialog = create()
            root.findViewById<TextView>(R.id.editBtn).setOnClickListener {
                dialog.dismiss()
                selectionListener(0)
            }
            root.findViewById<TextView>(R.id.deleteBtn).setOnClickListener {
                dialog.dismiss()
                selectionListener(1)
            }

            root.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
                dialog.dismiss()
            }
            // If setting the background or showing the dialog fails, the stack trace is printed
            // and the dialog is not shown.
            try {
                // Set a transparent window background
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Now Show the dialog.
                dialog.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment DraftsFragment.
         */
        @JvmStatic
        fun newInstance(): DraftsFragment {
            return DraftsFragment()
        }
    }
}
