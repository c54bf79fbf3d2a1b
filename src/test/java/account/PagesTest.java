/*
 * Opens each information page from the profile screen and checks what it shows. The open helper
 * taps a profile row, checks which activity the tap started and builds that activity from the same
 * intent. The web pages are compared with the URLs in AppConfig by reading the last URL their
 * WebView loaded, and the about page is checked through its text views.
 */
package account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.teltenex.camera.activity.AboutActivity;
import com.teltenex.camera.activity.HelpAndFaqActivity;
import com.teltenex.camera.activity.PrivacyPolicyActivity;
import com.teltenex.camera.activity.ProfileActivity;
import com.teltenex.camera.activity.TermsActivity;
import com.teltenex.trailcam.mobile.R;
import zuo.biao.library.util.AppConfig;

/** Help and FAQ, terms, privacy policy and about, each opened from the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /**
     * Fails at once if the row starts a different screen. Building from the started intent keeps
     * any extras it carries.
     */
    private Activity open(ProfileActivity profile, int rowId, Class<? extends Activity> expected) throws Exception {
        Session.tap(profile.findViewById(rowId));
        Intent intent = Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String shownUrl(WebView webView) {
        // The last URL handed to this WebView, read from Robolectric's shadow; no page is fetched.
        return Shadows.shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void helpTermsPrivacyAndAboutShowTheirPages() throws Exception {
        Session.signedIn("max@example.com", "secret1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppConfig config = AppConfig.getInstance();

        HelpAndFaqActivity help = (HelpAndFaqActivity) open(profile, R.id.ll_helpandfaq, HelpAndFaqActivity.class);
        assertEquals(config.URL_HELP_FAQ, shownUrl(help.helpWebView));

        TermsActivity terms = (TermsActivity) open(profile, R.id.ll_terms, TermsActivity.class);
        assertEquals(config.URL_TERMS, shownUrl(terms.webView));

        PrivacyPolicyActivity privacy = (PrivacyPolicyActivity) open(profile, R.id.ll_privacy_policy, PrivacyPolicyActivity.class);
        assertEquals(config.URL_PRIVACY_POLICY, shownUrl(privacy.webView));

        AboutActivity about = (AboutActivity) open(profile, R.id.ll_about, AboutActivity.class);
        assertEquals(View.VISIBLE, about.contactLayout.getVisibility());
        assertEquals(config.CONTACT_EMAIL, about.emailView.getText().toString());
        // The build-time label must be the localized prefix, a space and a fixed build stamp.
        assertEquals(about.getString(R.string.buildat) + " 20230203015055", about.buildTimeView.getText().toString());
    }
}
