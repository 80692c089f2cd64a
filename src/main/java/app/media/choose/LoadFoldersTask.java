/*
 * Loads the device's media off the main thread and then builds the picker screen from it.
 * doInBackground adds an empty all-media folder, named for the activity's mediaType, to the static
 * MediaScanner.folders map. It then passes that name to the image scan, the video scan or both,
 * and stores the map in mFolderMap. onPostExecute runs on the UI thread and relies on mFolderMap
 * being set: it fills mediaList from the all-media folder, creates the grid adapter, puts the
 * all-media entries first in the folder list and installs the grid click listener.
 */
package app.media.choose;

import android.content.Context;
import android.os.AsyncTask;

import com.velrovo.ebocode.custom.view.ChooseMedia.ChooseImageActivity;
import com.velrovo.ebocode.databinding.ActivityChooseImageViewBinding;
import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LoadFoldersTask extends AsyncTask {
    public final ChooseImageActivity activity;

    public LoadFoldersTask(ChooseImageActivity chooseImageActivity) {
        this.activity = chooseImageActivity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Intrinsics.checkNotNullParameter(params, "params");
        ChooseImageActivity chooseImageActivity = this.activity;
        // 0 scans images and videos, 1 images only and 2 videos only; any other value scans
        // nothing and leaves mFolderMap as it was.
        int mediaType = chooseImageActivity.mediaType;
        if (mediaType == 0) {
            Context applicationContext = chooseImageActivity.getApplicationContext();
            // Type 0 names its folder with this fixed literal, while types 1 and 2 use string
            // resources; the name serves as the folder's name, its dir path and its map key.
            String allName = "所有图片和视频";
            HashMap initialMap = MediaScanner.folders;
            MediaFolder mediaFolder = new MediaFolder();
            mediaFolder.setName(allName);
            mediaFolder.setDirPath(allName);
            mediaFolder.setPhotoList(new ArrayList<>());
            HashMap folderMap = MediaScanner.folders;
            // The all-media folder starts with an empty photo list and is put in the map before
            // either scan runs; the same name is handed to the scans.
            folderMap.put(allName, mediaFolder);
            MediaScanner.scanImages(applicationContext, allName);
            MediaScanner.scanVideos(applicationContext, allName);
            // mFolderMap refers to the same static map object, not a copy.
            chooseImageActivity.mFolderMap = folderMap;
        } else if (mediaType == 1) {
            Context applicationContext2 = chooseImageActivity.getApplicationContext();
            HashMap initialMap2 = MediaScanner.folders;
            String string = applicationContext2.getString(R.string.txt_all_photos);
            MediaFolder mediaFolder2 = new MediaFolder();
            mediaFolder2.setName(string);
            mediaFolder2.setDirPath(string);
            mediaFolder2.setPhotoList(new ArrayList<>());
            HashMap folderMap2 = MediaScanner.folders;
            folderMap2.put(string, mediaFolder2);
            MediaScanner.scanImages(applicationContext2, string);
            chooseImageActivity.mFolderMap = folderMap2;
        } else if (mediaType == 2) {
            Context applicationContext3 = chooseImageActivity.getApplicationContext();
            HashMap initialMap3 = MediaScanner.folders;
            String string2 = applicationContext3.getString(R.string.txt_all_videos);
            MediaFolder mediaFolder3 = new MediaFolder();
            mediaFolder3.setName(string2);
            mediaFolder3.setDirPath(string2);
            mediaFolder3.setPhotoList(new ArrayList<>());
            HashMap folderMap3 = MediaScanner.folders;
            folderMap3.put(string2, mediaFolder3);
            MediaScanner.scanVideos(applicationContext3, string2);
            chooseImageActivity.mFolderMap = folderMap3;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        ChooseImageActivity chooseImageActivity = this.activity;
        int mediaType = chooseImageActivity.mediaType;
        ArrayList mediaList = chooseImageActivity.mediaList;
        // Each branch looks up the all-media folder by the activity's name constant for that type;
        // checkNotNull throws if the map or that key is missing.
        if (mediaType == 0) {
            chooseImageActivity.getViewBinding().tvTitle.setText(chooseImageActivity.ALL_PHOTO_AND_VIDEO);
            Map folderMap = chooseImageActivity.mFolderMap;
            Intrinsics.checkNotNull(folderMap);
            Object folder = folderMap.get(chooseImageActivity.ALL_PHOTO_AND_VIDEO);
            Intrinsics.checkNotNull(folder);
            List<ImageAndVideoBean> photoList = ((MediaFolder) folder).getPhotoList();
            Intrinsics.checkNotNullExpressionValue(photoList, "mFolderMap!![ALL_PHOTO_AND_VIDEO]!!.photoList");
            mediaList.addAll(photoList);
        } else if (mediaType == 1) {
            chooseImageActivity.getViewBinding().tvTitle.setText(chooseImageActivity.ALL_PHOTO);
            Map folderMap2 = chooseImageActivity.mFolderMap;
            Intrinsics.checkNotNull(folderMap2);
            Object folder2 = folderMap2.get(chooseImageActivity.ALL_PHOTO);
            Intrinsics.checkNotNull(folder2);
            List<ImageAndVideoBean> photoList2 = ((MediaFolder) folder2).getPhotoList();
            Intrinsics.checkNotNullExpressionValue(photoList2, "mFolderMap!![ALL_PHOTO]!!.photoList");
            mediaList.addAll(photoList2);
        } else if (mediaType == 2) {
            chooseImageActivity.getViewBinding().tvTitle.setText(chooseImageActivity.ALL_VIDEO);
            Map folderMap3 = chooseImageActivity.mFolderMap;
            Intrinsics.checkNotNull(folderMap3);
            Object folder3 = folderMap3.get(chooseImageActivity.ALL_VIDEO);
            Intrinsics.checkNotNull(folder3);
            List<ImageAndVideoBean> photoList3 = ((MediaFolder) folder3).getPhotoList();
            Intrinsics.checkNotNullExpressionValue(photoList3, "mFolderMap!![ALL_VIDEO]!!.photoList");
            mediaList.addAll(photoList3);
        }
        // The adapter receives mediaList itself, which FolderClickListener later clears and
        // refills in place.
        chooseImageActivity.mediaAdapter = new MediaGridAdapter(chooseImageActivity, mediaList, chooseImageActivity.adapterMode);
        chooseImageActivity.getViewBinding().gridView.setAdapter(chooseImageActivity.mediaAdapter);
        Map folderMap4 = chooseImageActivity.mFolderMap;
        Intrinsics.checkNotNull(folderMap4);
        Set keySet = folderMap4.keySet();
        ArrayList folders = new ArrayList();
        Iterator it = keySet.iterator();
        while (true) {
            // isAllFolder is reset to true on each pass and cleared only when the key matches none
            // of the three all-media names.
            boolean isAllFolder = true;
            if (it.hasNext()) {
                String key = (String) it.next();
                if (!Intrinsics.areEqual(chooseImageActivity.ALL_PHOTO, key) && !Intrinsics.areEqual(chooseImageActivity.ALL_PHOTO_AND_VIDEO, key) && !Intrinsics.areEqual(chooseImageActivity.ALL_VIDEO, key)) {
                    isAllFolder = false;
                }
                if (isAllFolder) {
                    Map folderMap5 = chooseImageActivity.mFolderMap;
                    Intrinsics.checkNotNull(folderMap5);
                    MediaFolder mediaFolder = (MediaFolder) folderMap5.get(key);
                    Intrinsics.checkNotNull(mediaFolder);
                    mediaFolder.setIsSelected(true);
                    // Inserting at index 0 puts all-media folders, marked selected, ahead of the
                    // rest; other folders follow in HashMap iteration order, which is unspecified.
                    // With keys iterated as Camera, the all-photos name, Downloads, the list
                    // becomes all-photos, Camera, Downloads.
                    folders.add(0, mediaFolder);
                } else {
                    Map folderMap6 = chooseImageActivity.mFolderMap;
                    Intrinsics.checkNotNull(folderMap6);
                    folders.add(folderMap6.get(key));
                }
            } else {
                // The loop ends only here, when the keys run out; the grid click listener is
                // installed after folderList and mediaAdapter are both set.
                chooseImageActivity.folderList = folders;
                chooseImageActivity.getViewBinding().gridView.setOnItemClickListener(new ChooseImageItemClickListener(chooseImageActivity));
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
