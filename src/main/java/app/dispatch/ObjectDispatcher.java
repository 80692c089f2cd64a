package app.dispatch;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import b1.j_2;

import click.OnAdapterItemClickListener;

import clip.OnClipEndListener;
import clip.OnClipProgressListener;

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
import com.velrovo.ebocode.device.live.LiveJoystickListener;
import com.zenlero.ebo.intl.R;
import com.zenlero.enabotandroidvideoeditor.activity.EditActivity;
import com.zenlero.enabotandroidvideoeditor.activity.EditChooseFragment;
import com.zenlero.enabotandroidvideoeditor.activity.EditClipSingleActivity;
import com.zenlero.enabotandroidvideoeditor.clip.GlVideoView;
import com.zenlero.enabotandroidvideoeditor.model.EditChooseModel;
import com.lwkandroid.imagepicker.data.ImagePickerCropParams;
import com.lwkandroid.imagepicker.data.ImagePickerOptions;

import convert.ConverterWrapper;

import decode.DecodeThread;
import decode.OnDecodeListener;
import decode.VideoDecoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import ebo.app.DualJoystickController;
import ebo.app.JoystickAngleController;
import joystick.JoystickSettings;

import locale.LanguageUtil;

import logging.AppLog;

import app.editor.ui.ClipPlaybackController;
import app.editor.ui.ImagePickerBuilder;

import mode.AutoModeItem;

import n0.l_2;

import app.loader.g_2;
import app.loader.k_2;

import okhttp3.z_2;

import pet.PetDetailModel;

import picker.PickType;
import picker.PickerConfig;

import app.cache.pool.h_2;

import render.OnSurfaceReadyListener;

import s0.i_2;

import timing.DurationPresenter;
import timing.TimeWheelDialog;

import toggle.OnToggleListener;

import image.loader.c0_2;
import image.loader.j0_2;
import image.loader.k0_2;
import image.loader.u_2;
import image.loader.v_2;

/**
 * One class serves many callbacks; kind picks the behaviour and target must be of the type that
 * kind's methods cast to.
 */
public final class ObjectDispatcher implements g_2, j1.c_2, v_2, u0.a_2, u0.c_2, n0.d_2, j0_2, j_2, OnJoystickListener, OnToggleListener, OnAdapterItemClickListener, OnWheelSelectedListener, OnClipProgressListener, OnClipEndListener, OnSurfaceReadyListener, OnDecodeListener {
   public static volatile ObjectDispatcher instance;
   public final int kind;
   public final Object target;

   public ObjectDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The argument is ignored; this always builds kind 10 with a wrapper around itself.
    */
   public ObjectDispatcher(Object marker) {
      this.kind = 10;
      this.target = new s0.e_2(this);
   }

   /**
    * Kind 5 gets a queue for the pool methods, 9 a converter, 13 a nested kind-10 dispatcher; any
    * other kind gets a hash set.
    */
   public ObjectDispatcher(int kind) {
      this.kind = kind;
      Object value;
      switch (kind) {
         case 5:
            value = new ArrayDeque<>();
            break;
         case 9:
            value = new ConverterWrapper(8, this);
            break;
         case 13:
            value = new ObjectDispatcher(null);
            break;
         default:
            value = new HashSet<>();
      }

      this.target = value;
   }

   /**
    * Only stops the device and resets the arrow; nothing happens while touchView is null.
    */
   public final void onJoystickRelease(float angleDegrees) {
      JoystickAngleController controller = (JoystickAngleController) this.target;
      double radians = angleDegrees * 3.141592653589793 / 180.0;
      Math.cos(radians);
      Math.sin(radians);
      if (controller.touchView != null) {
         DeviceLiveActivity activity = controller.listener.activity;
         activity.getDriveClient().move(0.0, 0.0);
         DriverArrow2View arrow = ((ActivityDeviceLiveBinding) activity.getBinding()).driverArrow;
         arrow.reset = true;
         arrow.postInvalidate();
      }
   }

   /**
    * Speed is 100 times distance over radius, so distance 50 on radius 100 gives 50 before it is
    * split into x and y by the angle.
    */
   public final void onJoystickMove(float angleDegrees, double distance, float radius) {
      JoystickAngleController controller = (JoystickAngleController) this.target;
      double speed = 100.0 * distance / radius;
      double angle = angleDegrees;
      double radians = 3.141592653589793 * angle / 180.0;
      double x = Math.cos(radians) * speed;
      double sin = Math.sin(radians);
      double y = speed * sin;
      double delta = angle - controller.lastAngle;
      double absDistance = Math.abs(distance);
      // The dead zone is 15% of the radius, e.g. 30 on a radius of 200; inside it no turn is
      // reported and the next exit recomputes the direction.
      double deadZone = radius * 0.15F;
      double turn = 0.0;
      if (absDistance < deadZone) {
         controller.inDeadZone = true;
         controller.lastSin = 0.0;
      } else {
         // Leaving the dead zone or crossing the vertical axis decides whether the arrow points forward.
         if (controller.inDeadZone) {
            controller.forward = angleDegrees > 30.0F && angleDegrees < 150.0F;
            controller.lastSin = 0.0;
            delta = 0.0;
         } else if (sin > 0.8659999966621399 && controller.lastSin < -0.8659999966621399
               || sin < -0.8659999966621399 && controller.lastSin > 0.8659999966621399) {
            controller.forward ^= true;
            delta = 0.0;
         } else if (!controller.forward && (controller.lastSin * distance < -0.15F * radius && sin * distance > deadZone)) {
            controller.forward = true;
            delta = 0.0;
         }
         controller.inDeadZone = false;
         // Each of the branches above clears delta, so the arrow gets no turn on the event where
         // the direction changes.
         turn = delta;
      }

      controller.lastSin = sin;
      if (controller.touchView != null) {
         LiveJoystickListener listener = controller.listener;
         boolean forward = controller.forward;
         DeviceLiveActivity activity = listener.activity;
         activity.getDriveClient().move(x, y);
         // The turn is folded into -180..180, e.g. lastAngle 10 and angle 350 give 340, reported
         // as -20.
         if (turn > 180.0) {
            turn -= (double) 360;
         }
         double normalized = turn < -180.0 ? turn + 360 : turn;
         ((ActivityDeviceLiveBinding) activity.getBinding()).driverArrow.setDirection((float) normalized, forward);
      }

      // lastAngle is stored even inside the dead zone, so the next delta is measured from this
      // event.
      controller.lastAngle = angle;
   }

   @Override
   public final void onItemSelected(int index) {
      AppLog.log(4, (String) ((TimeWheelDialog) this.target).tag, androidx.activity.result.b_2.h(" hourWheelView onItemSelected  index:", index));
   }

   @Override
   public final u_2 d(c0_2 factory) {
      switch (this.kind) {
         case 7:
            return new u0.b_2((AssetManager) this.target, this);
         case 9:
            return new u0.e_2(1, (ConverterWrapper) this.target);
         case 12:
            return new k0_2(this);
         default:
            // Any kind not listed expects target to be another ObjectDispatcher.
            return new v0.a_2((ObjectDispatcher) this.target);
      }
   }

   @Override
   public final void onDrag(double distance, float radius) {
      DualJoystickController controller = (DualJoystickController) this.target;
      if (distance >= 0.0) {
         controller.xSpeed = controller.speedScale * distance / radius + 20.0;
      } else {
         controller.xSpeed = controller.speedScale * distance / radius - 20.0;
      }
   }

   /**
    * If there are no clips or playback was interrupted, the current decode task is only stopped,
    * never advanced.
    */
   @Override
   public final void onComplete(boolean interrupted) {
      ClipPlaybackController controller = (ClipPlaybackController) this.target;
      if (controller.hasClips() && !interrupted) {
         // After the last clip, playback loops to the first one unless a transition start is
         // already pending.
         if (controller.currentIndex == controller.clips.size() - 1) {
            if (!controller.startPending) {
               // Last clip finished: loop back to the first one.
               controller.currentIndex = 0;
               controller.timeOffset = 0L;
               controller.startPlayback();
               return;
            }
         }

         if (controller.currentIndex == controller.clips.size() - 1) {
            DecodeThread task = controller.currentTask;
            // Stopping sets the flag, interrupts the thread and drops the listener, so the stopped
            // task cannot call back into this controller.
            if (task != null) {
               task.stopped = true;
               controller.currentTask.interrupt();
               controller.currentTask.setOnDecodeListener(null);
            }
         } else if (!interrupted) {
            if (!controller.startPending) {
               int transitionId = ((EditChooseModel) controller.clips.get(controller.currentIndex)).getTransitionId();
               GlVideoView videoView = controller.videoView;
               Context context = controller.context;
               videoView.queueEvent(new anetwork.channel.entity.e_2(transitionId, context, controller, videoView));
               // Transition 0 means no transition: state is reset in place instead of calling
               // resetTo.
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
               DecodeThread task = controller.currentTask;
               if (task != null) {
                  task.stopped = true;
                  controller.currentTask.interrupt();
                  controller.currentTask.setOnDecodeListener(null);
               }
            }
         } else {
            DecodeThread task = controller.currentTask;
            if (task != null) {
               task.stopped = true;
               controller.currentTask.interrupt();
               controller.currentTask.setOnDecodeListener(null);
            }
         }
      } else {
         DecodeThread task = controller.currentTask;
         if (task != null) {
            task.stopped = true;
            controller.currentTask.interrupt();
            controller.currentTask.setOnDecodeListener(null);
         }
      }
   }

   @Override
   public final Object h() {
      // SHA-256 is required on every Java platform, so the checked exception is rethrown
      // unchecked.
      try {
         return new i_2(MessageDigest.getInstance("SHA-256"));
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onDragStart(double distance, float radius) {
      DualJoystickController controller = (DualJoystickController) this.target;
      if (distance >= 0.0) {
         controller.xSpeed = controller.speedScale * distance / radius + 20.0;
      } else {
         controller.xSpeed = controller.speedScale * distance / radius - 20.0;
      }

      // The repeat task is posted only for the first active touch; the counter is raised after
      // this check.
      if (controller.activeTouches == 0) {
         controller.handler.postDelayed(controller.repeatTask, 80L);
      }

      if (controller.listener != null) {
         double angle = Math.atan2(controller.ySpeed, controller.xSpeed) * 180.0 / 3.141592653589793;
         controller.listener.onMove(controller.xSpeed, controller.ySpeed, (float) angle);
      }

      controller.activeTouches++;
   }

   @Override
   public final void onProgress(long time) {
      ClipPlaybackController controller = (ClipPlaybackController) this.target;
      // Integer division truncates each step, e.g. 1500 adds 1 and 999 adds nothing.
      controller.timeOffset += time / 1000L;
      long offset = controller.timeOffset;
   }

   /**
    * Copies the whole stream to the file through a pooled 64 KiB buffer; returns false on any
    * IOException. The input stream is not closed here.
    */
   @Override
   public final boolean m(Object data, File file, l_2 options) {
      InputStream stream = (InputStream) data;
      h_2 arrayPool = (h_2) this.target;
      byte[] buffer = (byte[]) arrayPool.d(byte[].class, 65536);
      boolean success = false;
      OutputStream out = null;
      try {
         out = new FileOutputStream(file);
         int read;
         while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }
         out.close();
         success = true;
      } catch (IOException e) {
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (out != null) {
            try {
               out.close();
            } catch (IOException ignored) {
            }
         }
         // The buffer goes back to the pool on every path, including failure.
         arrayPool.h(buffer);
      }

      return success;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      switch (this.kind) {
         case 17: {
            DeviceAutoModeListActivity activity = (DeviceAutoModeListActivity) this.target;
            boolean allowed = activity.isClickAllowed(view);
            String tag = activity.tag;
            if (!allowed) {
               Log.i(tag, "onItemClick: \u91cd\u590d\u70b9\u51fb");
            } else {
               ItemAutoClockModel model = (ItemAutoClockModel) adapter.a.get(position);
               AppLog.log(3, tag, "\u70b9\u51fb\u7684id = " + model.getId());
               DeviceAutoModeListActivity.openItem(activity, model);
            }
            return;
         }
         case 18: {
            DurationPresenter presenter = (DurationPresenter) this.target;
            AppLog.log(3, (String) presenter.tag, androidx.activity.result.b_2.h("\u70b9\u51fb\u4e86", position));
            presenter.selectedIndex = position;

            // Exactly one item ends up selected; a position outside the list leaves none selected.
            for (int i = 0; i < presenter.items.size(); i++) {
               if (i == position) {
                  ((AutoModeItem) presenter.items.get(i)).selected = true;
               } else {
                  ((AutoModeItem) presenter.items.get(i)).selected = false;
               }
            }

            presenter.adapter.k(presenter.items);
            return;
         }
         case 19: {
            ModeSelectActivity activity = (ModeSelectActivity) this.target;
            AppLog.log(3, activity.tag, androidx.activity.result.b_2.h("\u70b9\u51fb\u4e86", position));
            activity.selectedIndex = position;

            for (int i = 0; i < activity.items.size(); i++) {
               if (i == position) {
                  ((AutoModeItem) activity.items.get(i)).selected = true;
               } else {
                  ((AutoModeItem) activity.items.get(i)).selected = false;
               }
            }

            activity.adapter.k(activity.items);
            return;
         }
         case 22: {
            AppLog.logMessage(androidx.activity.result.b_2.h("\u5ba0\u7269\u5361\u7247\u88ab\u70b9\u51fb\u4e86 positon = ", position));
            PetFragment fragment = (PetFragment) this.target;
            long now = System.currentTimeMillis();
            // A second click on the same view within 300 ms is ignored.
            boolean allowed = !(view.getId() == fragment.lastClickId && now - fragment.lastClickTime <= 300L);
            fragment.lastClickId = view.getId();
            fragment.lastClickTime = now;
            if (!allowed) {
               Log.i(fragment.tag, "onItemClick: \u91cd\u590d\u70b9\u51fb");
            } else {
               Intent intent = new Intent(fragment.getActivity(), PetDetailActivity.class);
               PetDetailModel pet = (PetDetailModel) fragment.pets.get(position);
               intent.putExtra("pet_id", pet.id);
               intent.putExtra("is_show_collar", pet.showCollar);
               fragment.startActivity(intent);
            }
            return;
         }
         default: {
            SelectPetCardActivity activity = (SelectPetCardActivity) this.target;
            Log.i(activity.tag, "onItemClick: \u70b9\u51fb\u4e86" + position);
            activity.selectedPosition = position;
            PetDetailModel pet = (PetDetailModel) activity.pets.get(position);
            activity.selectedPetId = pet.id;
            String message = "onItemClick: petDetailModel = " + pet;
            Log.i(activity.tag, message);
            // The first card being over the limit only shows a toast; it is still selected below.
            if (position == 0 && pet.overLimit) {
               activity.showToast(activity.getString(R.string.txt_pet_card_limit));
            }

            // Selection matches by id, so every entry sharing the chosen id is marked selected.
            for (PetDetailModel item : (ArrayList<PetDetailModel>) activity.pets) {
               if (pet.id == item.id) {
                  item.selected = true;
                  continue;
               }
               item.selected = false;
            }

            activity.adapter.k(activity.pets);
            return;
         }
      }
   }

   @Override
   public final void onSwitchChanged(boolean checked) {
      AppLog.log(3, ((DeviceAutoModeEditActivity) this.target).tag, "\u6309\u94ae\u7684\u72b6\u6001---" + checked);
   }

   @Override
   public final void onDragEnd() {
      DualJoystickController controller = (DualJoystickController) this.target;
      // The count is decremented first; the repeat task is removed and the device stopped only
      // when the last touch ends.
      int remaining = --controller.activeTouches;
      controller.xSpeed = 0.0;
      if (remaining == 0) {
         controller.handler.removeCallbacks(controller.repeatTask);
         LiveJoystickListener listener = controller.listener;
         if (listener != null) {
            double x = controller.xSpeed;
            double y = controller.ySpeed;
            DeviceLiveActivity activity = listener.activity;
            activity.getDriveClient().stop(0.0, 0.0);
            DriverArrow2View arrow = ((ActivityDeviceLiveBinding) activity.getBinding()).driverArrow;
            arrow.reset = true;
            arrow.postInvalidate();
         }
      }
   }

   @Override
   public final void onDuration(long time) {
      ClipPlaybackController controller = (ClipPlaybackController) this.target;
      // Fires only within the last 1000 of the clip's end time (getEndTime's unit), e.g. endTime
      // 5000 triggers once time passes 4000.
      if (time > ((EditChooseModel) controller.clips.get(controller.currentIndex)).getEndTime() - 1000L) {
         // ready keeps this from running again for the same clip while progress keeps arriving
         // past the threshold.
         if (!controller.ready && controller.startPending) {
            controller.ready = true;
            controller.videoView.setStartTransition(true);
            // The index is advanced before the next clip is read, so the following decoder is
            // built for the next clip while the current one plays out its transition.
            controller.currentIndex++;
            // Decoder setup is serialised on the controller so it does not interleave with other
            // users of the same lock.
            synchronized (controller) {
               if (controller.hasClips()) {
                  if (controller.currentIndex == 0) {
                     controller.restart();
                  }

                  EditChooseModel model = (EditChooseModel) controller.clips.get(controller.currentIndex);
                  String path = model.getPath();
                  long startTime = model.getStartTime();
                  long endTime = model.getEndTime();
                  controller.prepareClip(0, path);
                  if (controller.decoder != null) {
                     controller.decoder = null;
                  }

                  VideoDecoder decoder = new VideoDecoder(path, controller.renderer, startTime, endTime, controller.decodeListener);
                  controller.decoder = decoder;
                  decoder.speed = 1.0F;
                  decoder.prepare();
                  controller.decoder.start();
               }
            }
         }
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 14:
            return super.toString() + "{fragment=" + (b1.h_2) this.target + "}";
         default:
            return super.toString();
      }
   }

   /**
    * The returned set is a read-only view backed by the target, so later changes to the set still
    * show through it.
    */
   public final Set getUnmodifiableSet() {
      synchronized ((Set) this.target) {
         return Collections.unmodifiableSet((Set) this.target);
      }
   }

   public final void onPermissionGranted() {
      BaseActivity activity = (AddPetCardActivity) this.target;
      AppLog.log(3, activity.tag, "\u6743\u9650\u83b7\u53d6\u6210\u529f\uff0c\u6267\u884c\u4e0b\u4e00\u6b65\u64cd\u4f5c");
      int languageType = LanguageUtil.getLanguageType(activity);
      ImagePickerBuilder builder = new ImagePickerBuilder(15, 0);
      PickType type = PickType.SINGLE;
      ((ImagePickerOptions) builder.options).setType(type);
      ((ImagePickerOptions) builder.options).setMaxNum(1);
      ((ImagePickerOptions) builder.options).setLanguageType(languageType);
      ((ImagePickerOptions) builder.options).setNeedCamera(true);
      String cachePath = ApiHelp.getCachePath(activity);
      ((ImagePickerOptions) builder.options).setCachePath(cachePath);
      builder.setCropParams(new ImagePickerCropParams(1, 1, 0, 0));
      z_2 imageLoader = new z_2();
      // The picker's image loader is replaced globally before the picker starts.
      PickerConfig.instance.imageLoader = imageLoader;
      // Single pick, at most one image, 1:1 crop; the result returns to the activity under request
      // code 122.
      builder.start(activity, 122);
   }

   /**
    * An empty pool yields a fresh item, so callers never get null.
    */
   public final s0.b_2 pollOrCreate() {
      s0.b_2 item;
      synchronized ((Queue) this.target) {
         item = (s0.b_2) ((Queue) this.target).poll();
      }

      return item == null ? new s0.b_2() : item;
   }

   /**
    * The pool keeps at most 10 items; extra items are dropped.
    */
   public final void recycle(s0.b_2 item) {
      synchronized ((Queue) this.target) {
         if (((Queue) this.target).size() < 10) {
            ((Queue) this.target).offer(item);
         }
      }
   }

   public final void onSurfaceAvailable(SurfaceTexture texture, Surface surface) {
      switch (this.kind) {
         case 26: {
            EditActivity activity = (EditActivity) this.target;
            activity.surface = surface;
            activity.startPreview();
            return;
         }
         case 27: {
            EditChooseFragment fragment = (EditChooseFragment) this.target;
            fragment.surfaceTexture = texture;
            fragment.startPreview();
            return;
         }
         default: {
            EditClipSingleActivity activity = (EditClipSingleActivity) this.target;
            activity.surface = surface;
            // Playback starts only with a surface, a laid-out view and a pending request; the flag
            // is cleared first so play runs once.
            if (surface != null && activity.textureView.getHeight() > 0 && activity.pendingPlay) {
               activity.pendingPlay = false;
               activity.play();
            }
            return;
         }
      }
   }

   /**
    * Press speed has a baseline of 10 on top of the scaled distance, so a press at the centre
    * still moves.
    */
   public final void onJoystickPress(float angleDegrees, double distance, float radius) {
      JoystickAngleController controller = (JoystickAngleController) this.target;
      double speed = controller.speedScale * distance / radius + 10.0;
      double angle = angleDegrees;
      double radians = 3.141592653589793 * angle / 180.0;
      double x = Math.cos(radians) * speed;
      double sin = Math.sin(radians);
      double y = speed * sin;
      controller.lastSin = sin;
      boolean forward;
      // Forward means the press lies in the upper sector, strictly between 30° and 150°.
      if (angleDegrees > 30.0F && angleDegrees < 150.0F) {
         forward = true;
      } else {
         forward = false;
      }

      controller.forward = forward;
      if (controller.touchView != null) {
         LiveJoystickListener listener = controller.listener;
         // Haptic and click sound default to on when the setting was never stored.
         boolean feedback = JoystickSettings.instance.getBoolean("touch_feedback", true);
         DeviceLiveActivity activity = listener.activity;
         if (feedback) {
            ((ActivityDeviceLiveBinding) activity.getBinding()).driverArrow.performHapticFeedback(1, 2);
            ((ActivityDeviceLiveBinding) activity.getBinding()).driverArrow.playSoundEffect(0);
         }

         activity.getDriveClient().move(x, y);
         double arrowAngle;
         // Angles 0..90 map to 90 minus the angle (30 gives 60); others add 90 and values above
         // 180 are mirrored, e.g. 150 gives 240 and then -60.
         if (!(angle < 0.0) && !(angle > 90.0)) {
            arrowAngle = 90 - angle;
         } else {
            arrowAngle = angle + 90.0;
            if (arrowAngle > 180.0) {
               arrowAngle = 180 - arrowAngle;
            }
         }

         ((ActivityDeviceLiveBinding) activity.getBinding()).driverArrow.setDirection((float) arrowAngle, forward);
      }

      controller.lastAngle = angle;
   }

   @Override
   public final Class a() {
      return InputStream.class;
   }

   @Override
   public final void c() {
   }

   @Override
   public final void f() {
   }

   @Override
   public final Object j() {
      return this.target;
   }

   @Override
   public final o0.e_2 n(Uri uri) {
      return new o0.a_2((ContentResolver) this.target, uri, 1);
   }

   @Override
   public final k_2 q(AssetManager manager, String path) {
      return new k_2(manager, path, 1);
   }

   @Override
   public final Object s(byte[] bytes) {
      return new ByteArrayInputStream(bytes);
   }
}
