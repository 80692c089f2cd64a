/*
 * Subclasses ContextRefHolder with empty initialize and handleMessage, so it reacts to no
 * messages; pendingItems starts as an empty list.
 */
package app.editor.ui;

import android.os.Message;

import com.velrovo.ebocode.base.ContextRefHolder;

import java.util.ArrayList;

public final class EditMessageHandler extends ContextRefHolder {

    public EditMessageHandler() {
        super(1);
    }

    public final ArrayList pendingItems = new ArrayList<>();
    @Override public void initialize() {
    }

    @Override
    public void handleMessage(Message message) {
    }
}
