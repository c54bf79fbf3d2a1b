package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;


import com.teltenex.camera.activity.SplashActivity;

/** Job 1: the app starts on the splash screen, opens home, and home sends a user without a session to log in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Session.start();
    }

    @Test
    public void splashOpensHomeWhichSendsNoSessionToLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash opens the next screen", home);
        assertEquals("com.teltenex.camera.activity.HomeActivity", home.getComponent().getClassName());

        Class<? extends Activity> homeClass = Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class);
        Activity homeActivity = Robolectric.buildActivity(homeClass, home).setup().get();
        Intent[] next = new Intent[1];
        Session.waitFor(() -> (next[0] = Shadows.shadowOf(homeActivity).getNextStartedActivity()) != null
                && next[0].getComponent() != null
                && next[0].getComponent().getClassName().endsWith("LoginActivity"));
        assertNotNull("home opens the login screen", next[0]);
        assertEquals("com.teltenex.camera.activity.LoginActivity", next[0].getComponent().getClassName());
    }
}
