package com.velrovo.ebocode.acty.settings

import android.view.View
import com.velrovo.ebocode.bean.QuestionsListBean
import com.velrovo.ebocode.databinding.ActivityQaBinding

/**
 * For each group (device, app, other), two views show only above three items and one view shows
 * only when the group is non-empty.
 */
class QaListUpdateAction(private val act: QAActivity) : (QuestionsListBean.DataDTO) -> Unit {
    override fun invoke(p1: QuestionsListBean.DataDTO) {
        act.qaData = p1
        // device, app and other must be non-null, or !! throws. A size of 4 shows the pair and 3
        // hides it.
        if (act.qaData!!.device!!.size <= 3) {
            (act.viewBinding as ActivityQaBinding).p.visibility = View.GONE
            (act.viewBinding as ActivityQaBinding).j.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).p.visibility = View.VISIBLE
            (act.viewBinding as ActivityQaBinding).j.visibility = View.VISIBLE
        }
        if (act.qaData!!.app!!.size <= 3) {
            (act.viewBinding as ActivityQaBinding).o.visibility = View.GONE
            (act.viewBinding as ActivityQaBinding).i.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).o.visibility = View.VISIBLE
            (act.viewBinding as ActivityQaBinding).i.visibility = View.VISIBLE
        }
        if (act.qaData!!.other!!.size <= 3) {
            (act.viewBinding as ActivityQaBinding).q.visibility = View.GONE
            (act.viewBinding as ActivityQaBinding).k.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).q.visibility = View.VISIBLE
            (act.viewBinding as ActivityQaBinding).k.visibility = View.VISIBLE
        }
        // A group of 1 to 3 items keeps this view but hides the pair above; 0 hides both.
        if (act.qaData!!.device!!.size == 0) {
            (act.viewBinding as ActivityQaBinding).h.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).h.visibility = View.VISIBLE
        }
        if (act.qaData!!.app!!.size == 0) {
            (act.viewBinding as ActivityQaBinding).d.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).d.visibility = View.VISIBLE
        }
        if (act.qaData!!.other!!.size == 0) {
            (act.viewBinding as ActivityQaBinding).n.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).n.visibility = View.VISIBLE
        }
        (act.viewBinding as ActivityQaBinding).g.adapter?.notifyDataSetChanged()
        (act.viewBinding as ActivityQaBinding).c.adapter?.notifyDataSetChanged()
        (act.viewBinding as ActivityQaBinding).m.adapter?.notifyDataSetChanged()
    }
}
