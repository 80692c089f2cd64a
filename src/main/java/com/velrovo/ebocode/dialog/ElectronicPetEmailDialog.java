package com.velrovo.ebocode.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.velrovo.ebocode.databinding.DialogPetEmaiBinding;
import com.velrovo.ebocode.device.epet.ElectronicPetAct;
import com.zenlero.ebo.intl.R;
import com.google.firebase.messaging.p_2;

import ui.listener.AppClickListener;

/**
 * Dialog for the electronic pet email. Its image view gets AppClickListener action 9.
 */
public final class ElectronicPetEmailDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public final i9.p_2 binding$delegate;

    public ElectronicPetEmailDialog(ElectronicPetAct electronicPetAct) {
        super(electronicPetAct, R.style.DialogTheme);
        p_2.m(electronicPetAct, "context");
        this.binding$delegate = p_2.R(new PetEmailBindingFactory(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        i9.e_2 lazy = this.binding$delegate;
        // Uses the binding's root as the content before wiring the image view.
        super.setContentView(((DialogPetEmaiBinding) lazy.getValue()).root);
        ((DialogPetEmaiBinding) lazy.getValue()).imageView.setOnClickListener(new AppClickListener(9, this));
    }

}
