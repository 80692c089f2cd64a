/*
 * Starts a chained deletion over deleteList. run picks the first item and builds a
 * ListDeleteCallback that shares the index and item holders, then hands both to model.fetchFile,
 * whose results drive the rest of the chain.
 */
package com.velrovo.ebocode.device.files.viewModel

import com.velrovo.ebocode.device.files.obj.MediaItemWrapper
import kotlin.jvm.internal.Ref

// Deletes the items one after another; each result starts the next deletion.
internal class DeleteFilesCoroutine(private val deleteList: List<MediaItemWrapper>,
                                   private val model: BaseFilesViewModel,
                                   private val resultCallBack: (Pair<Int, MediaItemWrapper?>) -> Unit) {
    fun run() {
        val indexRef = Ref.IntRef()
        val itemRef = Ref.ObjectRef<MediaItemWrapper>()
        // The list must not be empty, because index 0 is read at once.
        itemRef.element = deleteList[indexRef.element]

        val listener = ListDeleteCallback(deleteList.size, model, deleteList, resultCallBack, indexRef, itemRef)
        model.fetchFile(itemRef.element!!, listener)
    }
}
