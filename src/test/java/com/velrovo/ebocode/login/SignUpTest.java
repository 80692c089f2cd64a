/*
 * Signs up through the login screen's sign-up form by e-mail or by phone, with the code that the
 * cloud sends and then a password, and ends on the main screen. Each test gets a new device that
 * has passed the privacy dialog, and signUp runs confirmCode and then the password screen in that
 * order. The account is checked in the cloud afterwards, with a phone number looked up together
 * with its region code. A taken address is refused at the code step and never reaches the password
 * screen.
 */
package com.velrovo.ebocode.login;

import static org.junit.Assert.assertEquals;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.acty.main.me.MePath;
import com.zenlero.ebo.intl.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cloud.CloudServer;
import phone.Device;

/** Sign-up from the login screen: account, the code sent to it, then the password screen; ends logged in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    static CloudServer cloud;
    Device device;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /**
     * The tests start from the login screen after the privacy dialog is agreed to.
     */
    @Before
    public void launch() {
        device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
    }

    private void passUntil(BooleanSupplier done) {
        MePath.until(device, done);
    }

    /** The sign-up form up to its confirm, with the account typed and the code sent to it. */
    private void confirmCode(boolean email, String account) {
        // Switches the login screen to its sign-up form.
        device.click("switchLoginOrSignUpConstraintLayout", 0);
        device.click(email ? "tvEmail" : "tvPhoneNum", 0);
        device.type("editPhoneOrEmail", account);
        device.click("btnSendCode", 0);
        passUntil(() -> !device.find("btnSendCode", 0).isEnabled()); // the countdown runs once the code is sent
        // lastCode gives the code that the cloud sent to the account.
        device.type("editCode", cloud.state().lastCode(account));
        device.click("btnConfirm", 0);
    }

    private void signUp(boolean email, String account) {
        confirmCode(email, account);
        // A code that is taken leads to the password screen.
        passUntil(() -> device.top() instanceof SignEmailPhonePwActivity);
        assertEquals(SignEmailPhonePwActivity.class, device.top().getClass());
        device.type("editTextPwd", "secret123");
        device.type("editTextPwd2", "secret123");
        // Both fields must hold the same password for the confirm to create the account.
        device.click("btnConfirm", 0);
        passUntil(() -> device.top() instanceof MainActivityKt);
    }

    @Test
    public void emailSignUp() {
        signUp(true, "signup@example.com");
        assertEquals(MainActivityKt.class, device.top().getClass());
        // The cloud stores the password that was typed on the password screen.
        assertEquals("secret123", cloud.state().findEmail("signup@example.com").password);
    }

    @Test
    public void phoneSignUp() {
        signUp(false, "13800000701");
        assertEquals(MainActivityKt.class, device.top().getClass());
        // Without a region picked, the phone number is stored under +86.
        assertEquals("secret123", cloud.state().findPhone("+86", "13800000701").password);
    }

    @Test
    public void phoneSignUpInPickedRegion() {
        // The region list is searched and the match is picked, after which the area field shows
        // +1.
        device.click("layoutStates", 0);
        device.type("et_search", "United States");
        device.click("United States", 1); // the 0th is the search text
        assertEquals("+1", ((android.widget.TextView) device.find("tvArea", 0)).getText().toString());
        signUp(false, "2025550107");
        assertEquals(MainActivityKt.class, device.top().getClass());
        assertEquals("secret123", cloud.state().findPhone("+1", "2025550107").password);
    }

    @Test
    public void takenAccountIsRefused() {
        cloud.state().addUser("taken@example.com", null, null, "secret12", "US");
        // The address already has an account, so the refusal comes at the code step.
        confirmCode(true, "taken@example.com");
        String refusal = device.app().getString(R.string.txt_email_registered);
        passUntil(() -> refusal.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused sign-up stays on the login screen.
        assertEquals(SignLoginActivity.class, device.top().getClass());
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }
}
