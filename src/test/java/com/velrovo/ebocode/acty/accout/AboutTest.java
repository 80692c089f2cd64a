/*
 * Logs a new user in, opens the about screen from the me tab and checks three things in order.
 * First the version line, built from a localized label and the installed package's version name.
 * Then the terms-of-use link, which opens an in-app web view on a page served by the cloud server.
 * Last the update check, which reports the app as up to date. The server is started once for the
 * class.
 */
package com.velrovo.ebocode.acty.accout;

import static com.velrovo.ebocode.acty.main.me.MePath.openMeTab;
import static com.velrovo.ebocode.acty.main.me.MePath.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenlero.ebo.intl.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import cloud.CloudServer;
import phone.Device;

/** Me tab, about: the app's version, the legal pages from the server, the update check. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Set once before the class runs and used by its test for users, URLs and served pages.
     */
    static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForApp();
    }

    @Test
    public void versionLegalPagesAndUpdateCheck() throws Exception {
        cloud.state().addUser("about@example.com", null, null, "secret12", "US");
        Device device = openMeTab("about@example.com", "secret12");
        tap(device, "aboutLayout");
        String version = device.app().getPackageManager().getPackageInfo(device.app().getPackageName(), 0).versionName;
        // The expected text is the localized label, a space, then the version name read from the
        // package manager, so it follows whatever version the build declares.
        assertEquals(device.app().getString(R.string.txt_version) + " " + version, ((TextView) device.find("versionTv", 0)).getText().toString());

        TextView terms = (TextView) device.find("textTerms", 0);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // Clicks the second clickable span, index 1, which the assertions below take to be the
        // terms of use; a change in the order of links in that text would break this.
        links[1].onClick(terms);
        device.settle();
        assertEquals(WebViewActivity.class, device.top().getClass());
        assertEquals(device.app().getString(R.string.txt_terms_of_use), ((TextView) device.find("textTitle", 0)).getText().toString());
        String url = shadowOf((WebView) device.find("webView", 0)).getLastLoadedUrl();
        // The page must come from the cloud server's base URL and end in the English user
        // agreement file; the URL is the failure message so a mismatch shows it.
        assertTrue(url, url.startsWith(cloud.baseUrl() + "/") && url.endsWith("/service_agreement_for_users_en.html"));
        // Fetches the page itself, so the test shows the server serves it and not only that the
        // web view was pointed at it.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Terms of use"));

        device.back();
        // Back on the about screen; the update check's result is read from the latest toast.
        tap(device, "Check for updates");
        assertEquals(device.app().getString(R.string.ebo_version_is_lastest), ShadowToast.getTextOfLatestToast());
    }
}
