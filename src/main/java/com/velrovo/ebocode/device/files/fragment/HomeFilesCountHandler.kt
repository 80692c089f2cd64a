/*
 * Shows the sum of the pair's two counts as the files count; for example, (3, 4) shows 7.
 */
package com.velrovo.ebocode.device.files.fragment

import com.velrovo.ebocode.databinding.FragmentHomeFilesBinding

class HomeFilesCountHandler(
    private val fragment: FilesHomeFragment,
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(item: Pair<Int, Int>) {
        fragment.viewBinding.robotAvailableView
            .setFilesCount(item.first + item.second)
    }
}
