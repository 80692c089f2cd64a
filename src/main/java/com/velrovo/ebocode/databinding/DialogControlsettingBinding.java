/*
 * Gives typed access to every view of dialog_controlsetting: numbered switches, images, texts,
 * layouts and dividers, a SecurityWheelView, seek bars with value texts for speed and volume, fall
 * and prevent switches, tracking check boxes with indicators, and person mode views. Both inflate
 * overloads reach the three-argument one, which inflates without attaching, adds the root to the
 * parent only on request and calls bind. bind takes the root itself as rootLayout, then resolves
 * each child id in the order the fields are declared. It builds the binding only when every view
 * is found; the first absent id ends the search and is reported in a NullPointerException.
 */
package com.velrovo.ebocode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrovo.ebocode.custom.view.SecurityWheelView;
import com.zenlero.ebo.intl.R;

/**
 * Binding for dialog_controlsetting.
 * Every field is a required child, so bind throws rather than leaving any of them null.
 */
public final class DialogControlsettingBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind stores the same object in rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so after bind this field and rootView refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView text1;

  /**
   * The view under id wheelView must be a SecurityWheelView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SecurityWheelView wheelView;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final TextView text2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  /**
   * Typed as plain View, so any widget class with id divider1 satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ConstraintLayout layout8;

  /**
   * A LinearLayout field; bind fails with ClassCastException if the view under linear1 is another
   * container type.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final SwitchCompat switch4;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final ConstraintLayout layout9;

  /**
   * Plain SeekBar; any SeekBar subclass under id seekBar1 also satisfies the assignment in bind.
   */
  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  /**
   * A ConstraintLayout Group, found by id like any other child since it is itself a View.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView text6;

  @NonNull
  public final ConstraintLayout layout10;

  @NonNull
  public final TextView text7;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final ConstraintLayout layout11;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  @NonNull
  public final AppCompatImageView image7;

  @NonNull
  public final AppCompatImageView image8;

  @NonNull
  public final AppCompatImageView image9;

  @NonNull
  public final SwitchCompat switch5;

  @NonNull
  public final ConstraintLayout layout12;

  @NonNull
  public final AppCompatImageView image10;

  @NonNull
  public final AppCompatImageView image11;

  @NonNull
  public final AppCompatImageView image12;

  @NonNull
  public final AppCompatImageView image13;

  @NonNull
  public final AppCompatImageView image14;

  @NonNull
  public final AppCompatImageView image15;

  @NonNull
  public final SwitchCompat switch6;

  @NonNull
  public final ConstraintLayout layout13;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView image16;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  /**
   * Paired by name with speedValueTv below, but nothing in this binding links their values.
   */
  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView speedValueTv;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeValueTv;

  @NonNull
  public final SwitchCompat fallSwitchCompat;

  @NonNull
  public final SwitchCompat preventSwitchCompat;

  /**
   * CheckBox fields for person and pet tracking, each with its own indicator View declared further
   * down.
   */
  @NonNull
  public final CheckBox trackingPersonCheck;

  @NonNull
  public final CheckBox trackingPetCheck;

  /**
   * Typed as View, so bind only requires that some view carry this id.
   */
  @NonNull
  public final View trackingPersonIndicator;

  @NonNull
  public final View trackingPetIndicator;

  /**
   * A LinearLayout; personModeDetail after it is the last view bind resolves.
   */
  @NonNull
  public final LinearLayout personModeOptions;

  @NonNull
  public final TextView personModeDetail;

  public DialogControlsettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull SwitchCompat switch1, @NonNull AppCompatImageView image1, @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2, @NonNull TextView text1, @NonNull SecurityWheelView wheelView, @NonNull SwitchCompat switch2, @NonNull AppCompatImageView image2, @NonNull TextView text2, @NonNull SwitchCompat switch3, @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6, @NonNull ConstraintLayout layout7, @NonNull View divider1, @NonNull TextView text3, @NonNull ConstraintLayout layout8, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull SwitchCompat switch4, @NonNull TextView text4, @NonNull TextView text5, @NonNull ConstraintLayout layout9, @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2, @NonNull Group group1, @NonNull View divider2, @NonNull TextView text6, @NonNull ConstraintLayout layout10, @NonNull TextView text7, @NonNull AppCompatImageView image3, @NonNull ConstraintLayout layout11, @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5, @NonNull AppCompatImageView image6, @NonNull AppCompatImageView image7, @NonNull AppCompatImageView image8, @NonNull AppCompatImageView image9, @NonNull SwitchCompat switch5, @NonNull ConstraintLayout layout12, @NonNull AppCompatImageView image10, @NonNull AppCompatImageView image11, @NonNull AppCompatImageView image12, @NonNull AppCompatImageView image13, @NonNull AppCompatImageView image14, @NonNull AppCompatImageView image15, @NonNull SwitchCompat switch6, @NonNull ConstraintLayout layout13, @NonNull View divider3, @NonNull AppCompatImageView image16, @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10, @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13, @NonNull TextView text14, @NonNull SeekBar speedSeekBar, @NonNull TextView speedValueTv, @NonNull SeekBar volumeSeekBar, @NonNull TextView volumeValueTv, @NonNull SwitchCompat fallSwitchCompat, @NonNull SwitchCompat preventSwitchCompat, @NonNull CheckBox trackingPersonCheck, @NonNull CheckBox trackingPetCheck, @NonNull View trackingPersonIndicator, @NonNull View trackingPetIndicator, @NonNull LinearLayout personModeOptions, @NonNull TextView personModeDetail) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.switch1 = switch1;
    this.image1 = image1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.text1 = text1;
    this.wheelView = wheelView;
    this.switch2 = switch2;
    this.image2 = image2;
    this.text2 = text2;
    this.switch3 = switch3;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.divider1 = divider1;
    this.text3 = text3;
    this.layout8 = layout8;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.switch4 = switch4;
    this.text4 = text4;
    this.text5 = text5;
    this.layout9 = layout9;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.group1 = group1;
    this.divider2 = divider2;
    this.text6 = text6;
    this.layout10 = layout10;
    this.text7 = text7;
    this.image3 = image3;
    this.layout11 = layout11;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.switch5 = switch5;
    this.layout12 = layout12;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image14 = image14;
    this.image15 = image15;
    this.switch6 = switch6;
    this.layout13 = layout13;
    this.divider3 = divider3;
    this.image16 = image16;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.speedSeekBar = speedSeekBar;
    this.speedValueTv = speedValueTv;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeValueTv = volumeValueTv;
    this.fallSwitchCompat = fallSwitchCompat;
    this.preventSwitchCompat = preventSwitchCompat;
    this.trackingPersonCheck = trackingPersonCheck;
    this.trackingPetCheck = trackingPetCheck;
    this.trackingPersonIndicator = trackingPersonIndicator;
    this.trackingPetIndicator = trackingPetIndicator;
    this.personModeOptions = personModeOptions;
    this.personModeDetail = personModeDetail;
  }

  /**
   * The covariant return type gives callers the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching afterwards keeps root as the inflated view, whereas
    // attachToRoot true would return the parent.
    View root = inflater.inflate(R.layout.dialog_controlsetting, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException of its
    // own, not the missing-view one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlsettingBinding bind(@NonNull View rootView) {
    // Set before every lookup; a break leaves it holding the id that was not found, which the code
    // after the block turns into the message.
    int id;
    // The label and the String local below share the name missingId, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switch1;
      // findChildViewById searches the root's children, not the root, and takes its return type
      // from this declaration; a view of another class under this id fails with ClassCastException
      // here.
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // Each remaining lookup repeats this pattern of setting the id, searching and breaking on
      // null; nothing found before a break is kept.
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.layout1;
      // layout1 through layout13 are resolved as ConstraintLayouts at separate points in the
      // order; none of them is taken as the root.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      // If layout2 is absent while layout1 is present, the message names layout2, and the text1
      // and wheelView lookups after it never run.
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // When several ids are absent, only the first in this order is reported; with wheelView and
      // switch5 both absent, the message names wheelView.
      SecurityWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      // switch3 is followed by a run of layout3 to layout7; if switch3 is present and layout5 is
      // absent, the search stops there and names layout5.
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.divider1;
      // divider1 is declared as View, so no narrower cast applies and only its absence can fail.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.layout8;
      ConstraintLayout layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      id = R.id.linear1;
      // findViewById matches views at any depth below the root's children, so layout8, linear1 and
      // linear2 need not be direct children.
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.switch4;
      // switch4 comes between linear2 and text4 in the order, so it is reached only if every
      // lookup above succeeded.
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.layout9;
      ConstraintLayout layout9 = ViewBindings.findChildViewById(rootView, id);
      if (layout9 == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      // seekBar1 and seekBar2 are resolved apart from speedSeekBar and volumeSeekBar further down;
      // all four must be present.
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      // Like divider1 and divider3, it accepts any widget class, since the local is typed View.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.layout10;
      ConstraintLayout layout10 = ViewBindings.findChildViewById(rootView, id);
      if (layout10 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.image3;
      // image3 comes between text7 and layout11, not with image4 to image9, so it is checked
      // before its numeric neighbours.
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.layout11;
      ConstraintLayout layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      // image4 to image9 are looked up one by one in numeric order; the first absent one ends the
      // search.
      id = R.id.image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      AppCompatImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      AppCompatImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      AppCompatImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.switch5;
      // A layout with switch1 to switch4 but no switch5 fails here, after all earlier lookups have
      // run.
      SwitchCompat switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.layout12;
      ConstraintLayout layout12 = ViewBindings.findChildViewById(rootView, id);
      if (layout12 == null) {
        break missingId;
      }

      // image10 to image15 follow the same pattern, so a layout lacking image12 reports image12
      // even if image15 is also gone.
      id = R.id.image10;
      AppCompatImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image11;
      AppCompatImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.image12;
      AppCompatImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.image13;
      AppCompatImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = R.id.image14;
      AppCompatImageView image14 = ViewBindings.findChildViewById(rootView, id);
      if (image14 == null) {
        break missingId;
      }

      id = R.id.image15;
      AppCompatImageView image15 = ViewBindings.findChildViewById(rootView, id);
      if (image15 == null) {
        break missingId;
      }

      id = R.id.switch6;
      SwitchCompat switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.layout13;
      ConstraintLayout layout13 = ViewBindings.findChildViewById(rootView, id);
      if (layout13 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.image16;
      AppCompatImageView image16 = ViewBindings.findChildViewById(rootView, id);
      if (image16 == null) {
        break missingId;
      }

      // text8 through text14 are checked in sequence; if only text11 is absent, text8 to text10
      // are found and the search then stops at text11.
      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      // speedSeekBar with speedValueTv and volumeSeekBar with volumeValueTv are looked up as
      // adjacent pairs; bind sets no values or listeners on them.
      id = R.id.speedSeekBar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speedValueTv;
      // bind does not fill this TextView, so its text is whatever the layout gives until a caller
      // sets it.
      TextView speedValueTv = ViewBindings.findChildViewById(rootView, id);
      if (speedValueTv == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeValueTv;
      TextView volumeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeValueTv == null) {
        break missingId;
      }

      // Both switches here must be SwitchCompat in the layout; a plain android.widget.Switch under
      // these ids fails at the assignment with ClassCastException.
      id = R.id.fallSwitchCompat;
      SwitchCompat fallSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (fallSwitchCompat == null) {
        break missingId;
      }

      id = R.id.preventSwitchCompat;
      // Checked right after fallSwitchCompat; if both are absent, only fallSwitchCompat is
      // reported.
      SwitchCompat preventSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (preventSwitchCompat == null) {
        break missingId;
      }

      // CheckBox is the required type for both tracking ids; the indicators that follow are plain
      // Views and accept any widget class.
      id = R.id.trackingPersonCheck;
      CheckBox trackingPersonCheck = ViewBindings.findChildViewById(rootView, id);
      if (trackingPersonCheck == null) {
        break missingId;
      }

      id = R.id.trackingPetCheck;
      CheckBox trackingPetCheck = ViewBindings.findChildViewById(rootView, id);
      if (trackingPetCheck == null) {
        break missingId;
      }

      id = R.id.trackingPersonIndicator;
      // Typed View, so only the id's presence matters here, not the widget class.
      View trackingPersonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (trackingPersonIndicator == null) {
        break missingId;
      }

      id = R.id.trackingPetIndicator;
      View trackingPetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (trackingPetIndicator == null) {
        break missingId;
      }

      // personModeOptions and personModeDetail are the last ids checked, so reaching the return
      // means every earlier lookup succeeded.
      id = R.id.personModeOptions;
      LinearLayout personModeOptions = ViewBindings.findChildViewById(rootView, id);
      if (personModeOptions == null) {
        break missingId;
      }

      id = R.id.personModeDetail;
      TextView personModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (personModeDetail == null) {
        break missingId;
      }

      // The root goes in twice, once cast as rootView and once as rootLayout, the same object; the
      // arguments follow the constructor order exactly, and many share a type, so a swap would
      // still compile.
      return new DialogControlsettingBinding((ConstraintLayout) rootView, rootLayout, switch1, image1, layout1, layout2, text1, wheelView, switch2, image2, text2, switch3, layout3, layout4, layout5, layout6, layout7, divider1, text3, layout8, linear1, linear2, switch4, text4, text5, layout9, seekBar1, seekBar2, group1, divider2, text6, layout10, text7, image3, layout11, image4, image5, image6, image7, image8, image9, switch5, layout12, image10, image11, image12, image13, image14, image15, switch6, layout13, divider3, image16, text8, text9, text10, text11, text12, text13, text14, speedSeekBar, speedValueTv, volumeSeekBar, volumeValueTv, fallSwitchCompat, preventSwitchCompat, trackingPersonCheck, trackingPetCheck, trackingPersonIndicator, trackingPetIndicator, personModeOptions, personModeDetail);
    }
    // Reached only through a break; getResourceName gives the full name, of the form
    // package:id/entry, so an absent switch4 yields a message ending in id/switch4.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though no null is dereferenced, so callers catching
    // that type also catch an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
