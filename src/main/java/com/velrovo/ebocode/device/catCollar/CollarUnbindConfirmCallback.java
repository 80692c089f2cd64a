/*
 * Callback for the remove-collar dialog opened by CollarUnbindClickListener. onCancel removes the
 * collar: it finds the list item by machineCode, asks the view model to delete it, then sends a
 * DELETE request for the pet equipment. onConfirm only restores the card's normal look and leaves
 * the collar in place. Unlike the removal in CatCollarDialogCallback, this path neither touches
 * the local database nor removes the item from collarList itself.
 */
package com.velrovo.ebocode.device.catCollar;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrovo.ebocode.custom.view.DialogActionListener;
import com.velrovo.ebocode.device.UnbindCollarCallback;
import com.velrovo.ebocode.https.ServerApi;
import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.media2.VariantHandler;
import model.CatCollarItem;
import util.DelayUtils;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public final class CollarUnbindConfirmCallback implements DialogActionListener {
    public final CatCollarListAct activity;
    public final String hexCollarId;
    public final CatCollarItem item;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView tvDelete;
    public final TextView tvCatName;
    public final Button btnCancel;

    public CollarUnbindConfirmCallback(CatCollarListAct catCollarListAct, String str, CatCollarItem catCollarItem, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, Button button) {
        this.activity = catCollarListAct;
        this.hexCollarId = str;
        this.item = catCollarItem;
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.tvDelete = textView;
        this.tvCatName = textView2;
        this.btnCancel = button;
    }

    @Override
    public final void onCancel() {
        CatViewModel viewModel = this.activity.getViewModel();
        String hexCollarId = this.hexCollarId;
        // petEquipId is taken from the dialog's item and sent as equip_id, even if the matched
        // list item is a different object.
        int i2 = this.item.petEquipId;
        List<CatCollarItem> list = viewModel.collarList;
        Iterator<CatCollarItem> it = list.iterator();
        CatCollarItem collarItem = null;
        // The first item that matches by Intrinsics.areEqual is chosen, so a null hexCollarId
        // matches a null machineCode. With no match, nothing is deleted and no request is sent.
        while (it.hasNext()) {
            CatCollarItem next = it.next();
            if (Intrinsics.areEqual(hexCollarId, next.machineCode)) {
                collarItem = next;
                break;
            }
        }
        if (collarItem != null) {
            viewModel.deleteCollar(collarItem);
            // A VariantHandler built with 1 and wrapped in UnbindCollarCallback receives the
            // DELETE result.
            VariantHandler variantHandler = new VariantHandler(1);
            UnbindCollarCallback callback = new UnbindCollarCallback(variantHandler);
            // ServerApi.buildUrl joins "/api/v1/pet_equips/" and "support/", and equip_id goes in
            // the query string.
            String url = ServerApi.buildUrl("/api/v1/pet_equips/", "support/");
            RequestParams params = new RequestParams(url);
            params.addQueryStringParameter("equip_id", i2);
            ServerApi.request(HttpMethod.DELETE, params, callback);
        }
    }

    @Override
    public final void onConfirm() {
        int i = this.item.petEquipId;
        // Only petEquipId is logged. This branch makes no network call and does not change the
        // list.
        Log.i(this.activity.tag, "onOkClick: petEquipId = " + i);
        this.item.inDeleteMode = false;
        String it = this.item.petAvatar;
        this.rootLayout.setBackgroundResource(R.mipmap.bg_collar_card_delete);
        if (TextUtils.isEmpty(it)) {
            this.imageView.setImageResource(R.mipmap.icon_cat_black);
        } else {
            DelayUtils.loadImage(this.activity, it, this.imageView);
        }
        this.tvDelete.setVisibility(View.INVISIBLE);
        this.tvCatName.setVisibility(View.VISIBLE);
        this.btnCancel.setVisibility(View.INVISIBLE);
    }
}
