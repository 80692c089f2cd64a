/*
 * Shows one device as a page inside a parent MeFragmentKt: a live camera preview, name and model
 * labels, and a three-column grid of action cards. The page reads its device from the
 * activity-scoped MeViewModel's deviceStates list at the index in position, which onCreate sets
 * before any lazy property is read. Playback starts in onResume and stops in onPause only when
 * deviceState.e() is true, and any activity result restarts it. Taps go through
 * ActionClickListener to the live screen or to the parent's reconnect, and refreshStream in the
 * companion restarts the stream from outside.
 */
package com.velrovo.ebocode.acty.main.me

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.acty.main.MeViewModel
import com.velrovo.ebocode.databinding.DeviceInfoItemBinding
import com.velrovo.ebocode.databinding.LayoutMainDeviceItemBinding
import com.velrovo.ebocode.device.live.DeviceLiveActivity
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.BaseVBFragment
import com.zenlero.lib.base.adapter.BaseRecycleViewAdapter
import com.tutk.IOTC.AVIOCTRLDEFs
import com.umeng.umzid.pro.by
import com.umeng.umzid.pro.gt
import com.umeng.umzid.pro.ht
import com.umeng.umzid.pro.jt
import com.umeng.umzid.pro.kt
import com.umeng.umzid.pro.lt
import com.umeng.umzid.pro.mt
import com.umeng.umzid.pro.o50
import com.umeng.umzid.pro.ot
import com.umeng.umzid.pro.q00
import com.umeng.umzid.pro.r00

class DeviceInfoFragment : BaseVBFragment<LayoutMainDeviceItemBinding>()  {
    /**
     * Index into viewModel.deviceStates; it must be set before deviceState is first read, because
     * the lazy value is fixed on first access and later changes to position do not reach it.
     */
    var position = 0
    private val viewModel by activityViewModels<MeViewModel>()
    val deviceState: gt by lazy {
        viewModel.deviceStates[position]
    }
    /**
     * Computed once from machineVersion; it picks the type label and which cards setupViews
     * removes.
     */
    val modelType: Int by lazy {
        o50.c(deviceState.b.machineVersion)
    }
    private val modelFlag by lazy {
        o50.d(deviceState.b.machineVersion)
    }

    val udid: String by lazy {
       deviceState.b.udid
    }
    private val robotId :Int by lazy {
        deviceState.b.robotId
    }
    /**
     * Nine cards in display order, built once per fragment; MyAdapter reads this same list, so
     * every removal in setupViews is followed by notifyDataSetChanged.
     */
    val cardList: MutableList<q00> by lazy {
        arrayListOf(
            q00.a(3),
            q00.a(6),
            q00.a(2),
            q00.a(7),
            q00.a(4),
            q00.a(0),
            q00.a(8),
            q00.a(1),
            q00.a(5)
        )
    }

    /**
     * Restarts the preview after any result, including the return from DeviceLiveActivity started
     * with request code 7; requestCode, resultCode and data are not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBinding.myTextureView.startPlay(deviceState.b.camera,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null arguments bundle always decides, since Bundle.getInt returns 0 for a missing
        // key rather than null; saved state is read only when arguments is null, and with neither
        // the page shows device 0.
        position = arguments?.getInt("position_key")?:savedInstanceState?.getInt("position_key")?:0
    }

    override fun onDestroy() {
        super.onDestroy()
        r00.c()
    }

    override fun onPause() {
        super.onPause()
        Log.e("DeviceInfoFragment","onPause: $position ${deviceState.e()}")
        // Same condition as onResume, so stopPlay is only called when startPlay could have run.
        if (deviceState.e()){
            mBinding.mProgressBar.visibility = View.GONE
            mBinding.myTextureView.stopPlay()
        }
    }

    override fun onResume() {
        super.onResume()
        if (deviceState.e()) {
            mBinding.mProgressBar.visibility = View.VISIBLE
            mBinding.myTextureView.startPlay(deviceState.b.camera,0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate recover the index when the fragment is recreated without arguments.
        outState.putInt("position_key",position)
    }

    override fun inflateBinding(): LayoutMainDeviceItemBinding {
        return LayoutMainDeviceItemBinding.inflate(layoutInflater,null,false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // deviceState.c() true shows the disconnected text, false the invalid card text.
        mBinding.offlineTv.text = if (deviceState.c()){
            getString(R.string.disconnected)
        }else getString(R.string.invalid_card)
        // Three cards per row that never scroll on their own; the nine starting cards fill three
        // rows.
        mBinding.recyclerView.layoutManager = object : GridLayoutManager(requireContext(), 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.recyclerView.isNestedScrollingEnabled = false
        mBinding.recyclerView.adapter = MyAdapter()

        mBinding.myTextureView.setAttachCallBack {
            if (it){
                // Hiding the spinner is posted to the progress bar's queue so it runs on the UI
                // thread whichever thread reports the attach.
                mBinding.mProgressBar.post {
                    mBinding.mProgressBar.visibility = View.GONE
                }
            }
        }
        mBinding.myTextureView.setFullMode(true)
        mBinding.myTextureView.setOnClickListener(ActionClickListener(0,this))
        mBinding.reconnectTv.setOnClickListener(ActionClickListener(1,this))
        // Shows the delete dialog of this device in the parent fragment
        val deleteCallBack = Runnable {
            // The cast requires this page to be hosted in MeFragmentKt, which owns the delete
            // dialog and receives the confirm listener with this position and device.
            val meFragment = parentFragment as MeFragmentKt
            val devicePosition = position
            val deviceInfo = deviceState.b
            val robotName = deviceInfo.robotName
            val content = String.format(meFragment.getString(R.string.seboPetCardDelContent), robotName)
            meFragment.deleteDialog.setTitleText(meFragment.getString(R.string.seboNecklaceDelete))
            meFragment.deleteDialog.contentTv?.text = content
            meFragment.deleteDialog.setBtnOnListener(ot(meFragment, devicePosition, deviceInfo))
            meFragment.deleteDialog.show()
        }
        mBinding.mDeviceListLayout.delay = 2000L
        mBinding.mDeviceListLayout.callBack = deleteCallBack
        // The name label is filled just below but stays hidden.
        mBinding.eboNameTv.visibility = View.GONE
        val deviceInfo = deviceState.b

        mBinding.eboNameTv.text = """
                ${deviceInfo.robotName}(${deviceInfo.robotId})
                """.trimIndent()
        // Example: modelType 3 shows Air; any value outside 1 to 4, such as 0, shows Ebo.
        mBinding.eboTypeTv.text = when (modelType) {
            1 -> "Pro"
            2 -> "S"
            3 -> "Air"
            4 -> "SE"
            else -> "Ebo"
        }
        // Types 1 and 2 drop every card that mt.INSTANCE matches; types 3 and 4 drop the first
        // cards whose c is 1 and 5, leaving seven of nine when both exist; other types keep all
        // nine.
        when (modelType) {
            1, 2 -> {
                cardList.removeAll(mt.INSTANCE)
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }

            3, 4 -> {
                cardList.indexOfFirst { card -> card.c == 1 }.let { index ->
                    if (index != -1) {
                        cardList.removeAt(index)
                    }
                }
                // The index is searched again after the first removal, because removing a card
                // shifts the later positions.
                cardList.indexOfFirst { card -> card.c == 5 }.let { index ->
                    if (index != -1) {
                        cardList.removeAt(index)
                    }
                }
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        deviceState.c.f.observe(this, jt(this))
        deviceState.c.c.observe(this, kt(this))
        deviceState.c.e.observe(this, lt(this))
    }

    /**
     * A non-superowner, or deviceState.c() false, restricts every action; otherwise actions 0, 5
     * and 6 are never restricted and any other action follows deviceState.d(). Example:
     * superowner, c() true, action 3 returns d().
     */
    fun isActionRestricted(action: Int): Boolean {
        if (!deviceState.b.isSuperowner) {
            return true
        }
        if (!deviceState.c()) {
            return true
        }
        if (action == 0
            || action == 5
            || action == 6
        ) {
            return false
        }
        return deviceState.d()
    }


    /**
     * Being inner, it reads the fragment's cardList and isActionRestricted, so rebinding reflects
     * the current device state.
     */
    inner class MyAdapter:BaseRecycleViewAdapter(requireContext(),cardList){
        override fun bindItem(binding2: ViewBinding, i: Int) {
            val binding = binding2 as DeviceInfoItemBinding
            val card = cardList[i]
            binding.ivImage.setImageResource(card.a)
            binding.tvTitle.setText(card.b)
            // The tip icon shows only for cards whose d equals 1.
            binding.iconTipsIv.visibility = if (card.d == 1) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(ht(binding.root, this, card))
            // The selected state marks restricted cards, recomputed on every bind from the card's
            // c value.
            binding.root.isSelected = isActionRestricted(card.c)
        }
        override fun createBinding(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup,
            i: Int
        ): ViewBinding {
            return DeviceInfoItemBinding.inflate(layoutInflater, viewGroup, false)
        }
    }
    companion object{
        const val ZERO = 0
        @JvmStatic
        fun refreshStream(fragment: DeviceInfoFragment){
            fragment.mBinding.mProgressBar.visibility = View.VISIBLE
            fragment.mBinding.offlineGroup.visibility = View.GONE
            by.d(ZERO, fragment.udid)
            fragment.deviceState.b.camera.let{
                the ->
                val msgAVIoctrlGetAudioOutFormatReq =
                    AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent(0)
                the.d.e(0, 810,
                    msgAVIoctrlGetAudioOutFormatReq)
            }
            fragment.mBinding.myTextureView.startPlay(fragment.deviceState.b.camera, ZERO)
            fragment.mBinding.recyclerView.adapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun getBinding(fragment: DeviceInfoFragment): LayoutMainDeviceItemBinding{
            return fragment.mBinding
        }
    }

}

/**
 * Type 0 opens the live screen and type 1 asks the parent MeFragmentKt to reconnect this device;
 * setupViews creates only these two.
 */
class ActionClickListener(private val type:Int,private val fragment: DeviceInfoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0->{
                // Nothing opens unless deviceState.e() is true; request code 7 returns through
                // onActivityResult, which restarts the preview.
                fragment.run { if (deviceState.e()) startActivityForResult(Intent(activity, DeviceLiveActivity::class.java), 7) }
            }
            1->{
                (fragment.parentFragment as MeFragmentKt).reconnect(fragment.deviceState)
            }
            else -> {throw NullPointerException()}
        }
    }
}
