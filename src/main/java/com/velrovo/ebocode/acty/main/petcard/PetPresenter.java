/*
 * Presenter for PetFragment with empty hooks; the list and delete tasks find the fragment through
 * its getPage.
 */
package com.velrovo.ebocode.acty.main.petcard;

import com.velrovo.ebocode.base.ContextRefHolder;

public final class PetPresenter extends ContextRefHolder {
    @Override
    public void initialize() {
    }

    @Override
    public void onPause() {

    }


    public PetPresenter() {
        super(0);
    }


}
