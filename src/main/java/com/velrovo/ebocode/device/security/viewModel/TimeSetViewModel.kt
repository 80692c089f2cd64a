/*
 * Collects timed cruise-task replies that arrive as MAVLink bytes over CameraChannel and hands
 * them to the UI. The inner MavlinkCallback is registered with CameraChannel only between onResume
 * and onPause. It parses each byte and gathers list items into cruiseTimes until the announced
 * count is reached, then posts a copy to cruiseTimesLiveData. Single-item replies go to
 * latestCruiseTimeLiveData, and command acks resolve timedTaskCmdCallback. Both callbacks are
 * one-shot and are cleared on the main thread after their first invocation.
 */
package com.velrovo.ebocode.device.security.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velrovo.ebocode.device.security.CruiseTimeBean
import com.zenlero.lib.base.BaseViewModel
import mavlink.messages.TimedTaskCmdAck
import mavlink.messages.TimedTaskItem
import com.velrovo.ebocode.camera.CameraChannel
import com.IxbeNex.Parser
import callback.DataCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeSetViewModel(app: Application) : BaseViewModel(app) {
    private val connectListener: MavlinkCallback = MavlinkCallback()

    /**
     * Invoked once with the ack outcome and then set back to null, so each expected ack needs it
     * assigned again.
     */
    var timedTaskCmdCallback: ((Boolean) -> Unit)? = null

    var timedTaskItemCallback: ((Boolean) -> Unit)? = null

    var cruiseTimesLiveData: MutableLiveData<List<CruiseTimeBean>> = MutableLiveData()
    /**
     * Accumulates list items across dispatchData calls, keyed by id, until their number matches
     * the count carried in the items.
     */
    var cruiseTimes: MutableList<CruiseTimeBean> = mutableListOf()


    var latestCruiseTimeLiveData: MutableLiveData<CruiseTimeBean?> = MutableLiveData()


    private inner class MavlinkCallback : DataCallback() {

        override fun dispatchData(p0: String?, data: ByteArray?) {
            data?.let {
                val parser = Parser()
                data.forEach {
                    // Bytes are masked to 0–255 before parsing; a null result means no complete
                    // message yet, so the next byte is tried.
                    val msg = parser.mavlink_parse_char(it.toInt() and 0xFF) ?: return@forEach

                    when (msg.msgid) {
                        // timed task item
                        154 -> {
                            val f = msg.unpack() as TimedTaskItem
                            // A non-negative index marks an item of a full list; a negative index
                            // is handled below as a single-item reply.
                            if (f.index >= 0) {
                                if (f.count.toInt() == 0) {
                                    cruiseTimesLiveData.postValue(cruiseTimes.toList())
                                    // An empty list is posted at once, and this return leaves
                                    // dispatchData itself, so any bytes in data after this message
                                    // are not parsed.
                                    return
                                }
                                val bean = CruiseTimeBean()
                                bean.setTimeItem(f)
                                // An item whose id is already held is dropped, so a repeated item
                                // does not count twice toward f.count.
                                if (cruiseTimes.firstOrNull { return@firstOrNull it.id == bean.id } == null) {
                                    cruiseTimes.add(bean)
                                }
                                // Example: with count 3 and ids 1, 2, 2, 5 arriving, the copy is
                                // posted once, after id 5, when the list holds three beans.
                                if (cruiseTimes.size == f.count.toInt()) {
                                    cruiseTimesLiveData.postValue(cruiseTimes.toList())
                                }
                            } else {
                                val bean = CruiseTimeBean()
                                bean.setTimeItem(f)
                                latestCruiseTimeLiveData.postValue(bean)
                                // The callback runs on the main thread and gets true when the
                                // returned id is 0 or more; it is then nulled so a later reply
                                // cannot fire it again.
                                viewModelScope.launch(Dispatchers.Main) {
                                    timedTaskItemCallback?.invoke(bean.id>=0)
                                    timedTaskItemCallback=null
                                }
                            }
                        }
                        // timed task command ack
                        157->{
                            val timedTaskCmdMsg = msg.unpack() as TimedTaskCmdAck
                            viewModelScope.launch(Dispatchers.Main) {
                                // A result of 0 reports true; any other value reports false.
                                timedTaskCmdCallback?.invoke(timedTaskCmdMsg.result.toInt()==0)
                                timedTaskCmdCallback=null
                            }

                        }
                    }
                }
            }
        }

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // While paused the listener is detached, so replies arriving then never reach this view
        // model.
        CameraChannel.removeListener(connectListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        CameraChannel.addListener(connectListener)
    }

}
