/*
 * Turns the activity_news_main_list layout into a typed holder of its EboThemeLayout root and six
 * child views. These include a SmartRefreshLayout, a RecyclerView and an empty-state LinearLayout.
 * Each inflate overload reaches the attach-aware one, which passes the inflated tree to bind. bind
 * looks up each child by id in field order and either returns a new instance or throws for the
 * first id it cannot find.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrovo.ebocode.custom.view.EboThemeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_news_main_list. Every field is a required child, so bind throws rather than leaving any of
 * them null.
 */
public final class ActivityNewsMainListBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView noticesClear;

  /**
   * Typed as SmartRefreshLayout, so the view under this id must be that class. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * Stores each view as passed, with no lookup or null check, so only bind ensures the fields are
   * real views.
   */
  public ActivityNewsMainListBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView tvTitle, @NonNull AppCompatImageView noticesClear, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.tvTitle = tvTitle;
    this.noticesClear = noticesClear;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsMainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Equivalent to the three-argument form with attachToParent false.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ActivityNewsMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root rather than the parent, and bind
    // sees the right tree. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_news_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsMainListBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.noticesClear;
      AppCompatImageView noticesClear = ViewBindings.findChildViewById(rootView, id);
      if (noticesClear == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not an EboThemeLayout.
      return new ActivityNewsMainListBinding((EboThemeLayout) rootView, backIv, tvTitle, noticesClear, refreshLayout, recyclerView, layoutEmpty);
    }
    // Only reached through a break. If refreshLayout is missing, the message ends in
    // package:id/refreshLayout, and later ids such as recyclerView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
