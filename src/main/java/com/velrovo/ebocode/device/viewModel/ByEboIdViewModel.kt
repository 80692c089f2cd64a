/*
 * Holds a member list and the LiveData meant to expose it; nothing in this class fills or posts
 * either.
 */
package com.velrovo.ebocode.device.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velrovo.ebocode.device.invite.MembersBean
import com.zenlero.lib.base.BaseViewModel

class ByEboIdViewModel(app: Application) : BaseViewModel(app) {

    val members = mutableListOf<MembersBean>()
    val membersLiveData = MutableLiveData<List<MembersBean>>()
}
