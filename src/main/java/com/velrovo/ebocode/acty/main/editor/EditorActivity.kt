/*
 * Hosts the editor choice fragment without status bar padding. On view setup it places that
 * fragment in the layout container, and closing the fragment finishes this activity.
 */
package com.velrovo.ebocode.acty.main.editor

import com.velrovo.ebocode.base.EboBaseActivity
import com.velrovo.ebocode.databinding.ActivityEditLayoutBinding
import com.zenlero.ebo.intl.R
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment

/**
 * 视频编辑 Activity
 */
class EditorActivity : EboBaseActivity<ActivityEditLayoutBinding>() {

    /**
     * Created once on first access, so later transactions reuse the same instance and close
     * listener.
     */
    private val fragment: EditChooseFragment by lazy {
        EditChooseFragment().apply {
            setOnFragmentCloseListener { finish() }
        }
    }

    override fun createViewBinding(): ActivityEditLayoutBinding =
        ActivityEditLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_fragment, fragment)
            .commit()
    }

    override fun isNeedsStatusBarPadding(): Boolean = false
}
