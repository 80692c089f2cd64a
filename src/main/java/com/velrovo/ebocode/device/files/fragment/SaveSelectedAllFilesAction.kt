/*
 * Picks the display rows whose wrapper is selected and has file state 2, then clears the
 * selection. If any rows remain, it runs LikesLoadCoroutine on them in the fragment's lifecycle
 * scope.
 */
package com.velrovo.ebocode.device.files.fragment

import androidx.lifecycle.lifecycleScope
import com.velrovo.ebocode.device.files.obj.MediaItemWrapperUi
import kotlinx.coroutines.launch

class SaveSelectedAllFilesAction(
    private val receiver: FilesHomeLikesFragment
) : Function0<Unit> {
    override fun invoke() {
        val selectItems = receiver.displayItems
            .filter { it: MediaItemWrapperUi ->
                val mg = it.mediaItemWrapper
                mg?.controlState?.selected == true && mg?.fileState?.state == 2
            }
        // Selected rows with any other file state are not passed on, but their selection is
        // cleared as well.
        receiver.clearSelection()
        if (selectItems.isNotEmpty()) {
            receiver.lifecycleScope.launch { LikesLoadCoroutine(receiver, selectItems).run() }
        }
    }
}
