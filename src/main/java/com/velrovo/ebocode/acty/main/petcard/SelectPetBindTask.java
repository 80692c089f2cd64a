/*
 * Runnable that tells the server which pet a collar is bound to. It sends the presenter's robot id
 * and collar code along with collarPosition, and the reply goes to SelectPetBindCallback.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.velrovo.ebocode.https.ServerApi;

public final class SelectPetBindTask implements Runnable {
    public final SelectPetCardPresenter presenter;
    public final int collarPosition;

    @Override
    public void run() {
        // Read when the task runs, so SelectPetCardPresenter.initialize must already have set
        // them. Without intent extras they are null and -1.
        String collarCode = this.presenter.collarCode;
        int robotId = this.presenter.robotId;
        var caller = new SelectPetBindCallback(this);
        ServerApi.reportEquipSupport(robotId, this.collarPosition, collarCode, caller);
    }

    public SelectPetBindTask(SelectPetCardPresenter presenter, int collarPosition) {
        this.presenter = presenter;
        this.collarPosition = collarPosition;
    }

}
