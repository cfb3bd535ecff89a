/*
 * Hosts one sticker category in a three-column grid and forwards the picked path to the host
 * activity. newInstance stores the model under "model", onCreate reads it back, and onAttach keeps
 * the activity as the SendStickerToEditingAct callback. The grid is built only when initViews is
 * called with an option after the view exists.
 */
package com.example.thumbnailmaker.ui.editing.presentation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.landaren.cricuttoolbox.databinding.FragmentStickersBinding
import com.landaren.cricuttoolbox.ui.editing.model.StickersModel

class StickersFragment : Fragment() {

	interface SendStickerToEditingAct {
		fun sendStickerNow(data: String)
	}

	private lateinit var binding: FragmentStickersBinding
	var mSendStickerToEditingAct: SendStickerToEditingAct? = null
	var stickerCategoryModel: StickersModel? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			stickerCategoryModel = it.getSerializable("model") as StickersModel
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflate Binding
		binding = FragmentStickersBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Any failure, such as binding not yet set or no model in the arguments, is printed and leaves
	 * the grid without an adapter.
	 */
	fun initViews(whichOption: String) {
		try {
			binding.stickersRecycler.run {
				layoutManager = GridLayoutManager(context, 3)
				adapter = StickersAdapter(
					whichOption,
					{ mSendStickerToEditingAct!!.sendStickerNow(it) },
					stickerCategoryModel!!
				)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		val activity: Activity = context as Activity
		try {
			// If the activity does not implement the interface, the cast throws, the exception is
			// ignored and the field stays null.
			mSendStickerToEditingAct = activity as SendStickerToEditingAct?
		} catch (e: Exception) {
		}
	}

	companion object {

		@JvmStatic
		fun newInstance(model: StickersModel) = StickersFragment().apply {
			arguments = Bundle().apply {
				putSerializable("model", model)
			}
		}
	}
}
