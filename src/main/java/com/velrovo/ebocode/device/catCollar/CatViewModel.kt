/*
 * Holds the collar list of one robot and reconciles it with the server's binding records, talking
 * to the robot through encoded packets and to the server through HTTP requests. CollarLoadObserver
 * fills collarList from the local database or through loadEquipmentList. checkCollarList then
 * compares collarList with bindModels: it sends server deletes for bindings whose collar is
 * missing, copies pet data onto matched collars and gathers those in displayCollars. The
 * main-thread handler polls the robot every 2 s and walks displayCollars by syncState. release
 * must run to stop that polling and detach the device listener.
 */
package com.velrovo.ebocode.device.catCollar

import android.app.Application
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media2.VariantHandler
import com.velrovo.ebocode.acty.add.DeviceMessageCallback
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.custom.model.CollarBindEboModel
import com.velrovo.ebocode.custom.model.UpdateHealthDataModel
import com.velrovo.ebocode.device.GetEquipBindInfoCallback
import com.velrovo.ebocode.device.GetEquipmentListCallback
import com.velrovo.ebocode.device.GetPetListCallback
import com.velrovo.ebocode.device.UnbindCollarCallback
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.lib.base.BaseViewModel
import model.CatCollarItem
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import mavlink.messages.NecklaceDeleteDevice
import mavlink.messages.NecklaceSyncSportData
import mavlink.messages.UpstreamNecklaceRequestDeviceList
import app.util2.Logger2

/**
 * 猫项链列表的 ViewModel
 * 职责：管理项链列表数据，并与服务器和设备进行交互
 */
class CatViewModel(app: Application) : BaseViewModel(app) {

    // ==========================================
    // 1. 设备数据与环境
    // ==========================================
    var deviceHelper: DeviceWrapInfo? = null
    /**
     * sendToCamera and loadEquipmentList send nothing while this is null.
     */
    var device: DeviceInfo? = null
    /**
     * Set from the device's udid by CollarLoadObserver, or empty when the device has none.
     */
    @JvmField var udid: String = ""
    /**
     * Stays -1 when the device is missing; loadEquipmentList reads the robot id from device
     * instead of this field.
     */
    var robotId: Int = -1

    /**
     * Gets collarList itself posted to it, not the filtered matches, so observers see every
     * collar, matched or not.
     */
    @JvmField val collarLiveData: MutableLiveData<MutableList<CatCollarItem>> = MutableLiveData()

    // ==========================================
    // 2. 核心数据源 (Core Data Sources)
    // ==========================================
    // 机器人下的项链设备列表
    @JvmField val collarList: MutableList<CatCollarItem> = Collections.synchronizedList(mutableListOf())

    // 原始绑定关系响应数据
    @JvmField val bindModels: ArrayList<CollarBindEboModel> = ArrayList()

    @JvmField
    val pendingList = ArrayList<CatCollarItem>()

    // 项链 machine_code 到健康数据同步请求集合的映射
    val petHealthRequests = HashMap<String, ArrayList<UpdateHealthDataModel>>()

    // 与云端绑定记录匹配上的项链
    @JvmField
    val displayCollars = ArrayList<CatCollarItem>()

    /**
     * Index into displayCollars for the next sport-data request; volatile so a write from another
     * thread is seen by the main-thread handler.
     */
    @Volatile
    @JvmField var syncState: Int = 0

    // ==========================================
    // 3. 交互监听与通信桥 (Communication Bridge)
    // ==========================================
    // 主线程 Handler
    // Message 1: asks the robot for its collars every 2 s until its list (35) arrives.
    // Messages 2 and 4: asks the robot for the sport data of the matched collars every 2 s; 2 stops
    // after the last collar, 4 (while a pet's detail is open) starts over.
    @JvmField val handler = android.os.Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // Re-posts itself with no removeMessages, so this loop ends only once message 1 is
            // removed from the handler.
            1 -> {
                sendToCamera(32, UpstreamNecklaceRequestDeviceList().pack().encodePacket())
                msg.target.sendEmptyMessageDelayed(1, 2000)
            }
            // Example with 3 matched collars: at syncState 3, message 2 does nothing and its loop
            // stops, while message 4 goes on and wraps to 0.
            2, 4 -> if (displayCollars.isNotEmpty() && (msg.what == 4 || syncState < displayCollars.size)) {
                if (syncState >= displayCollars.size) syncState = 0
                requestHealthData(displayCollars[syncState].uniqueId)
                // Clears any queued copy of the same message, so repeated triggers keep a single 2
                // s timer per message type.
                msg.target.removeMessages(msg.what)
                msg.target.sendEmptyMessageDelayed(msg.what, 2000)
            }
        }
        // Returning true marks every message as handled, including unknown ones.
        true
    }

    // 设备消息的监听回调
    val deviceListener = DeviceMessageCallback(5, this)

    // ==========================================
    // 4. 生命周期
    // ==========================================

    override fun release() {
        // Clears every pending message (null token), which stops all polling loops; without this
        // they keep posting after the screen is gone.
        deviceHelper?.removeListener(deviceListener)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    // ==========================================
    // 5. 暴露的接口/方法 (Methods)
    // ==========================================

    /**
     * 向机器人发送删除项链设备的指令
     */
    fun deleteCollar(item: CatCollarItem) {
        // Logs machineCode, while the delete packet below identifies the collar by its uniqueId.
        Logger2.log(3, "CatViewModel", "准备删除的项链id = ${item.machineCode}")
        val packet = NecklaceDeleteDevice().apply {
            unique_id = item.uniqueId
        }.pack()
        val byteArr: ByteArray = packet.encodePacket()
        // Sent as message id 33; the result of the delete is not handled here.
        sendToCamera(33, byteArr)
    }

    /**
     * 向设备发送运动数据同步请求（最近 7 天）
     */
    fun requestHealthData(mac: ShortArray) {
        val d = NecklaceSyncSportData()
        // Copies into the packet's own unique_id array from index 0; a mac longer than that array
        // makes System.arraycopy throw.
        System.arraycopy(mac, 0, d.unique_id, 0, mac.size)
        d.days_request = 7
        val packet = d.pack()
        sendToCamera(36, packet.encodePacket())
    }

    /**
     * 在 IO 线程中将数据包发送给摄像头
     */
    fun sendToCamera(uuid: Int, byteArray: ByteArray) {
        // Runs off the main thread so the handler's polling never blocks on the send; device is
        // read when the coroutine runs, and the job is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            device?.camera?.sendFrame(uuid, byteArray)
        }
    }

    /**
     * 将云端绑定记录与机器人上的项链列表比对：
     * 更新匹配项链的宠物信息并记录健康数据同步请求，随后加载宠物列表和项链绑定信息。
     */
    fun checkCollarList() {
        Log.e("CatViewModel", "checkCollarList: ")

        // Cleared first because the handler indexes this list; it is refilled below with the
        // matched collars only.
        displayCollars.clear()
        // 将云端的绑定信息与设备里的硬件绑定信息对比，未绑定设备筛出来
        bindModels.filter { m -> collarList.none { n -> n.machineCode == m.machine_code } }.apply {
            Log.i("CatViewModel", "onSuccess: 后台数据不为空   机器人数据为空")
            // Example: bindings {A, B}, robot collars {B, C}: A gets a server DELETE by its
            // pet_equip_id, C is marked unbound below, and B is matched and displayed.
            if (isNotEmpty()) {
                forEach { bindModel ->
                    val unbindCallback = UnbindCollarCallback(VariantHandler(2))
                    val params = RequestParams(ServerApi.buildUrl("/api/v1/pet_equips/", "support/"))
                    params.addQueryStringParameter("equip_id", bindModel.pet_equip_id)
                    ServerApi.request(HttpMethod.DELETE, params, unbindCallback)
                }
            }
        }

        // 处理云端没有绑定记录的项链
        collarList.filter { collar ->
            !bindModels.any { it.machine_code == collar.machineCode }
        }.apply {
            // Collars the server has no record of count as bound to the robot but not to a pet,
            // with the name cleared.
            if (isNotEmpty()) {
                forEach {
                    it.isBindingRobot = true
                    it.isBindingPet = false
                    it.petName = ""
                }
            }
        }

        // 将本地硬件设备的MAC能与绑定数据列表里的能对上的设备展示出来，并扯出其中的头像等信息
        collarList.filter { collar ->
            val binding = bindModels.find { it.machine_code == collar.machineCode }
            val isMatched = binding != null
            binding?.run {
                collar.isBindingPet = isIs_binding_pet
                collar.isBindingRobot = isIs_binding_robot
                // Reset first so a binding with no pet leaves an empty name; avatar, petId and
                // petEquipId keep their old values in that case.
                collar.petName = ""
                pet?.also { pet1 ->
                    if (TextUtils.isEmpty(pet1.pet_name)) {
                        collar.petName = ""
                    } else {
                        collar.petName = pet1.pet_name
                    }
                    collar.petAvatar = pet1.pet_avatar
                    collar.petId = pet1.pet_id
                    collar.petEquipId = pet_equip_id

                    val healthData = UpdateHealthDataModel().apply {
                        pet_id = pet1.pet_id
                        equip_id = pet_equip_id
                    }
                    // One request per machine_code: a later binding with the same code replaces
                    // the earlier entry, and entries here are only added or replaced, never
                    // removed.
                    val result = arrayListOf(healthData)
                    petHealthRequests[machine_code] = result
                    Log.i("CatViewModel", "onSuccess: 添加的项链个数 = ${petHealthRequests.size}")
                }
            }
            // The filter returns only the matched collars, which are all that reach
            // displayCollars.
            isMatched
        }.apply {
            collarLiveData.postValue(collarList)
            // Keeps collarList order, which sets the order in which the handler requests sport
            // data.
            displayCollars.addAll(this)
        }

        // 根据服务器提供的数据进行宠物信息的更新
        // 1.1 加载猫列表
        val petListCallback = GetPetListCallback(CatCollarResultCallback(this@CatViewModel, 2))
        // Asynchronous; the result goes to CatCollarResultCallback with code 2.
        ServerApi.get(RequestParams(ServerApi.buildUrl("/api/v1/pets/", "list_pets/")), petListCallback)

        // 1.2 加载项链的绑定信息
        val equipmentIds: List<Any> = bindModels.map { it.pet_equip_id }
        val bindInfoCallback = GetEquipBindInfoCallback(
            CatCollarResultCallback(
                this@CatViewModel,
                0
            )
        )
        val params = RequestParams(ServerApi.buildUrl("/api/v1/pet_equips/", "equip_binds/"))
        // equip_ids covers every binding in bindModels, including those just sent for deletion
        // above, since bindModels is not changed here.
        params.addQueryStringParameter("equip_ids", equipmentIds.toTypedArray())
        params.addQueryStringParameter("all", 0)
        ServerApi.get(params, bindInfoCallback)
    }

    /**
     * 从服务器加载当前机器人下的项链设备列表
     */
    fun loadEquipmentList() {
        // Cleared even when device is null, so the list stays empty until a response arrives.
        collarList.clear()
        // Local copy so the null check holds for the rest of the block.
        val d = device
        if (d != null) {
            val robotId = d.robotId
            val callback = GetEquipmentListCallback(
                CatCollarResultCallback(
                    this@CatViewModel,
                    1
                )
            )
            val params = RequestParams(ServerApi.buildUrl("/api/v1/pet_equips/", "list_equipments/"))
            params.addQueryStringParameter("robot_id", robotId)
            // The response is handled by CatCollarResultCallback with code 1.
            ServerApi.get(params, callback)
        }
    }
}
