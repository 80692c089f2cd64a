/*
 * Checks the FAQ screen of the Me tab against a class-wide local cloud server. It seeds four
 * questions in the "device" group and one "app" question whose HTML answer holds an image under
 * /media. It sets the stored language type that shows the FAQ row. The list shows three device
 * questions until "more" is tapped. Opening the app question loads its HTML with the image path
 * rebuilt against the server's base URL. The image is then handed to the app's JavaScript bridge,
 * which opens the image viewer.
 */
package com.velrovo.ebocode.acty.settings;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static com.velrovo.ebocode.acty.main.me.MePath.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.velrovo.ebocode.utlis.ImageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Locale;

import cloud.CloudServer;
import phone.Device;
import util.DelayUtils;

/** Me tab, FAQ (shown where the app's language type is 2): groups of 3 with "more", an HTML answer, its image viewer. */
@RunWith(RobolectricTestRunner.class)
public class QATest {
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void questionsExpandAndAnAnswerOpensWithItsImage() {
        cloud.state().addUser("faq@example.com", null, null, "secret12", "US");
        // Four questions in one group, one more than the list shows before "more" is tapped.
        for (int i = 1; i <= 4; i++) cloud.state().addQuestion("device", "Device question " + i, "<p>Device answer " + i + "</p>");
        cloud.state().addQuestion("app", "How do I share my robot?", "<p>Open sharing.</p><img src=\"/media/faq/share.jpg\">");
        // Stores bytes under the key that the answer's image path points to, so the image can be
        // served.
        cloud.state().media.put("faq/share.jpg", new byte[] {(byte) 0xff, (byte) 0xd8});
        // The default locale is saved here and restored in the finally block.
        Locale locale = Locale.getDefault();
        try {
            // The FAQ row only shows where this stored value is 2, so it is set before the Me tab
            // opens.
            DelayUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "App_Language_type", 2);
            Device device = openMeTab("faq@example.com", "secret12");
            tap(device, "qaLayout");
            until(device, () -> device.find("How do I share my robot?", 0) != null);
            assertNotNull(device.find("Device question 3", 0));
            assertNull(device.find("Device question 4", 0));
            tap(device, "deviceMore");
            assertNotNull(device.find("Device question 4", 0));

            tap(device, "How do I share my robot?");
            assertEquals(QADetailsActivity.class, device.top().getClass());
            WebView web = (WebView) device.find("webView", 0);
            until(device, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
            // The relative image path in the answer must have been prefixed with the server's base
            // URL before loading.
            assertTrue(page.data, page.data.contains("<img src=\"" + cloud.baseUrl() + "/media/faq/share.jpg\">"));
            // the page's script hands the tapped image to the app
            ((ImageJsInterface) shadowOf(web).getJavascriptInterface("jsCallJavaObj")).openImage(cloud.baseUrl() + "/media/faq/share.jpg", 0);
            device.settle();
            assertEquals(ImageActivity.class, device.top().getClass());
            // The viewer's title shows position over count: one image given at index 0 reads
            // "1/1".
            assertEquals("1/1", ((TextView) device.find("tvTitle", 0)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
