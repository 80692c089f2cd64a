/*
 * Callback that rebuilds the fragment's display items, ignoring the integer it receives.
 */
package com.velrovo.ebocode.device.files.fragment

import kotlin.jvm.internal.Lambda

class SecurityVideosRefresher(
    private val fragment: FilesSecurityVideosFragment
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(i: Int) {
        fragment.rebuildDisplayItems()
    }
}
