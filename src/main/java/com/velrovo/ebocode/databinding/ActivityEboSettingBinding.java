/*
 * Gives typed access to the seventeen required children of activity_ebo_setting and to its root.
 * The inflate overloads build the view tree and pass it to bind. bind finds each child by ID in a
 * fixed order, casts the root to EboThemeLayout and hands everything to the constructor. bind can
 * also be called on its own for a view tree inflated elsewhere. The fields are final, so a binding
 * only holds these references and never changes them.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_ebo_setting.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityEboSettingBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as EboThemeLayout because bind casts the root view to
   * that class.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout constraintLayout0;

  @NonNull
  public final TextView wifiSsidTv;

  @NonNull
  public final ConstraintLayout ipcSetting;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final SwitchCompat switchCompat1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView tvFaceExpression;

  @NonNull
  public final SwitchCompat switchCompat2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView tvLayout3Value;

  @NonNull
  public final SwitchCompat switchCompat3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView tvLayout4Value;

  @NonNull
  public final Button unBindDeviceBt;

  public ActivityEboSettingBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView titleTv, @NonNull ConstraintLayout constraintLayout0, @NonNull TextView wifiSsidTv, @NonNull ConstraintLayout ipcSetting, @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvVolume, @NonNull SwitchCompat switchCompat1, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView tvFaceExpression, @NonNull SwitchCompat switchCompat2, @NonNull ConstraintLayout constraintLayout3, @NonNull TextView tvLayout3Value, @NonNull SwitchCompat switchCompat3, @NonNull ConstraintLayout constraintLayout4, @NonNull TextView tvLayout4Value, @NonNull Button unBindDeviceBt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.constraintLayout0 = constraintLayout0;
    this.wifiSsidTv = wifiSsidTv;
    this.ipcSetting = ipcSetting;
    this.constraintLayout = constraintLayout;
    this.tvVolume = tvVolume;
    this.switchCompat1 = switchCompat1;
    this.constraintLayout2 = constraintLayout2;
    this.tvFaceExpression = tvFaceExpression;
    this.switchCompat2 = switchCompat2;
    this.constraintLayout3 = constraintLayout3;
    this.tvLayout3Value = tvLayout3Value;
    this.switchCompat3 = switchCompat3;
    this.constraintLayout4 = constraintLayout4;
    this.tvLayout4Value = tvLayout4Value;
    this.unBindDeviceBt = unBindDeviceBt;
  }

  /**
   * Narrows the ViewBinding return type to EboThemeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters generated from a parent.
   */
  @NonNull
  public static ActivityEboSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEboSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ebo_setting, parent, false);
    // A true attachToParent needs a non-null parent, because the next line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws even though the view may already sit in
    // parent.
    return bind(root);
  }

  /**
   * The root must be an EboThemeLayout, or the cast in the return throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static ActivityEboSettingBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error code below, while success returns
    // from inside it; the label and the later String share the name missingId, which Java allows
    // because labels have their own namespace.
    missingId: {
      id = R.id.backIv;
      // The assignment casts the result, so a view of another class under this ID throws
      // ClassCastException instead of leaving a null; lookups stop at the first miss, so if both
      // backIv and titleTv are absent only backIv is reported.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout0;
      ConstraintLayout constraintLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout0 == null) {
        break missingId;
      }

      id = R.id.wifiSsidTv;
      TextView wifiSsidTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSsidTv == null) {
        break missingId;
      }

      id = R.id.ipcSetting;
      ConstraintLayout ipcSetting = ViewBindings.findChildViewById(rootView, id);
      if (ipcSetting == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.switchCompat1;
      SwitchCompat switchCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.tvFaceExpression;
      TextView tvFaceExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceExpression == null) {
        break missingId;
      }

      id = R.id.switchCompat2;
      SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.tvLayout3Value;
      TextView tvLayout3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout3Value == null) {
        break missingId;
      }

      id = R.id.switchCompat3;
      SwitchCompat switchCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.tvLayout4Value;
      TextView tvLayout4Value = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout4Value == null) {
        break missingId;
      }

      id = R.id.unBindDeviceBt;
      Button unBindDeviceBt = ViewBindings.findChildViewById(rootView, id);
      if (unBindDeviceBt == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; several arguments share a type, so a
      // swapped pair would still compile and must match the constructor's order.
      return new ActivityEboSettingBinding((EboThemeLayout) rootView, backIv, titleTv, constraintLayout0, wifiSsidTv, ipcSetting, constraintLayout, tvVolume, switchCompat1, constraintLayout2, tvFaceExpression, switchCompat2, constraintLayout3, tvLayout3Value, switchCompat3, constraintLayout4, tvLayout4Value, unBindDeviceBt);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // backIv gives a message ending in id/backIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
