/*
 * Click listener that only closes the dialog it is attached to, whichever button was pressed.
 */
package com.velrovo.ebocode.acty.add;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initialCode = Add4QrCodectivity.INITIAL_CODE;
        dialogInterface.dismiss();
    }
}
