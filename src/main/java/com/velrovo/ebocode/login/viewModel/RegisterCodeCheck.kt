package com.velrovo.ebocode.login.viewModel

import com.google.gson.JsonObject

/**
 * After the account check of sign-up: a free account goes on to the code check; a taken one was
 * already reported by a toast and ends with -2.
 */
class RegisterCodeCheck(
    private val isPhone: Boolean,
    private val account: String,
    private val code: String,
    private val phoneArea: String,
    private val callback: (JsonObject?, Int) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(accountFree: Boolean) {
        if (accountFree) {
            // checkMessage sends the phone fields when its first argument is true.
            SignLoginViewModel.checkMessage(isPhone, account, code, phoneArea, RegisterCodeResult(callback))
        } else {
            callback(null, -2)
        }
    }
}
