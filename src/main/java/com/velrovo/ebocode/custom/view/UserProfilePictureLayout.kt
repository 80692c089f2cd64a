/*
 * Shows a row of circular user avatars that overlap when collapsed and spread apart when expanded.
 * addUserWithId puts a new image view at index 0 and, for any id other than -1, requests that
 * user's profile; the reply fills mArrayMap and loads the avatar into the child tagged with that
 * id. onMeasure and onLayout space the children by currentOffset. Two 500 ms animators, one in the
 * click listener to expand and one in refreshRunnable to collapse, move currentOffset between
 * minOffset and maxOffset and fade the avatars with it. isPlayingAnimation blocks clicks while
 * either animator runs, and open records which end state was reached.
 */
package com.velrovo.ebocode.custom.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.velrovo.ebocode.device.invite.MemberUserInfo
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import org.xutils.common.Callback
import org.xutils.http.RequestParams
import app.util2.JsonFieldUtils
import app.util2.JsonUtils
import app.util2.Logger2

class UserProfilePictureLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0 ) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Avatar size in pixels, 26dp; onLayout gives every child this square size, whatever its
     * layout params say.
     */
    val itemWidth: Int by lazy { (26 * resources.displayMetrics.density).toInt() }
    /**
     * One-dp inset, used as the first child's left position and as the padding inside real-user
     * avatars.
     */
    private val paddingTB: Int by lazy { (1 * resources.displayMetrics.density).toInt() }
    private val minOffset: Float by lazy { 4 * resources.displayMetrics.density }
    /**
     * Expanded step equals the avatar width, so expanded avatars sit edge to edge without
     * overlapping.
     */
    private val maxOffset: Float by lazy { itemWidth.toFloat() }
    /**
     * Horizontal step between neighbouring children; it starts collapsed and is changed only by
     * the animators.
     */
    private var currentOffset = minOffset
    var open = false
    @JvmField var isPlayingAnimation = false
    /**
     * Receives the tapped id and its cached info, which is still null while the request is pending
     * or if it failed.
     */
    var mItemClickBack: ((Int, MemberUserInfo?) -> Unit)? = null

    /**
     * Holds only views for ids other than -1, so the -1 view never fades.
     */
    var mListImgView: MutableList<AppCompatImageView> = mutableListOf()

    /**
     * The argument is an offset, not a fraction; it is mapped to 0..1, e.g. density 2 gives min 8
     * and max 52, so offset 30 gives (30-8)/44 = 0.5.
     */
    private fun setImageAlpha(percentage: Float) {
        val percentage = (percentage - minOffset) / (maxOffset - minOffset)
        mListImgView.forEach {
            it.alpha = percentage
        }
    }

    /**
     * Maps id to profile; the null entry written at request time also blocks duplicate adds.
     */
    val mArrayMap = ArrayMap<Int, MemberUserInfo?>()

    // Collapses the avatars back into the stacked state.
    private val refreshRunnable = Runnable {
        // Set before the animator starts so that clicks are ignored at once.
        isPlayingAnimation = true
        // Always starts from maxOffset, so collapsing assumes the row is fully expanded.
        ValueAnimator.ofFloat(maxOffset, minOffset).apply {
            duration = 500L
            addUpdateListener {
                setImageAlpha(it.animatedValue as Float)
                currentOffset = it.animatedValue as Float
                // Each frame re-measures the row, so the view's width shrinks along with the
                // offset.
                requestLayout()
            }
            addListener(onEnd = {
                isPlayingAnimation = false
                requestLayout()
                open = false
            })
        }.start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Children are placed in index order; since new views go to index 0, the newest avatar is
        // leftmost.
        var offset = paddingTB
        for (index in 0 until childCount) {
            val itemView = getChildAt(index)
            itemView.layout(offset, 0, offset + itemWidth, 0 + itemWidth)
            offset += currentOffset.toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidth = when(childCount) {
            0 -> {
                0
            }
            else -> {
                // E.g. density 2, three children collapsed: 52 + 8*2 + 2*2 = 72 px.
                itemWidth + (currentOffset.toInt() * (childCount - 1)) + (paddingTB * 2)
            }
        }
        // EXACTLY overrides the parent's width spec so the width always follows the animated
        // offset.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
    }

    fun addUserWithId(id: Int) {
        // Repeated ids are ignored, even when the earlier request failed and left a null entry.
        if (mArrayMap.containsKey(id)) return
        mArrayMap[id] = null
        val callBack = object : Callback.CommonCallback<String> {
            override fun onFinished() {

            }
            override fun onSuccess(result: String) {
                Logger2.log(Log.ERROR, "UserHeadIconLayout", "onSuccess: $result")
                val jsonRoot = JsonUtils.fromJson(JsonObject::class.java, result)
                val resultCode = jsonRoot.get("code").asInt
                // Any other code shows an error and leaves the entry null.
                if (resultCode != 193100) {
                    ToastUtils.showToast(R.string.txt_server_error)
                    return
                }
                val countData = jsonRoot.getAsJsonObject("data").get("count").asInt
                if (countData <= 0) {
                    // 用户不存在
                    ToastUtils.showToast(R.string.txt_user_not_exist)
                    return
                }
                // Only the first result is used.
                val jsonObject = jsonRoot.getAsJsonObject("data").getAsJsonArray("results").get(0).asJsonObject
                val userName = jsonObject.get("username").asString
                val avatarStr = JsonFieldUtils.getStringOrNull(jsonObject.get("avatar"))
                val userId    = jsonObject.get("id").asInt
                // Nickname falls back to username, and gender defaults to 0.
                val nickName  = JsonFieldUtils.getStringOrNull(jsonObject.get("nickname")) ?: userName
                val region    = JsonFieldUtils.getStringOrNull(jsonObject.get("registry_region"))
                val email     = JsonFieldUtils.getStringOrNull(jsonObject.get("email"))
                val phoneNum  = JsonFieldUtils.getStringOrNull(jsonObject.get("phone_num"))
                val gender    = JsonFieldUtils.getIntOrNull(jsonObject.get("gender")) ?: 0
                val memberInfo = MemberUserInfo(userId, userName, avatarStr, nickName, region, gender, email, phoneNum)
                // The map is updated before the view search, so a later tap gets the full info
                // even if no child matches.
                mArrayMap[id] = memberInfo
                for (index in 0 until childCount) {
                    val itemView = getChildAt(index)
                    val tempId = itemView.getTag(R.id.tag_user_id)
                    // Matches the boxed Int tag set when the view was created.
                    if (tempId == id) {
                        // The launcher icon is shown if the avatar load fails.
                        val errorRequest2 = Glide.with(context)
                            .load(R.mipmap.ebo_launcher_icon)
                            .centerCrop()
                            .circleCrop()
                        val avatar = mArrayMap[id]?.avatar ?: ""
                        Glide.with(context)
                            .load(avatar)
                            .centerCrop()
                            .circleCrop()
                            .error(errorRequest2)
                            .into(itemView as ImageView)
                        break
                    }
                }
            }
            override fun onError(throwable: Throwable, isOnCallback: Boolean) {
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }
            override fun onCancelled(cex: Callback.CancelledException) {
            }
        }

        // Id -1 is a local entry with no server profile.
        if (id != -1) {
            val requestParams = RequestParams(ServerApi.buildUrl("/api/v1/users/", "user/"))
            requestParams.addParameter("page_size", 30)
            requestParams.addParameter("page_num", 1)
            requestParams.addParameter("ids", id)
            ServerApi.get(requestParams, callBack)
        }

        // The view is created at once, so it shows a placeholder until the reply arrives.
        val itemView = AppCompatImageView(getContext())
        itemView.setTag(R.id.tag_user_id, id)
        if (id == -1) {
            // The -1 view gets a larger box, no padding, no background or tint, and the default
            // head icon.
            itemView.layoutParams = LayoutParams(itemWidth + paddingTB * 2, itemWidth + paddingTB * 2)
            val errorRequest1 = Glide.with(getContext())
                .load(R.mipmap.user_head_icon)
                .centerCrop()
                .circleCrop()
            errorRequest1.into(itemView)
        } else {
            itemView.layoutParams = LayoutParams(itemWidth, itemWidth)
            itemView.setPadding(paddingTB, paddingTB, paddingTB, paddingTB)
            itemView.background = ContextCompat.getDrawable(getContext(), R.drawable.bg_white_shape2)
            // Multiply tint lets the color selector darken the avatar per view state.
            itemView.imageTintMode = PorterDuff.Mode.MULTIPLY
            itemView.imageTintList = ContextCompat.getColorStateList(getContext(), R.color.user_tv_selector)
            val errorRequest1 = Glide.with(getContext())
                .load(R.mipmap.ebo_launcher_icon)
                .centerCrop()
                .circleCrop()
            errorRequest1.into(itemView)
        }
        if (id != -1) {
            // Real avatars are hidden while the row is collapsed and are faded in by the expand
            // animation.
            itemView.alpha = if (open) 1f else 0f
            mListImgView.add(itemView)
        }
        addView(itemView, 0)
        itemView.setOnClickListener {
            if (isPlayingAnimation) return@setOnClickListener
            // A single child never expands; its tap goes straight to the else branch.
            if (!open && childCount > 1) {
                isPlayingAnimation = true
                ValueAnimator.ofFloat(minOffset, maxOffset).apply {
                    duration = 500L
                    addUpdateListener {
                        setImageAlpha(it.animatedValue as Float)
                        currentOffset = it.animatedValue as Float
                        requestLayout()
                    }
                    addListener(onEnd = {
                        isPlayingAnimation = false
                        requestLayout()
                        open = true
                    })
                }.start()
            } else {
                // A missing tag is treated as -1.
                val tempUserId = (it.getTag(R.id.tag_user_id) ?: -1) as Int
                if (tempUserId >= 0) {
                    mItemClickBack?.invoke(tempUserId, mArrayMap[tempUserId])
                } else {
                    // Removing any queued collapse first keeps at most one collapse pending.
                    removeCallbacks(refreshRunnable)
                    post(refreshRunnable)
                }
            }
        }
    }
}
