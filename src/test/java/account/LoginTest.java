/*
 * Covers the login screen in four cases. A successful login must end on the home screen with the
 * user stored and a pending push token sent. Two failed logins must show the error tips, and the
 * login button's enabled state must follow the fields. Each test starts a fresh session.
 * typeAndLogIn builds a new screen, picks a country, fills both fields and taps login, leaving the
 * outcome to be polled.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.city.AppDataManager;
import com.teltenex.camera.activity.LoginActivity;
import com.teltenex.camera.service.MyFirebaseMessagingService;
import com.teltenex.trailcam.mobile.R;

/** Log in, then profile and device list, then home; a wrong password and an empty field. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    /**
     * Returns right after the tap, before the service has answered, so callers wait for the
     * outcome themselves.
     */
    private LoginActivity typeAndLogIn(String email, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.countrySpinner.setSelection(5); // United States
        activity.accountInput.setText(email);
        activity.passwordInput.setText(password);
        Session.tap(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void logInLoadsProfileAndDevicesThenOpensHome() throws Exception {
        Session.register("ann@example.com", "secret1");
        // a push token the phone got while signed out goes with the login
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-0");
        LoginActivity activity = typeAndLogIn("ann@example.com", "secret1");

        Intent[] next = new Intent[1];
        // Polls the started activities, since home opens only after the login has been answered.
        // The array carries the intent out of the lambda.
        assertTrue("home opens", Session.waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals("com.teltenex.camera.activity.HomeActivity", next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        AppDataManager data = AppDataManager.getInstance();
        assertTrue(data.isLoggedIn());
        assertEquals("ann@example.com", data.getCurrentUser().getEmail());
        // The country picked at index 5 must map to the "US" server zone.
        assertEquals("US", activity.selectedCountry.getServerZone());
        // Asks the stub service which push tokens it holds for the signed-in user.
        assertTrue(Session.call("GET", "/_stub/devicetokens/" + data.getCurrentUser().getId(), null, null).getJSONArray("data").contains("push-token-0"));
    }

    @Test
    public void wrongPasswordShowsTheErrorTips() throws Exception {
        Session.register("bob@example.com", "secret1");
        LoginActivity activity = typeAndLogIn("bob@example.com", "wrong-one");
        assertTrue(Session.waitFor(() -> activity.errorTipsLayout.getVisibility() == View.VISIBLE));
        assertFalse(AppDataManager.getInstance().isLoggedIn());
        // A failed login leaves the user on this screen so they can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownAccountShowsTheErrorTipsAndClosesTheProgress() throws Exception {
        LoginActivity activity = typeAndLogIn("nobody@example.com", "secret1");
        assertTrue(Session.waitFor(() -> activity.errorTipsLayout.getVisibility() == View.VISIBLE));
        // The progress dialog may never have been created, so null counts as closed.
        assertTrue(Session.waitFor(() -> activity.progressDialog == null || !activity.progressDialog.isShowing()));
    }

    @Test
    public void emptyPasswordKeepsLoginDisabled() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.accountInput.setText("ann@example.com");
        // A password of only spaces counts as empty. The button state changes right away on a text
        // change, with no polling.
        activity.passwordInput.setText("   ");
        assertFalse(activity.loginButton.isEnabled());
        activity.passwordInput.setText("secret1");
        assertTrue(activity.loginButton.isEnabled());
    }
}
