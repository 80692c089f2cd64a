/*
 * Handles result pairs by their code. Code 0 with a wrapper posts DeferredAction(14, fragment,
 * wrapper) to the recycler view, so it runs later on the UI thread. Code 2 dismisses the
 * fragment's dialog. Other codes, and a null wrapper, do nothing.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.constraintlayout.motion.widget.DeferredAction
import com.velrovo.ebocode.databinding.FragmentHomeRobotFilesBinding
import com.velrovo.ebocode.device.files.obj.MediaItemWrapper

class RobotResultHandler(
    private val fragment: FilesHomeRobotFragment
) : (Pair<Int,MediaItemWrapper?>) -> Unit {
    override fun invoke(it: Pair<Int,MediaItemWrapper?>) {
        when(it.first){
            0->{
                val wrapper = it.second ?: return
                val bindingSeven =fragment.viewBinding as FragmentHomeRobotFilesBinding
                bindingSeven.mRecyclerView.post(
                    DeferredAction(14,
                        fragment, wrapper)
                )
            }
            2->{
                fragment.dialog.dismiss()
            }
        }
    }

}
