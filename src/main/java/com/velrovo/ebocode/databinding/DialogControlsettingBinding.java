package com.velrovo.ebocode.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.velrovo.ebocode.custom.view.SecurityWheelView;

/**
 * Holds the views of the control setting dialog. There is no inflate method, so whoever builds it
 * must find each view and pass it in.
 */
public final class DialogControlsettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every other field is meant to be a descendant of this layout, but nothing
   * here checks that.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * All fields are final, so a binding cannot be pointed at new views. A rebuilt layout needs a
   * new binding.
   */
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

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final ConstraintLayout layout8;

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

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  /**
   * A ConstraintLayout Group: setting its visibility applies it to every view it references.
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
   * Arguments are matched by position only. Many neighbours share a type, for example layout3 to
   * layout7 or image4 to image9, so swapping two still compiles and binds the wrong views. The
   * NonNull marks are not checked at runtime, so a null passed in is stored as is.
   */
  public DialogControlsettingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SwitchCompat switch1, @NonNull AppCompatImageView image1,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2, @NonNull TextView text1,
      @NonNull SecurityWheelView wheelView, @NonNull SwitchCompat switch2,
      @NonNull AppCompatImageView image2, @NonNull TextView text2, @NonNull SwitchCompat switch3,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
      @NonNull ConstraintLayout layout7, @NonNull View divider1, @NonNull TextView text3,
      @NonNull ConstraintLayout layout8, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linear2, @NonNull SwitchCompat switch4, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull ConstraintLayout layout9, @NonNull SeekBar seekBar1,
      @NonNull SeekBar seekBar2, @NonNull Group group1, @NonNull View divider2,
      @NonNull TextView text6, @NonNull ConstraintLayout layout10, @NonNull TextView text7,
      @NonNull AppCompatImageView image3, @NonNull ConstraintLayout layout11,
      @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5,
      @NonNull AppCompatImageView image6, @NonNull AppCompatImageView image7,
      @NonNull AppCompatImageView image8, @NonNull AppCompatImageView image9,
      @NonNull SwitchCompat switch5, @NonNull ConstraintLayout layout12,
      @NonNull AppCompatImageView image10, @NonNull AppCompatImageView image11,
      @NonNull AppCompatImageView image12, @NonNull AppCompatImageView image13,
      @NonNull AppCompatImageView image14, @NonNull AppCompatImageView image15,
      @NonNull SwitchCompat switch6, @NonNull ConstraintLayout layout13, @NonNull View divider3,
      @NonNull AppCompatImageView image16, @NonNull TextView text8, @NonNull TextView text9,
      @NonNull TextView text10, @NonNull TextView text11, @NonNull TextView text12,
      @NonNull TextView text13, @NonNull TextView text14) {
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
  }

  /**
   * Always returns rootLayout, the same object the constructor received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
