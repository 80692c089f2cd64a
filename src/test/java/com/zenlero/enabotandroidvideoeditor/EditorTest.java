/*
 * Drives the video editor end to end under Robolectric, from the main screen's edit button through
 * the chooser, clip, edit and publish screens, by tapping views by id name and waiting with
 * MePath.until. openChooser is the common entry: it seeds the phone's gallery by writing
 * placeholder files, registering their metadata with the shadow retriever and serving them through
 * a Videos provider, then logs a fresh account into the cloud stub that startCloud launches once
 * for the class. The drag, touch and editOneClip helpers build finger gestures and the usual path
 * to the edit screen, and each settles the device so posted work runs before a test asserts. Each
 * test uses its own account email against the one shared cloud.
 */
package com.zenlero.enabotandroidvideoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PointF;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.editor.EditorActivity;
import com.velrovo.ebocode.acty.main.home.RobotCardTest;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import app.editor.ui.ClipItemTouchCallback;
import app.editor.ui.ClipPlaybackController;
import app.editor.model.WatermarkModel;
import app.media2.VideoEditor;

import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditPreviewActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import compose.Mp4;
import phone.Device;
import phone.Gallery;
import phone.MediaReader;
import phone.Muxer;
import phone.Recording;
import phone.Surfaces;

/** The video editor from the main screen's edit button: choose the phone's videos, clip, edit, export. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Shared by every test here, and EditorWatermarkTest starts it through startCloud as well;
     * openChooser and the tests that log in directly all add their accounts to its state.
     */
    static CloudServer cloud;

    /**
     * Runs once before any test, so the server exists before the first addUser call reaches its
     * state.
     */
    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** Logs in, puts videos of the given lengths (ms) in the phone's gallery and opens the editor's chooser. */
    static Device openChooser(String email, long... durations) throws IOException {
        // The account is added before login because RobotCardTest.login signs in with this email;
        // each test passes an email no other test uses.
        cloud.state().addUser(email, null, null, "secret12", "US");
        Device device = RobotCardTest.login(email);
        // Each row follows Videos.COLUMNS: id, path, name, resolution, size, duration, date
        // modified, width, height; durations 5000, 800 and 3000 become rows with ids 1 to 3 for
        // clip0 to clip2.
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            // The file holds 1 KB of zeros and is no real video; it must exist so that length and
            // lastModified have values, and the shadow retriever answers duration and size by
            // path.
            File file = new File(device.app().getExternalFilesDir(null), "clip" + i + ".mp4");
            java.nio.file.Files.write(file.toPath(), new byte[1024]);
            // Shadow metadata is keyed by the path string, so the same getPath value is used here
            // and in the row.
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durations[i]));
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
            // lastModified is in milliseconds and is divided by 1000 to give the seconds the
            // date_modified column carries.
            rows.add(new Object[]{i + 1, file.getPath(), file.getName(), "1280x720", file.length(), durations[i], file.lastModified() / 1000, 1280, 720});
        }
        // Registered under the "media" authority so the chooser's MediaStore query reaches Videos;
        // it must be in place before the edit button is tapped, since the chooser lists videos as
        // it opens.
        ShadowContentResolver.registerProviderInternal("media", new Videos(rows));
        assertTrue(MePath.tap(device, "btn_edit"));
        // Waiting for the grid's adapter as well as the activity ensures the video list has loaded
        // before any test reads it.
        MePath.until(device, () -> device.top() instanceof EditorActivity && grid(device).getAdapter() != null);
        return device;
    }

    /**
     * The chooser is the first fragment of EditorActivity's fragment manager; the cast fails if
     * another activity is on top.
     */
    static EditChooseFragment chooser(Device device) {
        return (EditChooseFragment) ((EditorActivity) device.top()).getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Looks the grid up by its id name, taking the first match.
     */
    static RecyclerView grid(Device device) {
        return (RecyclerView) device.find("edit_choose_recyclerview", 0);
    }

    @Test
    public void chooserListsThePhonesVideosAndATapPreviewsAndSelectsOne() throws IOException {
        // Three videos, of 5, 0.8 and 3 s, so the grid should list two of them.
        Device device = openChooser("choose@example.com", 5000L, 800L, 3000L);
        EditChooseFragment chooser = chooser(device);
        // the 0.8 s video is too short to edit
        assertEquals(2, grid(device).getAdapter().getItemCount());
        // Child 0 is clip0, as the selection check below confirms, and tapping it opens its
        // full-screen preview.
        grid(device).getChildAt(0).performClick();
        device.settle();
        assertTrue(device.top() instanceof EditPreviewActivity);
        // ticking the box (a finger's tap) returns the choice to the chooser
        touch(device, device.find("edit_preview_checkbox", 0));
        // Ticking the box ends the preview, so the chooser is back on top and has gained exactly
        // one selection.
        assertTrue(device.top() instanceof EditorActivity);
        assertEquals(1, chooser.selectedModels.size());
        assertTrue(chooser.selectedModels.get(0).getPath().endsWith("clip0.mp4"));
    }

    @Test
    public void twoClipsGetATransitionAreReorderedTrimmedAndMergedForTheEditScreen() throws IOException {
        // Clips of 4 and 3 s, so the clip screen's total is 4000 + 3000 = 7000 ms.
        Device device = openChooser("clips@example.com", 4000L, 3000L);
        assertTrue(device.click("edit_choose_checkbox", 0));
        assertTrue(device.click("edit_choose_checkbox", 1));
        assertEquals(2, chooser(device).selectedModels.size());
        assertTrue(MePath.tap(device, "edit_choose_tv_start_edit"));
        MePath.until(device, () -> device.top() instanceof EditClipActivity);
        EditClipActivity clips = (EditClipActivity) device.top();
        assertEquals(7000L, clips.totalDuration);
        // the phone's GPU makes the preview's surfaces (GL does not run here)
        clips.glVideoView.renderer.onSurfaceCreated(null, null);
        device.settle();
        // the transition out of the first clip
        assertTrue(MePath.tap(device, "edit_clip_add"));
        // The transition is picked by its visible label; its id, 6, is stored on the first clip,
        // the one it leads out of.
        assertTrue(MePath.tap(device, "Spiral"));
        assertEquals(6, ((EditChooseModel) clips.clipList.get(0)).getTransitionId());
        assertTrue(MePath.tap(device, "edit_clip_transition_title"));
        // the second clip is dragged in front of the first; the chosen transition moves with its clip
        RecyclerView list = clips.itemRecycler;
        // onMove is the call the item-touch helper makes during a drag; calling it directly with
        // the holders at positions 1 and 0 moves the second clip to the front without a gesture,
        // so both holders must already be laid out.
        new ClipItemTouchCallback(clips).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        assertTrue(((EditChooseModel) clips.clipList.get(0)).getPath().endsWith("clip1.mp4"));
        // Id 6 is now at index 1, on clip0, showing the transition belongs to its clip and not to
        // a list position.
        assertEquals(6, ((EditChooseModel) clips.clipList.get(1)).getTransitionId());
        // the trim's start handle dragged to the far end stops 1.5 s before the end
        drag(device, clips.rangeSeekBar, 0, clips.rangeSeekBar.getWidth());
        // The bar spans the joined 7000 ms; the start handle pushed to the end is held at 7000 −
        // 1500 = 5500 ms.
        assertEquals(7000L, clips.rangeEnd);
        assertEquals(5500L, clips.rangeStart);
        assertTrue(MePath.tap(device, "edit_clip_next"));
        MePath.until(device, () -> device.top() instanceof EditActivity);
        EditActivity edit = (EditActivity) device.top();
        // After Next the edit screen receives a single video, the clips merged into one file in a
        // folder named Clip.
        assertEquals(1, edit.videoModels.size());
        String merged = ((EditChooseModel) edit.videoModels.get(0)).getPath();
        assertEquals("Clip", new File(merged).getParentFile().getName());
        assertTrue(merged, new File(merged).isFile());
    }

    /** A transition into the last clip: once the preview has played into it, it stays on the last clip. */
    @Test
    public void thePreviewPlaysThroughATransitionIntoTheLastClipAndStaysOnIt() throws IOException {
        // Three clips, of 4, 3 and 2 s; the transition goes on the second so that it leads into
        // the last.
        Device device = openChooser("last@example.com", 4000L, 3000L, 2000L);
        for (int i = 0; i < 3; i++) assertTrue(device.click("edit_choose_checkbox", i));
        assertTrue(MePath.tap(device, "edit_choose_tv_start_edit"));
        MePath.until(device, () -> device.top() instanceof EditClipActivity);
        EditClipActivity clips = (EditClipActivity) device.top();
        ClipPlaybackController preview = clips.presenter;
        // the phone's GPU makes the preview's surfaces (GL does not run here)
        clips.glVideoView.renderer.onSurfaceCreated(null, null);
        device.settle();
        // the transition out of the second clip, into the last
        assertTrue(device.click("edit_clip_add", 1));
        device.settle();
        assertTrue(MePath.tap(device, "Spiral"));
        assertEquals(6, ((EditChooseModel) clips.clipList.get(1)).getTransitionId());
        assertTrue(MePath.tap(device, "edit_clip_transition_title"));
        // the first clip's picker closed without a transition: the preview plays from the first clip
        assertTrue(MePath.tap(device, "edit_clip_add"));
        // from now on the phone's decoder reads each clip's video track (its length, then its frames)
        for (Object clip : clips.clipList) {
            // MediaFormat durations are in microseconds, so a 4000 ms clip is given 4,000,000;
            // each clip gets one H.264 track of 64 bytes keyed by its path.
            MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1280, 720);
            video.setLong(MediaFormat.KEY_DURATION, ((EditChooseModel) clip).getDuration() * 1000);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(((EditChooseModel) clip).getPath()), video, new byte[64]);
        }
        // The tracks are added before this tap, since the preview starts reading clips once the
        // picker is closed.
        assertTrue(MePath.tap(device, "edit_clip_transition_title"));
        // the first and second clips play out; the last one plays after the transition and ends the preview
        String last = ((EditChooseModel) clips.clipList.get(2)).getPath();
        // The wait ends on the last clip's task with no listener, or once the index passes 2, so
        // playback that moves beyond the last clip still stops the wait and the assertions below
        // report it.
        MePath.until(device, () -> preview.currentIndex > 2
                || preview.currentTask.sourcePath.equals(last) && preview.currentTask.listener == null);
        // Index 2 is the last of three clips.
        assertEquals(2, preview.currentIndex);
        assertEquals(last, preview.currentTask.sourcePath);
    }

    /** A finger on the trim bar's start handle trims the clip; the end handle dragged past it stops 1.5 s after it. */
    @Test
    public void aClipIsTrimmedByItsHandlesToNoLessThanOneAndAHalfSeconds() throws IOException {
        // One 5 s clip, so 1 % of the bar's usable width is 50 ms.
        Device device = openChooser("trim@example.com", 5000L);
        assertTrue(device.click("edit_choose_checkbox", 0));
        assertTrue(MePath.tap(device, "edit_choose_tv_start_edit"));
        MePath.until(device, () -> device.top() instanceof EditClipActivity);
        EditClipActivity clips = (EditClipActivity) device.top();
        // the handles are 12 dp wide, at either end of the bar
        float handle = 12 * device.app().getResources().getDisplayMetrics().density;
        // The usable track excludes both handles; y is the bar's vertical middle, inside its hit
        // area.
        float usable = clips.rangeSeekBar.getWidth() - 2 * handle;
        float y = clips.rangeSeekBar.getHeight() / 2f;
        // The start handle is taken at its inner edge and moved right by 40 % of the track: 0.4 ×
        // 5000 = 2000 ms, with 5 ms allowed for pixel rounding.
        assertTrue(device.drag("edit_clip_range_seekbar", new PointF(handle, y), usable * 0.4f, 0, 300));
        EditChooseModel clip = (EditChooseModel) clips.clipList.get(0);
        assertEquals(2000L, clip.getStartTime(), 5);
        assertEquals(5000L, clip.getEndTime());
        // The end handle is dragged left by the whole track, well past the start, and is held 1500
        // ms after it: 2000 + 1500 = 3500 ms.
        assertTrue(device.drag("edit_clip_range_seekbar", new PointF(handle + usable, y), -usable, 0, 300));
        assertEquals(clip.getStartTime() + 1500L, clip.getEndTime());
    }

    @Test
    public void oneClipIsExportedIntoTheMoviesEditFolder() throws IOException {
        // One 6 s clip, which sets the watermark's expected end time.
        Device device = openChooser("export@example.com", 6000L);
        EditActivity edit = editOneClip(device);
        // the phone's shared storage is mounted (the watermark's picture is saved there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // a text watermark, shown over the whole video
        assertTrue(MePath.tap(device, "edit_main_menu_text"));
        // Typing into the text box by id; Done then creates the watermark view, which the wait
        // below checks for.
        assertTrue(device.type("edit_text_content", "Hello Ebo"));
        assertTrue(MePath.tap(device, "edit_text_done"));
        MePath.until(device, () -> edit.watermarkViews.size() == 1);
        assertTrue(MePath.tap(device, "edit_publish"));
        // the quality bar at its top step asks for 1440x2560
        edit.publishSaveSeekBar.setProgress(100);
        assertTrue(MePath.tap(device, "edit_publish_save"));
        // The top quality step gives portrait 1440x2560 output.
        assertEquals(1440, VideoEditor.getInstance().width);
        assertEquals(2560, VideoEditor.getInstance().height);
        WatermarkModel mark = (WatermarkModel) VideoEditor.getInstance().overlays.get(0);
        // The watermark runs from 0 to the clip's 6000 ms, the whole video.
        assertEquals(0L, mark.startTime);
        assertEquals(6000L, mark.endTime);
        // The export writes into Movies/EBO/Media/Edit on public storage; the wait polls until a
        // file is there, because export finishes later than the tap.
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "EBO/Media/Edit");
        MePath.until(device, () -> folder.list() != null && folder.list().length > 0);
        String[] files = folder.list();
        // Exactly one file, and an .mp4, from one export.
        assertEquals(1, files.length);
        assertTrue(files[0].endsWith(".mp4"));
    }

    /** Two of the phone's clips, one silent, merged and exported: the Edit folder's file reads back as 720x1280 of 7 s, and the gallery lists it. */
    @Test
    @Config(shadows = {MediaReader.class, Gallery.Scanner.class})
    public void twoClipsAreMergedAndExportedIntoTheEditFolder() throws IOException {
        // This test writes real MP4s through Mp4 and lists them with the Gallery shadow named in
        // Config, so it logs in itself instead of calling openChooser.
        cloud.state().addUser("merge@example.com", null, null, "secret12", "US");
        Device device = RobotCardTest.login("merge@example.com");
        Gallery.install();
        for (int i = 0; i < 2; i++) {
            File clip = new File(device.app().getCacheDir(), "take" + i + ".mp4");
            // Durations are 4000 − i × 1000, giving 4000 and 3000 ms; the last argument marks only
            // the first clip, which makes one of the two clips differ in audio.
            new Mp4(1280, 720, 4000 - i * 1000, true, i == 0).write(clip, null);
            Gallery.add(clip.getPath());
        }
        assertTrue(MePath.tap(device, "btn_edit"));
        MePath.until(device, () -> device.top() instanceof EditorActivity && grid(device).getAdapter() != null);
        assertTrue(device.click("edit_choose_checkbox", 0));
        assertTrue(device.click("edit_choose_checkbox", 1));
        assertTrue(MePath.tap(device, "edit_choose_tv_start_edit"));
        MePath.until(device, () -> device.top() instanceof EditClipActivity);
        assertTrue(MePath.tap(device, "edit_clip_next"));
        MePath.until(device, () -> device.top() instanceof EditActivity);
        assertTrue(MePath.tap(device, "edit_publish"));
        assertTrue(MePath.tap(device, "edit_publish_save"));
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "EBO/Media/Edit");
        // The export is done once the chooser is back with three videos: the two clips plus the
        // exported file, now listed by the gallery.
        MePath.until(device, () -> device.top() instanceof EditorActivity && grid(device).getAdapter().getItemCount() == 3);
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        MediaMetadataRetriever reader = new MediaMetadataRetriever();
        reader.setDataSource(files[0].getPath());
        // 4000 + 3000 = 7000 ms, and 720x1280 is portrait output from the landscape 1280x720
        // clips.
        assertEquals("7000", reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        assertEquals("720", reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        assertEquals("1280", reader.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    @Test
    public void anEffectUndoneAFilterAndMusicReachTheExport() throws IOException {
        // One 6 s clip taken unchanged to the edit screen.
        Device device = openChooser("effects@example.com", 6000L);
        EditActivity edit = editOneClip(device);
        // the phone's GPU makes the preview's surfaces (GL does not run here)
        edit.glVideoView.renderer.onSurfaceCreated(null, null);
        device.settle();
        // Scale held while 2 s play (no codec runs here: the phone's decoder reports them), then Wave tapped and undone
        assertTrue(MePath.tap(device, "edit_main_menu_effects"));
        // Child 1 of the effects list is Scale, the code the export shows below.
        View scale = edit.effectsRecyclerView.getChildAt(1);
        long now = android.os.SystemClock.uptimeMillis();
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // While the finger is still down, the decoder reports 2000 ms played, which gives the held
        // effect its length.
        edit.presenter.playerListener.onDecodeProgress(2000);
        device.settle();
        // Lifted 2000 ms after the press; the effect's span is checked against this at the end.
        scale.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 1, 1, 0));
        // Child 3 is tapped as a second effect; the undo stack then holds both, and revert takes
        // off only the last one.
        touch(device, edit.effectsRecyclerView.getChildAt(3));
        assertEquals(2, edit.undoStack.size());
        assertTrue(MePath.tap(device, "edit_effects_revert"));
        assertEquals(1, edit.undoStack.size());
        assertTrue(MePath.tap(device, "edit_effects_next"));
        // the second lookup-image filter
        assertTrue(MePath.tap(device, "edit_main_menu_filter"));
        // Child 2 of the filter list; its item's icon is what the exporter's filter must carry.
        edit.filterRecyclerView.getChildAt(2).performClick();
        device.settle();
        assertTrue(MePath.tap(device, "edit_filter_title_layout"));
        // the first music track at 30 % volume
        assertTrue(MePath.tap(device, "edit_main_menu_music"));
        edit.musicRecyclerView.getChildAt(0).performClick();
        device.settle();
        // A volume of 30 reaches the editor as 0.3.
        edit.addedVolumeSeekBar.setProgress(30);
        assertTrue(MePath.tap(device, "edit_music_volume_title_layout"));
        // no codec runs here: the phone's media reader will find a 1280x720 video in the mixed file,
        // which is named by the clock's millisecond
        long clock = System.currentTimeMillis();
        // The mixed file's name carries the clock's millisecond at export time, which is not known
        // ahead, so metadata is registered for each millisecond of the next minute; an export
        // named later than that would find none.
        for (long ms = clock; ms < clock + 60000; ms++) {
            String mixed = app.util2.JsonFieldUtils.editTempDir + "Video_Edit_" + ms + ".mp4";
            ShadowMediaMetadataRetriever.addMetadata(mixed, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
            ShadowMediaMetadataRetriever.addMetadata(mixed, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        }
        assertTrue(MePath.tap(device, "edit_publish"));
        assertTrue(MePath.tap(device, "edit_publish_save"));
        File folder = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "EBO/Media/Edit");
        MePath.until(device, () -> folder.list() != null && folder.list().length > 0);
        VideoEditor editor = VideoEditor.getInstance();
        assertEquals(0.3f, editor.audioVolume, 0.001f);
        assertTrue(editor.outputPath.endsWith(".wav"));
        // Only Scale is left after the undo, and its span is the 2000 ms it was held.
        assertEquals(1, editor.exporter.texts.size());
        app.editor.model.EffectModel effect = (app.editor.model.EffectModel) editor.exporter.texts.get(0);
        assertEquals("Scale", effect.code);
        assertEquals(2000L, effect.endTime - effect.startTime);
        // The exported filter holds the chosen item's icon as its index.
        assertEquals(((app.editor.model.FilterItem) edit.filterItems.get(2)).icon, editor.exporter.filter.holder.index);
    }

    @Test
    public void aClipTrimmedOnItsOwnScreenReplacesItInTheClipList() throws IOException {
        // Two clips of 5 and 3 s; the cover button works on the first.
        Device device = openChooser("single@example.com", 5000L, 3000L);
        assertTrue(device.click("edit_choose_checkbox", 0));
        assertTrue(device.click("edit_choose_checkbox", 1));
        assertTrue(MePath.tap(device, "edit_choose_tv_start_edit"));
        MePath.until(device, () -> device.top() instanceof EditClipActivity);
        EditClipActivity clips = (EditClipActivity) device.top();
        // The cover opens the single-clip trim screen for clip 0.
        assertTrue(MePath.tap(device, "edit_clip_cover"));
        assertTrue(device.top() instanceof EditClipSingleActivity);
        EditClipSingleActivity single = (EditClipSingleActivity) device.top();
        // the end handle dragged to the start stops 1.5 s after it
        drag(device, single.rangeSeekBar, single.rangeSeekBar.getWidth(), 0);
        // The end handle pushed to the start stays 1500 ms after it, giving 0 to 1500 ms.
        assertEquals(0L, single.selectStart);
        assertEquals(1500L, single.selectEnd);
        assertTrue(MePath.tap(device, "edit_clip_confirm"));
        MePath.until(device, () -> device.top() == clips);
        String path = ((EditChooseModel) clips.clipList.get(0)).getPath();
        // Confirming writes a trimmed copy named Video_Clip_ into the Clip folder, and the clip
        // list's first entry now points at it.
        assertTrue(path, path.contains("/Clip/Video_Clip_") && new File(path).isFile());
    }

    @Test
    @Config(shadows = {Surfaces.GlView.class, Recording.Preview.class, Recording.Gl.class, Recording.Encoder.class, Muxer.class, MediaReader.class})
    public void aRecordedClipGoesToTheClipScreen() throws IOException, InterruptedException {
        // Recording is installed before the chooser opens, so the capture screen uses the
        // Recording, Surfaces and Muxer shadows listed in Config.
        Recording.install();
        Device device = openChooser("capture@example.com", 5000L);
        EditChooseFragment chooser = chooser(device);
        assertTrue(MePath.tap(device, "edit_choose_iv_capture"));
        // the phone's compositor gives the camera preview its surface; the camera streams, the encoder records
        Surfaces.give(device.visibleViews());
        assertTrue(MePath.tap(device, "edit_capture_start_stop"));
        // The clip records for about two seconds, a real 1.5 s wait and then 500 ms passed on the
        // device, before the second tap stops it.
        Thread.sleep(1500);
        device.pass(500);
        assertTrue(MePath.tap(device, "edit_capture_start_stop"));
        device.pass(1000);
        // Stopping adds the recording to the chooser's pending list; confirming sends it on to the
        // clip screen.
        assertEquals(1, chooser.pendingList.size());
        assertTrue(MePath.tap(device, "edit_capture_upload_ok"));
        MePath.until(device, () -> device.top() instanceof EditClipActivity);
        EditClipActivity clips = (EditClipActivity) device.top();
        assertEquals(1, clips.clipList.size());
        // The clip screen's only clip is the recorded file, whose name contains Video_Capture_.
        assertTrue(((EditChooseModel) clips.clipList.get(0)).getPath().contains("Video_Capture_"));
    }

    @Test
    public void withoutCameraPermissionTheEditorStaysClosed() {
        cloud.state().addUser("deny@example.com", null, null, "secret12", "US");
        Device device = RobotCardTest.login("deny@example.com");
        // With permissions denied, the edit button stays on the main screen and shows the
        // permission toast instead of opening the editor.
        device.denyPermissions = true;
        assertTrue(MePath.tap(device, "btn_edit"));
        assertTrue(device.top() instanceof MainActivityKt);
        assertEquals(device.app().getString(com.zenlero.ebo.intl.R.string.txt_need_permission_tips), ShadowToast.getTextOfLatestToast());
    }

    /** A finger's drag along the view from x0 to x1. */
    static void drag(Device device, View view, float x0, float x1) {
        // Event times share one down time and advance 100 ms per step; y is 1, and a single MOVE
        // at the midpoint comes between DOWN at x0 and UP at x1.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x1, 1, 0));
        device.settle();
    }

    /** The chooser's first video goes through the clip screen, unchanged, to the editor. */
    static EditActivity editOneClip(Device device) {
        // Selects the first video, starts editing and presses Next without trimming, returning the
        // edit screen once it is on top.
        assertTrue(device.click("edit_choose_checkbox", 0));
        assertTrue(MePath.tap(device, "edit_choose_tv_start_edit"));
        MePath.until(device, () -> device.top() instanceof EditClipActivity);
        assertTrue(MePath.tap(device, "edit_clip_next"));
        MePath.until(device, () -> device.top() instanceof EditActivity);
        return (EditActivity) device.top();
    }

    /** A finger's tap (down, then up) on the view, as the screen delivers it. */
    static void touch(Device device, View view) {
        // DOWN and UP at (1, 1), 50 ms apart, the same spot and short enough for the view to see a
        // tap.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        device.settle();
    }

    /** The phone's MediaStore video table. */
    static final class Videos extends MePath.MediaTable {
        /**
         * Column order must match the row arrays openChooser builds, or values land in the wrong
         * columns.
         */
        static final String[] COLUMNS = {"_id", "_data", "_display_name", "resolution", "_size", "duration", "date_modified", "width", "height"};
        private final List<Object[]> rows;

        Videos(List<Object[]> rows) {
            this.rows = rows;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is typed as video/mp4, whatever it names.
            return "video/mp4";
        }
    }
}
