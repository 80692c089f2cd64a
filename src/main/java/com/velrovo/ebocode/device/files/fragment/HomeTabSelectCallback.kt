/*
 * Moves the fragment's view pager to the given position with a smooth scroll.
 */
package com.velrovo.ebocode.device.files.fragment

class HomeTabSelectCallback(private val fragment: FilesHomeFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewBinding.viewPager.setCurrentItem(position, true)
    }
}
