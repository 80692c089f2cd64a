/*
 * Hides the loading dialog only when invoked with 1; other values do nothing.
 */
package com.velrovo.ebocode.acty.news

class NewsMainDismissCallback(private val activity: NewsMainListAct) : (Int) -> Unit {
    override fun invoke(flag: Int) {
        if (flag == 1) {
            activity.loadingDialog.dismiss()
        }
    }
}
