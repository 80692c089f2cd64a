/*
 * Walks through the nickname edit from the me tab. A second user is seeded who already holds the
 * nickname Taken. The test first submits that name and expects a refusal toast while EditNameAct
 * stays on top. It then submits a free name and checks it in the server's user record, on the
 * personal info screen and, after back, on the me tab.
 */
package com.velrovo.ebocode.acty.personal;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Me tab, personal info, nickname: saved on the server and shown; a taken nickname is refused. */
@RunWith(RobolectricTestRunner.class)
public class EditNameTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void nicknameChangeIsSavedAndShown() {
        CloudState.User user = cloud.state().addUser("nick@example.com", null, null, "secret12", "US");
        // A second user holds the nickname Taken, so the server refuses it for the first user.
        cloud.state().addUser("other@example.com", null, null, "secret12", "US").nickname = "Taken";
        Device device = openMeTab("nick@example.com", "secret12");
        tap(device, "personInfoLayout");
        // The personal info screen starts with the nickname the server holds for this user.
        assertEquals(user.nickname, ((TextView) device.find("nickNameTv", 0)).getText().toString());
        tap(device, "nameLayout");
        device.type("editText", "Taken");
        tap(device, "okBt");
        // Waits for any toast, because the refusal comes from the server's answer.
        until(device, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(EditNameAct.class, device.top().getClass());
        assertEquals(device.app().getString(com.zenlero.ebo.intl.R.string.txt_nick_name_is_exist),
                ShadowToast.getTextOfLatestToast());
        device.type("editText", "Robo Fan");
        tap(device, "okBt");
        // A saved name closes the editor and returns to PersonalInfoAct.
        until(device, () -> device.top() instanceof PersonalInfoAct);
        assertEquals("Robo Fan", user.nickname);
        assertEquals(PersonalInfoAct.class, device.top().getClass());
        assertEquals("Robo Fan", ((TextView) device.find("nickNameTv", 0)).getText().toString());
        device.back();
        // The me tab under the personal info screen also shows the new name after back.
        assertEquals("Robo Fan", ((TextView) device.find("userNameTv", 0)).getText().toString());
    }
}
