/*
 * Applies a fresh QA list to the QA screen. It stores the data on the activity, then sets the
 * device, app and other sections one by one. Each section shows its more text and image only when
 * it has over three items. The whole section shows only when it has at least one item. Finally the
 * three recycler adapters are told to redraw.
 */
package com.velrovo.ebocode.acty.settings

import android.view.View
import com.velrovo.ebocode.bean.QuestionsListBean
import com.velrovo.ebocode.databinding.ActivityQaBinding

class QaListUpdateAction(private val act: QAActivity) : (QuestionsListBean.DataDTO) -> Unit {
    override fun invoke(p1: QuestionsListBean.DataDTO) {
        act.qaDataObj = p1
        // The !! throws when the device list is null. Up to three items hide the more text and
        // image: 3 items hide them, while 4 items show them.
        if (act.qaDataObj.device!!.size <= 3) {
            (act.viewBinding as ActivityQaBinding).tvDeviceMore.visibility = View.GONE
            (act.viewBinding as ActivityQaBinding).imgDevice.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).tvDeviceMore.visibility = View.VISIBLE
            (act.viewBinding as ActivityQaBinding).imgDevice.visibility = View.VISIBLE
        }
        // This follows the same rule as the device section, and the !! throws when the app list is
        // null.
        if (act.qaDataObj.app!!.size <= 3) {
            (act.viewBinding as ActivityQaBinding).tvAppMore.visibility = View.GONE
            (act.viewBinding as ActivityQaBinding).imgApp.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).tvAppMore.visibility = View.VISIBLE
            (act.viewBinding as ActivityQaBinding).imgApp.visibility = View.VISIBLE
        }
        // This follows the same rule again, and the !! throws when the other list is null.
        if (act.qaDataObj.other!!.size <= 3) {
            (act.viewBinding as ActivityQaBinding).tvOtherMore.visibility = View.GONE
            (act.viewBinding as ActivityQaBinding).imgOther.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).tvOtherMore.visibility = View.VISIBLE
            (act.viewBinding as ActivityQaBinding).imgOther.visibility = View.VISIBLE
        }
        // This check runs separately from the more rule. An empty list hides the whole section. A
        // list of 1 to 3 items keeps the section visible but hides its more controls.
        if (act.qaDataObj.device!!.size == 0) {
            (act.viewBinding as ActivityQaBinding).deviceView.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).deviceView.visibility = View.VISIBLE
        }
        if (act.qaDataObj.app!!.size == 0) {
            (act.viewBinding as ActivityQaBinding).appView.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).appView.visibility = View.VISIBLE
        }
        if (act.qaDataObj.other!!.size == 0) {
            (act.viewBinding as ActivityQaBinding).otherView.visibility = View.GONE
        } else {
            (act.viewBinding as ActivityQaBinding).otherView.visibility = View.VISIBLE
        }
        (act.viewBinding as ActivityQaBinding).deviceRecyclerView.adapter?.notifyDataSetChanged()
        (act.viewBinding as ActivityQaBinding).appRecyclerView.adapter?.notifyDataSetChanged()
        (act.viewBinding as ActivityQaBinding).otherRecyclerView.adapter?.notifyDataSetChanged()
    }
}
