/*
 * Walks the first run without a session, from the splash screen to the login screen. Each screen
 * is built by Robolectric from the intent the previous screen started, and that intent is read
 * with getNextStartedActivity, which consumes it. Home hides the account name and shows the
 * no-device layout. The profile screen shows the log-in row and hides logout.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

import com.teltenex.camera.activity.HomeActivity;
import com.teltenex.camera.activity.ProfileActivity;
import com.teltenex.trailcam.mobile.R;

/**
 * The app starts on the splash screen and opens home. Home shows no account for a user without a
 * session; its account button opens the profile screen, which offers only "log in" and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // A fresh start, so that no stored user or token from an earlier test gives home a
        // session.
        Session.start();
    }

    @Test
    public void splashOpensHomeWhoseAccountButtonLeadsNoSessionToLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(com.teltenex.camera.activity.SplashActivity.class).setup().get();
        // Runs the main looper 600 ms ahead, so the splash's delayed start of the next screen has
        // happened before it is read.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opens the next screen", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Home is built from the splash's own intent, so any extras it carries reach it.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("no account name without a session", View.GONE, homeActivity.accountNameView.getVisibility());
        assertEquals("no devices without a session", View.VISIBLE, homeActivity.noDeviceLayout.getVisibility());
        // Session.tap waits past the app's 500 ms repeat-click guard; a click right after setup
        // would fall inside it.
        Session.tap(homeActivity.accountLayout);
        Intent profile = Shadows.shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());

        ProfileActivity profileActivity = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        assertEquals(View.VISIBLE, profileActivity.llClickToLogin.getVisibility());
        assertEquals(View.GONE, profileActivity.btnLogout.getVisibility());
        Session.tap(profileActivity.findViewById(R.id.btn_to_login));
        Intent login = Shadows.shadowOf(profileActivity).getNextStartedActivity();
        assertNotNull("profile opens the login screen", login);
        // LoginActivity is matched by its class name as text.
        assertEquals("com.teltenex.camera.activity.LoginActivity", login.getComponent().getClassName());
    }
}
