/*
 * Checks that the privacy policy screen loads the address held in the privacy_policy_url string
 * into its web view, using the app's logging web client.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.translate.ui.LoggingWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    /** The page loads the policy URL of the string resource through the app's web client. */
    @Test
    public void loadsThePolicyUrl() {
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // The shadow records the last URL passed to the web view, so matching it to the resource
        // value shows the address is used as it stands.
        assertEquals(page.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof LoggingWebViewClient);
    }
}
