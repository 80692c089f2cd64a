/*
 * Closes the fragment's custom view, then rebuilds its display items on the main dispatcher.
 */
package com.velrovo.ebocode.device.files.fragment

internal class SecurityVideosRefreshCoroutine(
    private val fragment: FilesSecurityVideosFragment
) {

    suspend fun run(){
        fragment.customView.dismiss()
        fragment.rebuildDisplayItems()
    }
}
