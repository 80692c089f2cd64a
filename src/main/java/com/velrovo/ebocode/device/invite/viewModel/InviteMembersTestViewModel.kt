/*
 * Holds a public string list and an email LiveData as view model state.
 */
package com.velrovo.ebocode.device.invite.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenlero.lib.base.BaseViewModel

class InviteMembersTestViewModel(app: Application) : BaseViewModel(app) {
    var list = ArrayList<String>()

    private val _email = MutableLiveData<String>()
    /**
     * Same object as _email, so outside code can set it too.
     */
    val email: MutableLiveData<String> = _email

}
