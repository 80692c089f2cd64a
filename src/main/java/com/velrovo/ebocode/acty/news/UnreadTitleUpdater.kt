package com.velrovo.ebocode.acty.news

import com.zenlero.ebo.intl.R

/**
 * 未读总数更新回调，更新 Title 栏的通知数量显示。
 */
class UnreadTitleUpdater( private val activity: NewsMainListAct):Function1<Int?, Unit> {
    /**
 * 未读总数更新回调，更新 Title 栏的通知数量显示。
 */
    override fun invoke(p1: Int?) {
        // Null, -1 and any count of zero or less show the bare title. For example, 3 shows the
        // title followed by (3).
        if (p1 == null || p1 == -1 || p1 <= 0) {
            activity.viewBinding.tvTitle.text = activity.getString(R.string.txt_notification)
        } else {
            activity.viewBinding.tvTitle.text =
                activity.getString(R.string.txt_notification) + "(" + p1 + ")"
        }
    }

}
