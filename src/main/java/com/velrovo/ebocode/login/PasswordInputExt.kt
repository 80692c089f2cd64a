package com.velrovo.ebocode.login

import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * Shows the password in plain text or hides it again; the cursor stays at the end.
 */
fun EditText.showOrHidePwd(show: Boolean) {
    transformationMethod = if (show) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    setSelection(length())
}

/**
 * Password level 0..4: one point each for a digit, an upper-case letter, a lower-case letter and
 * a symbol; empty text is 0.
 */
fun Editable.checkPasswordLevel(): Int {
    var level = 0
    if (Regex("\\d").containsMatchIn(this)) level++
    if (Regex("[A-Z]").containsMatchIn(this)) level++
    if (Regex("[a-z]").containsMatchIn(this)) level++
    if (Regex("[^A-Za-z0-9]").containsMatchIn(this)) level++
    return level
}
