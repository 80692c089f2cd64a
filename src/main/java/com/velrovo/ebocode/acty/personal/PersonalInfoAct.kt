/*
 * Shows the signed-in user's profile and lets them change the avatar. PersonalInfoBinder redraws
 * the screen from LoginHelper.currentUser, and three click listeners handle the avatar, name and
 * gender rows by action code. A picked image comes back through onActivityResult with request code
 * 101. The first image is compressed and posted as a multipart upload. On code 193100 the returned
 * avatar path is written into the current user and posted again, so the binder redraws. A loading
 * dialog covers the upload from start to finish.
 */
package com.velrovo.ebocode.acty.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityPersonalInfoBinding
import com.velrovo.ebocode.https.ServerApi
import com.velrovo.ebocode.login.LoginHelper
import com.velrovo.ebocode.bean.UserInfo
import com.zenlero.ebo.intl.R
import com.zenlero.lib.base.utils.ToastUtils
import com.lwkandroid.imagepicker.data.ImageBean
import app.util2.Logger2
import java.io.File
import util.DelayUtils
import org.json.JSONException
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.common.util.KeyValue
import org.xutils.http.RequestParams
import org.xutils.http.body.MultipartBody
import androidx.lifecycle.MutableLiveData

class PersonalInfoAct : EboBaseActivity<ActivityPersonalInfoBinding>() {
    override fun createViewBinding(): ActivityPersonalInfoBinding {
        return ActivityPersonalInfoBinding.inflate(this.layoutInflater)
    }

    override fun initViews() {
        // Redraws on every currentUser change, including the one posted after an avatar upload.
        LoginHelper.currentUser.observe(this, ResultObserver(PersonalInfoBinder(this@PersonalInfoAct)))
        mViewBinding.backIv.debounceClick {
            finish()
        }
        // Avatar: permission request then picker (action 2); name (3) and gender (4) open their
        // edit screens.
        mViewBinding.portraitIv.setOnClickListener(PersonalInfoClickListener(mViewBinding.portraitIv, this, 2))
        mViewBinding.nameLayout.setOnClickListener(PersonalInfoClickListener(mViewBinding.nameLayout, this, 3))
        mViewBinding.genderLayout.setOnClickListener(PersonalInfoClickListener(mViewBinding.genderLayout, this, 4))
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Ignores any other request code, a cancelled pick and a result without data.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val extras: Bundle? = data.extras
            // The picker returns its selection as a parcelable list under "ImageBeans".
            val ibs: ArrayList<ImageBean>? = extras?.getParcelableArrayList("ImageBeans")
            if (ibs != null && ibs.isNotEmpty()) {
                // Only the first picked image is uploaded as the avatar
                val imagePath = ibs[0].imagePath ?: return
                loadingDialog.show()
                // The compressed file at outPath is what gets uploaded, not the picked original.
                val outPath = DelayUtils.compressImage(600, imagePath, this@PersonalInfoAct)
                val file = File(outPath)
                val callback1: Callback.CommonCallback<String> =
                    object : Callback.CommonCallback<String> {
                        override fun onSuccess(result: String) {
                            Logger2.log(4, tag, "请求结果：$result")
                            val obj: JSONObject
                            try {
                                obj = JSONObject(result)
                                val status = obj["code"] as Int
                                // Only 193100 counts as success; any other code shows the
                                // setup-failed toast.
                                if (status == 193100) {
                                    val avatarPath = obj.getString("avatar")
                                    // The cast allows writing back. The existing UserInfo is
                                    // changed in place and posted again so observers redraw. If
                                    // there is no current user value, nothing is updated.
                                    LoginHelper.currentUser.let { liveData ->
                                        liveData as MutableLiveData<UserInfo>
                                        liveData.value?.run {
                                            avatar = avatarPath
                                            liveData.postValue(this)
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast(R.string.txt_setup_failed)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                ToastUtils.showToast(R.string.txt_setup_failed)
                            }
                        }

                        override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                            ToastUtils.showToast(R.string.txt_check_network_hint)
                        }

                        override fun onCancelled(cex: Callback.CancelledException) {
                        }

                        override fun onFinished() {
                            // xUtils calls onFinished after success, error or cancel, so the
                            // dialog is dismissed on every outcome.
                            loadingDialog.dismiss()
                        }
                    }

                val url = ServerApi.buildUrl("/api/v1/users/", "avatars/")
                val fileParams = RequestParams(url).apply {
                    // The body holds a single part named "image" containing the compressed file.
                    isMultipart = true
                    requestBody = MultipartBody(
                        ArrayList<KeyValue>().apply { add(KeyValue("image", file)) },
                        "UTF-8"
                    )
                }

                ServerApi.post(fileParams, callback1)
            }
        }
    }
}
