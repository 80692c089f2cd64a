/*
 * Shows the signed-in user's profile page. Name, id, region, copy button and avatar are filled
 * from each LoginHelper.currentUser update. Pull-to-refresh asks the activity-scoped MeViewModel
 * to refresh, and pageIndex updates stop the spinner. Each menu row gets a MeMenuClickListener.
 * The avatar URL is remembered so onResume can load it again.
 */
package com.velrovo.ebocode.acty.main.me

import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.velrovo.ebocode.acty.add.ObserverDispatcher
import com.velrovo.ebocode.acty.main.MeViewModel
import com.velrovo.ebocode.bean.UserInfo
import com.velrovo.ebocode.custom.view.ImageInfo
import com.velrovo.ebocode.custom.view.ViewBounds
import com.velrovo.ebocode.databinding.FragmentMeBinding
import com.velrovo.ebocode.login.LoginHelper
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment
import app.adapter.listener.ActionClickListener
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util2.CountryUtils
import app.util2.JsonFieldUtils
import util.DelayUtils

class MeFragmentKt : BaseVBFragment<FragmentMeBinding>() {
    /**
     * Scoped to the host activity, so fragments of that activity using activityViewModels share
     * this instance.
     */
    val viewModel: MeViewModel by activityViewModels()
    /**
     * Last URL passed to loadAvatar; stays null until a user with a non-empty avatar arrives.
     */
    var avatarUrl: String? = null
    var shadowHelper: ImageInfo? = null
    var outlineHelper: ViewBounds? = null

    /** Hides the "copied" tip; ActionClickListener posts it 1 s after a copy. */
    val hideTipsRunnable = Runnable { viewBinding.copyTips.visibility = View.GONE }

    override fun initViews() {
        mViewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_blue)
        mViewBinding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        val pageIndex: LiveData<Int> = viewModel.pageIndex
        // The emitted value is ignored: any pageIndex update ends the refresh animation, including
        // the current value LiveData delivers when observation starts.
        pageIndex.observe(viewLifecycleOwner, ObserverDispatcher(24, { _: Int? -> mViewBinding.swipeRefreshLayout.setRefreshing(false) }))
        val personInfoLayout: View = mViewBinding.personInfoLayout
        // The six row listeners differ only in the row and the last argument, 0 to 5 in the order
        // below.
        personInfoLayout.setOnClickListener(MeMenuClickListener(personInfoLayout, this, 0))
        val authorizationLayout: View = mViewBinding.authorizationLayout
        authorizationLayout.setOnClickListener(MeMenuClickListener(authorizationLayout, this, 1))
        val aboutLayout: View = mViewBinding.aboutLayout
        aboutLayout.setOnClickListener(MeMenuClickListener(aboutLayout, this, 2))
        val settingsLayout: View = mViewBinding.settingsLayout
        settingsLayout.setOnClickListener(MeMenuClickListener(settingsLayout, this, 3))
        val feedbackLayout: View = mViewBinding.feedbackLayout
        feedbackLayout.setOnClickListener(MeMenuClickListener(feedbackLayout, this, 4))
        val qaLayout: View = mViewBinding.qaLayout
        qaLayout.setOnClickListener(MeMenuClickListener(qaLayout, this, 5))
        // Observing with viewLifecycleOwner stops these updates when the fragment's view is
        // destroyed, so the binding is not touched afterwards.
        LoginHelper.currentUser.observe(viewLifecycleOwner, ObserverDispatcher(23,
            { user: UserInfo ->
                mViewBinding.userNameTv.setText(
                    JsonFieldUtils.valueOrDefault(
                        user.nickname,
                        getString(R.string.txt_hello_ebo)
                    )
                )
                // With usename "abc", the text is the txt_ebo_id string followed by ":abc".
                mViewBinding.userIdTv.setText(getString(R.string.txt_ebo_id) + ":" + user.usename)
                mViewBinding.userRegionTv.setText(
                    CountryUtils.getLocalizedCountryName(
                        requireContext(), user.registry_region
                    )
                )
                val copyIdIv: View = mViewBinding.copyIdIv
                // A new listener replaces the old one on every update, so the copy action gets the
                // latest user object.
                copyIdIv.setOnClickListener(
                    ActionClickListener(
                        copyIdIv, this, 4, user
                    )
                )
                // Null or empty avatars skip loading, leaving the shown image and avatarUrl
                // unchanged.
                if (!(user.avatar.isNullOrEmpty())) {
                    loadAvatar(user.avatar)
                }
            }
        ))
        // The Q&A entry is only shown for language type 2 (Simplified Chinese)
        if (DelayUtils.getLanguageType(requireContext()) != 2) {
            // The row and its divider take no space.
            mViewBinding.qaLayout.setVisibility(View.GONE)
            mViewBinding.qaLine.setVisibility(View.GONE)
        }
    }

    /**
     * Stores the URL before loading so onResume can repeat the request. Glide.with(this) ties the
     * load to this fragment's lifecycle. The bitmap gets a 300 px corner radius and goes to
     * PortraitLoadTarget along with the URL.
     */
    fun loadAvatar(avatar: String) {
        avatarUrl = avatar
        val load = Glide.with(this).asBitmap().load(avatar)
                .transform(RoundedCorners(300))
        load.into(
            PortraitLoadTarget(
                this,
                avatar
            )
        )
    }

    override fun createViewBinding(): FragmentMeBinding {
        val binding =
              FragmentMeBinding.inflate(layoutInflater)

        return binding
    }

    /**
     * Reloads the remembered avatar each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        val url = avatarUrl
        // Null or blank URLs are skipped, so nothing loads before the first avatar is known.
        if (url != null && !url.isBlank()) {
            loadAvatar(url)
        }
    }

    companion object {
        const val UNSET = 0
    }
}
