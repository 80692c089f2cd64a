package com.velrovo.ebocode.device.epet.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenlero.lib.base.BaseViewModel

class PetActionViewModel(application: Application) : BaseViewModel(application) {

    val eventsLiveData = MutableLiveData<ArrayList<PetEvent>>()
    val statusLiveData = MutableLiveData(0)
    /**
     * Shared by both list callbacks: the first-page load clears it and the next-page load appends
     * to it.
     */
    val eventList = ArrayList<PetEvent>()
    var nextPage: String? = null
    /**
     * NextPetEventListCallback resets this to false when its request finishes.
     */
    var loading: Boolean = false

    /** Result of a pet action (true closes the screen). */
    val actionResult = MutableLiveData<Boolean>()

    val petEvents: MutableLiveData<ArrayList<PetEvent>>
        get() = eventsLiveData

    /** Loads the next page of events when there is one and no load is running. */
    fun getNextPetEventList() {
        val next = nextPage
        if (loading || next.isNullOrEmpty()) return
        loading = true
        com.velrovo.ebocode.https.ServerApi.sendRequest(org.xutils.http.RequestParams(next), NextPetEventListCallback(this))
    }
}
