/*
 * Dialog for the electronic pet screen whose view binding is created lazily and installed in
 * onCreate, with a single click handler on its image view.
 */
package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.velrovo.ebocode.databinding.DialogPetEmaiBinding;
import com.velrovo.ebocode.device.epet.ElectronicPetAct;
import com.zenlero.ebo.intl.R;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.AppClickListener;

public final class ElectronicPetEmailDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public final kotlin.Lazy binding$delegate;

    public ElectronicPetEmailDialog(ElectronicPetAct electronicPetAct) {
        super(electronicPetAct, R.style.DialogTheme);
        Intrinsics.checkNotNullParameter(electronicPetAct, "context");
        // PetEmailBindingFactory runs on the first getValue, which onCreate triggers just before
        // setContentView.
        this.binding$delegate = LazyKt.lazy(new PetEmailBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        kotlin.Lazy lazy = this.binding$delegate;
        super.setContentView(((DialogPetEmaiBinding) lazy.getValue()).getRoot());
        ((DialogPetEmaiBinding) lazy.getValue()).imageView.setOnClickListener(new AppClickListener(9, this));
    }

}
