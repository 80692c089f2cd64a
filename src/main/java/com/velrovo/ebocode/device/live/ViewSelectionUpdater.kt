/*
 * Copies each incoming boolean onto the selected flag of the state toggle button in the activity's
 * view binding.
 */
package com.velrovo.ebocode.device.live

// ==========================================
// 控制按钮视图选中状态适配器
// ==========================================
class ViewSelectionUpdater(
    private val activity: DeviceLiveActivity
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        activity.viewBinding.btnStateToggle.isSelected = isSelected
    }
}
