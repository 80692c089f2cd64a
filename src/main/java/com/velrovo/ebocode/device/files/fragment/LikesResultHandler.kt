/*
 * Handles result pairs by their code. Code 0 with a wrapper posts DeferredAction(13, fragment,
 * wrapper) to the recycler view, so it runs later on the UI thread. Code 2 dismisses the loading
 * dialog. Other codes, and code 0 with a null wrapper, do nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.constraintlayout.motion.widget.DeferredAction
import com.velrovo.ebocode.databinding.FragmentHomeRobotFilesBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class LikesResultHandler(
    private val fragment: FilesHomeLikesFragment
) : (Pair<Int,MediaItemWrapper?>) -> Unit {
    override fun invoke(it: Pair<Int,MediaItemWrapper?>) {
        when(it.first){
            0->{
                val wrapper = it.second ?: return
                val bindingEight = fragment.viewBinding as FragmentHomeRobotFilesBinding
                bindingEight.mRecyclerView.post(
                    DeferredAction(13,
                        fragment, wrapper)
                )
            }
            2->{
                fragment.loadingDialog.dismiss()
            }
        }
    }

}
