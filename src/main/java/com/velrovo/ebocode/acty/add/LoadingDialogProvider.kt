/*
 * Creates a new LoadingDialog with empty text for the AddTypeActivity on each call.
 */
package com.velrovo.ebocode.acty.add

import com.velrovo.ebocode.custom.view.LoadingDialog

class LoadingDialogProvider(private val activity: AddTypeActivity): () -> LoadingDialog {
    override fun invoke():LoadingDialog{
        return LoadingDialog(activity, "")
    }
}
