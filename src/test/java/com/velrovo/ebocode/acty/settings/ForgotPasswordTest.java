/*
 * Walks the forgot-password path from the login screen against a class-wide local cloud server.
 * The test starts the app on a new device and accepts the agreement. It asks for a code by e-mail
 * and types the code the server recorded, then sets a new password; the server must hold that
 * password. Finally it logs in with the new password and must reach the main screen. The helpers
 * read the device field, so the test sets that field before it calls them.
 */
package com.velrovo.ebocode.acty.settings;

import static org.junit.Assert.assertEquals;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.login.SignLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import cloud.CloudServer;
import phone.Device;

/** Forgot password from the login screen: code to the account, new password, then login with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    static CloudServer cloud;
    /**
     * The device used by the running test; passUntil and tapLater both read it, so it must be set
     * before either is called.
     */
    Device device;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    private void passUntil(BooleanSupplier done) {
        MePath.until(device, done);
    }

    /** A person takes longer than the screens' 500 ms double-tap guard (real time) between taps. */
    private void tapLater(String id) throws InterruptedException {
        Thread.sleep(600);
        device.click(id, 0);
    }

    @Test
    public void resetPasswordFromLoginThenLogIn() throws Exception {
        String email = "forgot@example.com";
        cloud.state().addUser(email, null, null, "oldpass12", "US");
        device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        // Lets the agreement screen close before the next tap goes to the login screen.
        device.pass(500);
        device.click("forgotTv", 0);
        // Switches the form to e-mail, so the account field takes the e-mail address.
        device.click("tvEmail", 0);
        device.type("textPhone", email);
        tapLater("getCodeBt");
        passUntil(() -> !device.find("getCodeBt", 0).isEnabled()); // the countdown runs once the code is sent
        // The code typed is the last one the server recorded for this address.
        device.type("textCode", cloud.state().lastCode(email));
        tapLater("okBt");
        passUntil(() -> device.top() instanceof ChangeOrSettingPhonePassword2ActivityKt);
        device.type("editTextPwd", "newpass12");
        device.type("editTextPwd2", "newpass12");
        tapLater("btnConfirm");
        passUntil(() -> device.top() instanceof SignLoginActivity);
        // The server's record for the address must now hold the new password.
        assertEquals("newpass12", cloud.state().findEmail(email).password);
        assertEquals(SignLoginActivity.class, device.top().getClass());

        // On the same login screen, switches to e-mail login and signs in with the new password.
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
        device.type("editTextPwd", "newpass12");
        device.click("btnConfirm", 0);
        passUntil(() -> device.top() instanceof MainActivityKt);
        assertEquals(MainActivityKt.class, device.top().getClass());
    }
}
