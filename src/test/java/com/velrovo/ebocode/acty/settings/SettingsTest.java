/*
 * Checks the Me tab's settings against a class-wide local cloud server. The language test picks
 * German. The app then ends its process to restart in that language, and NoExit turns that exit
 * into an exception. The test expects the language on the server, in the stored language type, and
 * in the new main screen's resources. The other tests cover: a password change by code, which ends
 * the session; clearing a file planted in the cache; and the notification row, whose
 * system-settings intent is read from System.out.
 */
package com.velrovo.ebocode.acty.settings;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.widget.TextView;

import com.velrovo.ebocode.acty.main.MainActivityKt;
import com.velrovo.ebocode.login.SignLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Locale;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;
import util.DelayUtils;

/** Me tab, settings: language, change password, clear cache, notification settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** The app ends its process to restart in the new language; here that exit is only refused. */
    static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void languageIsSavedOnTheServerAndTheAppRestartsInIt() {
        CloudState.User user = cloud.state().addUser("lang@example.com", null, null, "secret12", "US");
        Device device = openMeTab("lang@example.com", "secret12");
        tap(device, "settingsLayout");
        tap(device, "languageLayout");
        tap(device, "Deutsche");
        tap(device, "rightTv");
        // The restart changes the default locale, so the old one is saved and restored in the
        // finally block.
        Locale before = Locale.getDefault();
        // Installed only around the tap that triggers the restart, and removed in the finally
        // block so other tests can exit normally.
        System.setSecurityManager(new NoExit());
        try {
            tap(device, "btnSingle");
            // The process kill is only recorded, not carried out; after it the app reopens on the
            // main screen.
            until(device, () -> ShadowProcess.wasKilled(Process.myPid()));
            until(device, () -> device.top() instanceof MainActivityKt);
        } finally {
            System.setSecurityManager(null);
            Locale.setDefault(before);
        }
        assertEquals("de", user.language);
        // The stored language type must be 5 after German is chosen, and the reopened main
        // screen's resources must use German.
        assertEquals(5, DelayUtils.getLanguageType(device.app()));
        assertEquals("de", device.top().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void passwordIsChangedWithACodeThenTheLoginScreenOpens() {
        CloudState.User user = cloud.state().addUser("pw@example.com", null, null, "secret12", "US");
        Device device = openMeTab("pw@example.com", "secret12");
        tap(device, "settingsLayout");
        tap(device, "pwLayout");
        // The account field is filled in with the logged-in user's e-mail.
        assertEquals("pw@example.com", ((TextView) device.find("textPhone", 0)).getText().toString());
        tap(device, "getCodeBt");
        until(device, () -> device.dialog() == null && cloud.state().lastCode("pw@example.com") != null);
        device.type("textCode", cloud.state().lastCode("pw@example.com"));
        tap(device, "okBt");
        until(device, () -> device.top() instanceof ChangeOrSettingPhonePassword2ActivityKt);
        device.type("editTextPwd", "newpass12");
        device.type("editTextPwd2", "newpass12");
        tap(device, "btnConfirm");
        until(device, () -> device.top() instanceof SignLoginActivity);
        assertEquals("newpass12", user.password);
        // A password change must also remove the user's sessions on the server.
        assertFalse(cloud.state().sessions.containsValue(user.id));
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() throws Exception {
        cloud.state().addUser("cache@example.com", null, null, "secret12", "US");
        Device device = openMeTab("cache@example.com", "secret12");
        File cached = new File(device.app().getCacheDir(), "compress_1.jpg");
        // Writes 300 * 1024 = 307200 zero bytes into the cache directory, so the shown cache size
        // cannot be "0 B".
        Files.write(cached.toPath(), new byte[300 * 1024]);
        tap(device, "settingsLayout");
        assertNotEquals("0 B", ((TextView) device.find("cacheTv", 0)).getText().toString());
        tap(device, "clearCacheLayout");
        until(device, () -> device.find("cacheTv", 0) != null); // the loading dialog has closed
        assertFalse(cached.exists());
        assertEquals("0 B", ((TextView) device.find("cacheTv", 0)).getText().toString());
    }

    @Test
    public void notificationRowOpensTheSystemSettingsOfTheApp() {
        cloud.state().addUser("notify@example.com", null, null, "secret12", "US");
        Device device = openMeTab("notify@example.com", "secret12");
        tap(device, "settingsLayout");
        // System.out is captured only around the tap, because intents that leave the app are
        // printed there.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            tap(device, "notificationsLayout");
        } finally {
            System.setOut(out);
        }
        // The app must send the system's app-notification-settings intent and stay on its own
        // settings screen.
        assertTrue(printed.toString(), printed.toString().contains("(outside the app) Intent { act=android.settings.APP_NOTIFICATION_SETTINGS"));
        assertEquals(SettingsActivityKt.class, device.top().getClass());
    }
}
