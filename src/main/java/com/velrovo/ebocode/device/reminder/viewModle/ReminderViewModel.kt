/*
 * Holds the family reminder list for the reminder screens and keeps it in step with the server.
 * getReminderList fills it page by page, and deleteReminder drops entries once the server
 * confirms. SendReminderCallback and PatchReminderCallback add or replace entries in the same
 * reminders list. Each successful change posts true to dataChanged so observers redraw, and each
 * request reports a code of 0, 1 or 2 to its caller.
 */
package com.velrovo.ebocode.device.reminder.viewModle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.bean.ReminderBean
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseViewModel
import com.zenlero.lib.base.utils.ToastUtils
import app.util2.JsonUtils
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams

class ReminderViewModel(app: Application) : BaseViewModel(app) {
    /**
     * Exposed as a plain field for Java callers; the callback classes edit this same instance in
     * place.
     */
    @JvmField val reminders = ArrayList<ReminderBean.DataDTO.ResultsDTO>()
    val dataChanged = MutableLiveData(false)
    /**
     * The next page to request: it starts at 1, and getReminderList advances it after each page
     * that loads.
     */
    val pageNum = MutableLiveData(1)
    /**
     * Turned false once the server reports no next page.
     */
    val hasMore = MutableLiveData(true)

    // Result codes passed to callBack: 0 success, 1 server rejected, 2 request failed
    fun deleteReminder(index: Int, reminderId: Int, callBack: (Int) -> Unit) {
        val callback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                val json = JSONObject(result)
                if (json.getInt("code") == 193100) {
                    // Removal is by id, as in PatchReminderCallback, so later list edits do not
                    // change which reminder is removed.
                    reminders.removeAll { it.id == reminderId }
                    dataChanged.postValue(true)
                    callBack.invoke(0)
                } else callBack.invoke(1)
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                callBack.invoke(2)
            }

            override fun onCancelled(cex: Callback.CancelledException?) {}

            override fun onFinished() {}
        }
        val params = RequestParams(
            ServerApi.buildUrl(
                "/api/v1/users/family_memo/",
                "$reminderId/"
            )
        )
        ServerApi.request(HttpMethod.DELETE, params, callback)
    }

    fun getReminderList(pageNum: Int, callBack: (Int) -> Unit) {
        val callback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                try {
                    val bean =
                        JsonUtils.fromJson(ReminderBean::class.java, result)

                    if (bean.code == 193100) {
                        if (bean.data.next == null) hasMore.postValue(false)
                        // Page 1 replaces the list and later pages append, so loading page 1 and
                        // then page 2 gives the entries of both pages in order.
                        if (pageNum == 1) reminders.clear()
                        reminders.addAll(bean.data.results)
                        // The parameter shadows the property, so the qualifier is needed; after
                        // page 2 loads, 3 is stored.
                        this@ReminderViewModel.pageNum.postValue(pageNum + 1)
                        dataChanged.postValue(true)
                        callBack.invoke(0)
                    } else callBack.invoke(1)
                } catch (e: Exception) {
                    // A reply that fails to parse is reported as a server rejection, code 1.
                    callBack.invoke(1)
                    e.printStackTrace()
                }
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                ToastUtils.showToast(R.string.txt_check_network_hint)
                callBack.invoke(2)
            }

            override fun onCancelled(cex: Callback.CancelledException) {
            }

            override fun onFinished() {
            }

        }
        val params = RequestParams(
            ServerApi.buildUrl(
                "/api/v1/users/family_memo/",
                ""
            )
        )
        params.addQueryStringParameter("page_num", pageNum)

        ServerApi.get(params, callback)
    }
}
