/*
 * Shows the members invited to a device and offers ways to invite more by ID, QR code, phone or
 * email. setupViews attaches the view model, wires pull-to-refresh and the invite buttons,
 * installs the list adapter, then subscribes observers to the shared device detail and to the view
 * model's member data. The adapter reads the activity's own members list, so the activity and its
 * rows share one list. Members are reloaded with selectedPosition both on pull-to-refresh and
 * whenever the activity restarts, such as after coming back from an invite screen.
 */
package com.velrovo.ebocode.device.invite

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityInviteMemberTestBinding
import com.velrovo.ebocode.databinding.InviteMemberItemBinding
import com.velrovo.ebocode.device.invite.viewModel.InviteMembersViewModel
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import lib.core.common.data.DeviceDetailHolder
import lib.core.common.data.ui.DeviceDetailObserver
import lib.core.common.data.ui.MemberItemClickListener
import lib.core.common.data.ui.MembersObserver
import lib.util.view.touch.filter.ClickUtil

class InviteMembersActTest : EboBaseActivity<ActivityInviteMemberTestBinding>() {

	companion object {
		const val DEFAULT_POSITION = 0
	}

	/**
	 * Inner, so it can read the activity's members list and resources; the same list instance is
	 * handed to the base adapter.
	 */
	inner class MyAdapter :
		BaseRecycleViewAdapter<InviteMemberItemBinding, InviteItemMember>(
			this@InviteMembersActTest,
			members
		) {

		override fun createBinding(
			layoutInflater: LayoutInflater,
			parent: ViewGroup,
			viewType: Int
		): InviteMemberItemBinding {
			// attachToParent is false because the RecyclerView adds the row itself; the parent is
			// passed only for layout params.
			return InviteMemberItemBinding.inflate(layoutInflater, parent, false)
		}

		override fun bindItem(binding: InviteMemberItemBinding, position: Int) {
			val member = members[position]

			val userInfo = member.userInfo
			if (userInfo != null) {
				binding.nameTv.text = member.userInfo?.nickName
				binding.eboIdTv.text = "${getString(R.string.ebo_user_id)}: ${userInfo.eboId}"
				if (userInfo.avatar.isNullOrEmpty()) {
					binding.iconIv.setImageResource(R.drawable.icon_ebo_default)
				} else {
					// Corner radius of 10dp, converted to pixels
					Glide.with(binding.iconIv)
						.asBitmap()
						.load(userInfo.avatar)
						.transform(RoundedCorners((resources.displayMetrics.density * 10f + 0.5f).toInt()))
						.error(R.drawable.icon_ebo_default)
						.into(binding.iconIv)
				}
			}

			// Status picks card color and label: 33 declined, 11 pending, 1 requesting, and 2 or
			// 22 a white card with no label. Any other value leaves whatever a recycled row showed
			// before.
			when (member.status) {
				33 -> {
					binding.eboItemCv.setCardBackgroundColor(
						ContextCompat.getColor(
							this@InviteMembersActTest,
							R.color.theme_declined_bg
						)
					)
					binding.textStateTv.setTextColor(
						ContextCompat.getColor(
							this@InviteMembersActTest,
							R.color.theme_declined_tv
						)
					)
					binding.textStateTv.text = "(${getString(R.string.declined)})"
				}

				11 -> {
					binding.eboItemCv.setCardBackgroundColor(
						ContextCompat.getColor(
							this@InviteMembersActTest,
							R.color.theme_pending_bg
						)
					)
					binding.textStateTv.setTextColor(
						ContextCompat.getColor(
							this@InviteMembersActTest,
							R.color.theme_pending_tv
						)
					)
					binding.textStateTv.text = "(${getString(R.string.pending)})"
				}

				1 -> {
					binding.eboItemCv.setCardBackgroundColor(
						ContextCompat.getColor(
							this@InviteMembersActTest,
							R.color.theme_requesting_bg
						)
					)
					binding.textStateTv.setTextColor(
						ContextCompat.getColor(
							this@InviteMembersActTest,
							R.color.theme_requesting_tv
						)
					)
					binding.textStateTv.text = "(${getString(R.string.requesting)})"
				}

				2, 22 -> {
					binding.eboItemCv.setCardBackgroundColor(
						ContextCompat.getColor(
							this@InviteMembersActTest,
							R.color.theme_white
						)
					)
					// The label is cleared but its text color is not reset, which is harmless
					// since nothing is drawn.
					binding.textStateTv.text = null
				}
			}

			// A new listener is set on each bind so a recycled row reports the member now at this
			// position.
			binding.root.setOnClickListener(
				MemberItemClickListener(
					binding.root,
					this,
					member
				)
			)
		}
	}

	/**
	 * Created lazily by the activity-scoped delegate; first touched in setupViews, and it survives
	 * configuration changes.
	 */
	val viewModel by viewModels<InviteMembersViewModel>()

	val members = ArrayList<InviteItemMember>()

	/**
	 * -1 is the starting value and is passed as is to loadMembers on refresh and restart.
	 */
	var selectedPosition = -1

	override fun inflateBinding() = ActivityInviteMemberTestBinding.inflate(layoutInflater)

	override fun setupViews() {
		viewModel.attach(this)

		getBinding().swipeRefreshLayout.setOnRefreshListener {
			viewModel.loadMembers(selectedPosition)
		}

		getBinding().backIv.setOnClickListener {
			// Drops a tap that follows the previous one too quickly, so a double tap cannot finish
			// or open twice.
			if (ClickUtil.isFastClick()) return@setOnClickListener
			finish()
		}

		getBinding().idGroup.setOnClickListener {
			if (ClickUtil.isFastClick()) return@setOnClickListener
			// The same search screen serves three modes by search_type: 0 here, 1 for phone, 2 for
			// email.
			startActivity(
				Intent(
					this,
					InviteSearchUserAct::class.java
				).putExtra(
					"search_type",
					0
				)
			)
		}

		getBinding().codeGroup.setOnClickListener {
			if (ClickUtil.isFastClick()) return@setOnClickListener
			startActivity(Intent(this, InviteByQrCodeAct::class.java))
		}

		getBinding().phoneGroup.setOnClickListener {
			if (ClickUtil.isFastClick()) return@setOnClickListener
			startActivity(
				Intent(
					this,
					InviteSearchUserAct::class.java
				).putExtra("search_type", 1)
			)
		}

		getBinding().emailGroup.setOnClickListener {
			if (ClickUtil.isFastClick()) return@setOnClickListener
			startActivity(
				Intent(
					this,
					InviteSearchUserAct::class.java
				).putExtra("search_type", 2)
			)
		}

		getBinding().membersRecyclerView.layoutManager =
			object : LinearLayoutManager(this) {
				// Lets the list measure itself to its content, needed when it is sized to wrap
				// inside another scrolling parent.
				override fun isAutoMeasureEnabled(): Boolean = true
			}
		getBinding().membersRecyclerView.adapter = MyAdapter()

		// Both observers use this activity as lifecycle owner, so they get updates only while it
		// is active.
		DeviceDetailHolder.deviceDetail.observe(this, DeviceDetailObserver(this))
		viewModel.inviteMembers.observe(this, MembersObserver(this))
	}

	override fun onRestart() {
		super.onRestart()
		// onRestart runs only after the activity was stopped, so returning from an invite screen
		// refreshes the list.
		viewModel.loadMembers(selectedPosition)
	}

	/**
	 * Casts the base class's untyped binding to this screen's binding type.
	 */
	fun getBinding() = getViewBinding() as ActivityInviteMemberTestBinding
}
