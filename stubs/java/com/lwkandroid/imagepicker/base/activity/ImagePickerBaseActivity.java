/* Stand-in for com.lwkandroid.imagepicker.base.activity.ImagePickerBaseActivity of the LWK ImagePicker library (JitPack only, not served on Maven Central): the base of the picker screens. */
package com.lwkandroid.imagepicker.base.activity;

import android.app.Activity;
import android.widget.Toast;

public abstract class ImagePickerBaseActivity extends Activity {
    protected void showShortToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
