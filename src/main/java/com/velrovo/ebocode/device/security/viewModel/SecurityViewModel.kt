package com.velrovo.ebocode.device.security.viewModel

import android.app.Application
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.acty.main.helper.DeviceWrapInfo
import com.velrovo.ebocode.bean.DeviceInfo
import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.velrovo.ebocode.device.security.CruiseTimeUtil
import com.zenlero.lib.base.BaseViewModel
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mavlink.messages.TimedTaskCmdAck

class SecurityViewModel(app: Application) : BaseViewModel(app) {
	val rangeRect = RectF()

	val cruiseLive = MutableLiveData<Any>()

	val timedTaskLive = MutableLiveData<Any>()
	val cruiseTimes = ArrayList<CruiseTimeBean>()
	val pendingCruises = ArrayList<CruiseTimeBean>()
	val mergedCruises = Collections.synchronizedList(ArrayList<CruiseTimeBean>())

	/** Names used by the device message dispatcher (DeviceMessageCallback type 14): type 1 slots,
	 *  type 2 slots, single-slot replies and the security range. */
	val cruiseTimeList: ArrayList<CruiseTimeBean>
		get() = pendingCruises
	val customTimeList: ArrayList<CruiseTimeBean>
		get() = cruiseTimes
	val cruiseItem: MutableLiveData<Any>
		get() = cruiseLive
	val detectArea: RectF
		get() = rangeRect
	val detectAreaLiveData = MutableLiveData<RectF>()

	/** Registered on the device; parses replies into the lists and callbacks above. */
	val deviceListener = com.velrovo.ebocode.acty.add.DeviceMessageCallback(14, this)

	fun postTimeList() = mergeCruises()

	fun sendCommand(value: ByteArray): Boolean = sendCruiseData(value)

	/**
	 * Example: 22:30 to 01:15 gives (1-22)*60 + (15-30) = -1275, then plus 1440 = 165 minutes.
	 */
	fun duration(cruiseBean: CruiseTimeBean): Int {
		var minutes = (cruiseBean.endHour - cruiseBean.startHour) * 60 +
				(cruiseBean.endMinute - cruiseBean.startMinute)
		// A window that ends before it starts runs past midnight
		if (minutes < 0) {
			minutes += 1440
		}
		// Equal start and end means a whole day
		return if (minutes == 0) 1440 else minutes
	}

	/**
	 * Rebuilds the list from saved cruises and then pending ones, ordered longest first. The list
	 * itself is posted, not a copy, so the next clear also empties what observers hold.
	 */
	fun mergeCruises() {
		mergedCruises.clear()
		mergedCruises.addAll(cruiseTimes)
		mergedCruises.addAll(pendingCruises)
		if(mergedCruises.size > 1)
			mergedCruises.sortWith(cruiseDuration(this))
		CruiseTimeUtil.cruiseLiveData.postValue(mergedCruises)

	}

	var deviceInfo: DeviceInfo? = null


	var deviceHelper: DeviceWrapInfo? = null
	fun sendCruiseData(value: ByteArray): Boolean {
		// The camera comes from deviceInfo. deviceHelper is used here only to remove the listener.
		val camera = deviceInfo?.camera
		?: return false

		viewModelScope.launch(Dispatchers.IO) {
			camera.sendFrame(101, value)
		}
		return true
	}

	var cruiseCallback: ((Boolean) -> Unit)? = null

	/** Same slot as [cruiseCallback]: told once whether an enable/disable was applied. */
	var onCruiseSetResult: ((Boolean) -> Unit)?
		get() = cruiseCallback
		set(value) { cruiseCallback = value }

	/** Fixed-point tasks (type 1, kept in pendingCruises) and cruise tasks (type 2, kept in
	 *  cruiseTimes), see CruiseTimeUpdater. */
	val fixedPointTasks: ArrayList<CruiseTimeBean>
		get() = pendingCruises
	val cruiseTasks: ArrayList<CruiseTimeBean>
		get() = cruiseTimes
	var timedTaskCallback: ((Boolean) -> Unit)? = null

	fun cruiseEnabled(cruiseTimeBean: CruiseTimeBean) {
		viewModelScope.launch(Dispatchers.Main) {
			// A negative id reports failure.
			cruiseCallback?.invoke(cruiseTimeBean.id >= 0)
			cruiseCallback = null
		}
	}

	fun timedTaskResult(msgTimedTaskCmd: TimedTaskCmdAck) {
		viewModelScope.launch(Dispatchers.Main) {
			// Result 0 reports success. Each callback runs on Main and is cleared after one use.
			timedTaskCallback?.invoke(msgTimedTaskCmd.result.toInt() == 0)
			timedTaskCallback = null
		}

	}

	val timeoutTask: (Any) -> Unit = {
		when (it) {
			  is CruiseTimeBean -> {
				  cruiseEnabled(it)
				  // every slot reply is also published, for the list and the slot editor
				  cruiseLive.postValue(it)
			}
			is TimedTaskCmdAck->{
				timedTaskResult(it)
				timedTaskLive.value = it
			}

			else -> {}
		}
	}

	override fun release() {
		deviceHelper?.removeListener(deviceListener)
	}
}


/**
 * Orders longer durations first, and on equal duration the later endHour first. Only the sign of
 * the result matters. Null is treated as equal.
 */
private class cruiseDuration(private val securityViewModel: SecurityViewModel) :
	java.util.Comparator<CruiseTimeBean> {
	override fun compare(o1: CruiseTimeBean?, o2: CruiseTimeBean?): Int {
		if(o1 == null || o2 == null)return 0
		val d1 = securityViewModel.duration(o1)
		val d2 = securityViewModel.duration(o2)
	 	if(d1 == d2){
			val d11 = o1.endHour - 0
			val d22 = o2.endHour - 0
			if(d11 > d22)return -11
			else if(d11 < d22)return 1
			return 0
		}
		if(d1 > d2)return -1
		else if (d1 < d2)return 1
		return 0
	}
}
