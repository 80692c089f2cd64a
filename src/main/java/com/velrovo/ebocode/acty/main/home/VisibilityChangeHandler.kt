/*
 * Reacts to the card becoming visible. When the flag is true, it posts DeviceInfoRunnable to the
 * content layout and shows the fragment's tips one second later. A false flag does nothing.
 */
package com.velrovo.ebocode.acty.main.home

public class VisibilityChangeHandler(
    private val fragment: DeviceInfoFragment,
) : Function1<Boolean, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override operator fun invoke(it: Boolean) {
        if (it) {
            fragment.binding.contentLayout.post(DeviceInfoRunnable(fragment, 2))
            fragment.binding.tipsLayout.postDelayed(fragment.showRunnable, 1000)
        }
    }
}
