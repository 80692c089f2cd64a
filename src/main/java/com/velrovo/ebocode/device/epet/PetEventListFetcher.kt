/*
 * Starts loading a robot's event records once device info arrives: it shows the loading dialog,
 * builds a request for the first page of ten events for that robot, and sends it. The reply goes
 * to a PetEventListCallback bound to the pet view model.
 */
package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.epet.viewModel.PetEventListCallback
import com.velrovo.ebocode.https.ServerApi
import org.xutils.http.RequestParams

class PetEventListFetcher(private val activity: ElectronicPetAct) :
    (DeviceWrapInfo?) -> Unit {
    override fun invoke(info: DeviceWrapInfo?) {
        // Null device info does nothing at all, so the loading dialog is not shown and no request
        // is sent.
        if (info != null) {
            activity.apply {
                loadingDialog.show()
                val viewModel = petViewModel
                val robotId = info.info.robotId
                val callback = PetEventListCallback(viewModel)
                // Requests the first page of the robot's event records
                val url = ServerApi.buildUrl("/api/v1/robots/", "event_record/")
                val params = RequestParams(url)
                params.addQueryStringParameter("robot_id", robotId)
                // Only page 1 is asked for here, so at most ten events come back from this call.
                params.addQueryStringParameter("page_size", 10)
                params.addQueryStringParameter("page_num", 1)
                ServerApi.sendRequest(params, callback)
            }
        }
    }
}
