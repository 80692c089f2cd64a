/*
 * Switches the media grid to the folder the user taps in the folder list. It records the chosen
 * index, reloads the shared media list from that folder's photos, hides the list, clears the
 * checked flags and resets the adapter's single selection, so no item from the previous folder
 * stays chosen.
 */
package app.media.choose;

import android.view.View;
import android.widget.AdapterView;

import com.velrovo.ebocode.custom.view.ChooseMedia.ChooseImageActivity;
import com.velrovo.ebocode.databinding.ActivityChooseImageViewBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FolderClickListener implements AdapterView.OnItemClickListener {
    public final ChooseImageActivity activity;
    public final FolderAdapter adapter;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int initFlag = ChooseImageActivity.INIT_FLAG;
        ChooseImageActivity chooseImageActivity = this.activity;
        Intrinsics.checkNotNullParameter(chooseImageActivity, "this$0");
        FolderAdapter adapter = this.adapter;
        // These Kotlin checks throw NullPointerException if the activity, the adapter or
        // folderList is null, so this must not run before LoadFoldersTask has set folderList.
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        ArrayList folderList = chooseImageActivity.folderList;
        Intrinsics.checkNotNull(folderList);
        MediaFolder mediaFolder = (MediaFolder) folderList.get(position);
        // The index is stored before the folder adapter is told to redraw.
        chooseImageActivity.selectedFolderIndex = position;
        adapter.notifyDataSetChanged();
        ArrayList mediaList = chooseImageActivity.mediaList;
        // The list is cleared and refilled in place rather than replaced, so the field keeps the
        // list object given to MediaGridAdapter. After the copy, the title shows the folder name
        // and the folder list is hidden.
        mediaList.clear();
        Intrinsics.checkNotNull(mediaFolder);
        List<ImageAndVideoBean> photoList = mediaFolder.getPhotoList();
        Intrinsics.checkNotNullExpressionValue(photoList, "folder!!.photoList");
        mediaList.addAll(photoList);
        chooseImageActivity.getViewBinding().tvTitle.setText(mediaFolder.getName());
        chooseImageActivity.getViewBinding().folderLayout.setVisibility(View.GONE);
        int size = mediaList.size();
        // addAll copies references, so unchecking here also unchecks the same beans inside the
        // folder's own photoList.
        for (int i2 = 0; i2 < size; i2++) {
            ((ImageAndVideoBean) mediaList.get(i2)).setChecked(false);
        }
        MediaGridAdapter mediaAdapter = chooseImageActivity.mediaAdapter;
        Intrinsics.checkNotNull(mediaAdapter);
        // -1 is the no-selection value that ChooseImageActionListener checks before it returns a
        // result.
        mediaAdapter.selectedIndex = -1;
        mediaAdapter.updateSelection();
    }

    public FolderClickListener(ChooseImageActivity chooseImageActivity, FolderAdapter folderAdapter) {
        this.activity = chooseImageActivity;
        this.adapter = folderAdapter;
    }
}
