/*
 * Handles a tap on a media grid cell by looking up the bean at the tapped position in the
 * activity's media adapter; LoadFoldersTask installs it on the grid once that adapter exists.
 */
package app.media.choose;

import android.view.View;
import android.widget.AdapterView;

import com.velrovo.ebocode.custom.view.ChooseMedia.ChooseImageActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChooseImageItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseImageActivity activity;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int initFlag = ChooseImageActivity.INIT_FLAG;
        ChooseImageActivity activity = this.activity;
        // These Kotlin checks throw when the activity or its adapter is null, so the listener must
        // only be attached after mediaAdapter is set.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MediaGridAdapter mediaAdapter = activity.mediaAdapter;
        Intrinsics.checkNotNull(mediaAdapter);
        ImageAndVideoBean imageAndVideoBean = null;
        List list = mediaAdapter.items;
        // A null or empty list leaves the bean null; otherwise position must lie within items.
        if (list != null && list.size() != 0) {
            imageAndVideoBean = (ImageAndVideoBean) mediaAdapter.items.get(position);
        }
        if (imageAndVideoBean != null) {
            imageAndVideoBean.getPath();
        }
    }

    public ChooseImageItemClickListener(ChooseImageActivity chooseImageActivity) {
        this.activity = chooseImageActivity;
    }
}
