/*
 * Calls fragment.resumeViews only when permission is granted; a denied result leaves the views
 * untouched.
 */
package com.velrovo.ebocode.acty.main.home

internal class RefreshOnPermissionCallback(
    private val fragment: DeviceInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(hasPermission: Boolean) {
        if (hasPermission) {
            fragment.resumeViews()
        }
    }
}
