/*
 * Handles the two buttons of the remove-pet-card dialog. onCancel posts a PetDeleteTask for the
 * stored id, and onConfirm does nothing.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.velrovo.ebocode.custom.view.DialogActionListener;

import app.util2.JsonFieldUtils;

public final class PetCardDialogListener implements DialogActionListener {
    public final PetFragmentListener owner;
    /**
     * Holds the pet id that PetFragmentListener passes in (petCardItem.petId), not a row index.
     */
    public final int position;

    // DialogActionListener
    @Override
    public void onCancel() {
        PetPresenter presenter = this.owner.fragment.presenter;
        JsonFieldUtils.postDelayed(new PetDeleteTask(presenter, this.position), 0L);
    }

    @Override
    public void onConfirm() {
    }


    public PetCardDialogListener(PetFragmentListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }


}
