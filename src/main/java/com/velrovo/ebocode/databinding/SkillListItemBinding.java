/*
 * Inflates skill_list_item and binds its root ConstraintLayout with ten required descendants.
 * These include a ViewDragHLayout, an inner ConstraintLayout, a SwitchCompat, two image views,
 * three text views and two views held as plain View. Both inflate overloads create the root
 * unattached, optionally add it to parent, and pass it to bind. bind checks the IDs in the fields'
 * declared order and throws on the first one it cannot find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.ViewDragHLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for skill_list_item.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class SkillListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class with this ID satisfies bind; the same holds for
   * topTempView.
   */
  @NonNull
  public final View bottomTempView;

  @NonNull
  public final AppCompatImageView deleteIv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final ConstraintLayout itemLayout2;

  /**
   * Typed as SwitchCompat, so a view with this ID of another class throws ClassCastException in
   * bind rather than being reported as absent.
   */
  @NonNull
  public final SwitchCompat itemSwitchCompat;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView time1TitleTv;

  @NonNull
  public final TextView time1Tv;

  @NonNull
  public final View topTempView;

  /**
   * This ViewDragHLayout is a descendant, not the root. In SecurityRecycleItemNewBinding, by
   * contrast, the ViewDragHLayout is the root itself.
   */
  @NonNull
  public final ViewDragHLayout viewDragHLayout;

  public SkillListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomTempView, @NonNull AppCompatImageView deleteIv, @NonNull AppCompatImageView iconIv, @NonNull ConstraintLayout itemLayout2, @NonNull SwitchCompat itemSwitchCompat, @NonNull TextView nameTv, @NonNull TextView time1TitleTv, @NonNull TextView time1Tv, @NonNull View topTempView, @NonNull ViewDragHLayout viewDragHLayout) {
    this.rootView = rootView;
    this.bottomTempView = bottomTempView;
    this.deleteIv = deleteIv;
    this.iconIv = iconIv;
    this.itemLayout2 = itemLayout2;
    this.itemSwitchCompat = itemSwitchCompat;
    this.nameTv = nameTv;
    this.time1TitleTv = time1TitleTv;
    this.time1Tv = time1Tv;
    this.topTempView = topTempView;
    this.viewDragHLayout = viewDragHLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The root is added below only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.skill_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillListItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Ten lookups share one exit, and whichever fails first sets the ID named in the message. For
    // example, with time1Tv and topTempView both absent, the seven lookups before time1Tv succeed
    // and id is R.id.time1Tv at the break. topTempView is never checked.
    missingId: {
      id = R.id.bottomTempView;
      View bottomTempView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTempView == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.itemLayout2;
      ConstraintLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.itemSwitchCompat;
      SwitchCompat itemSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchCompat == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time1TitleTv;
      TextView time1TitleTv = ViewBindings.findChildViewById(rootView, id);
      if (time1TitleTv == null) {
        break missingId;
      }

      id = R.id.time1Tv;
      TextView time1Tv = ViewBindings.findChildViewById(rootView, id);
      if (time1Tv == null) {
        break missingId;
      }

      id = R.id.topTempView;
      View topTempView = ViewBindings.findChildViewById(rootView, id);
      if (topTempView == null) {
        break missingId;
      }

      id = R.id.viewDragHLayout;
      ViewDragHLayout viewDragHLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDragHLayout == null) {
        break missingId;
      }

      // Reached only when all ten children are present. The root is cast last, so a root that is
      // not a ConstraintLayout fails only after every child was found.
      return new SkillListItemBinding((ConstraintLayout) rootView, bottomTempView, deleteIv, iconIv, itemLayout2, itemSwitchCompat, nameTv, time1TitleTv, time1Tv, topTempView, viewDragHLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
