/*
 * Gives a screen typed access to the root and three children of activity_skill_lib. Each inflate
 * overload inflates the layout detached, adds it to a parent only when asked, and hands the root
 * to bind. bind looks up backIv, recyclerView and skill_list_view in that order, reports the first
 * one it cannot find by resource name, and otherwise builds the binding.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.DeviceRecycleView;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

// layout-extra: headimg:androidx.appcompat.widget.AppCompatImageView remindTv:android.widget.TextView skill_lib_main:androidx.constraintlayout.widget.ConstraintLayout skill_list_img:androidx.appcompat.widget.AppCompatImageView

/**
 * Binding for activity_skill_lib.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivitySkillLibBinding implements ViewBinding {
  /**
   * Not looked up by ID: bind casts the root it receives to EboThemeLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final DeviceRecycleView recyclerView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast. It is bound to the ID
   * skill_list_view, not to an ID spelled like the field.
   */
  @NonNull
  public final View skillListView;

  public ActivitySkillLibBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull DeviceRecycleView recyclerView, @NonNull View skillListView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
    this.skillListView = skillListView;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only contributes layout params and attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.activity_skill_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillLibBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Declared as DeviceRecycleView, so a plain RecyclerView under R.id.recyclerView would fail
      // the cast on this assignment.
      DeviceRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ID keeps its underscores while the local and the field use camel case, so searching
      // the layout for the field name will not find this view.
      id = R.id.skill_list_view;
      View skillListView = ViewBindings.findChildViewById(rootView, id);
      if (skillListView == null) {
        break missingId;
      }

      return new ActivitySkillLibBinding((EboThemeLayout) rootView, backIv, recyclerView, skillListView);
    }
    // The id variable still holds whichever of the three IDs failed, so the message names that
    // view. A missing backIv, for example, gives a name ending in ":id/backIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
