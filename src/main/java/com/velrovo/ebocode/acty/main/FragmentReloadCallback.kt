/*
 * Removes every fragment in one transaction and then shows the home tab, ignoring the Boolean
 * passed in.
 */
package com.velrovo.ebocode.acty.main

class FragmentReloadCallback(
    private val activity: MainActivityKt
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // 移除当前所有 Fragment
        val fm = activity.supportFragmentManager
        val txn = fm.beginTransaction()
        for (f in fm.getFragments()) {
            txn.remove(f)
        }
        // commit() applies the removal later, not before showHomeTab runs.
        txn.commit()
        activity.showHomeTab()
    }
}
