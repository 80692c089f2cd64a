/*
 * Adapts many listener interfaces onto one object: each callback casts `target` to the type it
 * expects and works on that object's fields. `kind` picks the branch only in the two callbacks
 * that switch on it. Joystick callbacks turn an angle and a drag distance into x/y move commands
 * for the live view and a direction for the on-screen arrow, keeping the last angle, the last sine
 * and a forward flag on the controller between calls. Playback callbacks advance through a clip
 * list: onDuration starts decoding the next clip during the current clip's last second when a
 * transition is pending, onComplete loops or moves on, and TransitionTask sets the transition
 * stage on the GL view's thread. The remaining callbacks log, update a list selection, or open an
 * activity or image picker.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.Surface;
import android.view.View;


import adapter.listener.OnItemClickListener;

import app.media.PlaybackListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeEditActivity;
import com.velrovo.ebocode.acty.automode.DeviceAutoModeListActivity;
import com.velrovo.ebocode.acty.automode.ModeSelectActivity;
import com.velrovo.ebocode.acty.collar.AddPetCardActivity;
import com.velrovo.ebocode.acty.collar.PetDetailActivity;
import com.velrovo.ebocode.acty.main.petcard.PetFragment;
import com.velrovo.ebocode.acty.main.petcard.SelectPetCardActivity;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.bean.ApiHelp;
import com.velrovo.ebocode.custom.other.ItemAutoClockModel;
import com.velrovo.ebocode.custom.view.DriverArrow2View;
import com.velrovo.ebocode.custom.view.OnJoystickListener;
import com.velrovo.ebocode.custom.view.OnWheelSelectedListener;
import com.velrovo.ebocode.databinding.ActivityDeviceLiveBinding;
import com.velrovo.ebocode.device.live.DeviceLiveActivity;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.clip.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;


import app.media.DecoderThread;
import app.media.MediaPlayThread;
import app.transition.GlAngleTransition;
import app.transition.GlDirectionTransition;
import app.transition.GlSquaresTransition;
import app.transition.GlSwipeTransition;
import app.transition.RenderStage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import app.listener.ProgressListener;
import app.util2.Logger2;
import com.velrovo.ebocode.custom.model.PetDetailModel;
import com.velrovo.ebocode.device.live.DeviceLiveAngleListener;
import ebo.app.DualJoystickController;
import ebo.app.PushTokenStore;
import util.DelayUtils;
import ebo.app.JoystickAngleController;



import app.editor.ui.ClipPlaybackController;
import app.editor.ui.ImagePickerBuilder;

import entity.AutoModeItem;





import imagepicker.PickerMode;


import render.OnSurfaceReadyListener;


import presenter.DurationPresenter;
import presenter.AutoModeEditPresenter;

import com.velrovo.ebocode.custom.view.SwitchButton;
import model.PetCardItem;


/**
 * Each instance serves one target; invoking a callback whose cast does not match the target's
 * runtime type throws ClassCastException.
 */
public final class ObjectDispatcher implements OnJoystickListener, ProgressListener, SwitchButton.OnCheckedChangeListener, OnItemClickListener, OnWheelSelectedListener, PlaybackListener, OnSurfaceReadyListener {
      /**
       * Read only by onItemClick (17, 18, 19, 22, else) and onSurfaceAvailable (26, 27, else);
       * every other callback ignores it.
       */
      public final int kind;
   /**
    * The object every callback casts and mutates, so its type must match whichever callback is
    * invoked on this instance.
    */
   public final Object target;

   public ObjectDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }



   /**
    * Stops motion by sending a (0, 0) move, whatever the angle, and marks the arrow released.
    * postInvalidate lets the redraw be requested off the UI thread. Nothing happens unless both
    * touchView and angleListener are set.
    */
   public final void onJoystickRelease(float angleDegrees) {
      JoystickAngleController controller = (JoystickAngleController) this.target;
      double radians = angleDegrees * 3.141592653589793 / 180.0;
      Math.cos(radians);
      Math.sin(radians);
      if (controller.touchView != null && controller.angleListener != null) {
         DeviceLiveActivity activity = controller.angleListener.activity;
         activity.getLiveViewModel().sendMoveWithButton(0.0, 0.0);
         DriverArrow2View arrow = activity.getBinding().driverArrow;
         arrow.released = true;
         arrow.postInvalidate();
      }
   }

   public final void onJoystickMove(float angleDegrees, double distance, float radius) {
      JoystickAngleController controller = (JoystickAngleController) this.target;
      // Speed is the drag as a percentage of the radius: distance 60 with radius 120 gives 50, and
      // a drag at the rim gives 100.
      double speed = 100.0 * distance / radius;
      double angle = angleDegrees;
      double radians = 3.141592653589793 * angle / 180.0;
      // Polar to Cartesian in degrees: angle 90 with speed 50 gives x ≈ 0 and y = 50.
      double x = Math.cos(radians) * speed;
      double sin = Math.sin(radians);
      double y = speed * sin;
      // Change of angle since the previous press or move; it becomes the arrow's turn unless a
      // branch below zeroes it.
      double delta = angle - controller.lastAngle;
      double absDistance = Math.abs(distance);
      // The dead zone is 15% of the radius, so radius 200 gives 30; inside it, turn stays 0.
      double deadZone = radius * 0.15F;
      double turn = 0.0;
      if (absDistance < deadZone) {
         controller.inDeadZone = true;
         controller.lastSin = 0.0;
      } else {
         // Leaving the dead zone or crossing the vertical axis decides whether the arrow points forward.
         if (controller.inDeadZone) {
            // Forward only for angles strictly between 30 and 150, so 90 is forward and 170 is
            // not. Delta is zeroed so re-entering the stick does not turn the arrow.
            controller.forward = angleDegrees > 30.0F && angleDegrees < 150.0F;
            controller.lastSin = 0.0;
            delta = 0.0;
         } else if (sin > 0.8659999966621399 && controller.lastSin < -0.8659999966621399
               || sin < -0.8659999966621399 && controller.lastSin > 0.8659999966621399) {
            // A sine above 0.866 means an angle between 60 and 120 degrees, and one below -0.866
            // means between 240 and 300. A jump from one band to the other in a single move
            // toggles the direction without turning.
            controller.forward ^= true;
            delta = 0.0;
         } else if (!controller.forward && (controller.lastSin * distance < -0.15F * radius && sin * distance > deadZone)) {
            controller.forward = true;
            delta = 0.0;
         }
         controller.inDeadZone = false;
         turn = delta;
      }

      // Kept for the next call's band-crossing checks, including after a dead-zone move.
      controller.lastSin = sin;
      if (controller.touchView != null && controller.angleListener != null) {
         DeviceLiveAngleListener listener = controller.angleListener;
         boolean forward = controller.forward;
         DeviceLiveActivity activity = listener.activity;
         activity.getLiveViewModel().sendMoveWithButton(x, y);
         // Wraps the turn into -180..180. Going from 10 to 350 gives 340, which becomes -20; going
         // from 350 to 10 gives -340, which becomes 20.
         if (turn > 180.0) {
            turn -= (double) 360;
         }
         double normalized = turn < -180.0 ? turn + 360 : turn;
         activity.getBinding().driverArrow.setDirection((float) normalized, forward);
      }

      // Recorded on every move, so the next delta is always relative to this call.
      controller.lastAngle = angle;
   }

   @Override
   public final void onItemSelected(int index) {
      // Only logs; the selected index is not stored here.
      Logger2.log(4, (String) ((AutoModeEditPresenter) this.target).tag, " hourWheelView onItemSelected  index:" + index);
   }


   @Override
   public final void onUpdate(double distance, float radius) {
      DualJoystickController controller = (DualJoystickController) this.target;
      if (distance >= 0.0) {
         controller.lastX = controller.fullAngle * distance / radius + 20.0;
      } else {
         controller.lastX = controller.fullAngle * distance / radius - 20.0;
      }
   }

   @Override
   public final void onComplete(boolean interrupted) {
      ClipPlaybackController controller = (ClipPlaybackController) this.target;
      if (controller.hasClips() && !interrupted) {
         if (controller.currentIndex == controller.clips.size() - 1) {
            if (!controller.startPending) {
               // Last clip finished: loop back to the first one.
               controller.currentIndex = 0;
               controller.timeOffset = 0L;
               controller.startPlayback();
               return;
            }
         }

         // The last clip reaches this point only with startPending set, and then playback stops
         // instead of looping.
         if (controller.currentIndex == controller.clips.size() - 1) {
            MediaPlayThread task = controller.currentTask;
            if (task != null) {
               task.stopped = true;
               controller.currentTask.interrupt();
               controller.currentTask.setOnDecodeListener(null);
            }
         } else if (!interrupted) {
            if (!controller.startPending) {
               int transitionId = ((EditChooseModel) controller.clips.get(controller.currentIndex)).getTransitionId();
               GlVideoView videoView = controller.videoView;
               videoView.queueEvent(new TransitionTask(transitionId, videoView));
               // Id 0 clears the transition flags in place and keeps the index; any other id calls
               // resetTo with the current index. Both paths then increment the index, so finishing
               // index 2 of 5 starts index 3.
               if (transitionId == 0) {
                  int index = controller.currentIndex;
                  controller.startPending = false;
                  controller.ready = false;
                  controller.videoView.setStartTransition(false);
                  controller.timeOffset = 0L;
                  controller.currentIndex = index;
               } else {
                  controller.resetTo(controller.currentIndex);
               }

               controller.currentIndex++;
               controller.startPlayback();
            } else {
               // With startPending set, onDuration is the path that advances the index and starts
               // the next decoder, so here the finished task is only stopped.
               MediaPlayThread task = controller.currentTask;
               if (task != null) {
                  task.stopped = true;
                  controller.currentTask.interrupt();
                  controller.currentTask.setOnDecodeListener(null);
               }
            }
         } else {
            MediaPlayThread task = controller.currentTask;
            if (task != null) {
               task.stopped = true;
               controller.currentTask.interrupt();
               controller.currentTask.setOnDecodeListener(null);
            }
         }
      } else {
         // No clips, or an interrupted completion: stop the current task without advancing.
         MediaPlayThread task = controller.currentTask;
         if (task != null) {
            task.stopped = true;
            controller.currentTask.interrupt();
            controller.currentTask.setOnDecodeListener(null);
         }
      }
   }


   @Override
   public final void onSeek(double distance, float radius) {
      DualJoystickController controller = (DualJoystickController) this.target;
      if (distance >= 0.0) {
         controller.lastX = controller.fullAngle * distance / radius + 20.0;
      } else {
         controller.lastX = controller.fullAngle * distance / radius - 20.0;
      }

      if (controller.state == 0) {
         controller.topBottomView.postDelayed(controller.angleCallback, 80L);
      }

      if (controller.angleListener != null) {
         double angle = Math.atan2(controller.lastY, controller.lastX) * 180.0 / 3.141592653589793;
         controller.angleListener.updateNormalModeAngle(controller.lastX, controller.lastY, (float) angle);
      }

      // Counts active touches; onEnd decrements it and cancels the posted callback at zero, so
      // each onSeek must be paired with an onEnd.
      controller.state++;
   }

   @Override
   public final void onProgress(long time) {
      ClipPlaybackController controller = (ClipPlaybackController) this.target;
      // Integer division drops the remainder, so a value of 2500 adds 2 to the offset.
      controller.timeOffset += time / 1000L;
      long offset = controller.timeOffset;
   }


   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      switch (this.kind) {
         // Taps rejected by the activity's rapid-click check are only logged; an accepted tap
         // opens the edit page for the model at that position.
         case 17: {
            DeviceAutoModeListActivity activity = (DeviceAutoModeListActivity) this.target;
            boolean allowed = activity.isNotRapidClick(view);
            String tag = activity.tag;
            if (!allowed) {
               Log.i(tag, "onItemClick: \u91cd\u590d\u70b9\u51fb");
            } else {
               ItemAutoClockModel model = (ItemAutoClockModel) adapter.getData().get(position);
               Logger2.log(3, tag, "\u70b9\u51fb\u7684id = " + model.getId());
               DeviceAutoModeListActivity.openEditPage(activity, model);
            }
            return;
         }
         case 18: {
            // Single selection: only the item at position is marked, and the whole list is handed
            // back to the adapter so the rows rebind. A position past the end leaves nothing
            // selected.
            DurationPresenter presenter = (DurationPresenter) this.target;
            Logger2.log(3, (String) presenter.tag, "\u70b9\u51fb\u4e86" + position);
            presenter.selectedDuration = position;

            for (int i = 0; i < presenter.items.size(); i++) {
               if (i == position) {
                  presenter.items.get(i).selected = true;
               } else {
                  presenter.items.get(i).selected = false;
               }
            }

            presenter.adapter.setList(presenter.items);
            return;
         }
         case 19: {
            // Same single-selection pattern as kind 18, applied to the mode list.
            ModeSelectActivity activity = (ModeSelectActivity) this.target;
            Logger2.log(3, activity.tag, "\u70b9\u51fb\u4e86" + position);
            activity.selectedIndex = position;

            for (int i = 0; i < activity.items.size(); i++) {
               if (i == position) {
                  ((AutoModeItem) activity.items.get(i)).selected = true;
               } else {
                  ((AutoModeItem) activity.items.get(i)).selected = false;
               }
            }

            activity.adapter.setList(activity.items);
            return;
         }
         case 22: {
            Logger2.log("\u5ba0\u7269\u5361\u7247\u88ab\u70b9\u51fb\u4e86 positon = " + position);
            PetFragment fragment = (PetFragment) this.target;
            long now = System.currentTimeMillis();
            // A second click on the same view within 300 ms is ignored.
            boolean allowed = !(view.getId() == fragment.lastClickId && now - fragment.lastClickTime <= 300L);
            // The id and time are recorded even for ignored clicks, so taps on the same view every
            // 200 ms keep being ignored.
            fragment.lastClickId = view.getId();
            fragment.lastClickTime = now;
            if (!allowed) {
               Log.i(fragment.tag, "onItemClick: \u91cd\u590d\u70b9\u51fb");
            } else {
               // Opens the pet detail screen with the card's id and collar flag as extras.
               Intent intent = new Intent(fragment.getActivity(), PetDetailActivity.class);
               PetCardItem pet = fragment.petCards.get(position);
               intent.putExtra("pet_id", pet.petId);
               intent.putExtra("is_show_collar", pet.showCollar);
               fragment.startActivity(intent);
            }
            return;
         }
         default: {
            // Selection is matched by petId, not by position, so every card sharing that id is
            // marked. selectedIndex holds a petId, while pendingIndex holds the position.
            SelectPetCardActivity activity = (SelectPetCardActivity) this.target;
            Log.i(activity.tag, "onItemClick: \u70b9\u51fb\u4e86" + position);
            activity.pendingIndex = position;
            PetCardItem pet = activity.cardList.get(position);
            activity.selectedIndex = pet.petId;
            String message = "onItemClick: petDetailModel = " + pet;
            Log.i(activity.tag, message);
            // The first card being over the limit (greyed out) only shows a toast; it is still
            // selected below.
            if (position == 0 && pet.black) {
               activity.sendToastMessage(activity.getString(R.string.txt_pet_card_limit));
            }

            for (PetCardItem item : activity.cardList) {
               if (pet.petId == item.petId) {
                  item.selected = true;
                  continue;
               }
               item.selected = false;
            }

            activity.adapter.setList(activity.cardList);
            return;
         }
      }
   }

   @Override
   public final void onCheckedChanged(SwitchButton view, boolean checked) {
      // Only logs the new state; nothing is saved here.
      Logger2.log(3, ((DeviceAutoModeEditActivity) this.target).tag, "\u6309\u94ae\u7684\u72b6\u6001---" + checked);
   }

   @Override
   public final void onEnd() {
      DualJoystickController controller = (DualJoystickController) this.target;
      int remaining = --controller.state;
      controller.lastX = 0.0;
      if (remaining == 0) {
         controller.topBottomView.removeCallbacks(controller.angleCallback);
         DeviceLiveAngleListener listener = controller.angleListener;
         if (listener != null) {
            double x = controller.lastX;
            double y = controller.lastY;
            DeviceLiveActivity activity = listener.activity;
            activity.getLiveViewModel().sendMoveWithButton(0.0, 0.0);
            DriverArrow2View arrow = activity.getBinding().driverArrow;
            arrow.released = true;
            arrow.postInvalidate();
         }
      }
   }

   @Override
   public final void onDuration(long time) {
      ClipPlaybackController controller = (ClipPlaybackController) this.target;
      // Fires during the clip's last second: with an end time of 8000, a time of 7500 qualifies.
      // The ready flag limits this to once per clip, and the index bound keeps it from moving past
      // the last clip.
      if (time > ((EditChooseModel) controller.clips.get(controller.currentIndex)).getEndTime() - 1000L) {
         if (!controller.ready && controller.startPending && controller.currentIndex < controller.clips.size() - 1) {
            controller.ready = true;
            controller.videoView.setStartTransition(true);
            controller.currentIndex++;
            // Holds the controller's monitor while the index and pendingTask are read and
            // replaced.
            synchronized (controller) {
               if (controller.hasClips()) {
                  if (controller.currentIndex == 0) {
                     controller.totalDuration();
                  }

                  EditChooseModel model = (EditChooseModel) controller.clips.get(controller.currentIndex);
                  String path = model.getPath();
                  long startTime = model.getStartTime();
                  long endTime = model.getEndTime();
                  controller.loadClip(0, path);
                  if (controller.pendingTask != null) {
                     controller.pendingTask = null;
                  }

                  // The next clip's decoder writes its path's range from startTime to endTime into
                  // outputSurface at full volume, and it is prepared before start.
                  DecoderThread decoder = new DecoderThread(path, controller.outputSurface, startTime, endTime, controller.completionListener);
                  controller.pendingTask = decoder;
                  decoder.volume = 1.0F;
                  decoder.prepare();
                  controller.pendingTask.start();
               }
            }
         }
      }
   }

   @Override
   public final String toString() {
      // Defers to Object.toString, ignoring kind and target.
      return super.toString();
   }

   public final Set getUnmodifiableSet() {
      // The target must be a Set. The returned view is read-only but reflects later changes to the
      // set, and the lock covers only creating the view.
      synchronized ((Set) this.target) {
         return Collections.unmodifiableSet((Set) this.target);
      }
   }

   /**
    * Runs after the permission is granted: opens a single-image picker with a limit of one image,
    * the camera allowed, the app's language, the app cache path and a 1:1 crop. Request code 122
    * identifies the result when it returns to the activity.
    */
   public final void onPermissionGranted() {
      BaseActivity activity = (AddPetCardActivity) this.target;
      Logger2.log(3, activity.tag, "\u6743\u9650\u83b7\u53d6\u6210\u529f\uff0c\u6267\u884c\u4e0b\u4e00\u6b65\u64cd\u4f5c");
      int languageType = DelayUtils.getLanguageType(activity);
      ImagePickerBuilder builder = new ImagePickerBuilder(15, 0);
      PickerMode type = PickerMode.SINGLE;
      builder.options.setType(type);
      builder.options.setMaxNum(1);
      builder.options.setLanguageType(languageType);
      builder.options.setNeedCamera(true);
      String cachePath = ApiHelp.getCachePath(activity);
      builder.options.setCachePath(cachePath);
      builder.setCropParams(new ImagePickerCropParams(1, 1, 0, 0));
      builder.start(activity, 122);
   }



   public final void onSurfaceAvailable(SurfaceTexture texture, Surface surface) {
      switch (this.kind) {
         case 26: {
            EditActivity activity = (EditActivity) this.target;
            // The preview surface is stored before updatePlayer so the player can render to it.
            activity.previewSurface = surface;
            activity.updatePlayer();
            return;
         }
         case 27: {
            EditChooseFragment fragment = (EditChooseFragment) this.target;
            // The texture is stored before openCamera is called.
            fragment.surfaceTexture = texture;
            fragment.openCamera();
            return;
         }
         default: {
            EditClipSingleActivity activity = (EditClipSingleActivity) this.target;
            activity.surface = surface;
            // Playback starts only with a surface, a laid-out preview and a pending request (the
            // running flag LayoutSizeRunnable sets); the flag is cleared first so play runs once.
            if (surface != null && activity.glSurfaceLayout.getHeight() > 0 && activity.running) {
               activity.running = false;
               activity.resumePreview();
            }
            return;
         }
      }
   }

   public final void onJoystickPress(float angleDegrees, double distance, float radius) {
      JoystickAngleController controller = (JoystickAngleController) this.target;
      // Adding 10 gives a press at the centre a speed of 10; speedScale 90 with distance 50 and
      // radius 100 gives 55.
      double speed = controller.speedScale * distance / radius + 10.0;
      double angle = angleDegrees;
      double radians = 3.141592653589793 * angle / 180.0;
      double x = Math.cos(radians) * speed;
      double sin = Math.sin(radians);
      double y = speed * sin;
      controller.lastSin = sin;
      boolean forward;
      if (angleDegrees > 30.0F && angleDegrees < 150.0F) {
         forward = true;
      } else {
         forward = false;
      }

      controller.forward = forward;
      if (controller.touchView != null && controller.angleListener != null) {
         DeviceLiveAngleListener listener = controller.angleListener;
         // Feedback is on unless the "touch_feedback" preference is false.
         // FLAG_IGNORE_GLOBAL_SETTING makes the vibration play regardless of the system haptic
         // setting.
         boolean feedback = PushTokenStore.kv.getBoolean("touch_feedback", true);
         DeviceLiveActivity activity = listener.activity;
         if (feedback) {
            activity.getBinding().driverArrow.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            activity.getBinding().driverArrow.playSoundEffect(SoundEffectConstants.CLICK);
         }

         activity.getLiveViewModel().sendMoveWithButton(x, y);
         double arrowAngle;
         // Angles 0 to 90 map to 90 minus the angle, so 30 gives 60. Others map to angle + 90,
         // folded when above 180: 120 gives 210, which becomes -30, and -30 gives 60.
         if (!(angle < 0.0) && !(angle > 90.0)) {
            arrowAngle = 90 - angle;
         } else {
            arrowAngle = angle + 90.0;
            if (arrowAngle > 180.0) {
               arrowAngle = 180 - arrowAngle;
            }
         }

         activity.getBinding().driverArrow.setDirection((float) arrowAngle, forward);
      }

      // Seeds the delta that the next onJoystickMove computes.
      controller.lastAngle = angle;
   }

   /**
    * Sets the transition stored on the clip that has just finished (the ids of the clip screen's
    * transition list: 0 none, 1 to 4 slide left, right, up and down, 5 and 6 swipe, 7 squares,
    * 8 swipe, 9 and 10 angle) as the preview's transition stage. It is queued on the GL view's
    * thread, because building a stage compiles its shaders; an id outside 0 to 10 leaves the
    * stage unchanged.
    */
   public static final class TransitionTask implements Runnable {
      public final int transitionId;
      public final GlVideoView videoView;

      public TransitionTask(int transitionId, GlVideoView videoView) {
         this.transitionId = transitionId;
         this.videoView = videoView;
      }

      @Override
      public final void run() {
         RenderStage stage;
         switch (this.transitionId) {
            case 0:
               // A null stage is still passed to setClip, so "none" clears any earlier transition.
               stage = null;
               break;
            case 1:
            case 2:
            case 3:
            case 4: {
               GlDirectionTransition direction = new GlDirectionTransition();
               // Ids 1 to 4 use directions (-1,0), (1,0), (0,-1) and (0,1), in that order.
               if (this.transitionId == 1) {
                  direction.setDirection(-1.0f, 0.0f);
               } else if (this.transitionId == 2) {
                  direction.setDirection(1.0f, 0.0f);
               } else if (this.transitionId == 3) {
                  direction.setDirection(0.0f, -1.0f);
               } else {
                  direction.setDirection(0.0f, 1.0f);
               }
               stage = direction;
               break;
            }
            case 5:
               stage = new GlSwipeTransition(1);
               break;
            case 6:
               stage = new GlSwipeTransition(2);
               break;
            case 7:
               stage = new GlSquaresTransition();
               break;
            case 8:
               stage = new GlSwipeTransition();
               break;
            case 9:
               stage = new GlAngleTransition(0);
               break;
            case 10:
               stage = new GlAngleTransition(1);
               break;
            default:
               return;
         }
         // Reached only for ids 0 to 10, on the thread that queueEvent runs tasks on.
         this.videoView.setClip(stage);
      }
   }
}
