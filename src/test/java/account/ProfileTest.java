/*
 * Checks the profile screen with a signed-in user. The first test covers the shown email and name,
 * an edit through ProfileEditWindow saved both locally and on the service, and logging out. The
 * second test plants an invalid token so the service rejects the profile load. That rejection must
 * open TokenIncorrectWindow, allow only one such window at a time, and send the user back to login
 * logged out.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.city.AppDataManager;
import com.teltenex.camera.activity.LoginActivity;
import com.teltenex.camera.activity.ProfileActivity;
import com.teltenex.camera.view.ProfileEditWindow;
import com.teltenex.camera.view.TokenIncorrectWindow;
import com.teltenex.trailcam.mobile.R;
import zuo.biao.library.model.User;

/** Profile shown and edited, log out, and the forced re-login when the service rejects the token. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void showEditAndLogOut() throws Exception {
        User user = Session.signedIn("fay@example.com", "secret1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Polls because the profile fields fill only after the screen loads the user's info.
        assertTrue(Session.waitFor(() -> "fay@example.com".equals(profile.tvProfileEmail.getText().toString())));
        assertEquals("fay", profile.tvProfileName.getText().toString());
        assertEquals(View.VISIBLE, profile.btnLogout.getVisibility());

        Session.tap(profile.btnProfileEdit);
        // The edit window is started for a result, and its intent is reused to build the window.
        Intent edit = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ProfileEditWindow.class.getName(), edit.getComponent().getClassName());
        ProfileEditWindow window = Robolectric.buildActivity(ProfileEditWindow.class, edit).setup().get();
        assertEquals("fay", window.nameInput.getText().toString());
        // Surrounding spaces must be trimmed before saving, giving "Fay Field" both locally and on
        // the service.
        window.nameInput.setText("  Fay Field ");
        window.femaleRadio.setChecked(true);
        Session.tap(window.okButton);
        // The window finishes with RESULT_OK only after the service has accepted the change.
        assertTrue("the window closes once the service took the change", Session.waitFor(window::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(window).getResultCode());
        assertEquals("Fay Field", AppDataManager.getInstance().getCurrentUser().getName());
        com.alibaba.fastjson.JSONObject saved = Session.call("GET", "/user/personal/info/" + user.getId(), null,
                AppDataManager.getInstance().getToken()).getJSONObject("data");
        assertEquals("Fay Field", saved.getString("name"));
        // The female choice must be stored as sex 2 on the service.
        assertEquals(2, saved.getIntValue("sex"));

        Session.tap(profile.btnLogout);
        // Runs main-thread work posted up to 1.1 seconds ahead, so a delayed step of the log-out
        // can run.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next;
        // Other screens may be started before login, so the queue of started activities is drained
        // until it yields the login screen or runs out.
        do {
            next = Shadows.shadowOf(profile).getNextStartedActivity();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull("log out opens the login screen", next);
        assertFalse(AppDataManager.getInstance().isLoggedIn());
        // After log-out the current user falls back to the default one.
        assertTrue(AppDataManager.getInstance().isDefaultUser());
    }

    @Test
    public void rejectedTokenOpensTheTokenWindowWhichSendsToLogin() throws Exception {
        Session.signedIn("gus@example.com", "secret1");
        // The token is replaced after sign-in, so the next request carries a value the service
        // rejects.
        AppDataManager.getInstance().saveToken("no-longer-valid");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Session.waitFor(() -> (next[0] = Shadows.shadowOf(profile).getNextStartedActivity()) != null));
        assertEquals(TokenIncorrectWindow.class.getName(), next[0].getComponent().getClassName());

        TokenIncorrectWindow window = Robolectric.buildActivity(TokenIncorrectWindow.class, next[0]).setup().get();
        // The static flag marks that a window is showing. While it is set, createIntent returns
        // null, so a second rejection cannot stack another window.
        assertTrue(TokenIncorrectWindow.tokenWindowShown);
        assertNull("only one window at a time", TokenIncorrectWindow.createIntent(profile));
        assertEquals(window.getString(R.string.tips_session_validation_error_t0r1a2c3a4m), window.loginReasonView.getText().toString());
        Session.tap(window.loginAgainButton);
        Intent login = Shadows.shadowOf(window).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TOP asks for the screens above login to be removed. The window then closes and
        // clears its flag.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(window.isFinishing());
        assertFalse(TokenIncorrectWindow.tokenWindowShown);
        // The rejected session is dropped, so the user is logged out.
        assertFalse(AppDataManager.getInstance().isLoggedIn());
    }
}
