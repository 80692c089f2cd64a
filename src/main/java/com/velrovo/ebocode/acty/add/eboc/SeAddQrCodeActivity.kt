/*
 * Shows a QR code for the robot to scan, along with guide text and a tips image, and leaves the
 * polling to SeAddQrViewModel. initViews calls viewModel3.init, which draws the code into
 * imageQrcode and schedules the first bind-status poll. The view model later opens a check-state
 * screen with request code 101. When that screen returns RESULT_OK, onActivityResult restarts
 * polling with a higher retry count. The activity also observes the shared reset LiveData.
 */
package com.velrovo.ebocode.acty.add.eboc

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.velrovo.ebocode.acty.add.ObserverDispatcher
import com.velrovo.ebocode.acty.main.MainEvents
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.custom.view.EboThemeLayout
import com.velrovo.ebocode.databinding.SeActivityAddCodeBinding
import com.velrovo.ebocode.dialog.invite.InviteConfirmDialog
import com.zenlero.ebo.intl.R
import app.adapter.listener.ActionClickListener2
import app.ui.click.ClickRouter

class SeAddQrCodeActivity : EboBaseActivity<SeActivityAddCodeBinding>() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and its fields, including
     * the polling counters, survive configuration changes.
     */
    private val viewModel3: SeAddQrViewModel by viewModels()
    /**
     * Created lazily on first access. Because onPause reads it, the first pause builds the dialog
     * only to dismiss it.
     */
    val inviteDialog: InviteConfirmDialog by lazy(QuitAddDialogProvider(this))

    override fun onPause() {
        super.onPause()
        inviteDialog.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code that SeAddQrViewModel.openCheckState uses, so only an OK result
        // from that screen restarts polling.
        if (requestCode == 101 && RESULT_OK == resultCode) {
            viewModel3.apply {
                // openCheckState set stopped to true and cleared the handler, so stopped must be
                // reset before the delayed poll can run. It also reset pollCount to 0, giving the
                // resumed chain a full budget of requests. The incremented retryCount is passed on
                // by the next openCheckState.
                stopped = false
                retryCount++
                handler.postDelayed(this::pollBindStatus, 5000)
            }
        }
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        keepScreenBright()
        val resetLiveData = MainEvents.resetLiveData
        resetLiveData.observe(this@SeAddQrCodeActivity, ObserverDispatcher(3, SeAddQrFinishHandler(this@SeAddQrCodeActivity)))
        if (intent.getBooleanExtra("isPe", false)) {
            // Only isPe is honoured here; otherwise the image from the layout stays in place.
            viewBinding.tipsTv.setImageResource(R.drawable.ebo_code_tips_icon_pe)
        }
    }

    override fun createViewBinding(): SeActivityAddCodeBinding {
        val view = layoutInflater.inflate(R.layout.se_activity_add_code, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.backIv
        val backIv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backIv)
        if (backIv != null) {
            id = R.id.btnNext
            // btnNext, rightTv and tipsTv2 are only required to exist; the binding does not keep
            // them.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.btnNext) != null) {
                id = R.id.imageQrcode
                val imageQrcode = ViewBindings.findChildViewById<ImageView>(view, R.id.imageQrcode)
                if (imageQrcode != null) {
                    id = R.id.rightTv
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.rightTv) != null) {
                        id = R.id.text1
                        val text1 = ViewBindings.findChildViewById<TextView>(view, R.id.text1)
                        if (text1 != null) {
                            id = R.id.tipsTv
                            val tipsTv = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tipsTv)
                            if (tipsTv != null) {
                                id = R.id.tipsTv2
                                if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.tipsTv2) != null) {
                                    // The root cast requires the layout's top element to be an
                                    // EboThemeLayout.
                                    return SeActivityAddCodeBinding(view as EboThemeLayout, backIv, imageQrcode, text1, tipsTv)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that was not found, because it is updated before each lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // init reads the intent extras and writes the QR bitmap through viewBinding.imageQrcode,
        // so it runs here, where the binding is already used. Its pollStarted guard means a repeat
        // call redraws the code but does not start a second poll chain.
        viewModel3.init(this@SeAddQrCodeActivity)

        val backIv = viewBinding.backIv
        backIv.setOnClickListener(ActionClickListener2(4, backIv, this))
        val tip1 = getString(R.string.txt_scan_qr_code_guide)
        val tip2 = getString(R.string.txt_scan_qr_code_guide2)
        // Produces two numbered lines, for example "1.<first guide>\n2.<second guide>".
        val tip = "1.$tip1\n2.$tip2"
        viewBinding.text1.text = tip
        viewBinding.imageQrcode.setOnClickListener(ClickRouter(3, this))
    }
}
