/*
 * A presenter that reads the "uid" extra from its activity's launch intent in initialize and keeps
 * it in uid. If the intent has no extras, uid stays null.
 */
package com.velrovo.ebocode.acty.collar;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.velrovo.ebocode.base.ContextRefHolder;

public final class CollarUidPresenter extends ContextRefHolder {
    public String uid;

    @Override
    public final void initialize() {
        Bundle bundle = ((Activity) getContext2()).getIntent().getExtras();
        if (bundle != null) {
            this.uid = bundle.getString("uid");
            Log.i((String) this.tag, "initData: uid = " + this.uid);
        }
    }

    public CollarUidPresenter() {
        super(0);
    }
}
