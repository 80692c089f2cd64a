/*
 * Wires a newly received device into CatViewModel and fills the collar list, then ties the action
 * button to the device's connection state. While reconnecting, the list comes from
 * loadEquipmentList; otherwise it comes from cached database rows for this robot and user,
 * followed by a server request for unlinked pets. Each call moves stateObserver onto the new
 * device's retryLive, so only one device drives the button.
 */
package com.velrovo.ebocode.device.catCollar

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.bean.CollarInfo2
import com.velrovo.ebocode.databinding.ActivityCatCollarListBinding
import com.velrovo.ebocode.device.GetUnlinkedPetCardListCallback
import com.velrovo.ebocode.device.about.FunctionObserver
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import model.CatCollarItem
import org.xutils.ex.DbException
import app.util2.DbHolder
import androidx.lifecycle.LiveData

/**
 * Hands the received device to the view model, loads the collar list (from the server or the local
 * database) and toggles the button with the device state.
 */
class CollarLoadObserver(private val act: CatCollarListAct) : (DeviceWrapInfo?) -> Unit {
    /**
     * Holds the LiveData that stateObserver is attached to, so a later device can detach it before
     * observing its own.
     */
    private var observedLive: LiveData<*>? = null

    private val stateObserver = FunctionObserver(6) { state: Int? ->
        if (state!! >= 2) {
            act.isConnected = false
            val viewBinding = act.viewBinding as ActivityCatCollarListBinding
            viewBinding.btnAction.isEnabled = true
        } else if (state == 0) {
            act.isConnected = true
            val viewBinding = act.viewBinding as ActivityCatCollarListBinding
            viewBinding.btnAction.isEnabled = false
        }
    }

    /**
     * A null device changes nothing: no listener, no load, no state observer.
     */
    override fun invoke(deviceWrapInfo: DeviceWrapInfo?) {
        if (deviceWrapInfo == null) {
            return
        }
        var items: ArrayList<CatCollarItem>? = null
        val viewModel = act.viewModel

        // Helper and listener are set before any loading, so device messages reach the view model
        // while the list is filled.
        viewModel.deviceHelper = deviceWrapInfo

        deviceWrapInfo.addListener(viewModel.deviceListener)
        viewModel.device = deviceWrapInfo.info
        viewModel.udid = viewModel.device?.udid ?: ""
        viewModel.robotId = viewModel.device?.robotId ?: -1

        // True only when isReconnecting is exactly true; false or a null helper takes the database
        // path.
        val isReconnecting = viewModel.deviceHelper?.isReconnecting == true
        if (isReconnecting) {
            viewModel.loadEquipmentList()
        } else {
            val robotId = viewModel.robotId

            viewModel.collarList.clear()
            val userId = LoginHelper.getCurrentUserId()
            var records: List<CollarInfo2>?
            try {
                // Rows must match both robot id and current user; a DbException counts as having
                // no cached rows.
                records = DbHolder.database.selector(CollarInfo2::class.java)
                    .where("robot_id", "=", robotId)
                    .and("user_id", "=", userId)
                    .findAll()
            } catch (e: DbException) {
                e.printStackTrace()
                records = null
            }

            if (records != null && records.size != 0) {
                items = ArrayList()
                for (pos in 0 until records.size) {
                    val item2 = CatCollarItem()
                    val info = records[pos]
                    // The database uniqueId is stored as machineCode, the field checkCollarList
                    // matches against bindModels.
                    item2.machineCode = info.uniqueId
                    item2.petId = info.petCardId
                    item2.petEquipId = info.petEquipId
                    item2.petName = info.petName
                    item2.petAvatar = info.petAvatar
                    item2.isBindingPet = info.isBindingPet
                    item2.isBindingRobot = info.isBindingRobot
                    items.add(item2)
                }
            }

            if (items != null) {
                viewModel.collarList.addAll(items)
            }

            // Posted even when empty, so CollarListUpdater still closes the loading dialog.
            viewModel.collarLiveData.postValue(viewModel.collarList)
            val callback = CatCollarResultCallback(viewModel, 3)
            val resCallback = GetUnlinkedPetCardListCallback(callback)
            // The result goes to CatCollarResultCallback with code 3.
            ServerApi.listUnlinkedPets(resCallback)
        }

        // A state of 2 or more enables the button, 0 disables it, and 1 leaves it unchanged. A
        // null state throws at state!!. The connection state is posted to retryLive (stateLive
        // carries the retry count), so isConnected is true only while the robot is offline.
        observedLive?.removeObserver(stateObserver)
        // Observed with the Activity as owner, so updates stop when the Activity is destroyed.
        deviceWrapInfo.status.retryLive.observe(
            act, stateObserver
        )
        observedLive = deviceWrapInfo.status.retryLive
    }
}
