/*
 * Drives the login screen of a simulated phone against a local cloud, both by password and by a
 * code that is sent to the account. Each test adds its own account and starts a new device, agrees
 * to the privacy dialog and goes to the e-mail tab, and then either types the password or switches
 * to code login. The tests wait for a screen or a toast with passUntil, because the cloud answers
 * after the click.
 */
package com.velrovo.ebocode.login;

import static org.junit.Assert.assertEquals;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cloud.CloudServer;
import phone.Device;

/** Login with a code sent to the account instead of the password, and the refusals the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One cloud for the class; each test adds an address that no other test uses.
     */
    static CloudServer cloud;
    /**
     * A new device for each login, set by loginScreen before any passUntil.
     */
    Device device;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /**
     * Waits with the device's own until, so the condition is checked as the device runs.
     */
    private void passUntil(BooleanSupplier done) {
        MePath.until(device, done);
    }

    /** The login screen's e-mail tab, for a new account with password secret12. */
    private void loginScreen(String email) {
        cloud.state().addUser(email, null, null, "secret12", "US");
        device = new Device();
        device.launch();
        // The privacy dialog covers the start screen until it is agreed to.
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
    }

    /** Code login for the account; code null types the code that was sent. */
    private void loginWithCode(String email, String code) {
        loginScreen(email);
        // The code form is switched to before the address is typed again and the code is
        // requested.
        device.click("switchLoginConstraintLayout", 0);
        device.type("editPhoneOrEmail", email);
        device.click("btnSendCode", 0);
        // Typing the code before it is sent would leave lastCode without the new code.
        passUntil(() -> !device.find("btnSendCode", 0).isEnabled()); // the countdown runs once the code is sent
        // lastCode reads the code the cloud sent to this address.
        device.type("editCode", code != null ? code : cloud.state().lastCode(email));
        device.click("btnConfirm", 0);
    }

    @Test
    public void codeLoginOpensMainScreen() {
        loginWithCode("code.login@example.com", null);
        passUntil(() -> device.top() instanceof MainActivityKt);
        assertEquals(MainActivityKt.class, device.top().getClass());
    }

    @Test
    public void wrongCodeIsRefused() {
        // A code of seven characters that is not the code the cloud sent.
        loginWithCode("wrong.code@example.com", "999999x");
        String refusal = device.app().getString(R.string.txt_invalid_verification_code);
        // String.valueOf turns a missing toast into "null", so the wait keeps going until the
        // refusal shows.
        passUntil(() -> refusal.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused login stays on the login screen.
        assertEquals(SignLoginActivity.class, device.top().getClass());
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefused() {
        loginScreen("wrong.pw@example.com");
        device.type("editTextPwd", "secret13");
        device.click("btnConfirm", 0);
        String refusal = device.app().getString(R.string.txt_password_error);
        passUntil(() -> refusal.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(SignLoginActivity.class, device.top().getClass());
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }
}
