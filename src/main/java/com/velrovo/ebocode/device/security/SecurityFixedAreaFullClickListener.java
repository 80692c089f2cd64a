/*
 * Handles taps on the full-screen area editor, including the buttons of a second top-bar layout.
 * Type 0 switches the top bar to a scene with a bounds animation, then looks up that bar's four
 * buttons and wires them to types 4 to 7. Both sets of types end the screen in the same ways:
 * return the drawn rectangle under rect_area_key with RESULT_CANCELED (0) or RESULT_OK (-1), or
 * clear the drawing. Type 4 alone instead goes back through the screen's resetScene.
 */
package com.velrovo.ebocode.device.security;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.ChangeBounds;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBindings;

import com.velrovo.ebocode.databinding.ActivitySecurityFixedAreaFullBinding;
import com.zenlero.ebo.intl.R;
import com.zenlero.lib.base.utils.ClickThrottle;

public final class SecurityFixedAreaFullClickListener implements View.OnClickListener {
    public final int type;
    public final SecurityFixedAreaFullAct activity;

    public SecurityFixedAreaFullClickListener(View view, SecurityFixedAreaFullAct securityFixedAreaFullAct, int i) {
        this.type = i;
        this.activity = securityFixedAreaFullAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                // The lookups below run after the scene change, so they find whatever views the
                // top bar holds once the new scene is in place.
                TransitionManager.go((Scene) this.activity.sceneLazy.getValue(), new ChangeBounds());
                View view2 = ((ActivitySecurityFixedAreaFullBinding) this.activity.getViewBinding()).topBarConstraintLayout;
                // i always holds the ID being looked up, so the exception names the first missing
                // view; if cleanIv is absent, for instance, i is R.id.cleanIv at the throw.
                int i = R.id.arrowIv;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.arrowIv);
                if (appCompatImageView != null) {
                    i = R.id.cleanIv;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.cleanIv);
                    if (appCompatImageView2 != null) {
                        i = R.id.saveTv;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view2, R.id.saveTv);
                        if (textView != null) {
                            i = R.id.zoomIv;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view2, R.id.zoomIv);
                            if (appCompatImageView3 != null) {
                                // Arrow resets the scene, zoom returns like type 1, clean clears
                                // like type 2, and save returns like type 3.
                                appCompatImageView.setOnClickListener(new SecurityFixedAreaFullClickListener(appCompatImageView, this.activity, 4));
                                appCompatImageView3.setOnClickListener(new SecurityFixedAreaFullClickListener(appCompatImageView3, this.activity, 5));
                                appCompatImageView2.setOnClickListener(new SecurityFixedAreaFullClickListener(appCompatImageView2, this.activity, 6));
                                textView.setOnClickListener(new SecurityFixedAreaFullClickListener(textView, this.activity, 7));
                                return;
                            }
                        }
                    }
                }
                String resourceName = view2.getResources().getResourceName(i);
                // Reached only when one of the four lookups returns null; the message carries the
                // resource name of that ID.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("rect_area_key", ((ActivitySecurityFixedAreaFullBinding) this.activity.getViewBinding()).drawRectView.getDrawRect());
                // Result code 0 is RESULT_CANCELED, yet the rectangle is still attached, so the
                // caller can read the area on this exit too.
                this.activity.setResult(0, intent);
                this.activity.finish();
                return;
            case 2:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                ((ActivitySecurityFixedAreaFullBinding) this.activity.getViewBinding()).drawRectView.resetPoints();
                return;
            case 3:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("rect_area_key", ((ActivitySecurityFixedAreaFullBinding) this.activity.getViewBinding()).drawRectView.getDrawRect());
                // RESULT_OK with the same extra; the result code is the only difference from type
                // 1.
                this.activity.setResult(-1, intent2);
                this.activity.finish();
                return;
            case 4:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                this.activity.resetScene();
                return;
            case 5:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                Intent intent3 = new Intent();
                intent3.putExtra("rect_area_key", ((ActivitySecurityFixedAreaFullBinding) this.activity.getViewBinding()).drawRectView.getDrawRect());
                this.activity.setResult(0, intent3);
                this.activity.finish();
                return;
            case 6:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                ((ActivitySecurityFixedAreaFullBinding) this.activity.getViewBinding()).drawRectView.resetPoints();
                return;
            // Any code outside 0 to 6 lands here and returns the rectangle like type 3.
            default:
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                Intent intent4 = new Intent();
                intent4.putExtra("rect_area_key", ((ActivitySecurityFixedAreaFullBinding) this.activity.getViewBinding()).drawRectView.getDrawRect());
                this.activity.setResult(-1, intent4);
                this.activity.finish();
                return;
        }
    }
}
