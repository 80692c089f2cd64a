/*
 * Runnable that sends a delete request for the given pet id. Its PetDeleteCallback reaches the
 * presenter through this task.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.velrovo.ebocode.https.ServerApi;

public final class PetDeleteTask implements Runnable {
    public final PetPresenter presenter;
    public final int position;

    public PetDeleteTask(PetPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void run() {
        var callback = new PetDeleteCallback(this);
        // Despite the field name, position carries the pet id from PetCardDialogListener.
        ServerApi.deletePetSupport(this.position, callback);
    }

}
