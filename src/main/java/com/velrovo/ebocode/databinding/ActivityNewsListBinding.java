/*
 * Inflates activity_news_list with no parent and resolves its required children in the same step,
 * because this binding has no separate bind method and no overload that takes a parent. The result
 * exposes the root EboThemeLayout, a back button, an empty-state group, a RecyclerView, a refresh
 * layout and a title text. Any absent child aborts with an exception naming its id.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsListBinding implements ViewBinding {
  /**
   * Set from the inflated root by a cast; the cast in inflate fails if the layout root is of
   * another type.
   */
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTypeTv;

  public ActivityNewsListBinding(@NonNull EboThemeLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull Group emptyGroup,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleTypeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyGroup = emptyGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTypeTv = titleTypeTv;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    View rootView = inflater.inflate(R.layout.activity_news_list, null, false);
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      // Like every id checked here, emptyIv, emptyTv and okBt must exist, or inflate throws.
      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.okBt;
      TextView okBt = ViewBindings.findChildViewById(rootView, id);
      if (okBt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is titleType while the field is titleTypeTv, so a failure message names titleType.
      id = R.id.titleType;
      TextView titleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTypeTv == null) {
        break missingId;
      }

      return new ActivityNewsListBinding((EboThemeLayout) rootView, backIv, emptyGroup,
          recyclerView, refreshLayout, titleTypeTv);
    }
    // getResourceName expands the saved id to its full name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The return type is View, so callers need a cast or the rootView field to reach EboThemeLayout
   * methods.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
