/*
 * Checks two ways into the app from outside, against a class-wide local cloud server, after a
 * normal login. The first is a push click. It opens the test push activity with a JSON body that
 * carries an invite, and the app must show the main screen with the invite dialog, whose text
 * starts with the sender's nickname. The dialog is then closed with back. The second is a view
 * intent with an ebo: link, which must also end on the main screen.
 */
package com.velrovo.ebocode.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.dialog.invite.InviteShareTipsDialog;
import com.zenlero.libpush.MipushTestActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import phone.Device;

/** Entries from outside: a vendor-channel push click and a deep link both reach the app through the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void vendorPushClickShowsInviteAndDeepLinkOpensMain() {
        cloud.state().addUser("link@example.com", null, null, "secret12", "US");
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login("link@example.com", "secret12");
        // Gives the login time to settle on the main screen before the external entries arrive.
        device.pass(2000);

        // The body's custom part holds a category, an invite id and a sender's nickname; the
        // dialog text must begin with that nickname and a space.
        Intent click = new Intent().setClassName(device.app(), MipushTestActivity.class.getName())
                .putExtra("body", "{\"body\":{\"custom\":{\"category\":1,\"invite_id\":7,\"from_user_nickname\":\"Ann\"}}}");
        device.open(click);
        device.pass(1000);
        assertEquals(MainActivityKt.class, device.top().getClass());
        assertTrue(device.dialog() instanceof InviteShareTipsDialog);
        assertTrue(((TextView) device.find("tipsContentTv", 0)).getText().toString().startsWith("Ann "));
        // Closes the invite dialog, so that the deep link is the only thing that moves the app
        // next.
        device.back();

        // A view intent on the ebo scheme must route back to the main screen.
        device.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ebo://open/home?from=mail")));
        device.pass(1000);
        assertEquals(MainActivityKt.class, device.top().getClass());
    }
}
