package com.velrovo.ebocode.acty.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.acty.main.MainActivityKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Main screen's add button → model list from the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AddTypeActivityTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    public static Device loginAndOpenAddMenu(String email) {
        Device device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
        device.type("editTextPwd", "secret12");
        device.click("textByBottomIv", 0);
        device.click("btnConfirm", 0);
        device.pass(2000);
        assertEquals(MainActivityKt.class, device.top().getClass());
        tap(device, "addDeviceIv");
        assertTrue(tap(device, "addDeviceView"));
        device.pass(1500);
        return device;
    }

    /** A tap after a real half second: the app's ClickThrottle drops taps closer than 500 ms of wall time. */
    public static boolean tap(Device device, String key) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return device.click(key, 0);
    }

    @Test
    public void addButtonListsTheCloudsModels() {
        cloud.state().addUser("add@example.com", null, null, "secret12", "US");
        Device device = loginAndOpenAddMenu("add@example.com");
        assertEquals(AddTypeActivity.class, device.top().getClass());
        for (String label : new String[]{"SE", "Air", "PE", "Pro", "S"}) {
            assertNotNull(label, device.find(label, 0));
        }
    }

    @Test
    public void accountNotActivatedGetsTheDialogAndCanResendTheMail() {
        CloudState.User user = cloud.state().addUser("new@example.com", null, null, "secret12", "US");
        user.activated = false;
        Device device = loginAndOpenAddMenu("new@example.com");
        assertNotNull("activation dialog", device.dialog());
        assertTrue(device.click("btnCancel", 0));
        device.pass(1000);
        assertEquals(1, cloud.state().activationTokens.size());
        assertEquals(device.app().getString(com.zenlero.ebo.intl.R.string.txt_email_has_been_resent), ShadowToast.getTextOfLatestToast());
    }
}
