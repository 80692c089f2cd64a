/*
 * Shows the fragment's filesManagerDialog and does nothing else.
 */
package com.velrovo.ebocode.device.files.fragment

/**
 * 显示弹窗
 */
fun showHomeDownloadedDialog(fragment: FilesHomeDownLoadedFragment) {
    fragment.filesManagerDialog.show()
}
