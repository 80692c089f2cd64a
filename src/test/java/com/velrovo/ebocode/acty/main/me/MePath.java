package com.velrovo.ebocode.acty.main.me;

import phone.Device;

/** The user's way to the me tab: launch, consent, e-mail login, then the me button. */
public final class MePath {
    private MePath() {
    }

    /** Logs in with an existing e-mail account and opens the me tab; returns the device. */
    public static Device openMeTab(String email, String password) {
        Device device = new Device();
        device.launch();
        device.click("agreeBt", 0);
        device.pass(500);
        device.click("tvEmail", 0);
        device.type("editPhoneOrEmail", email);
        device.type("editTextPwd", password);
        device.click("textByBottomIv", 0);
        device.click("btnConfirm", 0);
        until(device, () -> device.top() instanceof com.velrovo.ebocode.acty.main.MainActivityKt);
        tap(device, "btn_me");
        return device;
    }

    /** A tap after the half second the app's click throttle asks between two taps. */
    public static boolean tap(Device device, String key) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        boolean clicked = device.click(key, 0);
        device.pass(500);
        return clicked;
    }

    /** Lets time pass until the condition holds (an answer from a stand-in), at most 10 s. */
    public static void until(Device device, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            device.pass(200);
        }
    }
}
