package com.velrovo.ebocode.acty.news

/**
 * Dismisses the activity's loading dialog. Any code other than 1 is ignored.
 */
class LoadingDismissAction(private val activity: NewsMainListAct) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 1) {
            activity.loadingDialog.dismiss()
        }
    }

}
