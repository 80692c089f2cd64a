/*
 * Closes the fragment's file-manager dialog without switching dispatcher.
 */
package com.velrovo.ebocode.device.files.fragment

class HomeDownloadedDismissCoroutine(private val fragment: FilesHomeDownLoadedFragment) {

    suspend operator fun invoke(){
        fragment.filesManagerDialog.dismiss()
    }

}
