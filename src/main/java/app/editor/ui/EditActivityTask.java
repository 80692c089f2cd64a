/*
 * Runnable that applies one edit-screen update to an EditActivity, chosen by the integer given at
 * construction. Action 8 copies the files listed under the bundled music asset folder into the
 * music directory and appends one EditItem per file to the activity's music list. Actions 0 and 3
 * to 7 switch the GL preview's filter, action 2 moves the effects slide bar handle to the last
 * progress, and action 1 delegates to the activity's preview layout. Any other value fits the
 * video view between the top and bottom bars and switches the buttons to preview mode. Every piece
 * of state it touches is a public field of the activity.
 */
package app.editor.ui;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.model.EditItem;
import app.gl.BaseFilter;
import app.task.CoroutineUtils;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.zenlero.enabotandroidvideoeditor.videoeffect.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.view.ClipColorSlideBar;
import com.zenlero.enabotandroidvideoeditor.view.WatermarkView;
import app.util2.JsonFieldUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs one of several updates of the edit screen, selected by {@code action}.
 */
public final class EditActivityTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 8 each have a case, and any other value, with no range
     * check, takes the default layout branch.
     */
    public final int action;
    public final EditActivity activity;

    public EditActivityTask(EditActivity activity, int case_) {
        this.action = case_;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 8: {
                // Copies the bundled music assets into the music folder and lists them.
                try {
                    // The target path below appends the asset name directly to this string with no
                    // separator added, so the string must end with a path separator for the copies
                    // to land inside the folder.
                    String tempMusicPath = JsonFieldUtils.musicDir;
                    File musicDir = new File(tempMusicPath);
                    if (!musicDir.exists()) musicDir.mkdirs();
                    CoroutineUtils.allowFileWriting(musicDir.getAbsolutePath());
                    AssetManager assetManager = activity.getAssets();
                    // list returns bare entry names, hence the music/ prefix when opening each
                    // one; a null or empty result copies nothing and leaves musicItems unchanged.
                    String[] assetFiles = assetManager.list("music");
                    if (assetFiles == null || (assetFiles != null && assetFiles.length <= 0)) {
                    } else {
                        for (int i = 0; i < assetFiles.length; i++) {
                            String assetPath = assetFiles[i];
                            InputStream fis = assetManager.open("music/" + assetPath);
                            String targetPath = tempMusicPath + assetPath;
                            FileOutputStream fos = new FileOutputStream(targetPath);
                            byte[] buffer = new byte[1024];
                            int read;
                            // Copies in 1024-byte chunks until read reports end of stream with -1.
                            while (true) {
                                read = fis.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fos.write(buffer, 0, read);
                            }
                            fos.flush();
                            fis.close();
                            fos.close();
                            EditItem item = new EditItem();
                            // Icons are matched by asset index, so musicIcons needs at least as
                            // many entries as music/ has files.
                            item.icon = (Integer) activity.musicIcons.get(i);
                            item.name = assetPath;
                            item.path = targetPath;
                            // The list is only appended to here, never cleared, so running action
                            // 8 twice lists each track twice.
                            activity.musicItems.add(item);
                        }
                    }
                } catch (IOException e) {
                    // An IOException from any asset ends the whole loop here: items already
                    // appended stay in musicItems and the remaining assets are skipped; the
                    // failure is only printed.
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                // Cases 3 to 7 set a filter only when the view doesn't already hold that exact
                // instance, so repeating an action leaves the current filter in place.
                if (activity.glVideoView.getFilter() != activity.lutEffect) {
                    activity.glVideoView.setFilter(activity.lutEffect);
                }
                break;
            }
            case 0: {
                GlVideoView glFilterView = activity.glVideoView;
                BaseFilter filter;
                // Filter position 0 uses the plain filter. Any other position gives the filter
                // holder that filter's lookup image before it is set.
                if (activity.currentFilterPos == 0) {
                    filter = activity.baseFilter;
                } else {
                    filter = activity.filterHolder;
                    activity.filterHolder.setIndex(activity.currentFilterIcon);
                }
                glFilterView.setFilter(filter);
                break;
            }
            case 7: {
                // Unlike case 3, this creates the plain filter on first use before switching to
                // it.
                if (activity.baseFilter == null) {
                    activity.baseFilter = new BaseFilter();
                }
                if (activity.glVideoView.getFilter() != activity.baseFilter) {
                    activity.glVideoView.setFilter(activity.baseFilter);
                }
                break;
            }
            case 3: {
                if (activity.glVideoView.getFilter() != activity.baseFilter) {
                    activity.glVideoView.setFilter(activity.baseFilter);
                }
                break;
            }
            case 4: {
                if (activity.glVideoView.getFilter() != activity.colorEffect) {
                    activity.glVideoView.setFilter(activity.colorEffect);
                }
                break;
            }
            case 6: {
                if (activity.glVideoView.getFilter() != activity.maskEffect) {
                    activity.glVideoView.setFilter(activity.maskEffect);
                }
                break;
            }
            case 1: {
                // VideoPlaybackController.adjustPreviewSize posts this action after storing the
                // new videoViewWidth and videoViewHeight on the activity.
                activity.applyPreviewLayout();
                break;
            }
            case 2: {
                ClipColorSlideBar clipSlideBar = activity.effectsFrameSlideBar;
                // lastProgress is in slide bar units; multiplying by pixelsPerUnit turns it into
                // the handle's pixel position.
                float position = activity.lastProgress;
                // When the previous handle value exceeds the new progress value, lastPosition is
                // cleared so the check below forces a redraw.
                if (clipSlideBar.handlePosition > position) {
                    clipSlideBar.lastPosition = 0.0f;
                }
                clipSlideBar.handlePosition = (clipSlideBar.pixelsPerUnit * position);
                // Redraw is skipped only when lastPosition and the progress are both positive and
                // the new handle does not pass lastPosition; otherwise lastPosition moves to the
                // new handle and the view is invalidated. With lastPosition 40 and a new handle of
                // 30, nothing is redrawn unless the step above cleared lastPosition.
                if (!(clipSlideBar.lastPosition > 0.0f) || !(position > 0.0f) || !(clipSlideBar.handlePosition <= clipSlideBar.lastPosition)) {
                    clipSlideBar.lastPosition = clipSlideBar.handlePosition;
                    clipSlideBar.invalidate();
                }
                activity.glVideoView.renderer.getClass();
                break;
            }
            default: {
                // Fits the video view between the top and bottom bars and switches to preview mode.
                int bottomHeight = activity.effectsLayout.getHeight();
                float cBase = activity.publishButton.getHeight();
                // spa is the publish button's bottom edge, used as the height of the top bar area;
                // it becomes the top margin below.
                int spa = (int) (activity.publishButton.getY() + cBase);
                int screenHeight = activity.previewHeight;
                // scale is the preview's width-to-height ratio, so stop is the width that keeps
                // that ratio at availableHeight; the video must fit a box stop wide and
                // availableHeight tall.
                float scale = (float) activity.previewWidth / screenHeight;
                float availableHeight = screenHeight - bottomHeight - spa;
                int stop = (int) (scale * availableHeight);
                // Only the first chosen clip's size is used, so videoModels must not be empty.
                int[] dimensions = CoroutineUtils.getVideoSize(((EditChooseModel) activity.videoModels.get(0)).getPath());
                int vWidth = dimensions[0];
                int vHeight = dimensions[1];
                float scaleFactor;
                // The larger of the two shrink ratios fits the video inside the box; landscape
                // compares width against availableHeight and height against stop instead. Example:
                // previewWidth 1080, previewHeight 1920, a 400 bottom bar and spa 160 give
                // availableHeight 1360 and stop 765; a 1920×1080 clip in portrait gets scaleFactor
                // max(2.51, 0.79) = 2.51 and a view of about 765×431.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    scaleFactor = Math.max((float) vWidth / stop, vHeight / availableHeight);
                } else {
                    scaleFactor = Math.max(vWidth / availableHeight, (float) vHeight / stop);
                }
                // Math.ceil rounds any fraction up, so the view can exceed the box by at most one
                // pixel on each side.
                int layoutWidth = (int) Math.ceil(vWidth / scaleFactor);
                int layoutHeight = (int) Math.ceil(vHeight / scaleFactor);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) activity.glVideoView.getLayoutParams();
                lp.width = layoutWidth;
                lp.height = layoutHeight;
                // Centred biases with the bar heights as margins keep the view centred in the
                // space between the two bars.
                lp.verticalBias = 0.5f;
                lp.horizontalBias = 0.5f;
                lp.topMargin = spa;
                lp.bottomMargin = bottomHeight;
                activity.glVideoView.setLayoutParams(lp);
                // Swaps the back and publish buttons for the effects close and next buttons.
                activity.backButton.setVisibility(View.GONE);
                activity.publishButton.setVisibility(View.GONE);
                activity.effectsCloseButton.setVisibility(View.VISIBLE);
                activity.effectsNextButton.setVisibility(View.VISIBLE);
                // Watermark borders are turned off for the preview; an empty list skips the loop.
                int count = activity.watermarkViews.size();
                if (count > 0) {
                    for (int j = 0; j < count; j++) {
                        ((WatermarkView) activity.watermarkViews.get(j)).setShowBorder(false);
                    }
                }
                break;
            }
        }
    }
}
