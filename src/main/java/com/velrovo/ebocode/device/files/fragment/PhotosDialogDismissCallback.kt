/*
 * Dismisses the photos fragment's dialog whatever index it is given.
 */
package com.velrovo.ebocode.device.files.fragment

/**
 * 关闭弹窗
 */
class PhotosDialogDismissCallback(private val fragment: FilesPhotosFragment) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        fragment.dialog.dismiss()
    }
}
