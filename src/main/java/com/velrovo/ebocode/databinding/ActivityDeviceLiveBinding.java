/*
 * Maps the activity_device_live layout onto typed fields. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up forty-five children by ID in field order,
 * then calls the constructor with the root cast to ConstraintLayout. Several fields use view
 * classes imported from com.velrovo.ebocode packages, so the layout must declare those classes, or
 * subclasses, under the matching IDs. The IDs listed in the layout-extra note have no fields and
 * are never looked up, so their absence does not stop bind.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.camera.VideoTextureView;
import com.velrovo.ebocode.custom.EPetGuideBgLayout;
import com.velrovo.ebocode.custom.view.DriverArrow2View;
import com.velrovo.ebocode.custom.view.DriverArrowViewPlus;
import com.velrovo.ebocode.custom.view.MyTrackRectView;
import com.velrovo.ebocode.custom.view.SettingSkillIconLayout;
import com.velrovo.ebocode.custom.view.UserProfilePictureLayout;
import com.velrovo.ebocode.device.live.TrackOverlayView;
import com.zenlero.ebo.intl.R;

// layout-extra: layoutRecord:android.widget.LinearLayout layoutRecord2:android.widget.LinearLayout textRecord:android.widget.TextView textRecord2:android.widget.TextView layoutTracking:android.widget.LinearLayout layoutTracking2:android.widget.LinearLayout

/**
 * Binding for activity_device_live.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityDeviceLiveBinding implements ViewBinding {
  /**
   * The root bind received, narrowed by its final cast; getRoot returns it as is.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared and checked first, ahead of batteryImage, so a layout lacking both reports
   * netSpeedTv.
   */
  @NonNull
  public final TextView netSpeedTv;

  @NonNull
  public final AppCompatImageView batteryImage;

  /**
   * btnCat through btnTrack are fourteen consecutive AppCompatImageView fields, and bind checks
   * them in the same sequence as they are declared.
   */
  @NonNull
  public final AppCompatImageView btnCat;

  @NonNull
  public final AppCompatImageView btnExit;

  @NonNull
  public final AppCompatImageView btnHatToggle;

  @NonNull
  public final AppCompatImageView btnLight;

  @NonNull
  public final AppCompatImageView btnRecord;

  /**
   * btnSeting and btnSetingBottom are adjacent AppCompatImageView arguments, so exchanging them in
   * the constructor call would compile and bind each to the other's view.
   */
  @NonNull
  public final AppCompatImageView btnSeting;

  @NonNull
  public final AppCompatImageView btnSetingBottom;

  @NonNull
  public final AppCompatImageView btnShots;

  @NonNull
  public final AppCompatImageView btnSound;

  @NonNull
  public final AppCompatImageView btnSpeak;

  @NonNull
  public final AppCompatImageView btnSpeaker;

  @NonNull
  public final AppCompatImageView btnStateToggle;

  @NonNull
  public final AppCompatImageView btnTrack;

  /**
   * A ConstraintLayout child with its own ID, separate from the root of the same class.
   */
  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final AppCompatImageView deviceTypeView;

  /**
   * Assigned as DriverArrowViewPlus from the custom view package; the element under this ID must
   * be that class or a subclass.
   */
  @NonNull
  public final DriverArrowViewPlus driverArrowViewPlus;

  /**
   * The field is named driverArrow but its type is DriverArrow2View, and bind looks it up under
   * R.id.driverArrow.
   */
  @NonNull
  public final DriverArrow2View driverArrow;

  @NonNull
  public final LinearLayout featureLayout;

  /**
   * Bound as EPetGuideBgLayout from the custom package; a plain layout under this ID would fail
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EPetGuideBgLayout guideLayout;

  /**
   * Typed as plain View, so any element under this ID is accepted.
   */
  @NonNull
  public final View guideStepView;

  @NonNull
  public final AppCompatImageView laserButton;

  @NonNull
  public final AppCompatImageView robotStateImg;

  @NonNull
  public final TextView robotStateTv;

  /**
   * sceneFl and sceneRoot are both FrameLayout children with separate IDs; neither is the root,
   * which is a ConstraintLayout.
   */
  @NonNull
  public final FrameLayout sceneFl;

  @NonNull
  public final FrameLayout sceneRoot;

  @NonNull
  public final AppCompatImageView settingImage;

  @NonNull
  public final AppCompatImageView shotsBg;

  /**
   * Bound as SettingSkillIconLayout from the custom view package, with the same class rule as the
   * other custom fields.
   */
  @NonNull
  public final SettingSkillIconLayout skillView;

  /**
   * speedLevelLayout and speedLevelText are separate lookups from rootView; bind does not check
   * that one lies inside the other.
   */
  @NonNull
  public final LinearLayout speedLevelLayout;

  @NonNull
  public final TextView speedLevelText;

  @NonNull
  public final AppCompatImageView takePhotoTypeImg;

  @NonNull
  public final AppCompatImageView taskImg;

  @NonNull
  public final TextView taskTv;

  @NonNull
  public final AppCompatImageView temperatureImg;

  /**
   * The temperature fields are likewise found independently, each by its own ID.
   */
  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final TextView temperatureTip;

  @NonNull
  public final TextView temperatureTv;

  /**
   * TrackOverlayView comes from the device.live package and trackView below from the custom view
   * package; each lookup is cast to its own class.
   */
  @NonNull
  public final TrackOverlayView trackOverlayView;

  @NonNull
  public final MyTrackRectView trackView;

  @NonNull
  public final AppCompatImageView trackingButton;

  /**
   * Bound as UserProfilePictureLayout from the custom view package, so the element under this ID
   * must be that class or a subclass.
   */
  @NonNull
  public final UserProfilePictureLayout userProfilePictureLayout;

  @NonNull
  public final LinearLayout videoQualityLayout;

  /**
   * VideoTextureView is imported from the camera package; as the last field, it is also the last
   * ID bind checks.
   */
  @NonNull
  public final VideoTextureView videoView;

  /**
   * Takes forty-six positional arguments, twenty-three of them AppCompatImageView. The order here,
   * the field order and the order in the call at the end of bind must match, because a shifted
   * argument of the same type compiles without complaint. Nothing is checked here.
   */
  public ActivityDeviceLiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView netSpeedTv, @NonNull AppCompatImageView batteryImage, @NonNull AppCompatImageView btnCat, @NonNull AppCompatImageView btnExit, @NonNull AppCompatImageView btnHatToggle, @NonNull AppCompatImageView btnLight, @NonNull AppCompatImageView btnRecord, @NonNull AppCompatImageView btnSeting, @NonNull AppCompatImageView btnSetingBottom, @NonNull AppCompatImageView btnShots, @NonNull AppCompatImageView btnSound, @NonNull AppCompatImageView btnSpeak, @NonNull AppCompatImageView btnSpeaker, @NonNull AppCompatImageView btnStateToggle, @NonNull AppCompatImageView btnTrack, @NonNull ConstraintLayout controlPanel, @NonNull AppCompatImageView deviceTypeView, @NonNull DriverArrowViewPlus driverArrowViewPlus, @NonNull DriverArrow2View driverArrow, @NonNull LinearLayout featureLayout, @NonNull EPetGuideBgLayout guideLayout, @NonNull View guideStepView, @NonNull AppCompatImageView laserButton, @NonNull AppCompatImageView robotStateImg, @NonNull TextView robotStateTv, @NonNull FrameLayout sceneFl, @NonNull FrameLayout sceneRoot, @NonNull AppCompatImageView settingImage, @NonNull AppCompatImageView shotsBg, @NonNull SettingSkillIconLayout skillView, @NonNull LinearLayout speedLevelLayout, @NonNull TextView speedLevelText, @NonNull AppCompatImageView takePhotoTypeImg, @NonNull AppCompatImageView taskImg, @NonNull TextView taskTv, @NonNull AppCompatImageView temperatureImg, @NonNull LinearLayout temperatureLayout, @NonNull TextView temperatureTip, @NonNull TextView temperatureTv, @NonNull TrackOverlayView trackOverlayView, @NonNull MyTrackRectView trackView, @NonNull AppCompatImageView trackingButton, @NonNull UserProfilePictureLayout userProfilePictureLayout, @NonNull LinearLayout videoQualityLayout, @NonNull VideoTextureView videoView) {
    this.rootView = rootView;
    this.netSpeedTv = netSpeedTv;
    this.batteryImage = batteryImage;
    this.btnCat = btnCat;
    this.btnExit = btnExit;
    this.btnHatToggle = btnHatToggle;
    this.btnLight = btnLight;
    this.btnRecord = btnRecord;
    this.btnSeting = btnSeting;
    this.btnSetingBottom = btnSetingBottom;
    this.btnShots = btnShots;
    this.btnSound = btnSound;
    this.btnSpeak = btnSpeak;
    this.btnSpeaker = btnSpeaker;
    this.btnStateToggle = btnStateToggle;
    this.btnTrack = btnTrack;
    this.controlPanel = controlPanel;
    this.deviceTypeView = deviceTypeView;
    this.driverArrowViewPlus = driverArrowViewPlus;
    this.driverArrow = driverArrow;
    this.featureLayout = featureLayout;
    this.guideLayout = guideLayout;
    this.guideStepView = guideStepView;
    this.laserButton = laserButton;
    this.robotStateImg = robotStateImg;
    this.robotStateTv = robotStateTv;
    this.sceneFl = sceneFl;
    this.sceneRoot = sceneRoot;
    this.settingImage = settingImage;
    this.shotsBg = shotsBg;
    this.skillView = skillView;
    this.speedLevelLayout = speedLevelLayout;
    this.speedLevelText = speedLevelText;
    this.takePhotoTypeImg = takePhotoTypeImg;
    this.taskImg = taskImg;
    this.taskTv = taskTv;
    this.temperatureImg = temperatureImg;
    this.temperatureLayout = temperatureLayout;
    this.temperatureTip = temperatureTip;
    this.temperatureTv = temperatureTv;
    this.trackOverlayView = trackOverlayView;
    this.trackView = trackView;
    this.trackingButton = trackingButton;
    this.userProfilePictureLayout = userProfilePictureLayout;
    this.videoQualityLayout = videoQualityLayout;
    this.videoView = videoView;
  }

  /**
   * Returns the ConstraintLayout type, narrower than the View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams; this class has no
    // two-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs forty-five lookups in field order and leaves the block at the first that returns
   * null, so one call reports only one missing ID. A view of an incompatible class throws
   * ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityDeviceLiveBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.netSpeedTv;
      TextView netSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (netSpeedTv == null) {
        break missingId;
      }

      id = R.id.batteryImage;
      AppCompatImageView batteryImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryImage == null) {
        break missingId;
      }

      id = R.id.btnCat;
      AppCompatImageView btnCat = ViewBindings.findChildViewById(rootView, id);
      if (btnCat == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppCompatImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnHatToggle;
      AppCompatImageView btnHatToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnHatToggle == null) {
        break missingId;
      }

      id = R.id.btnLight;
      AppCompatImageView btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      AppCompatImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnSeting;
      AppCompatImageView btnSeting = ViewBindings.findChildViewById(rootView, id);
      if (btnSeting == null) {
        break missingId;
      }

      id = R.id.btnSetingBottom;
      AppCompatImageView btnSetingBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSetingBottom == null) {
        break missingId;
      }

      id = R.id.btnShots;
      AppCompatImageView btnShots = ViewBindings.findChildViewById(rootView, id);
      if (btnShots == null) {
        break missingId;
      }

      id = R.id.btnSound;
      AppCompatImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.btnSpeak;
      AppCompatImageView btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      AppCompatImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btnStateToggle;
      AppCompatImageView btnStateToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnStateToggle == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      AppCompatImageView btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.controlPanel;
      ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.deviceTypeView;
      AppCompatImageView deviceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeView == null) {
        break missingId;
      }

      // Checked after deviceTypeView and before driverArrow, so if both arrow views are absent the
      // message names driverArrowViewPlus.
      id = R.id.driverArrowViewPlus;
      DriverArrowViewPlus driverArrowViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (driverArrowViewPlus == null) {
        break missingId;
      }

      id = R.id.driverArrow;
      DriverArrow2View driverArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverArrow == null) {
        break missingId;
      }

      id = R.id.featureLayout;
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      EPetGuideBgLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideStepView;
      View guideStepView = ViewBindings.findChildViewById(rootView, id);
      if (guideStepView == null) {
        break missingId;
      }

      id = R.id.laserButton;
      AppCompatImageView laserButton = ViewBindings.findChildViewById(rootView, id);
      if (laserButton == null) {
        break missingId;
      }

      id = R.id.robotStateImg;
      AppCompatImageView robotStateImg = ViewBindings.findChildViewById(rootView, id);
      if (robotStateImg == null) {
        break missingId;
      }

      id = R.id.robotStateTv;
      TextView robotStateTv = ViewBindings.findChildViewById(rootView, id);
      if (robotStateTv == null) {
        break missingId;
      }

      // sceneFl is checked before sceneRoot, so it is the one reported when both are missing.
      id = R.id.sceneFl;
      FrameLayout sceneFl = ViewBindings.findChildViewById(rootView, id);
      if (sceneFl == null) {
        break missingId;
      }

      id = R.id.sceneRoot;
      FrameLayout sceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (sceneRoot == null) {
        break missingId;
      }

      id = R.id.settingImage;
      AppCompatImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.shotsBg;
      AppCompatImageView shotsBg = ViewBindings.findChildViewById(rootView, id);
      if (shotsBg == null) {
        break missingId;
      }

      id = R.id.skillView;
      SettingSkillIconLayout skillView = ViewBindings.findChildViewById(rootView, id);
      if (skillView == null) {
        break missingId;
      }

      id = R.id.speedLevelLayout;
      LinearLayout speedLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLevelLayout == null) {
        break missingId;
      }

      id = R.id.speedLevelText;
      TextView speedLevelText = ViewBindings.findChildViewById(rootView, id);
      if (speedLevelText == null) {
        break missingId;
      }

      id = R.id.takePhotoTypeImg;
      AppCompatImageView takePhotoTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTypeImg == null) {
        break missingId;
      }

      id = R.id.taskImg;
      AppCompatImageView taskImg = ViewBindings.findChildViewById(rootView, id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.taskTv;
      TextView taskTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTv == null) {
        break missingId;
      }

      id = R.id.temperatureImg;
      AppCompatImageView temperatureImg = ViewBindings.findChildViewById(rootView, id);
      if (temperatureImg == null) {
        break missingId;
      }

      id = R.id.temperatureLayout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperatureTip;
      TextView temperatureTip = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTip == null) {
        break missingId;
      }

      id = R.id.temperatureTv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      // Each lookup searches from rootView, so trackOverlayView and trackView are found wherever
      // they sit below it, independently of each other.
      id = R.id.trackOverlayView;
      TrackOverlayView trackOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (trackOverlayView == null) {
        break missingId;
      }

      id = R.id.trackView;
      MyTrackRectView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.trackingButton;
      AppCompatImageView trackingButton = ViewBindings.findChildViewById(rootView, id);
      if (trackingButton == null) {
        break missingId;
      }

      id = R.id.userProfilePictureLayout;
      UserProfilePictureLayout userProfilePictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePictureLayout == null) {
        break missingId;
      }

      id = R.id.videoQualityLayout;
      LinearLayout videoQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoTextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all forty-five children were found; a root that is not a
      // ConstraintLayout or a subclass throws ClassCastException here.
      return new ActivityDeviceLiveBinding((ConstraintLayout) rootView, netSpeedTv, batteryImage, btnCat, btnExit, btnHatToggle, btnLight, btnRecord, btnSeting, btnSetingBottom, btnShots, btnSound, btnSpeak, btnSpeaker, btnStateToggle, btnTrack, controlPanel, deviceTypeView, driverArrowViewPlus, driverArrow, featureLayout, guideLayout, guideStepView, laserButton, robotStateImg, robotStateTv, sceneFl, sceneRoot, settingImage, shotsBg, skillView, speedLevelLayout, speedLevelText, takePhotoTypeImg, taskImg, taskTv, temperatureImg, temperatureLayout, temperatureTip, temperatureTv, trackOverlayView, trackView, trackingButton, userProfilePictureLayout, videoQualityLayout, videoView);
    }
    // getResourceName yields package:type/entry, so a layout missing only videoView gives a
    // message ending in id/videoView. If the ID has no resource entry, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
