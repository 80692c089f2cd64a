package com.velrovo.ebocode.device.security

class FixedAreaResultSetter(
    private val act: SecurityFixedAreaAct,
    private val all: Boolean
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Always reports the flag fixed at construction under "rect_all_key", then hides the
        // saving dialog and closes the screen.
        act.loadingDialog.dismiss()
        act.setResult(
            android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra(
                "rect_all_key",
                all
            )
        )
        act.finish()
    }
}
