/*
 * Shows the robot's photos as a four-column grid grouped under date headers, and lets the user
 * select photos to delete, save or share. The view model feeds mediaItems through its live data,
 * and rebuildRows turns mediaItems into displayRows, which the adapter and the sticky header
 * decoration both read. Each bulk action collects the selected items before calling
 * exitSelectMode, because that method clears every item's selected flag. A detail screen's result
 * can change or remove one item, after which the rows are rebuilt.
 */
package com.velrovo.ebocode.device.files.fragment

import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velrovo.ebocode.custom.view.LoadingDialog
import com.velrovo.ebocode.databinding.DialogFilesManagerBinding
import com.velrovo.ebocode.databinding.FragmentPhotosFilesBinding
import com.velrovo.ebocode.databinding.MediaFilesItemBinding
import com.velrovo.ebocode.databinding.MediaFilesItemSpaceBinding
import com.velrovo.ebocode.databinding.MediaFilesItemTitleBinding
import com.velrovo.ebocode.device.files.DeviceFilesActivity
import com.velrovo.ebocode.device.files.helper.HeadStickyDecoration
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import com.velrovo.ebocode.device.files.obj.RobotMediaInfo
import com.velrovo.ebocode.device.files.viewModel.BaseFilesViewModel
import com.velrovo.ebocode.device.files.viewModel.MedialFilesViewModel
import com.velrovo.ebocode.device.files2.MedialTuTkViewModel
import com.velrovo.ebocode.dialog.ProgressDialog
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import kotlinx.coroutines.launch
import app.media3.MediaFilesHelper

class FilesPhotosFragment : BaseVBFragment<FragmentPhotosFilesBinding>() {
	companion object {
		const val itemViewTypeFile = 0
	}

	/**
	 * The flag is read once, when this property is initialised during construction. Both branches
	 * scope the view model to the activity, so other fragments asking for the same type get the
	 * same instance.
	 */
	val viewModel: BaseFilesViewModel by if (DeviceFilesActivity.useTuTkViewModel) {
		activityViewModels<MedialTuTkViewModel>()
	} else activityViewModels<MedialFilesViewModel>()
	val selectMode: Int by lazy(TypeArgumentProvider(this))
	/**
	 * Header rows and photo rows in display order. The adapter and HeadStickyDecoration hold this
	 * same list, so it is only changed in place.
	 */
	@JvmField
	val displayRows = ArrayList<MediaItemWrapperUi>()
	/**
	 * Source list of photos. displayRows is derived from it and must be rebuilt after any change.
	 */
	@JvmField
	val mediaItems = ArrayList<MediaItemWrapper>()
	val dialog: ProgressDialog by lazy(FilesPhotosDialogFactory(this))
	val bottomSheetBinding: DialogFilesManagerBinding by lazy(PhotosDialogBindingInitializer(this))
	val popupView: LoadingDialog by lazy(PhotosLoadingDialogFactory(this))

	fun confirmDelete() {
		// Only selected items that are not finished are passed on. The filter must run before
		// exitSelectMode, which clears the selected flags.
		val list = mediaItems.filter {
			it.controlState.selected && !it.fileState.isFinished()
		}
		exitSelectMode()
		// With an empty list the view model is not called at all. The progress dialog shows only
		// when the call returns true.
		if (list.isNotEmpty() && viewModel.downloadItems(ArrayList(list), PhotosItemActionCallback(this))) {
			dialog.show()
		}
	}

	fun saveSelected() {
		// Rows come from displayRows, so header rows, whose wrapper is null, drop out here.
		val list = displayRows.filter {
			it.mediaItemWrapper?.controlState?.selected == true
		}
		if (list.isNotEmpty()) {
			list.forEach {
				val item = it.mediaItemWrapper
				if (item != null) {
					// Each item is marked as processing both on its own state and by file name in
					// MediaFilesHelper before the view model is told.
					item.controlState.processing = true
					MediaFilesHelper.setProcessing(item.mediaItemInfo.fileName, true)
					viewModel.markDownloaded(item)
				}
			}
		}
		exitSelectMode()
	}

	fun shareSelected() {
		val list = displayRows.filter {
			it.mediaItemWrapper?.controlState?.selected == true
		}
		// Selection is cleared before the coroutine starts, so the list has to be captured first.
		exitSelectMode()
		if (list.isNotEmpty()) {
			lifecycleScope.launch { filterPhotos(this@FilesPhotosFragment, list) }
		}
	}

	override fun createViewBinding(): FragmentPhotosFilesBinding {
		return FragmentPhotosFilesBinding.inflate(layoutInflater, null, false)
	}

	override fun initViews() {
		binding.deselectAllTv.setOnClickListener(PhotosActionClickListener(
			binding.deselectAllTv, this, 3))
		binding.mFileTimeTabLayout.mCallBack = PhotosRefreshCallback(this)
		val adapter = MyAdapter()
		binding.mRecyclerView.adapter = adapter
		binding.mRecyclerView.layoutManager = GridLayoutManager(
			requireContext(),
			4
		).apply {
			// File cells take one of the four spans. Headers and the trailing spacer take all
			// four, so each fills a full-width row.
			spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					return when (adapter.getItemViewType(position)) {
						itemViewTypeFile -> {
							1
						}

						else -> {
							4
						}
					}
				}
			}
		}
		binding.mRecyclerView.addItemDecoration(HeadStickyDecoration(requireContext(), displayRows))
		// Observers are bound to the view lifecycle, so they stop when the view is destroyed.
		viewModel.networkStatus.observe(viewLifecycleOwner, CallbackObserver(0, PhotosFtpFailureHandler(this)))
		viewModel.mediaLiveData.observe(viewLifecycleOwner, CallbackObserver(1, PhotosListUpdateHandler(this)))
		MediaFilesHelper.itemChangedLiveData.observe(viewLifecycleOwner, CallbackObserver(2, PhotoItemUpdater(this)))
		lifecycleScope.launchWhenResumed { launchPhotoLoad() }
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			val info: RobotMediaInfo? = data?.getParcelableExtra("media_info")
			val mediaLike = data?.getBooleanExtra("media_like", false) == true
			val mediaDelete = data?.getBooleanExtra("media_delete", false) == true
			// Items are matched by file name. If none matches, nothing is updated, but the rows
			// are still rebuilt below.
			val item = mediaItems.find {
				it.mediaItemInfo.fileName == info?.fileName
			}
			if (item != null) {
				viewModel.updateSelection(item, mediaLike, mediaDelete)
				// In select mode 1 a deleted photo leaves the list, and in mode 2 a photo that is
				// no longer liked does. Other modes keep the item.
				if (mediaDelete && selectMode == 1) {
					mediaItems.remove(item)
				}
				if (!mediaLike && selectMode == 2) {
					mediaItems.remove(item)
				}
			}
			rebuildRows()
		}
	}

	override fun onPause() {
		super.onPause()
		exitSelectMode()
	}

	fun exitSelectMode() {
		binding.deselectAllTv.visibility = View.GONE
		// Slides the bottom bar down by 108 dp converted to pixels, with 0.5 added for rounding.
		// For example, density 3 gives 324.5 px.
		bottomSheetBinding.bottomLayout.animate()
			.translationY(resources.displayMetrics.density * 108f + 0.5f)
			.setDuration(300L)
			.start()
		mediaItems.forEach {
			it.controlState.also {
				it.show = false
				it.selected = false
			}
		}
		// After this refresh, the parent must be a FilesTypeFragment, because the cast below
		// throws otherwise. The parent then resets its own selection.
		binding.mRecyclerView.adapter?.notifyDataSetChanged()
		(parentFragment as FilesTypeFragment).resetSelection()
	}

	/**
	 * Starting with exitSelectMode means every rebuild also drops the current selection.
	 */
	fun rebuildRows() {
		exitSelectMode()
		displayRows.clear()
		val timePatter = binding.mFileTimeTabLayout.getFormatTimeString()
		var title = ""
		mediaItems.forEach {
			// timeInfo is multiplied by 1000 because DateFormat takes milliseconds.
			val create = DateFormat.format(timePatter, it.mediaItemInfo.timeInfo * 1000).toString()
			// A header is added whenever the label differs from the previous item's, so only
			// neighbouring items share one. For labels A, A, B the rows are header A, photo,
			// photo, header B, photo.
			if (title != create) {
				displayRows.add(
					MediaItemWrapperUi(
						null,
						true,
						create
					)
				)
				title = create
			}
			// Each photo row carries the label of its group.
			displayRows.add(
				MediaItemWrapperUi(
					it,
					false,
					title
				)
			)
		}
		binding.emptyGroup.visibility = if (mediaItems.isNotEmpty()) View.GONE else View.VISIBLE
		binding.mRecyclerView.adapter?.notifyDataSetChanged()
	}

	inner class MyAdapter :
		BaseRecycleViewAdapter<ViewBinding, MediaItemWrapperUi>(requireContext(), displayRows) {
		override fun bindHolder(itemView: ViewBinding, holder: MyViewHolder<ViewBinding>) {
			val pos = holder.adapterPosition
			val viewType = getItemViewType(pos)
			// Headers and the spacer need no binding. Only photo cells load an image.
			if (viewType != itemViewTypeFile) return
			val itemImageBinding = itemView as MediaFilesItemBinding
			val item = displayRows[pos].mediaItemWrapper ?: return
			val request = Glide.with(itemImageBinding.imageView)
				.asBitmap()
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
				.skipMemoryCache(false)
				.placeholder(R.drawable.shape_bg_ftp_image)
				.load(item.directory)
			// The bitmap is decoded at maxDownloadCount pixels square, so that value sets the
			// thumbnail size.
			val size = viewModel.maxDownloadCount
			request.override(size, size)
				.into(itemImageBinding.imageView)
			bindMediaItem(item, itemImageBinding)
			val state = item.controlState
			val fileState = item.fileState
			itemImageBinding.root.setOnClickListener(
				MediaItemClickListener(
					itemImageBinding.root,
					state,
					this,
					holder,
					fileState,
					this@FilesPhotosFragment,
					item,
					3
				)
			)
		}

		override fun createItemBinding(
			parent: ViewGroup,
			inflater: LayoutInflater,
			viewType: Int
		): ViewBinding {
			// Type 1 is a header, while -1 and any other type get the spacer.
			return when (viewType) {
				itemViewTypeFile -> {
					MediaFilesItemBinding.inflate(inflater, parent)
				}

				1 -> {
					MediaFilesItemTitleBinding.inflate(inflater, parent)
				}

				-1 -> {
					MediaFilesItemSpaceBinding.inflate(inflater, parent)
				}

				else -> {
					MediaFilesItemSpaceBinding.inflate(inflater, parent)
				}
			}
		}

		override fun getItemViewType(position: Int): Int {
			return when (position) {
				// The last position is the extra spacer and equals displayRows.size, so
				// displayRows is never indexed there. With no rows, position 0 is the spacer.
				itemCount - 1 -> {
					-1
				}

				else -> {
					if (displayRows[position].isTitle) return 1
					return 0
				}
			}
		}

		// One extra spacer row at the end of the list
		override fun getItemCount(): Int {
			return super.getItemCount() + 1
		}
	}
}
