/*
 * Adapter for the folder list, fed directly from the shared folders list in PickerSettings, which
 * holds the selected index that FolderItemDelegate compares each row position against.
 */
package app.imagepicker.adapter;

import android.content.Context;
import android.util.SparseArray;

import imagepicker.PickerSettings;
import listadapter.MultiItemAdapter;

import java.util.List;

/**
 * Description : 文件夹列表适配器
 */

public final class FolderListAdapter extends MultiItemAdapter
{

    public final int spanCount;

    public FolderListAdapter(Context context, int selectedPos)
    {
        super(context, (List) PickerSettings.pickerSettings.folders);
        this.spanCount = selectedPos;
        FolderItemDelegate folderDelegate = new FolderItemDelegate(this);
        SparseArray delegates = (SparseArray) delegateManager.delegates;
        // The delegate is keyed by the number of delegates already registered.
        delegates.put(delegates.size(), folderDelegate);
    }

}
