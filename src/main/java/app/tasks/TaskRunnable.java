/*
 * Carries out one of many small jobs chosen by an integer kind, each acting on a target object
 * with a payload, so that the job can be handed to a thread or executor as a plain Runnable. Most
 * kinds copy data from a payload model into an activity's or fragment's views, such as the alarm,
 * pet card and clip-list screens. Others share a file, log a failed task, scan or clip a video, or
 * pass a surface to a renderer listener. The creator must pair each kind with the target and
 * payload types its case casts to.
 */
package app.tasks;

import com.bumptech.glide.Glide;
import app.util2.JsonFieldUtils;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.velrovo.ebocode.acty.add.Add4QrCodectivity;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity;
import com.velrovo.ebocode.acty.collar.AddPetCardActivity;
import com.velrovo.ebocode.acty.collar.PetDetailActivity;
import com.velrovo.ebocode.acty.main.petcard.SelectPetCardActivity;
import com.velrovo.ebocode.base.EboBaseActivity;
import com.velrovo.ebocode.bean.DeviceInfo;
import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.velrovo.ebocode.custom.other.ItemAutoClockModel;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.velrovo.ebocode.share.ShareVideoAct;
import com.velrovo.ebocode.share.ShareVideoLandscapeAct;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import app.task.CoroutineUtils;
import app.editor.ui.EmptyScrollListener;
import app.editor.ui.EditChooseAdapter;
import app.editor.ui.MediaScanCompletedListener;
import app.dispatch.ObjectDispatcher;
import app.dispatch2.TaggedDispatcher;
import app.camera.render.CameraPreviewRenderer;
import app.render.VideoRenderer;
import util.DelayUtils;
import callback.ComposeCallback;
import render.OnSurfaceReadyListener;
import app.util2.Logger2;
import app.util2.ThreadTask;
import model.PetCardItem;
import presenter.AutoModeEditPresenter;
/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Data the selected case consumes. Its type depends on kind: a Runnable for 0, a String for 1,
     * 12, 14 and 15, a model or list for most screen cases, and the sharing activity itself for 9
     * and 10.
     */
    public final Object payload;
    /**
     * Object the case acts on, usually a screen or renderer. Kind 0 ignores it, and kinds 9 and 10
     * use it as the File to share.
     */
    public final Object target;
    /**
     * Case selector read once per run. It has no range check: a value matching no case falls
     * through to the default and does nothing.
     */
    public final int kind;

    /**
     * Takes the kind first. The constructor further down takes the same three values with kind
     * last and payload first, so callers must match the argument order to the overload they call.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }



    /**
     * Each case casts target and payload to the types it expects. A kind paired with objects of
     * other types throws ClassCastException here rather than at construction.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The background priority is set before the payload runs.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.payload).run();
                return;
            case 1: {
                // Shows the connecting label before setting its text, so the message appears even
                // if the label was hidden.
                Add4QrCodectivity activity = (Add4QrCodectivity) this.target;
                activity.connectingText.setVisibility(View.VISIBLE);
                activity.connectingText.setText((String) this.payload);
                return;
            }
            case 2:
                ((Add4QrCodectivity) this.target).qrImageView.setImageBitmap((Bitmap) this.payload);
                return;
            // Copies one alarm model into the edit screen's pickers, labels and switches. It then
            // works out the mode and laser indexes back from the displayed text.
            case 3: {
                DeviceAutoModeEditActivity activity = (DeviceAutoModeEditActivity) this.target;
                ItemAutoClockModel clock = (ItemAutoClockModel) this.payload;
                activity.alarmId = clock.getId();
                activity.hourPicker.setCurrentItem(clock.getHour());
                activity.minutePicker.setCurrentItem(clock.getMinute());
                activity.repeatText.setText(clock.getTextRepeat());
                activity.modeText.setText(clock.getTextMode());
                activity.laserText.setText(clock.getTextLaser());
                String textMode = clock.getTextMode();
                String[] modes = activity.getResources().getStringArray(R.array.auto_mode_mode_array);
                // Linear search for the mode text in the resource array. If nothing matches, the
                // index falls back to 0; for example, with modes [A, B, C] and text "B" it stops
                // at 1.
                int modeIndex = 0;
                while (true) {
                    if (modeIndex >= modes.length) {
                        modeIndex = 0;
                        break;
                    }
                    if (modes[modeIndex].equals(textMode)) {
                        break;
                    }
                    modeIndex++;
                }
                activity.editedPlayMode = modeIndex;
                String textLaser = clock.getTextLaser();
                String[] lasers = activity.getResources().getStringArray(R.array.auto_mode_lase_array);
                // Same search for the laser text, but a miss falls back to index 1 rather than 0.
                int laserIndex = 0;
                while (true) {
                    if (laserIndex >= lasers.length) {
                        laserIndex = 1;
                        break;
                    }
                    if (lasers[laserIndex].equals(textLaser)) {
                        break;
                    }
                    laserIndex++;
                }
                activity.laserValue = laserIndex;
                // Integer division of the stored seconds: 150 gives 2 and picks the plural string,
                // while 90 gives 1 and 30 gives 0, both using the singular string.
                int minutes = clock.getDuration() / 60;
                if (minutes > 1) {
                    String format = activity.getResources().getString(R.string.txt_auto_mode_minutes);
                    activity.durationText.setText(String.format(format, Integer.valueOf(minutes)));
                } else {
                    String format = activity.getResources().getString(R.string.txt_auto_mode_minute);
                    activity.durationText.setText(String.format(format, Integer.valueOf(minutes)));
                }

                // Only statuses 0 and 1 touch the switch; any other value leaves its current state
                // as it was.
                if (clock.getSwitchStatus() == 0) {
                    activity.stateSwitch.setChecked(false);
                } else if (clock.getSwitchStatus() == 1) {
                    activity.stateSwitch.setChecked(true);
                }

                // The auto-shooting row is shown only when the presenter already holds device info
                // with a non-empty version equal, ignoring case, to one specific model string.
                // With no device info or an empty version, the row's visibility is not changed.
                DeviceInfo deviceInfo = activity.presenter.deviceInfo;
                if (deviceInfo != null) {
                    String machineVersion = deviceInfo.getMachineVersion();
                    Logger2.log(3, activity.tag,
                            "设置clock Edit 界面 = " + machineVersion);
                    if (!TextUtils.isEmpty(machineVersion)) {
                        if (machineVersion.equalsIgnoreCase("ebo catpal pro")) {
                            activity.shootingLayout.setVisibility(View.VISIBLE);
                            // Only auto-shooting status 1 turns the flag on; every other value
                            // turns it off.
                            if (clock.getAutoShootingStatus() == 1) {
                                activity.autoShooting = true;
                            } else {
                                activity.autoShooting = false;
                            }

                            activity.autoShootSwitch.setChecked(activity.autoShooting);
                        } else {
                            activity.shootingLayout.setVisibility(View.GONE);
                        }
                    }
                }

                return;
            }
            case 4:
                ((DeviceAutoModeListActivity) this.target).clocksAdapter.setList((List) this.payload);
                return;
            // Fills the add-pet form from an existing pet model. Empty name, avatar or birthday
            // values leave those fields untouched instead of clearing them.
            case 5: {
                PetDetailModel pet = (PetDetailModel) this.payload;
                String petName = pet.getPet_name();
                String petAvatar = pet.getPet_avatar();
                int gender = pet.getGender();
                float weight = pet.getWeight();
                boolean sterilization = pet.isSterilization();
                String birthday = pet.getBirthday();
                pet.getPet_card_color();
                if (!TextUtils.isEmpty(petName)) {
                    ((AddPetCardActivity) this.target).nameEdit.setText(petName);
                }

                if (!TextUtils.isEmpty(petAvatar)) {
                    AddPetCardActivity avatarActivity = (AddPetCardActivity) this.target;
                    DelayUtils.loadImage(avatarActivity, petAvatar, avatarActivity.catImage);
                }

                // Gender 0 highlights the female view and 1 the male view; any other value leaves
                // both toggles as they were.
                if (gender == 0) {
                    AddPetCardActivity genderActivity = (AddPetCardActivity) this.target;
                    AddPetCardActivity.updateToggleStyle(genderActivity, genderActivity.femaleView, genderActivity.maleView);
                } else if (gender == 1) {
                    AddPetCardActivity genderActivity = (AddPetCardActivity) this.target;
                    AddPetCardActivity.updateToggleStyle(genderActivity, genderActivity.maleView, genderActivity.femaleView);
                }

                AddPetCardActivity activity = (AddPetCardActivity) this.target;
                // String.valueOf on a float always keeps a decimal part, so a weight of 4 shows as
                // "4.0".
                activity.weightEdit.setText(String.valueOf(weight));
                if (sterilization) {
                    AddPetCardActivity.updateToggleStyle(activity, activity.neuteredYesView, activity.neuteredNoView);
                } else {
                    AddPetCardActivity.updateToggleStyle(activity, activity.neuteredNoView, activity.neuteredYesView);
                }

                if (!TextUtils.isEmpty(birthday)) {
                    activity.birthView.setText(birthday);
                }
                return;
            }
            case 6: {
                AddPetCardActivity activity = (AddPetCardActivity) this.target;
                String avatarUrl = (String) this.payload;
                CustomCircleView avatarView = activity.catImage;
                // A null URL skips loading entirely, leaving the previous avatar image in place.
                if (avatarUrl != null) {
                    Glide.with(activity).load(avatarUrl).placeholder(R.mipmap.icon_default_cat).into(avatarView);
                }
                return;
            }
            // Fills the pet detail screen. A missing name falls back to a default label, and the
            // collar icon and step-text colour follow whether any equipment ids are linked.
            case 7: {
                PetDetailModel pet = (PetDetailModel) this.payload;
                String petName = pet.getPet_name();
                String petAvatar = pet.getPet_avatar();
                int gender = pet.getGender();
                float weight = pet.getWeight();
                // Truncates the age to whole months before comparing. For example, 0.8 becomes 0
                // and shows the "less than one month" text, 1.9 becomes 1 and uses the singular
                // format, and 5.3 becomes 5 and uses the plural format.
                float moonAge = (int) pet.getMoon_age();
                boolean sterilization = pet.isSterilization();
                String variety = pet.getVariety();
                List<Integer> petEquipIds = pet.getPet_equip_id();
                PetDetailActivity activity = (PetDetailActivity) this.target;
                if (TextUtils.isEmpty(petName)) {
                    activity.nameText.setText(R.string.txt_default_pet_card);
                } else {
                    activity.nameText.setText(petName);
                }

                if (!TextUtils.isEmpty(petAvatar)) {
                    DelayUtils.loadImage(activity, petAvatar, activity.catHeadView);
                }

                if (gender == 0) {
                    activity.femaleTag.setText(R.string.txt_female);
                } else if (gender == 1) {
                    activity.femaleTag.setText(R.string.txt_male);
                }

                String weightFormat = activity.getResources().getString(R.string.txt_cat_weight);
                activity.weightTextView.setText(String.format(weightFormat, Float.valueOf(weight)));
                String ageFormat = activity.getResources().getString(R.string.txt_cat_age);
                String agesFormat = activity.getResources().getString(R.string.txt_cat_age2);
                if (moonAge < 1.0F) {
                    activity.ageTextView.setText(R.string.txt_less_one_month);
                } else if (moonAge == 1.0F) {
                    activity.ageTextView.setText(String.format(ageFormat, Integer.valueOf((int) moonAge)));
                } else {
                    activity.ageTextView.setText(String.format(agesFormat, Integer.valueOf((int) moonAge)));
                }

                activity.neuteredTag.setText(sterilization ? R.string.txt_spayed : R.string.txt_unspayed);
                activity.breedTextView.setText(variety);
                // A null or empty equipment list hides the collar icon as INVISIBLE, so it still
                // keeps its layout space, and greys the step text.
                if (petEquipIds != null && petEquipIds.size() > 0) {
                    activity.collarImageView.setVisibility(View.VISIBLE);
                    activity.totalStepTextView.setTextColor(activity.getResources().getColor(R.color.orange));
                } else {
                    activity.collarImageView.setVisibility(View.INVISIBLE);
                    activity.totalStepTextView.setTextColor(activity.getResources().getColor(R.color.dialog_bg_gray));
                }

                return;
            }
            // Builds the pet-card picker list. A null or empty payload leaves the list and adapter
            // unchanged.
            case 8: {
                List pets = (List) this.payload;
                if (pets != null && pets.size() != 0) {
                    PetCardItem newCard = new PetCardItem();
                    newCard.genderText = "";
                    newCard.avatarUrl = "";
                    SelectPetCardActivity activity = (SelectPetCardActivity) this.target;
                    // One leading card comes before the pets. With 10 or more pets it is a black,
                    // unselectable card with the invalid text; with fewer it is a selectable
                    // new-card entry whose petId is -1. For example, 3 pets give 4 cards, with the
                    // new-card entry first.
                    if (pets.size() >= 10) {
                        newCard.selectVisible = false;
                        newCard.black = true;
                        newCard.moreText = activity.getString(R.string.txt_invalid);
                        newCard.name = activity.getString(R.string.txt_invalid);
                        newCard.cardBackground = R.mipmap.ebo_bg_cat_invalid_black;
                    } else {
                        newCard.petId = -1;
                        newCard.selectVisible = true;
                        newCard.black = false;
                        newCard.moreText = activity.getString(R.string.txt_select_now);
                        newCard.name = activity.getString(R.string.txt_new_card);
                        newCard.textBackground = R.mipmap.bg_text_pro_invaild;
                        newCard.cardBackground = R.mipmap.ebo_bg_cat_invalid;
                    }

                    // Cards are appended to the activity's existing cardList, which this case does
                    // not clear, and the adapter then receives that whole list.
                    activity.cardList.add(newCard);
                    for (PetDetailModel model : (List<PetDetailModel>) pets) {
                        PetCardItem card = new PetCardItem();
                        model.getPet_card_color();
                        card.petId = model.getPet_id();
                        card.selectVisible = true;
                        card.black = false;
                        card.moreText = activity.getString(R.string.txt_select_now);
                        String petName = model.getPet_name();
                        if (TextUtils.isEmpty(petName)) {
                            card.name = activity.getString(R.string.txt_default_pet_card);
                        } else {
                            card.name = petName;
                        }

                        // Gender 0 maps to "F" and 1 to "M". Other values keep the empty-string
                        // default set on the new item only.
                        if (model.getGender() == 0) {
                            card.genderText = "F";
                        } else if (model.getGender() == 1) {
                            card.genderText = "M";
                        }

                        card.avatarUrl = model.getPet_avatar();
                        card.textBackground = R.mipmap.bg_text_pro_invaild;
                        card.cardBackground = R.mipmap.ebo_bg_cat_invalid;
                        activity.cardList.add(card);
                    }
                    activity.adapter.setList(activity.cardList);
                }
                return;
            }
            // Here the roles are swapped: the payload is the sharing activity and the target is
            // the file. The loading dialog is dismissed only after shareFile returns.
            case 9: {
                EboBaseActivity activity = (ShareVideoAct) this.payload;
                com.velrovo.ebocode.share.ShareFiles.shareFile(activity, (File) this.target);
                activity.getLoadingDialog().dismiss();
                return;
            }
            case 10: {
                EboBaseActivity activity = (ShareVideoLandscapeAct) this.payload;
                com.velrovo.ebocode.share.ShareFiles.shareFile(activity, (File) this.target);
                activity.getLoadingDialog().dismiss();
                return;
            }
            // Logs the failure with its stack trace under a fixed tag, then removes the task from
            // its owner.
            case 11: {
                ThreadTask task = (ThreadTask) this.target;
                Throwable error = (Throwable) this.payload;
                Log.e("ThreadUtils", "onFail: ", error);
                task.removeTask();
                return;
            }
            // Asks the media scanner to index the finished video at the payload path as a video
            // MIME type. The context comes from the EditActivity wrapped inside the dispatcher,
            // and this runnable is handed to the completion listener.
            case 12:
                MediaScannerConnection.scanFile(((EditActivity) ((TaggedDispatcher) this.target).target).getApplicationContext(),
                        new String[]{(String) this.payload}, new String[]{"video/*"}, new MediaScanCompletedListener(this));
                return;
            // Merges newly chosen clips at the front of the selection. For example, selected [A,
            // B] with clips [B, C] becomes clips [C] and selected [C, A, B]. The removeAll call
            // also changes the payload list itself.
            case 13: {
                EditChooseFragment fragment = (EditChooseFragment) this.target;
                List clips = (List) this.payload;
                ArrayList selectedList = fragment.selectedList;
                if (clips == null) {
                    clips = new ArrayList<>();
                } else {
                    clips.removeAll(selectedList);
                    if (clips.size() > 0) {
                        selectedList.addAll(0, clips);
                    }
                }

                // The adapter is created once, lazily. If the fragment has no context yet, nothing
                // is attached and a later run tries again. After creation, only a non-empty merge
                // triggers a refresh.
                if (fragment.clipAdapter == null) {
                    if (fragment.getContext() != null) {
                        (fragment.clipAdapter = new EditChooseAdapter(fragment, fragment.getContext(), selectedList)).setHasStableIds(true);
                        fragment.recyclerView.setAdapter(fragment.clipAdapter);
                        fragment.recyclerView.addOnScrollListener(new EmptyScrollListener());
                    }
                } else if (clips.size() > 0) {
                    fragment.clipAdapter.notifyDataSetChanged();
                }

                return;
            }
            // Adds one video to the pending list, but only once the running total of durations
            // reaches 1000.
            case 14: {
                EditChooseFragment fragment = (EditChooseFragment) this.target;
                String path = (String) this.payload;
                EditChooseModel model = new EditChooseModel();
                long duration = CoroutineUtils.getVideoDuration(path);
                // The duration is added to elapsedTime before the check, even when the selection
                // is cleared. For example, 600 gives a total of 600, which clears the selection; a
                // later 700 gives 1300, and that clip is kept.
                if ((fragment.elapsedTime += duration) < 1000L) {
                    fragment.getActivity();
                    fragment.clearSelection();
                } else {
                    model.setPath(path);
                    model.setThumbnail(path);
                    model.setFileName(new File(path).getName());
                    model.setDuration(duration);
                    model.setStartTime(0L);
                    // A new entry spans the whole video, from 0 to its full duration, and starts
                    // unchecked at index 0.
                    model.setEndTime(duration);
                    model.setIndex(0);
                    model.setChecked(false);
                    fragment.pendingList.add(model);
                }

                return;
            }
            case 15:
                try {
                    // The millisecond timestamp makes each output name distinct, unless two clips
                    // start within the same millisecond.
                    String outputPath = JsonFieldUtils.clipDir + "Video_Clip_" + System.currentTimeMillis() + ".mp4";
                    String sourcePath = (String) this.payload;
                    EditClipSingleActivity activity = (EditClipSingleActivity) this.target;
                    // Cuts the source between the activity's selected start and end into the new
                    // file. The callback receives this runnable, the output path and the code 8.
                    CoroutineUtils.clipVideo(sourcePath, outputPath, activity.selectStart, activity.selectEnd,
                            new ComposeCallback(this, outputPath, 8));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            case 16: {
                // Hands the camera renderer's texture and the payload surface to its listener. If
                // no listener is set, the surface is dropped.
                CameraPreviewRenderer renderer = (CameraPreviewRenderer) this.target;
                OnSurfaceReadyListener effect = renderer.effect;
                if (effect != null) {
                    SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                    Surface surface = (Surface) this.payload;
                    effect.onSurfaceAvailable(surfaceTexture, surface);
                }
                return;
            }
            case 17: {
                // Same hand-off for the video renderer, using its effectParams listener. A null
                // listener again means nothing happens.
                VideoRenderer renderer = (VideoRenderer) this.target;
                OnSurfaceReadyListener effectParams = renderer.effectParams;
                if (effectParams != null) {
                    SurfaceTexture surfaceTexture = renderer.surfaceTexture;
                    Surface surface = (Surface) this.payload;
                    effectParams.onSurfaceAvailable(surfaceTexture, surface);
                }
                return;
            }
            // Kind 22 and unknown kinds do nothing.
            default:
                return;
        }
    }

    /**
     * Same fields as the first constructor, with payload first and kind last. Swapping payload and
     * target between the two overloads compiles without error but would break the casts in run.
     */
    public TaskRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

}
