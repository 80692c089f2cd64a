package com.velrovo.ebocode.device.epet

import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.device.epet.viewModel.`PetActionViewModel$getPetEventList$1`
import com.velrovo.ebocode.https.ServerApi
import org.xutils.http.RequestParams

class PetEventListFetcher(private val activity: ElectronicPetAct) :
    (DeviceWrapInfo?) -> Unit {
    /**
     * A null device does nothing: no dialog is shown and no request is sent.
     */
    override fun invoke(info: DeviceWrapInfo?) {
        if (info != null) {
            activity.apply {
                // The dialog shown here is left for the request callback to close.
                loadingDialog.show()
                val viewModel = petViewModel.value
                val robotId = info.info.robotId
                val callback = `PetActionViewModel$getPetEventList$1`(viewModel)
                // Requests the first page of the robot's event records
                val url = ServerApi.buildUrl("/api/v1/robots/", "event_record/")
                val params = RequestParams(url)
                params.a(robotId, "robot_id")
                // Asks for page 1 with up to 10 records per page.
                params.a(10, "page_size")
                params.a(1, "page_num")
                ServerApi.sendRequest(params, callback)
            }
        }
    }
}
