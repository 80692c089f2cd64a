/*
 * Exercises the personal-info screen from the Me tab against a class-wide local cloud server. Each
 * test creates its own user, logs in through MePath, and then checks two things: the server's
 * record of the user and the text the screen shows. The avatar test sends a gallery photo and
 * follows it into the server's media store and the app's logged-in user. The phone and e-mail
 * tests poll the server for the verification code it issued and type that code back, and the phone
 * test first tries a wrong one.
 */
package com.velrovo.ebocode.acty.personal;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velrovo.ebocode.acty.main.me.MePath;
import com.velrovo.ebocode.login.LoginHelper;
import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Me tab, personal info: avatar, gender, phone and e-mail (masked, changed with a code). */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /**
     * Returns the text of the first view with this id; the cast fails if that view is not a
     * TextView.
     */
    private static String text(Device device, String id) {
        return ((TextView) device.find(id, 0)).getText().toString();
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        CloudState.User user = cloud.state().addUser("avatar@example.com", null, null, "secret12", "US");
        Device device = openMeTab("avatar@example.com", "secret12");
        tap(device, "personInfoLayout");
        MePath.photo(device);
        tap(device, "portraitIv");
        MePath.pickPhoto(device);
        // The server's avatar field stays empty until the upload has been stored, so polling on it
        // waits out the upload.
        until(device, () -> !user.avatar.isEmpty());
        assertEquals(PersonalInfoAct.class, device.top().getClass());
        // The media key is whatever follows "/media/" in the avatar URL; adding 7, the length of
        // "/media/", skips the prefix, so ".../media/a/b.jpg" gives the key "a/b.jpg".
        byte[] stored = cloud.state().media.get(user.avatar.substring(user.avatar.indexOf("/media/") + 7));
        assertEquals((byte) 0xff, stored[0]); // a JPEG
        // The app's logged-in user is refreshed after the server changes, so the test polls before
        // it compares the two.
        until(device, () -> user.avatar.equals(LoginHelper.currentUser.getValue().getAvatar()));
        assertEquals(user.avatar, LoginHelper.currentUser.getValue().getAvatar());
    }

    @Test
    public void genderIsSavedAndShown() {
        CloudState.User user = cloud.state().addUser("gender@example.com", null, null, "secret12", "US");
        Device device = openMeTab("gender@example.com", "secret12");
        tap(device, "personInfoLayout");
        // A new user has no gender yet, and the screen shows "Not set".
        assertEquals("Not set", text(device, "genderTv"));
        tap(device, "genderLayout");
        tap(device, "womanLayout");
        tap(device, "okBt");
        until(device, () -> device.top() instanceof PersonalInfoAct);
        // After "woman" is chosen, the server must hold 2 for the user's gender and the screen
        // must read "Woman".
        assertEquals(2, user.gender);
        assertEquals("Woman", text(device, "genderTv"));
    }

    @Test
    public void phoneIsBoundWithItsCodeAfterAWrongOne() {
        CloudState.User user = cloud.state().addUser("phone@example.com", null, null, "secret12", "US");
        Device device = openMeTab("phone@example.com", "secret12");
        tap(device, "personInfoLayout");
        tap(device, "phoneLayout");
        device.type("editTextPhone", "13800001111");
        tap(device, "btnSendCode");
        // Waits both for the loading dialog to close, so that typing reaches the code field, and
        // for the server to record a code for this number.
        until(device, () -> device.dialog() == null && cloud.state().lastCode("13800001111") != null);
        // Types a code that is sure to be wrong: "111111" if the issued code is "000000",
        // otherwise "000000".
        device.type("editCode", "000000".equals(cloud.state().lastCode("13800001111")) ? "111111" : "000000");
        tap(device, "okBt");
        // A wrong code must leave the user on the phone screen, with the invalid-code toast as the
        // latest toast.
        until(device, () -> device.dialog() == null && device.app().getString(R.string.txt_invalid_verification_code).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(UserChangePhoneAct.class, device.top().getClass());
        device.type("editCode", cloud.state().lastCode("13800001111"));
        tap(device, "okBt");
        until(device, () -> device.top() instanceof PersonalInfoAct);
        assertEquals("13800001111", user.phoneNum);
        // The eleven-digit number is shown with its first three and last four digits and four
        // stars in between.
        assertEquals("138****1111", text(device, "phoneTv"));
    }

    @Test
    public void emailIsShownMaskedAndChangedWithItsCode() {
        CloudState.User user = cloud.state().addUser("carol.smith@example.com", null, null, "secret12", "US");
        Device device = openMeTab("carol.smith@example.com", "secret12");
        tap(device, "personInfoLayout");
        // The address is shown with the first three characters of the local part, then four stars,
        // then the full domain.
        assertEquals("car****@example.com", text(device, "emailTv"));
        tap(device, "emailLayout");
        tap(device, "btnChange");
        device.type("editTextEmail", "carol.new@example.com");
        tap(device, "btnSendCode");
        until(device, () -> device.dialog() == null && cloud.state().lastCode("carol.new@example.com") != null);
        device.type("editCode", cloud.state().lastCode("carol.new@example.com"));
        tap(device, "okBt");
        // Polls until the e-mail screen shows the new address; the server's record is checked
        // after that.
        until(device, () -> device.top() instanceof UserEmailAct && device.find("carol.new@example.com", 0) != null);
        assertEquals("carol.new@example.com", user.email);
        assertEquals("carol.new@example.com", text(device, "emailTv"));
    }
}
