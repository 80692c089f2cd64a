/*
 * Runs a QR scanning screen. Once camera permission and the preview surface are both ready, it
 * opens the first camera with a 640x480 YUV ImageReader whose frames go to
 * QrImageAvailableListener. A picked gallery image can be decoded too. The camera objects are kept
 * in fields so releaseCamera can close them when the surface is destroyed, and onResume reopens
 * the camera only after such a release. applyForQr posts a decoded payload, signed, to the server
 * and reacts to the returned code.
 */
package com.velrovo.ebocode.qr

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.util.Log
import android.view.TextureView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityScanQrBinding
import com.velrovo.ebocode.dialog.invite.InviteTipsDialog
import com.velrovo.ebocode.https.ApiSign
import com.velrovo.ebocode.https.ServerApi
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.google.gson.JsonObject
import functions.UnaryInvoker
import app.util2.JsonUtils
import app.util2.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xutils.common.Callback
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import java.util.TreeMap

class ScanQrAct : EboBaseActivity<ActivityScanQrBinding>() {
    /**
     * The camera objects are plain fields so the callback classes built with this activity can
     * reach them, and releaseCamera closes and nulls each one.
     */
    @JvmField
    var previewRequestBuilder: CaptureRequest.Builder? = null
    @JvmField
    var imageReader: ImageReader? = null
    @JvmField
    var cameraDevice: CameraDevice? = null
    @JvmField
    var captureSession: CameraCaptureSession? = null

    // 权限与预览画面都就绪后才打开相机
    @JvmField
    var permissionGranted = false
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    fun initCamera() {
        try {
            Log.e(tag, "initCamera: ")
            val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIds = cameraManager.cameraIdList
            // The reader holds at most 2 images at once. A null handler makes the listener run on
            // the calling thread's looper.
            imageReader = ImageReader.newInstance(
                640, 480, ImageFormat.YUV_420_888, 2
            ).apply {
                setOnImageAvailableListener(QrImageAvailableListener(this@ScanQrAct), null)
            }
            cameraManager.openCamera(cameraIds[0], cameraStateCallback, null)
            // Clearing the flag stops onResume from opening the camera a second time while it is
            // already in use.
            cameraReleased = false
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            Logger2.e(tag, "initCamera: ", e)
        }
    }

    private var cameraReleased = false

    override fun onResume() {
        super.onResume()
        // The first resume does nothing here, because permission and the surface callback open the
        // camera. Only a resume after releaseCamera reopens it.
        if (cameraReleased) {
            initCamera()
        }
    }

    fun releaseCamera() {
        // Closes the session before the device and the device before the reader. Each field is
        // nulled so a later initCamera starts fresh.
        cameraReleased = true
        Logger2.e(tag, "releaseCamera: ")
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
    }

    override fun setupBeforeLayout() {
        super.setupBeforeLayout()
        hideSystemBars(WindowInsetsCompat.Type.navigationBars())
    }

    override fun createViewBinding() = ActivityScanQrBinding.inflate(layoutInflater)
    override fun initViews() {
        val params = viewBinding.backIv.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the back button below the status bar, using the system's status_bar_height
        // dimension, since the activity asks for no status bar padding.
        params.setMargins(0, Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")), 0, 0)
        requestPermissionsWithCallback(
            arrayOf(Manifest.permission.CAMERA),
            getString(R.string.txt_permission_camera_tips)
        ) {
            if (it) {
                // permissionGranted works as a two-step latch shared with
                // onSurfaceTextureAvailable. Whichever of the two runs first only sets the flag,
                // and the second sees it already true and opens the camera.
                if (permissionGranted) {
                    initCamera()
                }
                permissionGranted = true
            }
        }

        viewBinding.backIv.setOnClickListener {
            finish()
        }

        // An empty listener makes the mask clickable, so it takes taps that would otherwise fall
        // through to views underneath.
        viewBinding.maskView.setOnClickListener { }
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val uri = result.data?.data
            // The picked image's content Uri arrives in result.data.data. A cancelled pick or a
            // missing Uri does nothing.
            if (result.resultCode == RESULT_OK && uri != null) {
                // Decoding runs off the main thread; onResult calls applyForQr unless the activity
                // is finishing.
                CoroutineScope(Dispatchers.IO).launch {
                    decodeQrFromUri(uri)
                }
            }
        }

        viewBinding.selectPhotos.setOnClickListener {
            // 点击选择照片按钮，从图库选择一张图片
            settingsLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" })
        }
        viewBinding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                if (permissionGranted) {
                    initCamera()
                }
                permissionGranted = true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                releaseCamera()
                // Returning true lets the SurfaceTexture be released once this returns, after the
                // camera has already been closed.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    val qrDecoder: QrCodeUtil by lazy { QrCodeUtil() }

    /**
     * Mode 0 ignores a failed decode silently; mode 1 shows a toast.
     */
    val dialogCallback = DecodeResultCallback(this, 0)
    /**
     * decodeQrFromUri reports through this one, so a gallery image with no readable code shows a
     * message.
     */
    val resultCallback = DecodeResultCallback(this, 1)

    companion object {
        const val DEFAULT_FLAG6 = 0
    }

    fun applyForQr(data: String) {
        // isApplying blocks a new request while one is in flight. isApplied blocks every request
        // after one has succeeded, so repeated scans of the same code send nothing.
        if (isApplying || isApplied) {
            return
        }

        isApplying = true
        val requestUrl = ServerApi.buildUrl(
            "/api/v1/robots/", "invite_share_robot/apply_for_qr/"
        )
        val params = RequestParams(requestUrl)

        // TreeMap keeps keys sorted, so the map given to ApiSign.sign and the JSON body have a fixed key
        // order.
        val dataMap = TreeMap<String, String>()
        dataMap["data"] = data

        val sign = ApiSign.sign(
            dataMap, HttpMethod.POST.toString(), "/api/v1/robots/invite_share_robot/apply_for_qr/"
        )
        // Added after the ApiSign.sign call, so "sign" is not part of its input.
        dataMap["sign"] = sign

        params.bodyContent = JsonUtils.toJson(dataMap)
        params.setBodyContentType("application/json; charset=utf-8")
        ServerApi.post(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String) {
                // The response is read as a JSON object, and its integer "code" picks the branch.
                // Each known code shows its own message, and any other code shows the generic
                // server error.
                val jsonRsp = JsonUtils.fromJson(JsonObject::class.java, result) as JsonObject
                when (jsonRsp.get("code").asInt) {
                    194400 -> {
                        // Only this code sets isApplied, so after any other outcome a new scan can
                        // apply again.
                        isApplied = true
                        val dialog = InviteTipsDialog(this@ScanQrAct)
                        dialog.viewBinding.contentTv.text = getString(R.string.txt_application_sent)
                        // Closing the dialog ends the activity; the dialog goes first, not leaked with it.
                        dialog.callback = UnaryInvoker {
                            dialog.dismiss()
                            finish()
                        }
                        dialog.show()
                    }

                    2101438 -> {
                        ToastUtils.showMessage(
                            getString(R.string.txt_qr_code_expired)
                        )
                    }

                    2101437 -> {
                        ToastUtils.showToast(R.string.txt_qr_code_invalid)
                    }

                    2106452 -> {
                        ToastUtils.showMessage(
                            getString(R.string.txt_you_cannot_invite_yourself)
                        )
                    }

                    2102444 -> {
                        ToastUtils.showMessage(
                            getString(R.string.txt_applied_for_device_access)
                        )
                    }

                    21101654 -> {
                        ToastUtils.showToast(R.string.txt_robot_share_request_limit)
                    }

                    2101436 -> {
                        ToastUtils.showMessage(
                            getString(R.string.txt_application_failed)
                        )
                    }

                    else -> {
                        ToastUtils.showToast(R.string.txt_server_error)
                    }
                }
            }

            override fun onError(
                throwable: Throwable, isOnCallback: Boolean
            ) {
                // Any transport failure shows the same network hint, whatever the throwable.
                ToastUtils.showToast(R.string.txt_check_network_hint)
            }

            override fun onCancelled(cancelled: Callback.CancelledException) {
            }

            override fun onFinished() {
                // onFinished follows success, error or cancel, so the in-flight flag is always
                // cleared and later applications are not blocked.
                isApplying = false
            }
        })
    }

    @JvmField
    val cameraSessionCallback = CaptureSessionStateCallback(this)
    val cameraStateCallback = CameraStateCallback(this)

    /**
     * Returning false is why initViews adds the status bar height to the back button itself.
     */
    override fun isNeedsStatusBarPadding() = false

    private var isApplying = false

    private var isApplied = false
}
