package com.velrovo.ebocode.acty.add

/**
 * Observer of MainEvents.toggleLiveData in AddTypeActivity: a robot was added (or the list must be
 * reloaded), so the model picker closes and the main screen shows the list.
 */
class AddTypeActivityEventCallback(
    private val activity: AddTypeActivity
) : (Pair<Boolean, Boolean>?) -> Unit {
    override fun invoke(event: Pair<Boolean, Boolean>?) {
        // The screen clears the value before observing, so only a new event arrives here.
        if (event != null) {
            activity.finish()
        }
    }
}
