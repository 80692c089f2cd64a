/*
 * Checks the poster ads the cloud server hands out: the pop-up poster on the main screen after
 * login, and the open ad shown at the next launch and not at the one after. Ads and their images
 * go into the shared server state before login. After each test the ad list is cleared, so later
 * tests in the run meet no ads. After an ad is closed, the test checks index 2 of its seen flags
 * for the user.
 */
package com.velrovo.ebocode.acty.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrovo.ebocode.dialog.ad.FullScreenAdDialog;
import com.velrovo.ebocode.dialog.ad.PosterAdDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import cloud.CloudServer;
import cloud.CloudState;
import phone.Device;

/** Poster ads from the cloud: the pop-up on the main screen, the open ad cached for the next start and shown once. */
@RunWith(RobolectricTestRunner.class)
public class AdPosterTest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    /** The cloud stand-in serves every test of the run: the ads end with this test. */
    @After
    public void endAds() {
        // Locks on the state object while clearing, so the clear does not overlap other code that
        // holds that lock.
        synchronized (cloud.state()) {
            cloud.state().ads.clear();
        }
    }

    static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 RGB image, all black since its pixels start at zero, encoded as PNG so the app
        // can decode and show it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void popUpShownAndClosedThenOpenAdShownOnceAtNextStart() throws Exception {
        CloudState.User user = cloud.state().addUser("ad@example.com", null, null, "secret12", "US");
        cloud.state().media.put("pop.png", png());
        cloud.state().media.put("open.png", png());
        // Both ads point at images the server serves under /media. The null is the details link,
        // which the second test sets, and the final 1 is passed as given.
        CloudState.Ad pop = cloud.state().addAd("pop_up_ad", cloud.baseUrl() + "/media/pop.png", null, 1);
        CloudState.Ad open = cloud.state().addAd("open_ad", cloud.baseUrl() + "/media/open.png", null, 1);
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login("ad@example.com", "secret12");
        // 3 s of simulated time for login, the main screen and the pop-up.
        device.pass(3000);
        assertTrue(device.dialog() instanceof PosterAdDialog);
        assertTrue(device.click("cancelIv", 0));
        device.pass(1000);
        assertTrue(pop.seen.get(user.id)[2]);

        // A new launch, at which the open ad cached during the first run is shown at start.
        device.launch();
        device.pass(500);
        assertTrue(device.dialog() instanceof FullScreenAdDialog);
        device.click("autoCloseTv", 0);
        device.pass(1000);
        assertEquals(MainActivityKt.class, device.top().getClass());
        assertTrue(open.seen.get(user.id)[2]);

        // Third launch: the open ad was already shown once, so the app goes straight to the main
        // screen.
        device.launch();
        device.pass(500);
        assertEquals(MainActivityKt.class, device.top().getClass());
    }

    /** The open ad's "View details" opens its page outside the app for a result; back from it, the splash goes on. */
    @Test
    public void openAdsDetailsThenBackLeadsToTheMainScreen() throws Exception {
        cloud.state().addUser("addetails@example.com", null, null, "secret12", "US");
        cloud.state().media.put("open.png", png());
        cloud.state().addAd("open_ad", cloud.baseUrl() + "/media/open.png", "https://www.company.example/events/welcome", 1);
        Device device = com.velrovo.ebocode.acty.main.me.MePath.login("addetails@example.com", "secret12");
        // Lets the first run fetch the open ad before the relaunch that shows it.
        device.pass(3000);
        device.launch();
        device.pass(500);
        assertTrue(device.click("actionTv", 0));
        // The details page opens outside the app, shown as an outside screen on top.
        assertTrue(device.top() instanceof Device.Outside);
        // Going back from the outside screen lets the splash go on to the main screen.
        device.back();
        assertEquals(MainActivityKt.class, device.top().getClass());
    }
}
