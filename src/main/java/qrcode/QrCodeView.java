package qrcode;

import page.PageOwner;
import ui.ViewOwner;

/**
 * The QR pairing screen (Add4QrCodectivity) as its presenter DeviceConnector and the pairing tasks
 * see it: bound as page and view, and able to show the pairing status dialog.
 */
public interface QrCodeView extends PageOwner, ViewOwner {
    void showStatusDialog(String message1, String title, String message2, String confirmText);
}
