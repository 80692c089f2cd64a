/*
 * Wraps the inflated activity_reminder_set tree in a binding with the root and ten named children:
 * a back image, title and save texts, a delete button, the date and time rows with their text
 * views, and two EditTexts for title and body. inflate produces the tree and passes it to bind.
 * bind checks each child in turn and constructs the binding only once all ten are found; otherwise
 * it throws, naming the first one that is absent. The fields are final and set once, so a binding
 * stays tied to the single tree it was built from.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.EboThemeLayout;
import com.zenlero.ebo.intl.R;

/**
 * Binding for activity_reminder_set.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class ActivityReminderSetBinding implements ViewBinding {
  @NonNull
  public final EboThemeLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final Button deleteBt;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etBody;

  /**
   * Stores the given views without any lookup or null check; only bind makes sure they all exist
   * below one root before calling this.
   */
  public ActivityReminderSetBinding(@NonNull EboThemeLayout rootView, @NonNull AppCompatImageView backIv, @NonNull TextView titleTv, @NonNull TextView saveTv, @NonNull Button deleteBt, @NonNull ConstraintLayout dateLayout, @NonNull TextView dateText, @NonNull ConstraintLayout timeLayout, @NonNull TextView timeText, @NonNull EditText etTitle, @NonNull EditText etBody) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.saveTv = saveTv;
    this.deleteBt = deleteBt;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.etTitle = etTitle;
    this.etBody = etBody;
  }

  @Override
  @NonNull
  public EboThemeLayout getRoot() {
    // Returns the top view bind was given, typed as EboThemeLayout, not any parent passed to
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivityReminderSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view, which bind casts; a
    // parent, if given, still lends its layout params. Attaching happens by hand afterwards, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reminder_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSetBinding bind(@NonNull View rootView) {
    // Always holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // dateText and timeText are searched from rootView, not from dateLayout or timeLayout, so they
    // are found wherever they sit below the root.
    missingId: {
      id = R.id.backIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.deleteBt;
      Button deleteBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteBt == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etBody;
      EditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null; the cast needs the top view to be an
      // EboThemeLayout, otherwise it throws ClassCastException.
      return new ActivityReminderSetBinding((EboThemeLayout) rootView, backIv, titleTv, saveTv, deleteBt, dateLayout, dateText, timeLayout, timeText, etTitle, etBody);
    }
    // Example: a layout lacking etBody passes nine checks and breaks with id equal to R.id.etBody,
    // so the message ends with etBody's full resource name in package:id/etBody form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
