/*
 * Moves the type fragment's view pager to the given page with a smooth scroll.
 */
package com.velrovo.ebocode.device.files.fragment

internal class TypePageSelector(
    private val fragment: FilesTypeFragment
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        fragment.viewBinding.viewPager.setCurrentItem(page, true)
    }
}
